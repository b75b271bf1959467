/*
 * Base for code generators that write one helper class per accepted BeanDescriptor. outputs skips
 * descriptors rejected by acceptInput and gives each accepted one a HelperOutput with a package
 * from getPackageName and a file name from getOutputClassName plus ".java". prepare stores the
 * output in current, and the public callbacks read it. bean_statics and property_statics emit
 * static XMLName field declarations whose names start with "_wl_". property_statics makes each
 * property current while it iterates, so static_prop_name and static_prop_type see that property.
 */
package weblogic.xml.schema.binding.internal.codegen;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import weblogic.utils.Debug;
import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.schema.binding.internal.XSDTypeMappingBuilder;
import weblogic.xml.stream.XMLName;

/**
 * Generates a single helper class for each input Bean type
 */

public abstract class HelperGeneratorBase extends CodeGenerator implements PlatformConstants
{
  private static final boolean debug=true;
  private static final boolean verbose=false;
  /**
   * Set by prepare; all callbacks read the bean and property from it.
   */
  protected HelperOutput current;

  protected BindingConfiguration bindingConfig;

  private static final String OUTPUT_EXT = ".java";
  /**
   * Prefix for generated static field names: a bean class Foo gives _wl_Foo, and a property bar
   * gives _wl_bar and _wl_bar_TYPE.
   */
  private static final String STATIC_PREFIX = "_wl_";

  //----------------------------------------------------------------------------
  // Construction
  //----------------------------------------------------------------------------
  public HelperGeneratorBase(Getopt2 opts, BindingConfiguration binding_config)
  {
    super(opts);

    bindingConfig = binding_config;
    setRootDirectoryName(bindingConfig.getBeanOutputDirectory() );
  }

  //----------------------------------------------------------------------------
  // Abstract Methods
  //----------------------------------------------------------------------------
  protected abstract String getTemplateFileName();
  protected abstract String getOutputClassName(BeanDescriptor bean);
  protected final String getOutputFileName(BeanDescriptor bd)
  {
    // A class name "FooHelper" becomes the file name "FooHelper.java".
    return getOutputClassName(bd) + OUTPUT_EXT;
  }
  //----------------------------------------------------------------------------
  // Getting Outputs
  //----------------------------------------------------------------------------
  public Enumeration outputs(List inputs) throws Exception
  {
    Iterator itr = inputs.iterator();
    Vector v = new Vector(inputs.size());
    while (itr.hasNext())
    {
      BeanDescriptor type = (BeanDescriptor)itr.next();
      // Rejected descriptors produce no output at all.
      if (acceptInput(type))
      {
        CodeGenerator.Output out =
          new HelperOutput(getPackageName(type),
          type, getTemplateFileName(), getOutputFileName(type));
        v.add(out);
      }
    }

    return v.elements();
  }

  /**
   * override this if you want to skip generation for certain beans
   * defaults to true
   */
  protected boolean acceptInput(BeanDescriptor input) {
    return true;
  }

  @Override
  protected void prepare(CodeGenerator.Output output)
  {
    current = (HelperOutput)output;
  }

  /**
   * get the package where the generated helper bean belongs
   */
  protected String getPackageName(BeanDescriptor bd) {
    String pkg = Utils.getGendPackageName(bd, bindingConfig);

    Debug.say("getPackageName=" + pkg + " for " + bd);

    String base = bindingConfig.getPackageBase();
    // The base is doubled, so base "gen" gives "gen.gen"; a package starting with that only logs a
    // warning, and the package is still returned unchanged.
    base = base + "." + base;
    if (pkg.startsWith(base)) {
      Debug.say("WARNING: package error? pkg=" + pkg + " for " + bd);
    }

    return pkg;
  }

  public static class HelperOutput extends CodeGenerator.Output implements PlatformConstants
  {
    private BeanDescriptor bean;
    private BeanProperty currProp;
    private String pkg;
    private StringBuffer buf;

    public HelperOutput(String package_name, BeanDescriptor bd, String template_file,
        String output_file)
    {
      this.bean = bd;
      this.pkg = package_name;

      setPackage( package_name );
      setOutputFile(output_file);
      setTemplate(template_file);
    }

    BeanDescriptor getBeanDescriptor()
    {
      return bean;
    }

    String getJavaType()
    {
      return bean.getClassName();
    }

    BeanProperty getCurrProp()
    {
      return currProp;
    }
    void setCurrProp(BeanProperty v)
    {
      this.currProp = v;
    }

    public StringBuffer getBuf(){return buf;}
    public void setBuf(StringBuffer v){ this.buf=v;}
  }

  //----------------------------------------------------------------------------
  // Template Callbacks
  //----------------------------------------------------------------------------

