/*
 * Writes a Java source file for the primary-key class of each entity bean that declares its own
 * key class and does not opt out of generation. For such a bean, generateCode opens the output
 * file and emits the package line, banner, import and class header. It then calls generateFields,
 * generateConstructors, generateHashCode and generateEquals in that order, and finally closes the
 * class and the writer. generateFields declares the m_hashCode cache that the generated hashCode
 * reads and writes. Each generator walks the bean's primary-key fields, casting each one to
 * CMPField.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PKGenerator {

    public void generateCode(Bean beans[], ClassDoc classes[]) throws IOException {

        for (int ii = 0; ii < beans.length; ii++) {
            if (beans[ii] instanceof EntityBean) {
                EntityBean ebean = (EntityBean) beans[ii];
                if (ebean.isPKUserClass() && !ebean.dontGeneratePKClass()) {
                    ebean.getName();

                    String fileRoot = ebean.getShortPKClass();

                    // The file goes under the directory of the PK package, else of the bean's
                    // package, and is named after the short PK class name.
                    String pkPackage = (ebean.getPKPackage() != null) ? ebean.getPKPackage() : ebean.getPackage();
                    PrintWriter p = Utils.getPrintWriter(Utils.classToPath(pkPackage), fileRoot + ".java");
                    // When both the PK package and the bean package are null, no package statement
                    // is written, and the generated class lands in the default package.
                    if (pkPackage != null) {
                        p.print("package " + pkPackage + ";\n\n");
                    }

                    // Write the banner - before the import statement.
                    p.print(Utils.generateJavaBanner());

                    final String[] imports = { "import java.io.Serializable;" };

                    for (int i = 0; i < imports.length; i++) {
                        p.print(imports[i] + "\n");
                    }
                    p.print("\n");
                    p.print("final public class " + fileRoot + " implements Serializable {\n");

                    generateFields(p, ebean);
                    generateConstructors(p, ebean);
                    generateHashCode(p, ebean);
                    generateEquals(p, ebean);
                    p.print("}\n");
                    p.close();

                }
            }
        }
    }

    private void generateConstructors(PrintWriter p, EntityBean bean) {

        // Emits a public no-argument constructor, then a constructor that takes every PK field as
        // a parameter.
        p.print("  public " + bean.getShortPKClass() + "() {}\n");
        p.print("\n");

        // Collections.sort reorders the list object returned by getPKFields in place, using
        // CMField.Compare. The copy below is built after sorting, so the parameter order follows
        // that comparator.
        final List pkList = bean.getPKFields();

        // First sort the list
        Collections.sort(pkList, CMField.Compare);

        // create a copy of the pkList
        final Collection c = new LinkedList();
        Iterator it = pkList.iterator();
        while (it.hasNext()) {
            final CMPField field = (CMPField) it.next();
            Debug.assert_(field != null);
            c.add(field);
        }

        final StringBuffer var = new StringBuffer(256);
        final StringBuffer expr = new StringBuffer(1024);
        it = c.iterator();
        int count = 0;
        while (it.hasNext()) {
            final CMPField field = (CMPField) it.next();

            // count++ > 0 puts a comma before every parameter except the first. For fields int id
            // and String name this yields "int id, String name", plus two assignment lines.
            if (count++ > 0) {
                var.append(", ");
            }

            var.append(field.getType() + " " + field.getName());
            expr.append("    this." + field.getName() + " = " + field.getName() + ";\n");
        }
        p.print("  public " + bean.getShortPKClass() + "(" + var.toString() + ") {\n");
        p.print(expr.toString());
        p.print("\n  }\n\n");
    }

    private void generateEquals(PrintWriter p, EntityBean bean) {

        final Iterator it = bean.getPKFields().iterator();
        // The cast in the generated code uses getPKClass, not the short name used in the class
        // declaration.
        final String className = bean.getPKClass();

        p.print("  public boolean equals(Object other) {\n");
        p.print("    if (other == this) return true;\n");
        p.print("    if (null == other) return false;\n");
        // Different hash codes rule out equality cheaply, before any fields are compared. The
        // generated catch block turns a cast failure on an unrelated type into false.
        p.print("    if (other.hashCode() != hashCode()) return false;\n");
        p.print("    try {\n");
        p.print("      " + className + " other2 = (" + className + ") other;\n");

        final StringBuffer buf = new StringBuffer(256);
        boolean firstTime = true;
        buf.append("      return ");
        while (it.hasNext()) {
            final CMPField field = (CMPField) it.next();
            Debug.assert_(field != null);

            if (firstTime == false) {
                buf.append(" && ");
            } else {
                firstTime = false;
            }
            // Primitive fields are compared with == and others with equals. The terms are joined
            // with &&, so the generated return is true only when every key field matches.
            if (Utils.isPrimitive(field.getType())) {
                buf.append("(this." + field.getName() + " == other2." + field.getName() + ")");
            } else {
                buf.append("(this." + field.getName() + ".equals(other2." + field.getName() + "))");
            }
        }

        buf.append(";\n");
        buf.append("    }\n");
        buf.append("    catch(ClassCastException ex) {\n");
        buf.append("      return false;\n");
        buf.append("    }\n");

        p.print(buf);
        p.print("\n  }\n");
        p.print("");
    }

    private void generateFields(PrintWriter p, EntityBean bean) {

        final Iterator it = bean.getPKFields().iterator();

        // Cache for the generated hashCode; 0 means it has not been computed yet.
        p.print("  private int m_hashCode = 0;\n");

        while (it.hasNext()) {
            final CMPField field = (CMPField) it.next();
            Debug.assert_(field != null);
            p.print("  public " + field.getType() + ' ' + field.getName() + ";\n");
        }
        p.print("\n");
    }

    private void generateHashCode(PrintWriter p, EntityBean bean) {

        final Iterator it = bean.getPKFields().iterator();

        p.print("  public int hashCode() {\n");

        final StringBuffer buf = new StringBuffer(512);
        // The generated hashCode computes the value once and stores it. A key whose combined hash
        // is 0 is recomputed on every call, with the same result each time.
        buf.append("    if (0 == m_hashCode) {\n");
        buf.append("      m_hashCode = ");
        boolean firstTime = true;
        while (it.hasNext()) {
            final CMPField field = (CMPField) it.next();
            Debug.assert_(field != null);

            if (firstTime == false) {
                buf.append(" ^ ");
            } else {
                firstTime = false;
            }
            // A boolean cannot be cast to int, so it becomes 1 or 0. Other primitives are cast to
            // int, objects use their own hashCode, and all terms are combined with XOR. Example:
            // int id = 5 and a String whose hashCode is 7 give 5 ^ 7 = 2.
            if ("boolean".equals(field.getType())) {
                buf.append("(" + field.getName() + " ? 1 : 0)");
            } else if (Utils.isPrimitive(field.getType())) {
                buf.append("((int) " + field.getName() + ")");
            } else {
                buf.append("(" + field.getName() + ".hashCode())");
            }
        }

        buf.append(";\n");
        buf.append("    }\n");
        buf.append("    return m_hashCode;\n");
        p.print(buf.toString());
        p.print("  }\n\n");
    }
}
