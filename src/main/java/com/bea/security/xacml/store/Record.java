package com.bea.security.xacml.store;

import com.bea.common.security.xacml.HashCodeUtil;
import com.bea.common.security.xacml.policy.AbstractPolicy;
import com.bea.security.xacml.target.KnownMatch;

import java.util.Collection;

/**
 * A policy found for a request, with the target matches already known to hold for it.
 * Two records are equal when they name the same policy (kind, id and version).
 */
public class Record {

  private final AbstractPolicy policy;
  private final Collection<KnownMatch> knownMatches;

  public Record(AbstractPolicy policy, Collection<KnownMatch> knownMatches) {
    this.policy = policy;
    this.knownMatches = knownMatches;
  }

  public AbstractPolicy getPolicy() {
    return policy;
  }

  public Collection<KnownMatch> getKnownMatches() {
    return knownMatches;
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
