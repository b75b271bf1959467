package com.bea.security.xacml;

import com.bea.common.security.xacml.XACMLException;

/**
 * A policy store could not do what was asked.
 */
public class PolicyStoreException extends XACMLException {

  public PolicyStoreException(String message) {
    super(message);
  }

  public PolicyStoreException(Throwable cause) {
    super(cause);
  }
}
