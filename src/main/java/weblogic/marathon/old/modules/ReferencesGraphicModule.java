/*
 * Registers the References module by giving BaseMGraphicModule a title, a numeric argument and the
 * ReferencesMNode class.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class ReferencesGraphicModule
        extends BaseMGraphicModule
        implements MGraphicModule
{
        static Class nodeClass;

        public ReferencesGraphicModule()
        {
                // The ReferencesMNode class is loaded by name the first time and taken from the
                // static cache on later constructions.
                super("References",112,nodeClass != null?nodeClass:(nodeClass = classForName("weblogic.marathon.old.modules.ReferencesMNode")));
        }

        /**
         * Turns a missing class into NoClassDefFoundError; being unchecked, it can be raised
         * inside the super(...) argument list.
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
