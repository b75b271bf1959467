package weblogic.management.configuration;

/**
 * A web application module (war).
 */
public interface WebAppComponentMBean extends ComponentMBean {
}
