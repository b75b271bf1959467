package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * A remote method of a remote interface. The flags (one-way, transactional, idempotent,
 * synchronous) and the timeout are not used: calls here are plain synchronous calls.
 */
public class MethodDescriptor implements RuntimeMethodDescriptor {

  private final Method method;
  private final Class remoteInterface;

  public MethodDescriptor(Method method, Class remoteInterface, boolean oneway,
                          boolean transactional, boolean idempotent, boolean synchronous,
                          int timeout) {
    this.method = method;
    this.remoteInterface = remoteInterface;
  }

  public Method getMethod() {
    return method;
  }

  public String toString() {
    return remoteInterface.getName() + "." + method.getName();
  }
}
