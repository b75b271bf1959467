package com.bea.security.xacml;

/**
 * A policy could not be read from or written to its store.
 */
public class IOException extends PolicyStoreException {

  public IOException(Throwable cause) {
    super(cause);
  }
}
