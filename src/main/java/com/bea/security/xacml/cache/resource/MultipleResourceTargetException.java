package com.bea.security.xacml.cache.resource;

import com.bea.common.security.xacml.XACMLException;

/**
 * A policy target names more than one resource scope.
 */
public class MultipleResourceTargetException extends XACMLException {

  public MultipleResourceTargetException(String message) {
    super(message);
  }
}
