/*
 * Boolean flag that threads set and wait on: setValue changes it and wakes all waiters, and
 * waitFor blocks until the flag equals a wanted value or a deadline passes.
 */
package weblogic.management.deploy.slave;

import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

class Semaphore
{
    private static final DebugCategory debugging =
	Debug.getCategory("weblogic.slaveDeployer.semaphore");
    
    private boolean v;
    
    Semaphore(boolean v) {
	this.v = v;
    }
    
    synchronized boolean getValue() {
	return v;
    }
    
    synchronized void setValue(boolean v) {
	this.v = v;
	this.notifyAll();
    }
    
    synchronized boolean waitFor(boolean v, long ms) 
    	throws InterruptedException
    {
	if (debugging.isEnabled())
	        Debug.say("Semaphore: waiting "+ms+" millis for "+v);
		
	// The deadline is fixed once, so each wakeup waits only for the time left; with ms=500 and a
	// wakeup after 200, the next wait is 300.
	long timeout = System.currentTimeMillis() + ms;
	while (this.v != v) {
	    long timeoutLeft = timeout - System.currentTimeMillis();
	    // With ms of 0 or less this returns false at once, unless the value already matched and
	    // the loop never ran.
	    if (timeoutLeft <= 0) {
		if (debugging.isEnabled())
		    Debug.say("Semaphore: timed out.");
		return false;
	    }
	    if (debugging.isEnabled())
	        Debug.say("Semaphore: waiting "+timeoutLeft);
	    this.wait(timeoutLeft);
	}
	return true;
    }
}
