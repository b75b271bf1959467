package weblogic.marathon.model;

/**
 * The editing model of an ejb-jar module.
 */
public class EJBJarCMBean implements IBaseCMBean {
}
