package com.bea.common.security.xacml;

/**
 * A policy document could not be read.
 */
public class DocumentParseException extends XACMLException {

  public DocumentParseException(String message) {
    super(message);
  }

  public DocumentParseException(Throwable cause) {
    super(cause);
  }
}
