package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

/**
 * How a remote method is called.
 */
public interface RuntimeMethodDescriptor {

  Method getMethod();
}
