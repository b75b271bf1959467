/*
 * Writes one source file per eligible bean, holding its local component interface. Message-driven
 * beans and beans with no local JNDI name are skipped. For the rest, it opens a writer under the
 * bean's package directory and prints the package line, banner and import. It then declares the
 * interface with the extends clause from Utils.getExtends and prints each local method's signature
 * as the bean's LocalMethod objects render it.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

public class LocalGenerator extends BaseGenerator
{
  public void generateCode(Bean[] beans) throws IOException
  {
    PrintWriter out;
    String localClassName;

    for (int i = 0; i < beans.length; i++) {

      Bean currentBean = beans[i];

      if(currentBean instanceof MessageDrivenBean) continue;

      // Only generate if there is a jndi name
      if(currentBean.getLocalJNDIName() == null) continue;

      localClassName = currentBean.getLocalName();
      out = Utils.getPrintWriter(
          Utils.classToPath(currentBean.getPackage()),
          localClassName + ".java");
      // The package line is left out when the bean has no package, so the generated file has none.
      if (currentBean.getPackage() != null) {
        out.print("package " + currentBean.getPackage() + ";\n");
      }
      out.print(Utils.generateJavaBanner());
      String[] imports = { "import javax.ejb.EJBLocalObject;" };

      for (int k = 0; k < imports.length; ++k) {
        out.print(imports[k]);
        out.print("\n");
      }
      out.print("\n");

      String extendBase = Utils.getExtends(currentBean.getEJBName(),
          "local.baseClass",
      "extends EJBLocalObject");

      out.print("public interface " + localClassName + " " + extendBase + " {\n");

      Collection localMethods = currentBean.getLocalMethods();
      for (Iterator it = localMethods.iterator(); it.hasNext(); ) {
        LocalMethod m = (LocalMethod)it.next();
        out.print( m.toJava() + "\n");
      }
      out.print("}\n");
      out.close();
    }
  }

}
