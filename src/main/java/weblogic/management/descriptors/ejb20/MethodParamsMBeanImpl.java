package weblogic.management.descriptors.ejb20;

/**
 * The method-params of a query-method.
 */
public class MethodParamsMBeanImpl extends weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl implements MethodParamsMBean {
}
