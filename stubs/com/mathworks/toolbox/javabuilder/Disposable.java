/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder;

/**
 * Something that holds resources until it is disposed.
 */
public interface Disposable {

    /** Frees the resources held. */
    void dispose();
}
