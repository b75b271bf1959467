/*
 * Registers the resource environment editor by passing its label, a number and ResourceEnvMNode as
 * the node class to the base module constructor.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class ResourceEnvGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
	// --- CONSTRUCTORS -------------------------------------------------
	public ResourceEnvGraphicModule()
	{
		super("Resource Environment",
                      96,
                    ResourceEnvMNode.class);
	}
}
