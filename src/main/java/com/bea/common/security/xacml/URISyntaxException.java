package com.bea.common.security.xacml;

/**
 * A policy identifier is not a valid URI.
 */
public class URISyntaxException extends XACMLException {

  public URISyntaxException(Throwable cause) {
    super(cause);
  }
}
