/*
 * Base for code generators that write one Java source file per BeanDescriptor from a template.
 * outputs wraps each descriptor in a BeanOutput whose template and output file come from the
 * subclass hooks. The generator then hands each output to prepare, which stores it in current, and
 * the public no-argument String methods are template callbacks that read current and its current
 * property. element_generation_methods walks the bean's properties, setting the current property
 * and element index before expanding the "public_field" or "property" production rule, so the
 * prop_* callbacks used inside those rules see that property.
 */
package weblogic.xml.schema.binding.internal.codegen;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.schema.binding.internal.NameUtil;

public abstract class BeanGeneratorBase extends CodeGenerator implements PlatformConstants
{
  private static final boolean debug=true;
  private static final boolean verbose=false;
  /**
   * Set by prepare for the output being generated; every callback reads it, so callbacks are only
   * meaningful after prepare.
   */
  protected BeanOutput current;

  protected BindingConfiguration bindingConfig;

  protected static final String OUTPUT_EXT = ".java";

  //----------------------------------------------------------------------------
  // Construction
  //----------------------------------------------------------------------------
  public BeanGeneratorBase(Getopt2 opts, BindingConfiguration binding_config)
  {
    super(opts);

    bindingConfig = binding_config;
    // Generated files are rooted in the bean output directory taken from the binding
    // configuration.
    setRootDirectoryName(bindingConfig.getBeanOutputDirectory() );
  }

  //----------------------------------------------------------------------------
  // Abstract Methods
  //----------------------------------------------------------------------------
  protected abstract String getTemplateFileName();
  protected abstract String getOutputFileName(BeanDescriptor bean);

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
      // One output per input in list order; any input that is not a BeanDescriptor fails the cast
      // with ClassCastException.
      CodeGenerator.Output out = new BeanOutput(type, getTemplateFileName(), getOutputFileName(type));
      v.add(out);
    }

    return v.elements();
  }

  @Override
  protected void prepare(CodeGenerator.Output output)
  {
    current = (BeanOutput)output;
  }

  public static class BeanOutput extends CodeGenerator.Output implements Cloneable, PlatformConstants
  {
    private BeanDescriptor bean;
    private BeanProperty currProp;
    /**
     * Stays -1 until element_generation_methods assigns it; only non-attribute properties advance
     * the count.
     */
    private int currElemPropIdx = -1;

    public BeanOutput(BeanDescriptor bd, String template_file, String output_file)
    {
      this.bean = bd;

      this.setPackage(bean.getPackageName());
      this.setOutputFile(output_file);
      this.setTemplate(template_file);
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
    int getCurrElemPropIdx()
    {
      return currElemPropIdx;
    }
    void setCurrElemPropIdx(int v)
    {
      this.currElemPropIdx = v;
    }
  }

  //----------------------------------------------------------------------------
  // Template Callbacks
  //----------------------------------------------------------------------------

  public String initial_comment()
  {
    BeanDescriptor bd = current.getBeanDescriptor();
    return "// original type: " + bd.getXmlName();
  }

  public String generator_package_decl()
  {
    String pkg = current.getPackage();
    // A null or empty package yields an empty declaration, so the generated class lands in the
    // default package.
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

  public String prop_type()
  {
    BeanDescriptor bd = current.getBeanDescriptor();
    BeanProperty bp = current.getCurrProp();

    return Utils.getNormalizedClassName(bd, bp);
  }

  public String prop_name()
  {
    return current.getCurrProp().getName();
  }

  public String prop_setter()
  {
    BeanProperty bp = current.getCurrProp();
    // Public-field properties are accessed by name, so both the setter and getter callbacks return
    // the field name itself.
    if (bp.isField())
      return bp.getName();

    return bp.getSetter();
  }

  public String prop_getter()
  {
    BeanProperty bp = current.getCurrProp();
    if (bp.isField())
      return bp.getName();

    return bp.getGetter();
  }

  /**
   * Emits an extra isX accessor only when the property type equals "boolean" ignoring case; the
   * body returns the property name directly as a field, whatever the accessor style.
   */
  public String perhapsBooleanGetter()
  {
    String type = prop_type();
    if (!type.equalsIgnoreCase("boolean"))
      return "";

    StringBuffer sb = new StringBuffer();
    BeanProperty bp = current.getCurrProp();
    sb.append("public " + type + " is" + NameUtil.upcaseFirstLetter(bp.getName()) + "() { \n");
    sb.append("return " + bp.getName() + ";\n");
    sb.append("}");
    return sb.toString();
  }

  public String prop_isset()
  {
    return prop_isset( current.getCurrProp());
  }

  public static String prop_isset(BeanProperty bp)
  {
    // The returned name is _isSet followed by the property name passed through
    // NameUtil.upcaseFirstLetter; prop_unset builds its name the same way with _unset.
    return "_isSet" + NameUtil.upcaseFirstLetter(bp.getName());
  }

  public String prop_unset()
  {
    return prop_unset( current.getCurrProp());
  }
  public static String prop_unset(BeanProperty bp)
  {
    return "_unset" + NameUtil.upcaseFirstLetter(bp.getName());
  }

  public String generator_interface()
  {
    return current.getJavaType();
  }


  public String element_generation_methods() throws CodeGenerationException
  {
    StringBuffer sbuf = new StringBuffer(1024);

    BeanDescriptor bd = current.getBeanDescriptor();

    int elem_idx=0;
    Iterator pitr = bd.getProperties();

    while (pitr.hasNext())
    {
      BeanProperty bp = (BeanProperty)pitr.next();

      // The property must be current before parse, because the rule's callbacks read it; an
      // attribute keeps the previous index, so elements a, attribute b, element c give indices 0,
      // 0, 1.
      current.setCurrProp(bp);
      if (!bp.isXmlAttribute())
        current.setCurrElemPropIdx(elem_idx++);

      if (bp.isField())
      {

        // Field properties and accessor properties expand different production rules from the same
        // template.
        sbuf.append(parse(getProductionRule("public_field")));
      }
      else
      {
        sbuf.append(parse(getProductionRule("property")));
      }

      sbuf.append(EOL);
    }

    return sbuf.toString();
  }

  public String prop_javadoc_rule()
  {
    return prop_javadoc(current.getCurrProp());
  }

  /**
   * In the generated javadoc a default value is printed in quotes and a fixed value without them.
   */
  private static String prop_javadoc(BeanProperty bp)
  {
    String IND = "  ";

    StringBuffer sbuf = new StringBuffer(128);

    sbuf.append( IND + "/**" + EOL);
    sbuf.append( IND + "<br>  Derived from " + bp.getXmlName().getQualifiedName() + "." + EOL + EOL );
    sbuf.append( IND + "<br>  schema name = " + bp.getXmlName() + EOL );
    sbuf.append( IND + "<br>  schema type = " + bp.getXmlType()  + EOL );
    sbuf.append( IND + "<br>  schema formQualified = " + bp.isFormQualified() + EOL );

    if (bp.hasDefault()) sbuf.append( IND + "<br>  default = \"" + bp.getValueConstraintValue() +"\"" + EOL );
    if (bp.isFixed()) sbuf.append( IND + "<br>  fixed = " + bp.getValueConstraintValue() + EOL );
    sbuf.append( IND + "*/");

    return sbuf.toString();
  }
}
