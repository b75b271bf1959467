package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class ResourceEnvGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
        /**
         * Cached Class for ResourceEnvMNode. It is null until the first constructor call loads it
         * by name; later instances reuse it.
         */
        static Class class$Lweblogic$marathon$old$modules$ResourceEnvMNode;

	// --- CONSTRUCTORS -------------------------------------------------
	public ResourceEnvGraphicModule()
	{
		super("Resource Environment",
                      96,
                    class$Lweblogic$marathon$old$modules$ResourceEnvMNode != null ? class$Lweblogic$marathon$old$modules$ResourceEnvMNode : (class$Lweblogic$marathon$old$modules$ResourceEnvMNode = class$("weblogic.marathon.old.modules.ResourceEnvMNode")));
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
