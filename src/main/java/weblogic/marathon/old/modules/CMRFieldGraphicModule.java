/*
 * Registers the CMR Fields module at the TP_ENTITY placement, with CMRFieldMNode loaded by name on
 * first construction and cached in cmrFieldMNodeClass; this classForName hides the base class's
 * and behaves the same.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class CMRFieldGraphicModule extends BaseMGraphicModule implements MGraphicModule
{
	// Constructors.  ////////////////////////////////////////////
	public CMRFieldGraphicModule()
	{
		super("CMR Fields", TP_ENTITY, cmrFieldMNodeClass != null ? cmrFieldMNodeClass : (cmrFieldMNodeClass = classForName("weblogic.marathon.old.modules.CMRFieldMNode")));
	}


	static Class cmrFieldMNodeClass; static Class classForName(String s)
    {
        try { return Class.forName(s); } catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
    }


}
