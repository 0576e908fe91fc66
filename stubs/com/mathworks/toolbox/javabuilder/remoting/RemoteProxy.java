/* Stand-in for the MATLAB Runtime's Java API: the members that GarroLix calls. */
package com.mathworks.toolbox.javabuilder.remoting;

import com.mathworks.toolbox.javabuilder.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Serves a component instance to Java RMI clients.
 */
public class RemoteProxy {

    /**
     * Exports impl over RMI on an anonymous port and returns its stub, which implements
     * remoteInterface by calling impl's method of the same name and parameter types. Outputs
     * here are plain Java already, so marshalOutputs changes nothing.
     */
    public static <T extends Remote> T newProxyFor(Disposable impl, Class<T> remoteInterface,
            boolean marshalOutputs) throws RemoteException {
        T proxy = remoteInterface.cast(Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                new Class<?>[] {remoteInterface}, (object, method, args) -> {
                    try {
                        return impl.getClass().getMethod(method.getName(),
                                method.getParameterTypes()).invoke(impl, args);
                    } catch (InvocationTargetException e) {
                        throw new RemoteException(e.getCause().getMessage());
                    }
                }));
        return remoteInterface.cast(UnicastRemoteObject.exportObject(proxy, 0));
    }
}
