/*
 * A PolicySet element whose identifier is read from PolicySetId; only same-package code such as
 * AbstractPolicy.read constructs it.
 */
package com.bea.common.security.xacml.policy;

import com.bea.common.security.xacml.URISyntaxException;

import org.w3c.dom.Element;

/**
 * A XACML PolicySet element.
 */
public class PolicySet extends AbstractPolicy {

  PolicySet(Element element) throws URISyntaxException {
    super(element, "PolicySetId");
  }
}
