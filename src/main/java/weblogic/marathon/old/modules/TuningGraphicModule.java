package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class TuningGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
        /**
         * Cached Class for TuningMNode. It is null until the first constructor call loads it by
         * name; later instances reuse it.
         */
        static Class class$Lweblogic$marathon$old$modules$TuningMNode;

	// --- CONSTRUCTORS -------------------------------------------------
	public TuningGraphicModule()
	{
            super("Tuning", 
                  112,
                  class$Lweblogic$marathon$old$modules$TuningMNode != null ? 
                  class$Lweblogic$marathon$old$modules$TuningMNode : 
                  (class$Lweblogic$marathon$old$modules$TuningMNode = 
                   class$("weblogic.marathon.old.modules.TuningMNode")));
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
