/*
 * Registers the "Tuning" editor by passing its label, a number and TuningMNode as the node class
 * to the base module.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class TuningGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
	// --- CONSTRUCTORS -------------------------------------------------
	public TuningGraphicModule()
	{
            super("Tuning", 
                  112,
                  TuningMNode.class);
	}
}
