package com.bea.security.xacml.target;

import com.bea.common.security.xacml.HashCodeUtil;

/**
 * A target match already known to hold for a request: the attribute it compares and the value
 * the request is known to carry, so an evaluator need not test that match again.
 */
public class KnownMatch {

  private final String attributeId;
  private final String value;

  public KnownMatch(String attributeId, String value) {
    this.attributeId = attributeId;
    this.value = value;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof KnownMatch)) return false;
    KnownMatch km = (KnownMatch)o;
    return attributeId.equals(km.attributeId) && value.equals(km.value);
  }

  public int hashCode() {
    return HashCodeUtil.hash(HashCodeUtil.hash(17, attributeId), value);
  }
}
