package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Generator of value classes
 */

public class ValueGenerator
  extends BaseGenerator
{
  List m_allFields;

  public ValueGenerator()
  {
    super();

    m_allFields = new ArrayList();
  }

  /**
   * Generate a private field and the get/set accessors.
   */
  private static void generateAccessors(PrintWriter pw,
                                        String type,
                                        String name)
  {
    pw.print("  private " + type + " m_" + name + ";\n");
    pw.print("  public " + type + " " + Utils.prefixField("get", name) + "(){\n");
    pw.print("    return m_" + name + ";\n");
    pw.print("  }\n");
    pw.print("\n");
    pw.print("  public void " + Utils.prefixField("set", name) + "(" + type + " n)" + "{\n");
    pw.print("    m_" + name + " = n;\n");
    pw.print("  }\n");
    pw.print("\n");
  }

  /**
   * Generate the value classes for the passed-in beans.
   */
  public void generateCode(final Bean[] beans)
    throws IOException
  {
    PrintWriter pw;

    // Nothing is generated when value classes are turned off.
    if (Options.getNoValueClasses()) return;

    for (int i = 0; i < beans.length; ++i) {

      Bean bean;

      bean = beans[i];

      Debug.assertion(bean != null);

      // Only entity beans get value classes; other beans are skipped.
      if (bean instanceof EntityBean) {

        EntityBean eb;

        String name;

        name = Options.getValueObjectPrefix() + bean.getBaseName() + Options.getValueObjectSuffix();

	bean.getPackage();
	String pkgName = getValuePackage(bean);

        // classToPath turns the package into directories under the output path.
        pw = Utils.getPrintWriter(Utils.classToPath(pkgName), name + ".java");

	if (pkgName!=null) {
	   pw.print("package "+pkgName+";\n");
       }

        pw.print(Utils.generateJavaBanner());

        String imports[] = { 
           "import java.io.Serializable;"
	};

        for (int n = 0; n < imports.length; ++n) {
          pw.print(imports[n] + "\n");
        }
        pw.print("\n");

        // First, check if value.baseClass was set at bean level
        String baseClass=Utils.getExtends(bean.getEJBName(),Variables.VALUE_BASE_CLASS, "");
            
        pw.print("public class " + name + " " + baseClass + " implements Serializable {\n");

        eb = (EntityBean) bean;

        // Must run before generateConstructor and the accessor loop, since both read the field
        // list it rebuilds for this bean.
        initFields(eb);

        generateConstructor(eb, pw, name);

	// BMP beans get only the two constructors, with no accessors, toPK or toString.
	if (!eb.isBMP()) {

          // If set, generate method to return PK as a ValueObject

          Collection pkfields;

          pkfields = eb.getPKFields();

          if (pkfields != null) {

            String fullPKType;

            fullPKType = eb.getFullPKClass();

            pw.print("   public " + fullPKType + " toPK() {\n");

            Iterator pkIterator;

            pkIterator = pkfields.iterator();

            Debug.assertion(pkIterator.hasNext(), "EJB:" + bean.getEJBName() + ", no pk fields were defined");

            String fieldName;

            fieldName = ((CMPField)pkIterator.next()).getName();

            // A user PK class is filled by assigning each PK field directly, so its fields must be
            // accessible. Otherwise the single PK field is returned as is.
            if (eb.isPKUserClass()) {
              pw.print("    " + eb.getPKClass() + " result = new " + eb.getPKClass() + "();\n");

              pw.print("    result." + fieldName + " = m_" + fieldName + ";\n");

              while (pkIterator.hasNext()) {
                fieldName = ((CMPField)pkIterator.next()).getName();

                pw.print("    result." + fieldName + " = m_" + fieldName + ";\n");
              }

              pw.print("    return result;\n");
            } else {
              pw.print("    return m_" + fieldName + ";\n");
            }

            pw.print("  }\n\n");
          }

          for (Iterator fieldIterator = m_allFields.iterator(); fieldIterator.hasNext();) {

            CMField f;
            String t;

            f = (CMField) fieldIterator.next();

            t = f.getType();
            // Types outside primitives and java.lang may be replaced by value-object types.
            if (!Utils.isPrimitiveOrLang(t)) {
              // Rewrite any db references to value references
              t = rewriteTypeToValue(eb, f);
            }

            generateAccessors(pw, t, f.getName());
	  }

	  pw.print("  public String toString() {\n");
	  pw.print("    StringBuffer result = new StringBuffer(\"[" + name + " \");\n");

	  // For fields a and b the generated call appends " a:" + m_a + " b:" + m_b.
	  pw.print("    result.append(");
	  Iterator iterator = m_allFields.iterator();
	  boolean firstTime=true;
	  while (iterator.hasNext()) {
	      if (!firstTime) pw.print(" + ")	;
	      firstTime = false;
	      CMField field = (CMField)iterator.next();
	      pw.print("  \" "+field.getName()+":\" + m_"+field.getName());
	  }
	  pw.print(");\n");
	  pw.print("    result.append(\"]\");\n");
	  pw.print("    return result.toString();\n");
	  pw.print("  }\n");


        }

        pw.print("}\n");
        pw.close();
      }
    }
  }

  /**
   * Emits a no-arg constructor and one taking every field in the sorted order of m_allFields. Field
   * types are rewritten the same way as for the accessors.
   */
  private void generateConstructor(EntityBean eb,
                                   PrintWriter pw,
                                   String value_name)
  {
    pw.print("  public " + value_name + "() {}\n\n");

    pw.print("  public " + value_name + "(");

    int count;

    count = 0;

    for (Iterator i = m_allFields.iterator(); i.hasNext();) {

      CMField f;

      if (count++ > 0) {
        pw.print(", ");
      }

      f = (CMField) i.next();

      String t = f.getType();
      if (!Utils.isPrimitiveOrLang(t)) {
        t = rewriteTypeToValue(eb, f);
      }

      pw.print(t + " " + f.getName());
    }
    pw.print(") {\n");

    for (Iterator i = m_allFields.iterator(); i.hasNext();) {
      CMField f;

      f = (CMField) i.next();

      pw.print("    m_" + f.getName() + " = " + f.getName() + ";\n");
    }

    pw.print("  }\n\n");
  }



   // The value class package can be specified in multiple ways. This
   // method extracts the Value Package information from multiple
   // sources:
   //
   // 1. Per bean overrides can be specified in the properties file
   // using beanName.value.package=...
   //
   // 2. The application package can be globally overridden using
   // value.package=... in the properties file
   //
   // 3. The default package is the bean package
   
   private String getValuePackage(Bean bean) {

    String packageName = bean.getPackage();
     
    Hashtable ht = Utils.getProperties();
    if (ht != null) {
	// Per bean property wins
	String str = (String)ht.get(bean.getEJBName()+"."+Variables.VALUE_PACKAGE);
	if (str!=null) {
	   packageName = str;
        }
        else {
	    // look for a global property
	   str = (String)ht.get(Variables.VALUE_PACKAGE);
	   packageName = str;	  
        }

    }

   // A missing global entry also sets packageName to null, so this restores the bean package.
   if (packageName == null) {
       // Default to the bean package
       packageName = bean.getPackage();
   }
   
   return packageName;
}


  /**
   * Rebuilt per bean from the CMP fields, then the CMR fields. The sort fixes the parameter order
   * of the generated constructor.
   */
  private void initFields(EntityBean eb)
  {
    m_allFields = new ArrayList();

    for (Iterator i = eb.getCMPFields().values().iterator(); i.hasNext(); m_allFields.add(i.next()));
    for (Iterator i = eb.getCMRFields().values().iterator(); i.hasNext(); m_allFields.add(i.next()));

    // Sort all the fields in a pretty way.
    Collections.sort(m_allFields, CMField.Compare);
  }

  private static void ppp(final String msg)
  {
    System.out.println("[ValueGenerator] " + msg);
  }

  /**
   * Rewrites only when the bean's value object reference is "value" (any case) and the type is a
   * user type. Local prefix and suffix are stripped from the simple name before the value prefix
   * and suffix are added. With no value prefix and suffix "Value", "a.b.LocalAccount" becomes
   * "a.b.AccountValue".
   */
  private String rewriteTypeToValue(EntityBean eb,
                                    CMField f)
  {
    String t = f.getType();

    if ("value".equalsIgnoreCase(eb.getValueObjectReference())) {
      if (Utils.isUserType(t)) {

        String unprefixed_type;

        unprefixed_type = Utils.removePrefixAndSuffix(f.getType(),
                                                      Options.getLocalPrefix(),
                                                      Options.getLocalSuffix());

        t = (Options.getValueObjectPrefix() +
             unprefixed_type +
             Options.getValueObjectSuffix());
      }
    }
    return t;
  }
}

// EOF
