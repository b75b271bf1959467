/*
 * Registers the Classes module with the fixed placement mask 112, loading ClassesMNode by name on
 * first construction and caching it in classesMNodeClass; this classForName hides the base class's
 * and behaves the same.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class ClassesGraphicModule extends BaseMGraphicModule implements MGraphicModule
{
	// Constructors.  ////////////////////////////////////////////
	public ClassesGraphicModule()
	{
		super("Classes", 112, classesMNodeClass != null ? classesMNodeClass : (classesMNodeClass = classForName("weblogic.marathon.old.modules.ClassesMNode")));
	}


	static Class classesMNodeClass; static Class classForName(String s)
    {
        try { return Class.forName(s); } catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
    }


}
