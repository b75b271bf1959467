/*
 * Registers the "Transactions" editor with the base module, naming TransactionMNode as the class
 * that builds its node.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class TransactionGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
	// --- CONSTRUCTORS -------------------------------------------------
	public TransactionGraphicModule()
	{
		super("Transactions",
			  96,
			  TransactionMNode.class);
	}
}
