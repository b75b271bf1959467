/*
 * Registers the Finders module with BaseMGraphicModule, passing the TP_ENTITY constant and the
 * FindersMNode class.
 */
package weblogic.marathon.old.modules;

import weblogic.marathon.old.core.MGraphicModule;

public class FindersGraphicModule
        extends BaseMGraphicModule
        implements MGraphicModule
{
        static Class nodeClass;

        public FindersGraphicModule()
        {
                // The FindersMNode class is resolved by name on first construction and kept in
                // nodeClass after that.
                super("Finders",TP_ENTITY,nodeClass != null?nodeClass:(nodeClass = classForName("weblogic.marathon.old.modules.FindersMNode")));
        }

        /**
         * Wraps the checked lookup failure in NoClassDefFoundError, so it can be called inside the
         * constructor's super(...) call.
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