  public String bean_statics()
  {
    StringBuffer sbuf = new StringBuffer(512);

    BeanDescriptor bd = current.getBeanDescriptor();
    XMLName xname = bd.getXmlName();
    sbuf.append("//bean_desc " + bd + EOL);
    // quote turns null parts into the literal null, so the generated ExpName call receives null
    // for a missing namespace or prefix.
    sbuf.append("private static final XMLName " + static_bean_name() + " = new ExpName(" +
      quote(xname.getNamespaceUri()) + "," + quote(xname.getLocalName()) +
      "," + quote(xname.getPrefix()) + ");" );
    sbuf.append(EOL);

    return sbuf.toString();
  }
  public String property_statics() throws CodeGenerationException
  {
    try
    {
    StringBuffer sbuf = new StringBuffer(512);

    BeanDescriptor bd = current.getBeanDescriptor();
    Iterator pitr = bd.getProperties();

    while (pitr.hasNext())
    {
      BeanProperty bp = (BeanProperty)pitr.next();
      current.setCurrProp(bp);

      XMLName xname = bp.getXmlName();
      // These AssertionErrors are java.lang ones, caught by the Throwable handler below and
      // rewrapped as CodeGenerationException.
      if (xname == null) throw new AssertionError("null name for bp: " + bp);
      XMLName xtype = bp.getXmlType();
      if (xtype == null) throw new AssertionError("null type for bp: " + bp);

      // When the type is found in builtinTypes, the mapped string is emitted as the initializer
      // expression instead of a new ExpName.
      String builtin_xtype = (String)XSDTypeMappingBuilder.builtinTypes.get(xtype);


      sbuf.append("//property " + bp + EOL);
      sbuf.append("private static final XMLName " + static_prop_name() + " = new ExpName(" +
        quote(xname.getNamespaceUri()) + "," + quote(xname.getLocalName()) + "," +
        quote(xname.getPrefix()) + ");" );
      sbuf.append(EOL);

      if (builtin_xtype == null) {
        sbuf.append("private static final XMLName " + static_prop_type() + " = new ExpName(" +
          quote(xtype.getNamespaceUri()) + "," + quote(xtype.getLocalName()) + "," +
          quote(xtype.getPrefix()) + ");" );
      } else {
        sbuf.append("private static final XMLName " + static_prop_type() + " = " + builtin_xtype + ";");
      }

      sbuf.append(EOL);
    }

    return sbuf.toString();
    } catch (Throwable e)
    {
      e.printStackTrace();
      throw new CodeGenerationException(e);
    }
  }

  public String static_bean_name()
  {
    return STATIC_PREFIX + current.getBeanDescriptor().getClassName();
  }
  public String static_prop_name()  
  {
    return STATIC_PREFIX + prop_name();
  }
  public String static_prop_type()  
  {
    return STATIC_PREFIX + prop_name() + "_TYPE";
  }
  protected static String quote(String s)
  {
    // A non-null value is wrapped in double quotes as a Java string literal: urn:x becomes
    // "urn:x".
    if (s == null) return "null";
    return '"' + s + '"';
  }

  //----------------------------------------------------------------------------
  public String object_type()
  {
    BeanDescriptor bd = current.getBeanDescriptor();
    // Array beans use the declaration string ArrayUtils builds from the full class name.
    if (bd.isArray()) return ArrayUtils.getArrayDeclString(bd.getFullClassName());
    return bd.getFullClassName();
  }

  public String initial_comment()
  {
    BeanDescriptor bd = current.getBeanDescriptor();
    return "// original type: " + bd.getXmlName();
  }

  public String generator_package_decl()
  {
    String pkg = current.getPackage();
    if (pkg != null && pkg.length() > 0)
      return "package " + current.getPackage() + ";" ;
    else
      return "";
  }

  public String generator_class()
  {
    return current.getJavaType();
  }

  public String extends_super_class()
  {
    return "";
  }

  public String curr_attribute_comment()
  {
    BeanProperty bp = current.getCurrProp();

    return "  //package name = " + bp.getPackageName() + EOL +
      "  //class   name = " + bp.getClassName() + EOL +
      "  //java    type = " + bp.getType().getJavaName() + EOL +
      "  //schema  name = " + bp.getXmlName() + EOL +
      "  //schema  type = " + bp.getXmlType() + EOL +
      "  //array: " + bp.isArray() + " primitive: " + bp.isPrimitive() + "  attribute: " + bp.isXmlAttribute()  + "  formQualified: " + bp.isFormQualified()+
      EOL;
  }
  public String curr_element_comment()
  {
    return curr_attribute_comment();
  }

  public String curr_attribute_name()
  {
    BeanProperty bp = current.getCurrProp();
    return bp.getName();
  }
  /**
   * Reads the current property but always returns an empty string.
   */
  public String curr_att_xmltype()
  {
    current.getCurrProp();
    return "";
  }

  public String curr_element_name()
  {
    BeanProperty bp = current.getCurrProp();
    return bp.getName();
  }

  public String prop_name()
  {
    return current.getCurrProp().getName();
  }

  public String prop_java_type()
  {
    BeanDescriptor bd = current.getBeanDescriptor();
    BeanProperty bp = current.getCurrProp();

    return Utils.getNormalizedClassName(bd, bp);
  }

  public String prop_setter()
  {
    return current.getCurrProp().getSetter();
  }

  public String prop_getter()
  {
    return current.getCurrProp().getGetter();
  }


  public String generator_interface()
  {
    return current.getJavaType();
  }

  public String class_name()
  {
    return getOutputClassName(current.getBeanDescriptor());
  }

  protected BeanDescriptor getBaseDescriptor()
  {
    BeanDescriptor bd = current.getBeanDescriptor();
    // Requires exactly one element property; that property becomes current so later callbacks read
    // it, and its type descriptor is returned.
    Debug.assertion(bd.getElementCount() == 1);
    BeanProperty bp = (BeanProperty)bd.getElementProperties().next();
    current.setCurrProp(bp);
    return bp.getType();
  }

}
