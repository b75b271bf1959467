/*
 * Declares the Methods graphic module. The superclass gets the "Methods" label, code 112, and the
 * MethodsMNode class, which is loaded by name once and kept in a static field.
 */
package weblogic.marathon.old.modules2;

import weblogic.marathon.old.core.MGraphicModule;
import weblogic.marathon.old.modules.BaseMGraphicModule;

public class MethodsGraphicModule extends BaseMGraphicModule implements MGraphicModule {

	static Class methodsMNodeClass = null;
	
	public MethodsGraphicModule() {
		super("Methods", 
		  112, methodsMNodeClass != null ? methodsMNodeClass : (methodsMNodeClass = classForName("weblogic.marathon.old.modules2.MethodsMNode")));
	}

	/**
	 * Wraps a missing class as an unchecked error carrying the original message.
	 */
	static Class classForName(String type) {
		try {
			return Class.forName(type);
		} catch(ClassNotFoundException cnfE) {
			throw(new NoClassDefFoundError(cnfE.getMessage()));
		}
	}
}
