/*
 * Base for the codec of one schema type: a subclass reports its properties and type name, reads an
 * object from an element or an attribute, and collects and writes an object's contents. The two
 * helpers here let a subclass's deserialize handle an element that stands for an earlier object.
 * checkForRef finds the id, and deserializeReferredObject looks it up in the
 * DeserializationContext, where the object must already have been recorded through
 * addReferredObject.
 */
package weblogic.xml.schema.binding;

import weblogic.xml.schema.binding.util.runtime.ObjectRefTable;
import weblogic.xml.schema.binding.util.runtime.PropertyInfo;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Reads and writes the objects of one schema type. An element may stand for an object read
 * earlier by referring to its id: <tt>&lt;x href="#id"/&gt;</tt>.
 */
public abstract class CodecBase {

    public abstract int getPropertyCount();

    public abstract PropertyInfo getPropertyInfo(int idx);

    protected abstract XMLName getXmlType();

    public abstract Object deserialize(XMLName name, XMLInputStream reader,
                                       DeserializationContext context)
        throws DeserializationException;

    public abstract Object deserialize(XMLName name, Attribute att,
                                       DeserializationContext context)
        throws DeserializationException;

    protected abstract void gatherContents(Object obj, ObjectRefTable.Entry entry,
                                           XMLOutputStream writer, SerializationContext context)
        throws SerializationException;

    protected abstract void writeContents(Object obj, ObjectRefTable.Entry entry,
                                          XMLOutputStream writer, SerializationContext context)
        throws SerializationException, XMLStreamException;

    /**
     * @return the id the element refers to with <tt>href="#id"</tt>, or null
     */
    protected String checkForRef(StartElement elem) {
        AttributeIterator itr = elem.getAttributes();
        while (itr.hasNext()) {
            Attribute a = itr.next();
            // Only an href with no namespace counts; a namespaced attribute with the same local
            // name is passed over.
            if (a.getName().getNamespaceUri() == null && "href".equals(a.getName().getLocalName())) {
                String v = a.getValue();
                // An href that does not start with # is ignored and the search goes on: "#a1"
                // yields "a1", while "doc.xml#a1" yields nothing.
                if (v.startsWith("#")) return v.substring(1);
            }
        }
        return null;
    }

    /**
     * Consumes the referring element and returns the object read earlier under that id.
     */
    protected Object deserializeReferredObject(String ref_id, CodecBase codec, XMLName name,
                                               XMLInputStream reader,
                                               DeserializationContext context)
        throws DeserializationException, XMLStreamException {
        // Checking before skipping leaves the stream where it was when the id is unknown, which
        // includes an element that refers to an object appearing later in the document.
        if (!context.hasReferredObject(ref_id)) {
            throw new DeserializationException("element " + name + " refers to #" + ref_id
                                               + ", which has not been read");
        }
        reader.skipElement();
        // The stored object may itself be null, so the containsKey check above, not a null result
        // here, decides whether the id is known.
        return context.getReferredObject(ref_id);
    }
}
