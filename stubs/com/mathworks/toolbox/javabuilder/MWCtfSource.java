/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where the component's code (its CTF) is read from.
 */
public abstract class MWCtfSource {

    /**
     * Opens one file of the component's code, or returns null when the source lacks it.
     */
    public abstract InputStream open(String name) throws IOException;
}
