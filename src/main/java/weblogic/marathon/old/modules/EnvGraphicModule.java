/*
 * Registers the Environment module by passing a title, a numeric argument and the EnvMNode class
 * to BaseMGraphicModule.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class EnvGraphicModule
        extends BaseMGraphicModule
        implements MGraphicModule
{
        static Class nodeClass;

        public EnvGraphicModule()
        {
                // The class is looked up by name only while the static nodeClass is null, and
                // later constructions reuse the cached value.
                super("Environment",112,nodeClass != null?nodeClass:(nodeClass = classForName("weblogic.marathon.old.modules.EnvMNode")));
        }

        /**
         * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
         * lookup can be used inside the super(...) arguments.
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
