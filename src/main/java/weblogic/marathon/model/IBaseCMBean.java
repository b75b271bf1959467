package weblogic.marathon.model;

/**
 * Marks the beans the editor panels edit.
 */
public interface IBaseCMBean {
}
