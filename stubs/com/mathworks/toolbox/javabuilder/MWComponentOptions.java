/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component is read from and extracted to.
 */
public class MWComponentOptions {

    /** Where the code is extracted to. */
    private final MWCtfExtractLocation fExtractLocation;

    /** Where the code is read from; may be null. */
    private MWCtfSource fCtfSource;

    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource) {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    public MWComponentOptions(MWComponentOptions options) {
        this(options.fExtractLocation, options.fCtfSource);
    }

    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }

    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }
}
