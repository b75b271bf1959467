package com.bea.security.xacml;

/**
 * Debug log handed to the policy stores by their host.
 */
public interface Logger {

  public boolean isDebugEnabled();

  public void debug(String message);

  public void debug(String message, Throwable t);
}
