package weblogic.xml.schema.binding.internal.codegen;

import weblogic.utils.Getopt2;
import weblogic.xml.schema.binding.BindingConfiguration;

/**
 * Writes the (de)serializer helper of each descriptor, <tt>&lt;Class&gt;Codec.java</tt>, from the
 * template <tt>helper.j</tt>: the schema names of the bean and of its properties.
 */
public class HelperGenerator extends HelperGeneratorBase {

    private static final String SUFFIX = "Codec";

    public HelperGenerator(Getopt2 opts, BindingConfiguration binding_config) {
        super(opts, binding_config);
    }

    protected String getTemplateFileName() {
        return "helper.j";
    }

    protected String getOutputClassName(BeanDescriptor bean) {
        return bean.getClassName() + SUFFIX;
    }
}
