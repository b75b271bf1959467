package weblogic.marathon.old.model;

/**
 * A method parameter.
 */
public class Parameter {
}
