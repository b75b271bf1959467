package weblogic.xml.schema.binding;

import java.io.IOException;

import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Builds the mapping between Java classes and schema types.
 */
public interface TypeMappingBuilder {

    /**
     * Writes the schemas built for the mapped classes, one <tt>schema</tt> element each.
     */
    public void writeGeneratedSchemas(XMLOutputStream out)
        throws BindingException, XMLStreamException, IOException;
}
