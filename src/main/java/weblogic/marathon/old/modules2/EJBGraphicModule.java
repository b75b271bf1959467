/*
 * Declares the EJB graphic module. The superclass constructor gets the label "EJB", TP_EJB and the
 * EJBMNode class, which is looked up by name once and then cached.
 */
package weblogic.marathon.old.modules2;

import weblogic.marathon.old.core.MGraphicModule;
import weblogic.marathon.old.modules.BaseMGraphicModule;

public class EJBGraphicModule extends BaseMGraphicModule implements MGraphicModule {

	static Class ejbMNodeClass = null;

	public EJBGraphicModule() {
		super("EJB", TP_EJB, ejbMNodeClass != null ? ejbMNodeClass : (ejbMNodeClass = classForName("weblogic.marathon.old.modules2.EJBMNode")));
	}

	/**
	 * Rethrows a failed lookup as an unchecked error with the same message, so the constructor
	 * needs no throws clause.
	 */
	static Class classForName(String type) {
		try {
			return Class.forName(type);
		} catch (ClassNotFoundException cnfE) {
			throw (new NoClassDefFoundError(cnfE.getMessage()));
		}
	}
}
