package weblogic.management.deploy.slave;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import weblogic.management.deploy.OamVersion;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * <code>VersionTracker</code> keeps track of the staging status of each version.
 * For example, it can tell version one of component one is staging, version
 * two of component one is in the prepare stage, and version one of component two
 * has completed.
 */
class VersionTracker {
    /**
     * STATE_UNDEFINED is what lookups return for a version that was never added.
     */
    public static final int	STATE_UNDEFINED	    = -1; //an error state to return
    public static final int	STATE_PENDING	    = 0;
    public static final int	STATE_STAGING	    = 1;
    public static final int	STATE_STAGED	    = 2;
    public static final int	STATE_PREPARED	    = 3;
    public static final int	STATE_CANCELLED	    = 4;
    public static final int	STATE_COMPLETE	    = 5;
    public static final int	STATE_FAILED        = 6; 

    private Map versionTaskMap = null;
    private OamVersion currentActiveVersion = null;

    VersionTracker()
    {
	versionTaskMap = new HashMap();
	// Starts as a default OamVersion. Only a completed version with a higher number replaces it.
	currentActiveVersion = new OamVersion();
    }
    
    /* methods modifying status */
    
    /**
     * Adds a staging task for a version number.
     */
    public synchronized void addTask(OamVersion version, DeploymentTaskRuntimeMBean task)
    {
	VersionContext vc = new VersionContext(version, task);
	// Adding a task for a version already present replaces its context, so its state goes back to
	// pending.
	versionTaskMap.put(version, vc);
	return;
    }
    
    /**
     * Cancels a version if and only if the version is
     * in a staging state.
     * @return STATE_CANCELLED or the current state of the version
     * (in non-staging states). -1 is returned if the version does not exist.
     */
    public synchronized int cancelIfStaging(OamVersion version)
    {
	// Only a staging version is cancelled. Any other state is returned unchanged; a staged version
	// stays staged and STATE_STAGED is returned.
	int ret = -1;
	VersionContext vc = getHolderForVersion(version);
	if (vc == null)
	    ret = STATE_UNDEFINED;
	else if (vc.getState() == STATE_STAGING)
	    ret = vc.setState(STATE_CANCELLED);
	else
	    ret = vc.getState();
	return ret;
    }
    
    
    public synchronized OamVersion getActiveVersion() {
	return currentActiveVersion;
    }
    
    
    /**
     * Returns the VersionContext for a version number.
     */
    private VersionContext getHolderForVersion(OamVersion version) {
	return (VersionContext)versionTaskMap.get(version);
    }
    
    
    /**
     * Returns the state for the version, one of the STATE_* values.
     * @return -1 is returned if the version does not exist.
     */
    public synchronized int getState(OamVersion version) {
	int ret = -1;
	VersionContext vc = getHolderForVersion(version);
	if (vc == null)
	    ret = STATE_UNDEFINED;
	else
	    ret = vc.getState();
	return ret;
    }
    
    /**
     * Returns the deployment task for a version.
     * If the version does not exist or its task has been released, null is
     * returned.
     */
    public synchronized DeploymentTaskRuntimeMBean getTaskForVersion(OamVersion version) {
	DeploymentTaskRuntimeMBean task = null;
	VersionContext vc = getHolderForVersion(version);
	if (vc == null)
	    task = null;
	else
	    task = vc.getTask();
	return task;
    }
    
    /**
     * Initiates staging for a VersionContext. The version is placed
     * in the staging state.
     * @return STATE_STAGING, or -1 if the version does not exist
     */
    public synchronized int setStaging(OamVersion version, InputStream appBits) {
	// The current state is not checked, so any existing version moves to staging.
	int ret = -1;
	VersionContext vc = getHolderForVersion(version);
	if (vc == null)
	    ret = STATE_UNDEFINED;
	else
	    ret = vc.setStaging(appBits);
	return ret;
    }

    
    /**
     * Changes the state of the version to the <code>newState</code>.
     * When the version completes and is newer than the current active
     * version, it becomes the active version.
     * @param newState the new state
     * @return the new state or -1 if version does not exist
     */
    public synchronized int setState
            (OamVersion version, int newState) {
	int ret = -1;
	VersionContext vc = getHolderForVersion(version);
	if (vc == null) {
            return STATE_UNDEFINED;
        } else {
            ret = vc.setState(newState);
        }
        // Only a move to complete can change the active version, and only upward. Completing
        // version 3 while 5 is active leaves 5; an equal number does not replace it.
        if (ret == STATE_COMPLETE) {
            if (version.getVersionNumber() > 
                    currentActiveVersion.getVersionNumber()) {
                currentActiveVersion = version;
            }
        }
	    
	return ret;
    }

    /* The single state, staging task, etc for a version */
    class VersionContext
    {
	private int state;
	private DeploymentTaskRuntimeMBean task;
	private InputStream stream;
	
	public VersionContext(OamVersion version, DeploymentTaskRuntimeMBean task)
	{
	    state = STATE_PENDING;
	    this.task = task;
            return;
	}
	
	/**
	 * @return the current state value of the holder. A value can be 
	 * retrieved from the STATE_* variables.
	 */
	public int getState() {
	    return state;
	}
	
	/**
	 * @return the deployment task of the version. Once the version is
	 * cancelled, complete or failed, null is returned.
	 */
	public DeploymentTaskRuntimeMBean getTask() {
	    return task;
	}
	    
	/**
	 * Updates the version's state to staging and keeps the
	 * InputStream for staging.
	 * @return the new state of the version.
	 */
	public int setStaging(InputStream appBits)  {
	    // The stream is held from here until the version is staged (dropped) or cancelled (closed
	    // and dropped).
	    int ret = -1;
	    ret = setState(STATE_STAGING);
	    if (ret == STATE_STAGING)
		this.stream = appBits;
	    return ret;
	}

	/**
	 * Changes the state of the version to the <code>newState</code>.
	 * Staged versions drop their stream; cancelled versions close and
	 * drop their stream and drop their task; complete and failed
	 * versions drop their task.
	 * @param newState the new state
	 * @return the new state
	 */
	    public int setState(int newState) {
	    // Any int is accepted without checking the transition. Only staged, cancelled, complete
	    // and failed release anything; other values are just recorded.
	    switch (newState) {
	    case STATE_STAGED:
		stream = null; //task still alive
		break;
	    case STATE_CANCELLED:
		// Closing releases the staging input. A close failure is ignored so the cancel still takes
		// effect.
		if (stream != null) {
		    try {
			stream.close();
		    } catch (IOException ignored) {}
		}
		stream = null;
		// From now on getTask returns null, and getTaskForVersion passes that null on.
		task = null;
		break;
	    case STATE_COMPLETE:
		task = null;
		break;
            case STATE_FAILED:
                task = null;
                break;
	    default:
		break;
	    }
	    state = newState;
	    return state;
	}
    }
}
