/*
 * Registers the "Security" editor with the base module, naming SecurityMNode as the class that
 * builds its node.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class SecurityGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
	// --- CONSTRUCTORS -------------------------------------------------
	public SecurityGraphicModule()
	{
		super("Security",
				96,
				SecurityMNode.class);
	}
}
