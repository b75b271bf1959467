/*
 * Registers the Basic module at the TP_EJB placement, with BasicMNode loaded by name on first
 * construction and cached in basicMNodeClass; this classForName hides the base class's static one
 * and behaves the same.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class BasicGraphicModule extends BaseMGraphicModule implements MGraphicModule
{
	// Constructors.  ////////////////////////////////////////////
	public BasicGraphicModule()
	{
		super("Basic", TP_EJB, basicMNodeClass != null ? basicMNodeClass : (basicMNodeClass = classForName("weblogic.marathon.old.modules.BasicMNode")));
	}


	static Class basicMNodeClass; static Class classForName(String s)
    {
        try { return Class.forName(s); } catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
    }


}
