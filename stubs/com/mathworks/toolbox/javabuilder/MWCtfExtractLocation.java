/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder;

/**
 * The folder that the component's code is extracted to.
 */
public class MWCtfExtractLocation {

    /** A folder under java.io.tmpdir named after the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    /** The folder, or null for the cache. */
    private final String fFolder;

    public MWCtfExtractLocation(String folder) {
        fFolder = folder;
    }

    /**
     * Returns the folder, or null for the cache.
     */
    public String getFolder() {
        return fFolder;
    }
}
