package weblogic.common.internal;

/**
 * A log stream of a server subsystem. The servlet init runner takes one but keeps none.
 */
public class LogOutputStream {
}
