package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class SecurityGraphicModule extends BaseMGraphicModule
		        implements MGraphicModule
{
        /**
         * Cached Class for SecurityMNode. It is null until the first constructor call loads it by
         * name; later instances reuse it.
         */
        static Class class$Lweblogic$marathon$old$modules$SecurityMNode;

	// --- CONSTRUCTORS -------------------------------------------------
	public SecurityGraphicModule()
	{
		super("Security",
				96,
				class$Lweblogic$marathon$old$modules$SecurityMNode != null ? 
				        class$Lweblogic$marathon$old$modules$SecurityMNode : 
						(class$Lweblogic$marathon$old$modules$SecurityMNode =
							class$("weblogic.marathon.old.modules.SecurityMNode")));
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
