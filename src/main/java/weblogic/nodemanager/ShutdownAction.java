/*
 * Packages ServerRuntimeMBean.shutdown as a PrivilegedExceptionAction; run logs around the call,
 * lets any exception reach the caller and returns null.
 */
package weblogic.nodemanager;

import java.security.PrivilegedExceptionAction;

import weblogic.management.runtime.ServerRuntimeMBean;

class ShutdownAction implements PrivilegedExceptionAction {

	private ServerRuntimeMBean srm;
	
	ShutdownAction(ServerRuntimeMBean srm){
		this.srm = srm;
	}
	
	public Object run() throws Exception {

		NodeManagerDebug.log("> ShutdownAction::run (10)");

		srm.shutdown();
		
		NodeManagerDebug.log("< ShutdownAction::run (20)");
	
		return null;
	}

}
