package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class ResourceRefGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
        /**
         * Cached Class for ResourceRefMNode. It is null until the first constructor call loads it
         * by name; later instances reuse it.
         */
        static Class class$Lweblogic$marathon$old$modules$ResourceRefMNode;

	// --- CONSTRUCTORS -------------------------------------------------
	public ResourceRefGraphicModule()
	{
            super("Resource References", 112,
                  class$Lweblogic$marathon$old$modules$ResourceRefMNode != null ? 
                  class$Lweblogic$marathon$old$modules$ResourceRefMNode : 
                  (class$Lweblogic$marathon$old$modules$ResourceRefMNode = 
                   class$("weblogic.marathon.old.modules.ResourceRefMNode")));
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
