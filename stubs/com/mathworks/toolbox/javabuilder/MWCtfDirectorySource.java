/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the component's code from a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource {

    /** The folder that holds the code. */
    private final String fFolder;

    public MWCtfDirectorySource(String folder) {
        fFolder = folder;
    }

    @Override
    public InputStream open(String name) throws IOException {
        File file = new File(fFolder, name);
        return file.isFile() ? new FileInputStream(file) : null;
    }
}
