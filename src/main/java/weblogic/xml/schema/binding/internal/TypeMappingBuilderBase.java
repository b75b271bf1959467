package weblogic.xml.schema.binding.internal;

import java.util.ArrayList;
import java.util.List;

import weblogic.utils.Getopt2;
import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.schema.binding.BindingException;
import weblogic.xml.schema.binding.TypeMappingBuilder;
import weblogic.xml.stream.XMLInputStream;

/**
 * Collects the configuration and the top level classes or schemas; {@link #fillMappings} then
 * builds the mappings for all of them at once.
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

    protected Getopt2 getOpts() {
        return opts;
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

    /**
     * Reads the schemas of one document; <code>url</code> names it in messages.
     */
    public abstract void processSchemas(XMLInputStream in, String url) throws BindingException;

    public abstract void fillMappings() throws BindingException;
}
