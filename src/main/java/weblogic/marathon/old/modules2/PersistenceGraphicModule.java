/*
 * Declares the Persistence graphic module. It passes the "Persistence" label, TP_ENTITY and the
 * PersistenceMNode class to the superclass; that class is looked up by name on first use and
 * cached in a static field.
 */
package weblogic.marathon.old.modules2;

import weblogic.marathon.old.core.MGraphicModule;
import weblogic.marathon.old.modules.BaseMGraphicModule;

public class PersistenceGraphicModule extends BaseMGraphicModule implements MGraphicModule {

	static Class persistenceMNodeClass = null;
	
	public PersistenceGraphicModule() {
		super("Persistence", 
		  TP_ENTITY, persistenceMNodeClass != null ? persistenceMNodeClass : (persistenceMNodeClass = classForName("weblogic.marathon.old.modules2.PersistenceMNode")));
	}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError with the same message, so callers
	 * see an unchecked error.
	 */
	static Class classForName(String type) {
		try {
			return Class.forName(type);
		} catch(ClassNotFoundException cnfE) {
			throw(new NoClassDefFoundError(cnfE.getMessage()));
		}
	}

}
