package weblogic.drs;

/**
 * A version of replicated data.
 */
public interface Version {
}
