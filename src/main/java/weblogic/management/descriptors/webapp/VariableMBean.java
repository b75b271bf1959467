package weblogic.management.descriptors.webapp;

/**
 * A scripting variable of a JSP tag.
 */
public interface VariableMBean {
}
