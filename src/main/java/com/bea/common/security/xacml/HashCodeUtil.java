package com.bea.common.security.xacml;

/**
 * Helper for building hash codes field by field.
 */
public class HashCodeUtil {

  private static final int PRIME = 37;

  /**
   * Folds the hash code of o (0 for null) into seed.
   */
  public static int hash(int seed, Object o) {
    return seed * PRIME + (o == null ? 0 : o.hashCode());
  }
}
