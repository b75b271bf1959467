package weblogic.management.console.info;

/**
 * A control of a console dialog.
 */
public interface ControlInfo {
}
