package weblogic.xml.schema.binding.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.utils.Getopt2;
import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.schema.binding.BindingException;
import weblogic.xml.schema.binding.TypeMappingBuilder;

/**
 * Collects the configuration and the top level classes; {@link #fillMappings} then builds the
 * mappings for all of them at once.
 */
public abstract class TypeMappingBuilderBase implements TypeMappingBuilder {

    private BindingConfiguration config;
    private Getopt2 opts;
    private List mappings = new ArrayList();

    public void setBindingConfiguration(BindingConfiguration config) {
        this.config = config;
    }

    protected BindingConfiguration getBindingConfiguration() {
        return config;
    }

    public void setOpts(Getopt2 opts) {
        this.opts = opts;
    }

    public void addMapping(Class c) {
        mappings.add(c);
    }

    /**
     * @return the top level classes, in the order they were added
     */
    protected List getMappings() {
        return mappings;
    }

    public abstract void fillMappings() throws BindingException;
}
