/*
 * Creates the MWMCR runtime instances behind the GarroLix wrapper, from either caller options or
 * defaults that read the CTF archive through this class's class loader and extract it to the
 * cache. The options-taking newInstance fills in a missing CTF source before passing the options,
 * component name and id to MWMCR.newInstance.
 */
package GarroLix;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MCR instances for the GarroLix component.
 */
public class GarroLixMCRFactory {

    /** Component's uuid */
    private static final String sComponentId =
        "Data_Fitting_9AC6A4007FBA54620C40ABAF3D62FD73";

    /** Component name */
    private static final String sComponentName =
        "GarroLix";

    /** Default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
            new MWComponentOptions(
                MWCtfExtractLocation.EXTRACT_TO_CACHE, 
                new MWCtfClassLoaderSource(GarroLixMCRFactory.class)
            );

    
    /**
     * Private, so the class is used only through its static methods.
     */
    private GarroLixMCRFactory()
    {
        // Never called.
    }

    public static MWMCR newInstance(MWComponentOptions componentOptions) 
            throws MWException
    {
        // With no CTF source set, a new options object built from the caller's receives the
        // default source, leaving the caller's object untouched.
        if (null == componentOptions.getCtfSource()) {
            // Fall back to the default CTF source
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            GarroLixMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{8,5,0}
        );
    }
    
    /**
     * Passes the shared defaults, which already set a class-loader CTF source.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
