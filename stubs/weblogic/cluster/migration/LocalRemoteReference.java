package weblogic.cluster.migration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * Stand-in for the remote reference of a server's migration manager: all servers of a
 * domain run in this one process here, so the reference calls the manager object directly
 * and throws what the call threw.
 */
public class LocalRemoteReference implements RemoteReference {

  private final Object target;

  public LocalRemoteReference(Object target) {
    this.target = target;
  }

  public Object invoke(Remote stub, RuntimeMethodDescriptor descriptor, Object[] args,
                       Method method) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public String toString() {
    return "LocalRemoteReference[" + target + "]";
  }
}
