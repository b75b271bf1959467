package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

/**
 * The reference a stub calls its remote object through.
 */
public interface RemoteReference {

  /**
   * Calls method with args on the remote object; throws what the call threw.
   */
  Object invoke(Remote stub, RuntimeMethodDescriptor descriptor, Object[] args, Method method)
    throws Throwable;
}
