/*
 * Registers the Relations module with BaseMGraphicModule, passing the TP_JAR constant and the
 * RelationsMNode class.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class RelationsGraphicModule
        extends BaseMGraphicModule
        implements MGraphicModule
{
        static Class nodeClass;

        public RelationsGraphicModule()
        {
                // nodeClass is filled by the first construction, and every later construction
                // reuses it without another lookup.
                super("Relations",TP_JAR,nodeClass != null?nodeClass:(nodeClass = classForName("weblogic.marathon.old.modules.RelationsMNode")));
        }

        /**
         * Raises NoClassDefFoundError in place of the checked ClassNotFoundException, so the
         * lookup needs no try block around super(...).
         */
        static Class classForName(String s)
        {
                try
                {
                        return Class.forName(s);
                }
                catch(ClassNotFoundException classnotfoundexception)
                {
                        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
        }

}
