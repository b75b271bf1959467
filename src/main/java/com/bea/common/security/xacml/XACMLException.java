package com.bea.common.security.xacml;

/**
 * Root of the checked exceptions raised while reading, storing or evaluating XACML policies.
 */
public class XACMLException extends Exception {

  public XACMLException(String message) {
    super(message);
  }

  public XACMLException(Throwable cause) {
    super(cause);
  }
}
