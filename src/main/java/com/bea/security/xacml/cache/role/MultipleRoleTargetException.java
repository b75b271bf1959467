package com.bea.security.xacml.cache.role;

import com.bea.common.security.xacml.XACMLException;

/**
 * A policy target names more than one role.
 */
public class MultipleRoleTargetException extends XACMLException {

  public MultipleRoleTargetException(String message) {
    super(message);
  }
}
