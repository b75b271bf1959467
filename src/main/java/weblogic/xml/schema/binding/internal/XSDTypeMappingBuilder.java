package weblogic.xml.schema.binding.internal;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import weblogic.xml.schema.binding.BindingException;
import weblogic.xml.schema.model.ExpName;
import weblogic.xml.schema.model.SchemaTypes;
import weblogic.xml.schema.model.XSDComplexType;
import weblogic.xml.schema.model.XSDElement;
import weblogic.xml.schema.model.XSDObject;
import weblogic.xml.schema.model.XSDObjectIterator;
import weblogic.xml.schema.model.XSDSchema;
import weblogic.xml.schema.model.XSDSequence;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Maps bean classes to schema types. Each class becomes a complexType named after it, in the
 * schema of its package (target namespace <tt>java:&lt;package&gt;</tt>), holding a sequence with
 * one element per read/write property. A property of a primitive, wrapper or String type gets the
 * builtin type; a property of another bean class refers to that class's complexType, which is
 * built as well. Any other property type is refused.
 */
public class XSDTypeMappingBuilder extends TypeMappingBuilderBase {

    /** Namespace of the annotation attributes naming the Java class or type. */
    public static final String JAVA_ANNOTATION_URI = "urn:java2xsd";

    private static final String JAVA_ANNOTATION_PREFIX = "java";

    private static final Map javaToSchema = new HashMap();
    static {
        javaToSchema.put(boolean.class, SchemaTypes.XSD_BOOLEAN_ENAME);
        javaToSchema.put(Boolean.class, SchemaTypes.XSD_BOOLEAN_ENAME);
        javaToSchema.put(byte.class, SchemaTypes.XSD_BYTE_ENAME);
        javaToSchema.put(Byte.class, SchemaTypes.XSD_BYTE_ENAME);
        javaToSchema.put(short.class, SchemaTypes.XSD_SHORT_ENAME);
        javaToSchema.put(Short.class, SchemaTypes.XSD_SHORT_ENAME);
        javaToSchema.put(int.class, SchemaTypes.XSD_INT_ENAME);
        javaToSchema.put(Integer.class, SchemaTypes.XSD_INT_ENAME);
        javaToSchema.put(long.class, SchemaTypes.XSD_LONG_ENAME);
        javaToSchema.put(Long.class, SchemaTypes.XSD_LONG_ENAME);
        javaToSchema.put(float.class, SchemaTypes.XSD_FLOAT_ENAME);
        javaToSchema.put(Float.class, SchemaTypes.XSD_FLOAT_ENAME);
        javaToSchema.put(double.class, SchemaTypes.XSD_DOUBLE_ENAME);
        javaToSchema.put(Double.class, SchemaTypes.XSD_DOUBLE_ENAME);
        javaToSchema.put(String.class, SchemaTypes.XSD_STRING_ENAME);
    }

    /** package name -> XSDSchema, in the order first met */
    private Map schemas = new LinkedHashMap();
    private Set mapped = new HashSet();

    public XSDTypeMappingBuilder() {
    }

    public void fillMappings() throws BindingException {
        LinkedList todo = new LinkedList(getMappings());
        while (!todo.isEmpty()) {
            Class c = (Class) todo.removeFirst();
            if (mapped.add(c)) addComplexType(c, todo);
        }
    }

    private void addComplexType(Class c, LinkedList todo) throws BindingException {
        BeanInfo info;
        try {
            info = Introspector.getBeanInfo(c, Object.class);
        } catch (IntrospectionException e) {
            throw new BindingException("cannot read the properties of class " + c.getName(), e);
        }
        boolean annotate = getBindingConfiguration().isIncludeAnnotationAttributes();
        XSDSchema schema = getSchema(packageOf(c));
        XSDComplexType ct = new XSDComplexType(typeName(c));
        XSDSequence seq = new XSDSequence();
        ct.setSequence(seq);
        PropertyDescriptor[] props = info.getPropertyDescriptors();
        for (int i = 0; i < props.length; i++) {
            PropertyDescriptor p = props[i];
            if (p.getReadMethod() == null || p.getWriteMethod() == null) continue;
            Class t = p.getPropertyType();
            XMLName type = t == null ? null : (XMLName) javaToSchema.get(t);
            if (type == null) {
                if (!isBean(t)) {
                    throw new BindingException("class " + c.getName() + ": property " + p.getName()
                        + " has type " + (t == null ? "<indexed>" : t.getName())
                        + ", which maps to no schema type");
                }
                type = typeName(t);
                // a bean of another package: declare its namespace here
                if (schema.getPrefixUsingParents(type.getNamespaceUri()) == null) {
                    schema.addNamespace("ns" + schema.getNamespaceMap().size(), type.getNamespaceUri());
                }
                todo.add(t);
            }
            XSDElement el = new XSDElement(p.getName(), type);
            if (annotate) el.addAnnotationAttribute(javaAttribute("type", t.getName()));
            seq.addElement(el);
        }
        if (annotate) ct.addAnnotationAttribute(javaAttribute("class", c.getName()));
        schema.addChild(ct);
    }

    private XSDSchema getSchema(String pkg) {
        XSDSchema s = (XSDSchema) schemas.get(pkg);
        if (s == null) {
            s = new XSDSchema();
            s.setTargetNamespace("java:" + pkg);
            s.addNamespace(SchemaTypes.XSD_PREFIX, SchemaTypes.XSD_URI);
            s.addNamespace("tns", "java:" + pkg);
            if (getBindingConfiguration().isIncludeAnnotationAttributes()) {
                s.addNamespace(JAVA_ANNOTATION_PREFIX, JAVA_ANNOTATION_URI);
            }
            schemas.put(pkg, s);
        }
        return s;
    }

    // a class with properties of its own: not primitive, array, interface or of the platform
    private static boolean isBean(Class t) {
        return t != null && !t.isPrimitive() && !t.isArray() && !t.isInterface()
            && !t.getName().startsWith("java.") && !t.getName().startsWith("javax.");
    }

    private static String packageOf(Class c) {
        String n = c.getName();
        int dot = n.lastIndexOf('.');
        return dot < 0 ? "" : n.substring(0, dot);
    }

    private static XMLName typeName(Class c) {
        String n = c.getName();
        String local = n.substring(n.lastIndexOf('.') + 1).replace('$', '.');
        return new ExpName("java:" + packageOf(c), local, null);
    }

    private static weblogic.xml.stream.Attribute javaAttribute(String name, String value) {
        XMLName n = ElementFactory.createXMLName(JAVA_ANNOTATION_URI, name, JAVA_ANNOTATION_PREFIX);
        return ElementFactory.createAttribute(n, value);
    }

    public void writeGeneratedSchemas(XMLOutputStream out)
        throws BindingException, XMLStreamException, IOException {
        Iterator itr = schemas.values().iterator();
        while (itr.hasNext()) write((XSDObject) itr.next(), out);
    }

    // the object's start tag, its children depth first, its end tag
    private void write(XSDObject o, XMLOutputStream out) throws XMLStreamException {
        boolean annotate = getBindingConfiguration().isIncludeAnnotationAttributes();
        XMLName n = o.getXMLElementName();
        out.add(ElementFactory.createStartElement(n, o.getAttributeIterator(false, true, annotate)));
        XSDObjectIterator children = o.getChildren(true);
        while (children.hasNext()) write(children.next(), out);
        out.add(ElementFactory.createEndElement(n));
    }
}
