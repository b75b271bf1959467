package com.bea.security.providers.xacml.store;

import com.bea.common.security.xacml.DocumentParseException;
import com.bea.common.security.xacml.URISyntaxException;
import com.bea.security.xacml.EvaluationCtx;
import com.bea.security.xacml.IOException;
import com.bea.security.xacml.store.Record;

import java.util.Map;
import java.util.Set;

/**
 * Finds the role-assignment policies that apply to a request.
 */
public interface ApplicableRoleAssignmentPolicyFinder {

  /**
   * The applicable policies by role, or null if there are none.
   */
  public Map<String, Set<Record>> findRoleAssignmentPolicy(EvaluationCtx context)
    throws DocumentParseException, IOException, URISyntaxException;
}
