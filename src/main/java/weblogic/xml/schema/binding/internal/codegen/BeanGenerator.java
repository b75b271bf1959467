package weblogic.xml.schema.binding.internal.codegen;

import weblogic.utils.Getopt2;
import weblogic.xml.schema.binding.BindingConfiguration;

/**
 * Writes the bean class of each descriptor, <tt>&lt;Class&gt;.java</tt>, from the template
 * <tt>bean.j</tt>.
 */
public class BeanGenerator extends BeanGeneratorBase {

    public BeanGenerator(Getopt2 opts, BindingConfiguration binding_config) {
        super(opts, binding_config);
    }

    protected String getTemplateFileName() {
        return "bean.j";
    }

    protected String getOutputFileName(BeanDescriptor bean) {
        return bean.getClassName() + OUTPUT_EXT;
    }
}
