/*
 * Registers the Misc module by passing a title, a numeric argument and the MiscMNode class to
 * BaseMGraphicModule.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class MiscGraphicModule
        extends BaseMGraphicModule
        implements MGraphicModule
{
        static Class nodeClass;

        public MiscGraphicModule()
        {
                // The static nodeClass holds the class after the first lookup by name, so the
                // lookup runs only while nodeClass is null.
                super("Misc",112,nodeClass != null?nodeClass:(nodeClass = classForName("weblogic.marathon.old.modules.MiscMNode")));
        }

        /**
         * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked error, so it can
         * be thrown from within super(...).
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
