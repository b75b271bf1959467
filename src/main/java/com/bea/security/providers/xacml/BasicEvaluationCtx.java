package com.bea.security.providers.xacml;

import com.bea.security.xacml.EvaluationCtx;

import weblogic.security.spi.Resource;

/**
 * The evaluation context of a request on a resource.
 */
public class BasicEvaluationCtx implements EvaluationCtx {

  private final Resource resource;

  public BasicEvaluationCtx(Resource resource) {
    this.resource = resource;
  }

  public Resource getResource() {
    return resource;
  }
}
