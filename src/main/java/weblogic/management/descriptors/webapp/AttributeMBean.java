package weblogic.management.descriptors.webapp;

/**
 * An attribute of a JSP tag.
 */
public interface AttributeMBean {
}
