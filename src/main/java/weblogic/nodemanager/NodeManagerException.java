package weblogic.nodemanager;

/**
 * A Node Manager command failed.
 */
public class NodeManagerException extends Exception {

	public NodeManagerException(String msg) {
		super(msg);
	}
}
