/*
 * Registers the CMP Fields module at the TP_ENTITY placement, with CMPFieldMNode loaded by name on
 * first construction and cached in cmpFieldMNodeClass; this classForName hides the base class's
 * and behaves the same.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class CMPFieldGraphicModule extends BaseMGraphicModule implements MGraphicModule
{
	// Constructors.  ////////////////////////////////////////////
	public CMPFieldGraphicModule()
	{
		super("CMP Fields", TP_ENTITY, cmpFieldMNodeClass != null ? cmpFieldMNodeClass : (cmpFieldMNodeClass = classForName("weblogic.marathon.old.modules.CMPFieldMNode")));
	}


	static Class cmpFieldMNodeClass; static Class classForName(String s)
    {
        try { return Class.forName(s); } catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
    }


}
