package GarroLix;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * See {@link Data_Fit_Liuliang}
 * for details on the methods exported by this interface
 */
public interface Data_Fit_LiuliangRemote extends Poolable {

    /**
     * See {@link Data_Fit_Liuliang}
     * for description of this method.
     * MATLAB数据拟合
     * @param nargout
     * Number of outputs being returned
     * @param args
     * All arguments passed to the GarroLix MATLAB function.
     *
     * @return
     * <code>Object</code> array containing the output arguments returned from the
     * MATLAB function
     * @throws RemoteException
     */
    public Object[] GarroLix(int nargout, Object... args) throws RemoteException;

    /** Frees native resources associated with this object */
    public void dispose() throws RemoteException;

}
