/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * Name and argument counts of a MATLAB function.
 */
public class MWFunctionSignature {

    /** Most outputs, name and most inputs of the function. */
    public final int fMaxReturns;
    public final String fName;
    public final int fMaxInputs;

    public MWFunctionSignature(int maxReturns, boolean hasVarargout, String name, int maxInputs,
            boolean hasVarargin) {
        fMaxReturns = maxReturns;
        fName = name;
        fMaxInputs = maxInputs;
    }
}
