/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder;

/**
 * Failure of the MATLAB Runtime or of the MATLAB code it runs.
 */
public class MWException extends Exception {

    public MWException(String message) {
        super(message);
    }
}
