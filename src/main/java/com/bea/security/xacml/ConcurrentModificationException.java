package com.bea.security.xacml;

/**
 * Another writer changed the same store entry at the same time.
 */
public class ConcurrentModificationException extends PolicyStoreException {

  public ConcurrentModificationException(Throwable cause) {
    super(cause);
  }
}
