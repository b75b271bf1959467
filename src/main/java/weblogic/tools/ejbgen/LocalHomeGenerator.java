/*
 * Writes one local home interface source file for each bean that has a local JNDI name and is not
 * message-driven. Each file gets an optional package line, the banner and a fixed import list,
 * then an interface declaration whose extends clause comes from Utils.getExtends. The body lists
 * local finders for entity beans, then local create methods, then local home methods, each
 * rendered by the method object's own toJava.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

public class LocalHomeGenerator extends BaseGenerator
{
  public void generateCode(Bean[] beans) throws IOException
  {
    PrintWriter out;
    String      localHomeClassName;
    String      implClassName;

    for (int i = 0; i < beans.length; i++) {

      Bean currentBean = beans[i];

      // Only generate the home if a local jndi name is defined
      if(currentBean.getLocalJNDIName() == null) continue;

      // Localhome Generation is turned off for message-driven beans
      // Just cause fthe local jndi name is defined.  The distinction needs to
      // be made from whether the localhome is defined.
      if(currentBean instanceof MessageDrivenBean) continue;

      implClassName = currentBean.getName();
      localHomeClassName = currentBean.getLocalHomeName();
      out = Utils.getPrintWriter(
          Utils.classToPath(currentBean.getPackage()),
          localHomeClassName + ".java");
      if (currentBean.getPackage() != null) {
        out.print("package " + currentBean.getPackage() + ";\n\n");
      }
      out.print(Utils.generateJavaBanner());
      String[] imports = {
        "import javax.ejb.CreateException;",
        "import javax.ejb.EJBLocalHome;",
        "import javax.ejb.FinderException;",
        "import java.rmi.RemoteException;",
        "import java.util.Collection;"
      };

      for (int k = 0; k < imports.length; ++k) {
        out.print(imports[k]);
        out.print("\n");
      }
      out.print("\n");

      String localHomeExetnds = Utils.getExtends(currentBean.getEJBName(),
          "localHome.baseClass",
      "extends EJBLocalHome");

      out.print("public interface " + localHomeClassName + " " +  localHomeExetnds + " {\n");

      // Only entity beans are asked for local finders; other bean kinds go straight to the create
      // methods.
      if (currentBean instanceof EntityBean) {
        // local finders
        Collection finderMethods = ((EntityBean)currentBean).getLocalFinderMethods();
        for (Iterator it = finderMethods.iterator(); it.hasNext(); ) {
          LocalFinderMethod currentMethod = (LocalFinderMethod)it.next();
          // Finder toJava stops after the throws FinderException clause with no terminator, so the
          // semicolon and newline are added here.
          out.print(currentMethod.toJava() + ";\n");
        }

      }
      // for local home

      Collection createMethods = currentBean.getLocalCreateMethods();

      for (Iterator it = createMethods.iterator(); it.hasNext(); )
      {
        LocalCreateMethod currentMethod = (LocalCreateMethod)it.next();

        // Create toJava already ends with a semicolon and newline, so nothing is appended.
        out.print(currentMethod.toJava());
      }

      Collection homeMethods = currentBean.getLocalHomeMethods();
      for (Iterator it = homeMethods.iterator(); it.hasNext(); )
      {
        BeanMethod currentMethod = (BeanMethod)it.next();
        // Home method toJava ends with a semicolon but no newline, hence the added line break.
        out.print(currentMethod.toJava() + "\n");
      }

      out.print("}\n");
      out.close();
    }
  }
}
