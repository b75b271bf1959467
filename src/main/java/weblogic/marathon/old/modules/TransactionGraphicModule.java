package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class TransactionGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
        /**
         * Cached Class for TransactionMNode. It is null until the first constructor call loads it
         * by name; later instances reuse it.
         */
        static Class class$Lweblogic$marathon$old$modules$TransactionMNode;

	// --- CONSTRUCTORS -------------------------------------------------
	public TransactionGraphicModule()
	{
		super("Transactions",
			  96,
			  class$Lweblogic$marathon$old$modules$TransactionMNode != null ? 
				         class$Lweblogic$marathon$old$modules$TransactionMNode : 
						 (class$Lweblogic$marathon$old$modules$TransactionMNode = 
							class$("weblogic.marathon.old.modules.TransactionMNode")));
	}
        /**
         * Loads a class by name. A missing class becomes NoClassDefFoundError, an unchecked error,
         * so callers need no throws clause.
         */
        static Class class$(String s) {
                try {
                                return Class.forName(s);
                } catch (ClassNotFoundException classnotfoundexception) {
                                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
        }
}
