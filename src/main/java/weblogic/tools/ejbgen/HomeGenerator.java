/*
 * Writes a remote home interface source file for each bean that has a remote JNDI name and is not
 * message-driven. Each file receives an optional package line, a banner, a fixed set of imports,
 * and an interface declaration whose extends clause comes from Utils.getExtends. The body holds
 * the remote finders for entity beans, then the create methods, then the remote home methods, each
 * rendered with its own toJava.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

public class HomeGenerator
    extends BaseGenerator
{

    public void generateCode(Bean[] beans)
        throws IOException {

        for (int i=0; i<beans.length; i++) {
            Bean bean = beans[i];
	    // Beans without a remote JNDI name have no remote home, and message-driven beans have no
	    // home at all, so neither gets a file.
	    if (bean.getRemoteJNDIName()==null || bean instanceof MessageDrivenBean) continue;
            String beanName = bean.getName();
            String home = bean.getHomeName();
            PrintWriter pw = Utils.getPrintWriter(Utils.classToPath(bean.getPackage()), home+".java");
            // A null package places the interface in the default package and leaves out the
            // package line.
            if (bean.getPackage() != null) {
                pw.print("package " + bean.getPackage() + ";\n\n");
            }
            pw.print(Utils.generateJavaBanner());

            // The same imports are written for every bean, whether or not its methods use them.
            String[] imports = {
                "import javax.ejb.CreateException;",
                "import javax.ejb.EJBHome;",
                "import javax.ejb.FinderException;",
                "import java.rmi.RemoteException;",
                "import java.util.Collection;"
            };
            for (int j=0; j < imports.length; j++) {
                pw.print(imports[j]);
                pw.print("\n");
            }
            pw.print("\n");

            // extends clause of the home interface, EJBHome by default
	    String extendsS = Utils.getExtends(bean.getEJBName(), "home.baseClass", "extends EJBHome");
      
            pw.print("public interface " + home + " " + extendsS + " {\n");

            if (bean instanceof EntityBean) {
                EntityBean eb = (EntityBean)bean;
                
                // Iterate over remote finder methods
                Collection rfClients = eb.getRemoteFinderMethods();
                // Every element is cast to FinderMethod, so this collection must hold only
                // FinderMethod instances.
                for (Iterator iter = rfClients.iterator(); iter.hasNext(); ) {
                    FinderMethod fm = (FinderMethod)iter.next();
                    pw.print(fm.toJava());
                }
            }
            
            // Iterate over create methods
            Collection cClients = bean.getCreateMethods();
            for (Iterator iter = cClients.iterator(); iter.hasNext(); ) {
                CreateMethod cm = (CreateMethod)iter.next();
                pw.print(cm.toJava());
            }
            
            // Iterate over remote home methods
            cClients = bean.getRemoteHomeMethods();
            for (Iterator iter = cClients.iterator(); iter.hasNext(); ) {
                BeanMethod ms = (BeanMethod)iter.next();
                // Each home method gets an extra blank line after it, unlike finders and create
                // methods.
                pw.print(ms.toJava() + "\n");
            }

            pw.print("\n}\n");
            pw.close();
        }

    }

}
