package com.bea.security.xacml;

/**
 * The request a policy is evaluated against.
 */
public interface EvaluationCtx {
}
