/*
 * A Policy element whose identifier is read from PolicyId; only same-package code such as
 * AbstractPolicy.read constructs it.
 */
package com.bea.common.security.xacml.policy;

import com.bea.common.security.xacml.URISyntaxException;

import org.w3c.dom.Element;

/**
 * A XACML Policy element.
 */
public class Policy extends AbstractPolicy {

  Policy(Element element) throws URISyntaxException {
    super(element, "PolicyId");
  }
}
