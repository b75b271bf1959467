/*
 * Declares the Environment/Resources graphic module. The superclass gets that label, the type code
 * 112, and the EnvironmentResourceMNode class, which is resolved by name on first construction and
 * reused afterwards.
 */
package weblogic.marathon.old.modules2;

import weblogic.marathon.old.core.MGraphicModule;
import weblogic.marathon.old.modules.BaseMGraphicModule;

public class EnvironmentResourceGraphicModule extends BaseMGraphicModule implements MGraphicModule {

	static Class environmentResourceMNodeClass = null;
	
	public EnvironmentResourceGraphicModule() {
		super("Environment/Resources", 
		  112, environmentResourceMNodeClass != null ? environmentResourceMNodeClass : (environmentResourceMNodeClass = classForName("weblogic.marathon.old.modules2.EnvironmentResourceMNode")));
	}

	/**
	 * Turns the checked lookup failure into a NoClassDefFoundError that keeps the message.
	 */
	static Class classForName(String type) {
		try {
			return Class.forName(type);
		} catch(ClassNotFoundException cnfE) {
			throw(new NoClassDefFoundError(cnfE.getMessage()));
		}
	}
}
