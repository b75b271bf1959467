/*
 * Registers the "Resource References" editor by passing its label, a number and ResourceRefMNode
 * as the node class to the base module.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class ResourceRefGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
	// --- CONSTRUCTORS -------------------------------------------------
	public ResourceRefGraphicModule()
	{
            super("Resource References", 112,
                  ResourceRefMNode.class);
	}
}
