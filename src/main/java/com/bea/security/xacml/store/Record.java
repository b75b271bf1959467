package com.bea.security.xacml.store;

import com.bea.common.security.xacml.HashCodeUtil;
import com.bea.common.security.xacml.policy.AbstractPolicy;

/**
 * A policy found for a request.
 * Two records are equal when they name the same policy (kind, id and version).
 */
public class Record {

  private final AbstractPolicy policy;

  public Record(AbstractPolicy policy) {
    this.policy = policy;
  }

  public AbstractPolicy getPolicy() {
    return policy;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Record)) return false;
    AbstractPolicy other = ((Record)o).policy;
    return policy.getClass() == other.getClass() &&
      policy.getId().equals(other.getId()) &&
      policy.getVersion().equals(other.getVersion());
  }

  public int hashCode() {
    return HashCodeUtil.hash(policy.getId().hashCode(), policy.getVersion());
  }
}
