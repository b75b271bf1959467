/*
 * Writes one remote interface source file for each bean that has a remote JNDI name and is not
 * message-driven. For each such bean it opens a writer in the bean's package directory. It prints
 * the package line, a banner, two imports, an interface header with the extends clause, and each
 * remote business method rendered by toJava, then closes the file.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

/**
 *  A code generator for generating Remote classes for a Bean.
 */
public class RemoteGenerator extends BaseGenerator {

    public void generateCode(Bean[] beans) throws IOException {
        for(int i=0; i<beans.length; i++) {
            Bean bean = beans[i];

            if (bean.getRemoteJNDIName()==null ||
                bean instanceof MessageDrivenBean) {
                // don't generate Remote interface
                continue;
            }
            String classname = bean.getRemoteName();
            PrintWriter out =
                Utils.getPrintWriter(Utils.classToPath(bean.getPackage()),
                                       classname+".java");

            // A bean with no package gets no package line, so its interface lands in the default
            // package.
            if (bean.getPackage()!=null) {
                out.print("package "+bean.getPackage()+";\n");
            }
            out.print(Utils.generateJavaBanner());
            String[] imports = {
                "import java.rmi.RemoteException;",
                "import javax.ejb.EJBObject;",

            };
            for(int j=0; j<imports.length; j++) {
                out.print(imports[j]);
                out.print("\n");
            }
            out.print("\n");
            // Utils.getExtends receives the EJB name, the key "remote.baseClass" and the text
            // "extends EJBObject"; its result is printed after the interface name.
            String baseClass = Utils.getExtends(bean.getEJBName(),
                        "remote.baseClass", "extends EJBObject");
            out.print("public interface "+classname +" "+baseClass+" {\n");

            Collection methods = bean.getRemoteMethods();
            for(Iterator it = methods.iterator(); it.hasNext();) {
                BusinessMethod m = (BusinessMethod) it.next();
                out.print(m.toJava());
                out.print("\n");
            }

            out.print("}\n");

            out.close();
        }
    }
}
