/*
 * Registers the MethodPermissions module, giving BaseMGraphicModule a title, a numeric argument
 * and the MethodPermissionsMNode class.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class MethodPermissionsGraphicModule
        extends BaseMGraphicModule
        implements MGraphicModule
{
        static Class nodeClass;

        public MethodPermissionsGraphicModule()
        {
                // The node class is looked up by name only once and then cached in the static
                // nodeClass for every later instance.
                super("MethodPermissions",96,nodeClass != null?nodeClass:(nodeClass = classForName("weblogic.marathon.old.modules.MethodPermissionsMNode")));
        }

        /**
         * Rethrows a failed lookup as NoClassDefFoundError, which needs no throws clause, so the
         * lookup fits inside super(...).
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
