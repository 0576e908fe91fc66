package GarroLix;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MATLAB class for wrapping calls to compiled functions.
 * This class provides instance methods for invoking MATLAB
 * functions compiled in the library
 * GarroLix<br>
 * <b>To create object:</b><br>
 * use {@link #Data_Fit_Liuliang() constructor} then use
 * instance methods
 */
public class Data_Fit_Liuliang extends MWComponentInstance<Data_Fit_Liuliang> {
    /**
     * Set of all live Data_Fit_Liuliang instances, used by
     * {@link #disposeAllInstances()}.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();

    /**
     * Signature of the GarroLix MATLAB function.
     */
    private static final MWFunctionSignature sGarroLixSignature = new MWFunctionSignature(
            /* max returns = */ 1,
            /* has varargout = */ false,
            /* function name = */ "GarroLix",
            /* max inputs = */ 7,
            /* has varargin = */ false);

    /**
     * Constructs a new instance of the Data_Fit_Liuliang class.
     */
    private Data_Fit_Liuliang(MWMCR mcr) throws MWException {
        super(mcr);
        // add this to sInstances
        synchronized (Data_Fit_Liuliang.class) {
            // Registration happens only after super(mcr) returns, so an MCR that fails to
            // initialise leaves no entry in sInstances.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the Data_Fit_Liuliang class using the
     * default component options.
     */
    public Data_Fit_Liuliang() throws MWException {
        this(GarroLixMCRFactory.newInstance());
    }

    /**
     * Builds component options that extract the component to and load it
     * from <code>ctfDirSource</code>.
     *
     * @param ctfDirSource
     *            directory containing the
     *            component to be initialized
     */
    private static MWComponentOptions getPathToComponentOptions(String ctfDirSource) {
        // One directory serves as both the extract location and the CTF source.
        return new MWComponentOptions(
                new MWCtfExtractLocation(
                        ctfDirSource),
                new MWCtfDirectorySource(
                        ctfDirSource));
    }

    /**
     * Builds an instance whose component is loaded from ctfDirSource rather than the default
     * class-loader source.
     */
    public Data_Fit_Liuliang(String ctfDirSource) throws MWException {
        this(GarroLixMCRFactory.newInstance(getPathToComponentOptions(ctfDirSource)));
    }

    /**
     * Constructs a new instance of the Data_Fit_Liuliang class. This
     * instance is
     * initialized by using the parameters provided in <code>componentOptions</code>.
     * If no CTF source is set, the default CTF source is used.
     *
     * @param componentOptions
     *            parameter container with initialization options
     */
    public Data_Fit_Liuliang(MWComponentOptions componentOptions) throws MWException {
        // Options without a CTF source fall back to the default source in the factory.
        this(GarroLixMCRFactory.newInstance(componentOptions));
    }

    /** Frees native resources associated with this object */
    @Override
    public void dispose() {
        try {
            // super.dispose() runs inside try so that the instance is removed from sInstances even
            // if freeing native resources throws. Otherwise a failed instance would stay
            // registered and disposeAllInstances would dispose it again.
            super.dispose();
        } finally {
            synchronized (Data_Fit_Liuliang.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes main of the library.
     * 
     * @param args
     *            String arguments to pass to main
     */
    public static void main(String[] args) {
        try {
            // The MCR uses the default options: it extracts to the cache and reads the CTF through
            // this class's loader.
            MWMCR mcr = GarroLixMCRFactory.newInstance();
            mcr.runMain(sGarroLixSignature, args);
            // This line is reached only when runMain returns normally. The catch prints any
            // Throwable, so main never ends with an exception.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes of all Data_Fit_Liuliang instances.
     * 
     * @see Data_Fit_Liuliang#dispose
     */
    public static void disposeAllInstances() {
        synchronized (Data_Fit_Liuliang.class) {
            // iterate over a copy, since dispose() removes from sInstances
            for (Disposable disposable : new ArrayList<>(sInstances)) {
                // Each dispose() re-enters the lock on Data_Fit_Liuliang.class, which Java allows
                // because the current thread already holds it.
                disposable.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>GarroLix</code>
     * MATLAB function where the left hand side arguments are of type <code>List</code>
     * and the right hand side arguments are
     * of type <code>List</code>.
     * MATLAB数据拟合
     * 
     * @param lhs
     *            List in which to return outputs. Number of outputs (nargout)
     *            is
     *            determined by allocated size of this List.
     * 
     * @param rhs
     *            List containing inputs. Number of inputs (nargin) is
     *            determined by allocated size of this List.
     *
     * 
     * @throws MWException
     * 
     */
    public void GarroLix(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sGarroLixSignature);
    }

    /**
     * Provides the interface for calling the <code>GarroLix</code>
     * MATLAB function where the left hand side arguments are of type <code>Object[]</code>
     * and the right hand side arguments are
     * of type <code>Object[]</code>.
     * MATLAB数据拟合
     * 
     * @param lhs
     *            Array in which to return outputs. Number of outputs (nargout)
     *            is
     *            determined by allocated size of this array.
     * 
     * @param rhs
     *            Array containing inputs. Number of inputs (nargin) is
     *            determined by allocated size of this array.
     *
     * 
     * @throws MWException
     * 
     */
    public void GarroLix(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList gives a fixed-size view backed by lhs, so outputs written through the list
        // land in the caller's array. A null lhs or rhs throws before invoke.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sGarroLixSignature);
    }

    /**
     * Provides the interface for calling the <code>GarroLix</code>
     * MATLAB function where the left hand side arguments are of type <code>Object</code>
     * and the right hand side arguments are
     * of type <code>Object</code>.
     * MATLAB数据拟合
     * 
     * @param nargout
     *            Number of outputs being returned
     * 
     * @param rhs
     *            All arguments passed to the GarroLix MATLAB function.
     *
     * @return
     *            <code>Object</code> array containing the output arguments returned from the
     *            MATLAB function
     * 
     * @throws MWException
     * 
     */
    public Object[] GarroLix(int nargout, Object... rhs) throws MWException {
        // The output array is sized by nargout, so a negative nargout throws
        // NegativeArraySizeException before MATLAB is called. With nargout 0 an empty array is
        // returned, and with nargout 1 a single slot is filled. The signature allows at most one
        // return.
        Object[] lhs = new Object[nargout];
        // Unlike the array overload, rhs passes through getRhsCompat together with the signature,
        // which declares at most 7 inputs.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sGarroLixSignature),
                    sGarroLixSignature);
        return lhs;
    }

}
