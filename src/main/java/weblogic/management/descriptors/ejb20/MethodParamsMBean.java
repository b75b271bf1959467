package weblogic.management.descriptors.ejb20;

/**
 * The method-params of a query-method.
 */
public interface MethodParamsMBean extends weblogic.management.descriptors.ejb11.MethodParamsMBean {
}
