/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * Reads the component's code as resources beside a class.
 */
public class MWCtfClassLoaderSource extends MWCtfSource {

    /** The class beside which the code lies. */
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public InputStream open(String name) {
        return fClass.getResourceAsStream(name);
    }
}
