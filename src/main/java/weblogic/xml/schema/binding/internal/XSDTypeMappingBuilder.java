/*
 * Runs two flows that share the configuration and options held by the base class, and fillMappings
 * serves both. For classes, addMapping queues the top classes, and fillMappings builds their types
 * breadth first, keeping one XSDSchema per package in schemas and one BeanDescriptor per class in
 * classDescriptors; writeGeneratedSchemas must come afterwards to print them. For schemas, each
 * processSchemas call parses one document into readSchemas, using url and the two form defaults as
 * state of that document only. fillMappings must follow the last such call so that a type can name
 * a type of another document before describeSchemas turns them all into descriptors.
 */
package weblogic.xml.schema.binding.internal;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weblogic.utils.compiler.CodeGenerator;
import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.schema.binding.BindingException;
import weblogic.xml.schema.binding.internal.codegen.BeanDescriptor;
import weblogic.xml.schema.binding.internal.codegen.BeanGenerator;
import weblogic.xml.schema.binding.internal.codegen.BeanProperty;
import weblogic.xml.schema.binding.internal.codegen.HelperGenerator;
import weblogic.xml.schema.binding.internal.codegen.Utils;
import weblogic.xml.schema.model.ExpName;
import weblogic.xml.schema.model.SchemaTypes;
import weblogic.xml.schema.model.XSDAnnotation;
import weblogic.xml.schema.model.XSDAnnotationInfo;
import weblogic.xml.schema.model.XSDAnyType;
import weblogic.xml.schema.model.XSDAppInfo;
import weblogic.xml.schema.model.XSDAttribute;
import weblogic.xml.schema.model.XSDComplexType;
import weblogic.xml.schema.model.XSDDocumentation;
import weblogic.xml.schema.model.XSDElement;
import weblogic.xml.schema.model.XSDException;
import weblogic.xml.schema.model.XSDImport;
import weblogic.xml.schema.model.XSDObject;
import weblogic.xml.schema.model.XSDObjectIterator;
import weblogic.xml.schema.model.XSDSchema;
import weblogic.xml.schema.model.XSDSequence;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Maps bean classes to schema types. Each class becomes a complexType named after it, in the
 * schema of its package (target namespace <tt>java:&lt;package&gt;</tt>), holding a sequence with
 * one element per read/write property. A property of a primitive, wrapper or String type gets the
 * builtin type; a property of another bean class refers to that class's complexType, which is
 * built as well. Any other property type is refused. With (de)serializers asked for, writing the
 * schemas also writes a helper class holding the schema names of each class.
 * <p>
 * It also maps schemas to beans: {@link #processSchemas} reads the named complexTypes, each a
 * sequence of elements and then attributes of a builtin type or another of these complexTypes.
 * {@link #fillMappings} writes a bean class per complexType, in the package <tt>p</tt> for the
 * namespace <tt>java:p</tt>, else in the configured package base, plus its helper when asked.
 * An import without a location is read as well; any other schema construct is refused.
 */
public class XSDTypeMappingBuilder extends TypeMappingBuilderBase {

    /** Namespace of the annotation attributes naming the Java class or type. */
    public static final String JAVA_ANNOTATION_URI = "urn:java2xsd";

    /**
     * The same prefix is declared in getSchema and used on the attributes made by javaAttribute,
     * so the two always agree.
     */
    private static final String JAVA_ANNOTATION_PREFIX = "java";

    /**
     * A primitive and its wrapper map to the same builtin type, so the reverse map below needs a
     * rule to pick one of them.
     */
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

    /** builtin type name -> the Java type its values get */
    private static final Map schemaToJava = new HashMap();
    static {
        Iterator itr = javaToSchema.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry e = (Map.Entry) itr.next();
            Class c = (Class) e.getKey();
            // Only primitives and String are kept, so each builtin type maps back to one class
            // whatever the HashMap's iteration order: xsd:int gives int, never Integer.
            if (c.isPrimitive() || c == String.class) schemaToJava.put(e.getValue(), c);
        }
    }

    /**
     * builtin type name -> the expression naming its constant in SchemaTypes, fully qualified so
     * generated code needs no import
     */
    public static Map builtinTypes = new HashMap();
    static {
        // Picks up every public static XSD_..._ENAME constant, so a constant added to SchemaTypes
        // is known here without a change. For example, the value of XSD_INT_ENAME maps to the text
        // "weblogic.xml.schema.model.SchemaTypes.XSD_INT_ENAME".
        Field[] fields = SchemaTypes.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            String n = fields[i].getName();
            if (n.startsWith("XSD_") && n.endsWith("_ENAME")
                && Modifier.isStatic(fields[i].getModifiers())) {
                try {
                    builtinTypes.put(fields[i].get(null), SchemaTypes.class.getName() + "." + n);
                } catch (IllegalAccessException e) {
                    // getFields returns only public fields, so this access cannot fail.
                    throw new AssertionError(e);
                }
            }
        }
    }

    private static final String QUALIFIED = "qualified";

    /** package name -> XSDSchema, in the order first met */
    private Map schemas = new LinkedHashMap();
    /**
     * Classes whose complexType has been built, so each class is built once even when several
     * properties name it or classes refer to one another in a cycle.
     */
    private Set mapped = new HashSet();
    /** mapped class -> its descriptor, for the helpers */
    private Map classDescriptors = new LinkedHashMap();

    /** schema read -> the URL of its document, in the order read */
    private Map readSchemas = new LinkedHashMap();
    // while reading one document
    private String url;
    /**
     * Set from the schema element by each readSchema call, so a local declaration takes the
     * defaults of its own schema, not those of a schema read before it.
     */
    private boolean elementsQualified;
    private boolean attributesQualified;

    public XSDTypeMappingBuilder() {
    }

    public void fillMappings() throws BindingException {
        // A work list rather than recursion: addComplexType appends the bean types of properties,
        // and the mapped set drops repeats. If A has a property of type B and B one of type A,
        // each is built once.
        LinkedList todo = new LinkedList(getMappings());
        while (!todo.isEmpty()) {
            Class c = (Class) todo.removeFirst();
            if (mapped.add(c)) addComplexType(c, todo);
        }
        BindingConfiguration config = getBindingConfiguration();
        // Beans are generated only when processSchemas has read at least one schema; a run with
        // classes only stops after building its schemas, which writeGeneratedSchemas prints.
        if (!readSchemas.isEmpty()) {
            List beans = describeSchemas();
            generate(new BeanGenerator(getOpts(), config), beans);
            // The helpers are generated after the beans, from the same descriptor list.
            if (config.isAutoCreateSerials()) generate(new HelperGenerator(getOpts(), config), beans);
        }
    }

    private static void generate(CodeGenerator gen, List beans) throws BindingException {
        try {
            gen.generate(beans);
        } catch (Exception e) {
            throw new BindingException("code generation failed: " + e, e);
        }
    }

    private void addComplexType(Class c, LinkedList todo) throws BindingException {
        BeanInfo info;
        try {
            // With Object as the stop class, getClass does not become a property; only properties
            // of c and of its superclasses below Object are seen.
            info = Introspector.getBeanInfo(c, Object.class);
        } catch (IntrospectionException e) {
            throw new BindingException("cannot read the properties of class " + c.getName(), e);
        }
        boolean annotate = getBindingConfiguration().isIncludeAnnotationAttributes();
        XSDSchema schema = getSchema(packageOf(c));
        XSDComplexType ct = new XSDComplexType(typeName(c));
        // The descriptor may already exist, created when another class's property named c, so the
        // properties are added to that shared object.
        BeanDescriptor bd = classDescriptor(c);
        XSDSequence seq = new XSDSequence();
        ct.setSequence(seq);
        PropertyDescriptor[] props = info.getPropertyDescriptors();
        for (int i = 0; i < props.length; i++) {
            PropertyDescriptor p = props[i];
            // A property that lacks either accessor is left out of the type without an error.
            if (p.getReadMethod() == null || p.getWriteMethod() == null) continue;
            Class t = p.getPropertyType();
            XMLName type = t == null ? null : (XMLName) javaToSchema.get(t);
            // A builtin property gets its own descriptor pairing its class with the type, so int
            // and Integer both give xsd:int.
            BeanDescriptor pt = type == null ? null : new BeanDescriptor(t, type);
            if (type == null) {
                // Refused types include arrays, interfaces, enums and any java. or javax. class
                // not in the table, such as java.util.Date; a null type is refused here as well.
                if (!isBean(t)) {
                    throw new BindingException("class " + c.getName() + ": property " + p.getName()
                        + " has type " + (t == null ? "<indexed>" : t.getName())
                        + ", which maps to no schema type");
                }
                // Nested classes pass isBean, and typeName names them after their outer class.
                type = typeName(t);
                // a bean of another package: declare and import its namespace here
                if (schema.getPrefixUsingParents(type.getNamespaceUri()) == null) {
                    schema.addNamespace("ns" + schema.getNamespaceMap().size(), type.getNamespaceUri());
                    schema.addChild(new XSDImport(type.getNamespaceUri()));
                }
                // Queued even if already mapped, since fillMappings drops the repeat.
                todo.add(t);
                // The property points to the shared descriptor of its class, which links the two
                // beans.
                pt = classDescriptor(t);
            }
            // By the parameter order used in property() below, the two false values mark an
            // unqualified element rather than an attribute.
            bd.addProperty(new BeanProperty(p.getName(), new ExpName(null, p.getName(), null),
                                            type, pt, false, false));
            XSDElement el = new XSDElement(p.getName(), type);
            // t cannot be null here, since a null type was refused above.
            if (annotate) el.addAnnotationAttribute(javaAttribute("type", t.getName()));
            seq.addElement(el);
        }
        if (annotate) ct.addAnnotationAttribute(javaAttribute("class", c.getName()));
        // The complexType is added once its sequence is complete; types of classes met through
        // properties are added later, as the work list reaches them.
        schema.addChild(ct);
    }

    private BeanDescriptor classDescriptor(Class c) {
        BeanDescriptor bd = (BeanDescriptor) classDescriptors.get(c);
        if (bd == null) {
            bd = new BeanDescriptor(c, typeName(c));
            classDescriptors.put(c, bd);
        }
        return bd;
    }

    private XSDSchema getSchema(String pkg) {
        XSDSchema s = (XSDSchema) schemas.get(pkg);
        if (s == null) {
            s = new XSDSchema();
            // Package com.x gets the target namespace java:com.x; writeSchema relies on this form
            // to find an imported schema.
            s.setTargetNamespace("java:" + pkg);
            s.addNamespace(SchemaTypes.XSD_PREFIX, SchemaTypes.XSD_URI);
            // Declaring the schema's own namespace lets the prefix lookup in addComplexType find
            // types of the same package without an import.
            s.addNamespace("tns", "java:" + pkg);
            if (getBindingConfiguration().isIncludeAnnotationAttributes()) {
                // Declared only when annotation attributes are written, the same setting that
                // write() passes on.
                s.addNamespace(JAVA_ANNOTATION_PREFIX, JAVA_ANNOTATION_URI);
            }
            schemas.put(pkg, s);
        }
        return s;
    }

    // a class with properties of its own: not primitive, array, interface, enum or of the platform
    private static boolean isBean(Class t) {
        return t != null && !t.isPrimitive() && !t.isArray() && !t.isInterface() && !t.isEnum()
            && !t.getName().startsWith("java.") && !t.getName().startsWith("javax.");
    }

    private static String packageOf(Class c) {
        String n = c.getName();
        // com.x.Foo gives com.x, and a nested com.x.A$B also gives com.x, since $ is not a dot; a
        // class in the unnamed package gives "".
        int dot = n.lastIndexOf('.');
        return dot < 0 ? "" : n.substring(0, dot);
    }

    private static XMLName typeName(Class c) {
        String n = c.getName();
        // com.x.Outer$Inner becomes the local name Outer.Inner in the namespace java:com.x.
        String local = n.substring(n.lastIndexOf('.') + 1).replace('$', '.');
        return new ExpName("java:" + packageOf(c), local, null);
    }

    private static weblogic.xml.stream.Attribute javaAttribute(String name, String value) {
        XMLName n = ElementFactory.createXMLName(JAVA_ANNOTATION_URI, name, JAVA_ANNOTATION_PREFIX);
        return ElementFactory.createAttribute(n, value);
    }

    public void processSchemas(XMLInputStream in, String url) throws BindingException {
        // Kept in a field so that the nested readers can name the document in their errors; it
        // stays set after the call.
        this.url = url;
        try {
            // Each schema element is read whole by readSchema, through its end tag, so the search
            // for the next start element resumes after it.
            while (in.skip(XMLEvent.START_ELEMENT)) {
                StartElement se = (StartElement) in.next();
                if (SchemaTypes.SCHEMA_ENAME.equals(se.getName())) {
                    XSDSchema s = new XSDSchema();
                    readSchema(s, se, in);
                    // readSchemas keeps the read order, which decides in property() which schema's
                    // type is used when two define the same name.
                    readSchemas.put(s, url);
                } else if (SchemaTypes.XSD_URI.equals(se.getName().getNamespaceUri())) {
                    // A schema construct outside a schema element, such as a top-level
                    // complexType, is refused rather than passed over.
                    throw unsupported(se);
                }
                // any other element only wraps schemas, like the <types> java2xsd writes
            }
        } catch (XMLStreamException e) {
            throw new BindingException("cannot read " + url + ": " + e.getMessage(), e);
        }
    }

    private void readSchema(XSDSchema s, StartElement se, XMLInputStream in)
        throws XMLStreamException, BindingException {
        addNamespaces(s, se);
        s.setTargetNamespace(attribute(se, "targetNamespace"));
        // An absent attribute, or any value other than qualified, means unqualified.
        elementsQualified = QUALIFIED.equals(attribute(se, "elementFormDefault"));
        attributesQualified = QUALIFIED.equals(attribute(se, "attributeFormDefault"));
        // nextChild returns null at this schema's end tag. Each reader below consumes its child
        // through that child's end tag, so the next call sees a sibling.
        for (StartElement c; (c = nextChild(in)) != null; ) {
            XMLName n = c.getName();
            if (SchemaTypes.COMPLEX_TYPE_ENAME.equals(n)) readComplexType(s, c, in);
            else if (SchemaTypes.ELEMENT_ENAME.equals(n)) readElement(s, c, in);
            else if (SchemaTypes.ANNOTATION_ENAME.equals(n)) readAnnotation(s, c, in);
            else if (SchemaTypes.IMPORT_ENAME.equals(n)) readImport(s, c, in);
            else throw unsupported(c);
        }
    }

    // an import without a location: its types come from the schemas read in the same run
    private void readImport(XSDSchema s, StartElement se, XMLInputStream in)
        throws XMLStreamException, BindingException {
        // Only imports resolved against schemas given to processSchemas are accepted, so a
        // schemaLocation is refused.
        if (attribute(se, "schemaLocation") != null) throw unsupported(se, "schemaLocation");
        XSDImport imp = new XSDImport(attribute(se, "namespace"));
        s.addChild(imp);
        readAnnotationOnly(imp, in);
    }

    private void readComplexType(XSDSchema s, StartElement se, XMLInputStream in)
        throws XMLStreamException, BindingException {
        String name = attribute(se, "name");
        if (name == null) throw new BindingException("complexType without a name in " + url);
        // The name joins the schema's target namespace: name Order in java:com.x gives
        // {java:com.x}Order.
        XSDComplexType ct = new XSDComplexType(new ExpName(s.getTargetNamespace(), name, null));
        // Attached before its content is read, since typeAttribute resolves prefixes through the
        // parents of a declaration.
        s.addChild(ct);
        addNamespaces(ct, se);
        for (StartElement c; (c = nextChild(in)) != null; ) {
            XMLName n = c.getName();
            if (SchemaTypes.SEQUENCE_ENAME.equals(n)) {
                XSDSequence seq = new XSDSequence();
                ct.setSequence(seq);
                addNamespaces(seq, c);
                // Only elements and annotations are accepted inside a sequence; choice, any and
                // nested groups end the run.
                for (StartElement e; (e = nextChild(in)) != null; ) {
                    if (SchemaTypes.ELEMENT_ENAME.equals(e.getName())) readElement(seq, e, in);
                    else if (SchemaTypes.ANNOTATION_ENAME.equals(e.getName())) readAnnotation(seq, e, in);
                    else throw unsupported(e);
                }
            } else if (SchemaTypes.ATTRIBUTE_ENAME.equals(n)) {
                XSDAttribute a = new XSDAttribute(attribute(c, "name"));
                ct.addAttribute(a);
                addNamespaces(a, c);
                if (attribute(c, "ref") != null) throw unsupported(c, "ref");
                // A missing type attribute ends the run with an error naming the attribute.
                a.setType(typeAttribute(a, c));
                String form = attribute(c, "form");
                // An explicit form overrides the schema's attributeFormDefault; any form value
                // other than qualified means unqualified.
                a.setQualified(form == null ? attributesQualified : QUALIFIED.equals(form));
                a.setDefault(attribute(c, "default"));
                a.setFixed(attribute(c, "fixed"));
                readAnnotationOnly(a, in);
            } else if (SchemaTypes.ANNOTATION_ENAME.equals(n)) {
                readAnnotation(ct, c, in);
            } else {
                throw unsupported(c);
            }
        }
    }

    // a global element of the schema, or a local one of a sequence
    private void readElement(XSDObject parent, StartElement se, XMLInputStream in)
        throws XMLStreamException, BindingException {
        XSDElement el = new XSDElement(attribute(se, "name"), null);
        // A global element is kept in the schema, but describeSchemas reads only complexTypes, so
        // it yields no bean.
        if (parent instanceof XSDSchema) ((XSDSchema) parent).addChild(el);
        else ((XSDSequence) parent).addElement(el);
        addNamespaces(el, se);
        if (attribute(se, "ref") != null) throw unsupported(se, "ref");
        el.setType(typeAttribute(el, se));
        String min = attribute(se, "minOccurs");
        // A value that is not a decimal integer makes Integer.valueOf throw NumberFormatException
        // out of processSchemas.
        if (min != null) el.setMinOccurs(Integer.valueOf(min));
        String max = attribute(se, "maxOccurs");
        // unbounded is recorded separately; describeSchemas later refuses it, as it refuses any
        // maxOccurs above 1.
        if ("unbounded".equals(max)) el.setMaxUnbounded();
        else if (max != null) el.setMaxOccurs(Integer.valueOf(max));
        String form = attribute(se, "form");
        // A global element is always qualified; a local one follows its form attribute, or else
        // the schema's elementFormDefault.
        el.setQualified(parent instanceof XSDSchema
                        || (form == null ? elementsQualified : QUALIFIED.equals(form)));
        el.setDefault(attribute(se, "default"));
        el.setFixed(attribute(se, "fixed"));
        readAnnotationOnly(el, in);
    }

    // the content of an element or attribute declaration: an annotation at most
    private void readAnnotationOnly(XSDObject o, XMLInputStream in)
        throws XMLStreamException, BindingException {
        for (StartElement c; (c = nextChild(in)) != null; ) {
            if (SchemaTypes.ANNOTATION_ENAME.equals(c.getName())) readAnnotation(o, c, in);
            else throw unsupported(c);
        }
    }

    // keeps the documentation and appinfo parts as the events read
    private void readAnnotation(XSDObject owner, StartElement se, XMLInputStream in)
        throws XMLStreamException, BindingException {
        XSDAnnotation a = new XSDAnnotation();
        a.setParent(owner);
        owner.setAnnotation(a);
        addNamespaces(a, se);
        for (StartElement c; (c = nextChild(in)) != null; ) {
            XSDAnnotationInfo info;
            if (SchemaTypes.DOCUMENTATION_ENAME.equals(c.getName())) info = new XSDDocumentation();
            else if (SchemaTypes.APPINFO_ENAME.equals(c.getName())) info = new XSDAppInfo();
            else throw unsupported(c);
            a.addInfo(info);
            info.setSource(attribute(c, "source"));
            // The start tag is stored first, then every following event through the matching end
            // tag, so the info holds the whole subtree, nested markup included.
            info.addStreamElement(c);
            // depth counts the open tags: <documentation>a<b/></documentation> goes 1, then 2 at
            // <b>, 1 at its end and 0 at </documentation>, which is stored before the loop stops.
            for (int depth = 1; depth > 0; ) {
                XMLEvent e = in.next();
                if (e.isStartElement()) depth++;
                else if (e.isEndElement()) depth--;
                info.addStreamElement(e);
            }
        }
    }

    // the next child element, or null once the end tag of the element being read is consumed
    private static StartElement nextChild(XMLInputStream in) throws XMLStreamException {
        // Text, comments and other events between children are dropped; null also results when the
        // stream runs out.
        while (in.hasNext()) {
            XMLEvent e = in.next();
            if (e.isStartElement()) return (StartElement) e;
            // The first end tag met is the parent's own, because every child that was read has
            // consumed its end tag.
            if (e.isEndElement()) return null;
        }
        return null;
    }

    // the value of an unqualified attribute, or null
    private static String attribute(StartElement se, String name) {
        AttributeIterator itr = se.getAttributes();
        while (itr.hasNext()) {
            Attribute a = itr.next();
            // Only attributes with no namespace match, so xsi:type or a java:type annotation is
            // not taken for type.
            if (a.getName().getNamespaceUri() == null && name.equals(a.getName().getLocalName())) {
                return a.getValue();
            }
        }
        return null;
    }

    // the namespace declarations of the tag; the default namespace goes under the prefix ""
    private static void addNamespaces(XSDObject o, StartElement se) {
        AttributeIterator itr = se.getAttributes();
        while (itr.hasNext()) {
            Attribute a = itr.next();
            XMLName n = a.getName();
            if (!ElementFactory.XMLNS_URI.equals(n.getNamespaceUri())) continue;
            // For xmlns:tns="u" the local name tns is the declared prefix; a plain xmlns has no
            // prefix in its name.
            o.addNamespace(n.getPrefix() == null ? "" : n.getLocalName(), a.getValue());
        }
    }

    // the type QName of a declaration, its namespace found through the declarations in scope
    private XMLName typeAttribute(XSDObject o, StartElement se) throws BindingException {
        String value = attribute(se, "type");
        if (value == null) {
            throw new BindingException(se.getName().getLocalName() + " " + attribute(se, "name")
                                       + " in " + url + " has no type attribute");
        }
        // xsd:int gives the prefix xsd and the local name int; a value without a colon, such as
        // Order, gives the prefix "", so the default namespace in scope applies.
        int colon = value.indexOf(':');
        String prefix = colon < 0 ? "" : value.substring(0, colon);
        // The URI is filled from the declarations on o and its parents, which is why each
        // declaration is attached before this call.
        return o.fillURIUsingParents(new ExpName(null, value.substring(colon + 1), prefix));
    }

    private BindingException unsupported(StartElement se) {
        return new BindingException("unsupported schema construct <"
                                    + se.getName().getQualifiedName() + "> in " + url);
    }

    private BindingException unsupported(StartElement se, String attribute) {
        return new BindingException("unsupported schema construct <"
                                    + se.getName().getQualifiedName() + " " + attribute + "=...> in "
                                    + url);
    }

    // one descriptor per complexType read, then their properties
    private List describeSchemas() throws BindingException {
        // Two passes: every descriptor is made first, so that in the second pass a property whose
        // type is defined later, or in another document, finds its descriptor.
        Map descriptors = new LinkedHashMap();
        Iterator sitr = readSchemas.keySet().iterator();
        while (sitr.hasNext()) {
            XSDObjectIterator types = ((XSDSchema) sitr.next()).getChildren(false);
            while (types.hasNext()) {
                XSDObject o = types.next();
                // Global elements and imports yield no beans.
                if (!(o instanceof XSDComplexType)) continue;
                XMLName xn = ((XSDComplexType) o).getXMLName();
                // complexType order in java:com.x becomes the class Order; the package comes from
                // Utils.getGendPackageName.
                descriptors.put(o, new BeanDescriptor(
                    Utils.getGendPackageName(xn, getBindingConfiguration()),
                    NameUtil.upcaseFirstLetter(xn.getLocalName()), xn));
            }
        }
        Iterator ditr = descriptors.entrySet().iterator();
        while (ditr.hasNext()) {
            Map.Entry e = (Map.Entry) ditr.next();
            XSDComplexType ct = (XSDComplexType) e.getKey();
            BeanDescriptor bd = (BeanDescriptor) e.getValue();
            XSDObjectIterator parts = ct.getChildren(false);
            while (parts.hasNext()) {
                XSDObject o = parts.next();
                if (o instanceof XSDAttribute) {
                    XSDAttribute a = (XSDAttribute) o;
                    bd.addProperty(property(ct, a.getName(), a.getType(), true, a.isQualified(),
                                            a.getDefault(), a.getFixed(), descriptors));
                    continue;
                }
                // Any child that is not an attribute is taken as the sequence, and its children as
                // elements.
                XSDObjectIterator els = o.getChildren(false);
                while (els.hasNext()) {
                    XSDElement el = (XSDElement) els.next();
                    // A missing maxOccurs or a maxOccurs of 1 passes; 2 or unbounded ends the
                    // whole run.
                    if (el.isMaxUnbounded()
                        || (el.getMaxOccurs() != null && el.getMaxOccurs().intValue() > 1)) {
                        throw new BindingException("element " + el.getName() + " of complexType "
                            + ct.getXMLName().getLocalName() + " in " + readSchemas.get(ct.getParent())
                            + ": maxOccurs above 1 is not supported");
                    }
                    bd.addProperty(property(ct, el.getName(), el.getType(), false, el.isQualified(),
                                            el.getDefault(), el.getFixed(), descriptors));
                }
            }
        }
        // Descriptors follow the read order of the schemas and, within each schema, the order of
        // its types.
        return new ArrayList(descriptors.values());
    }

    private BeanProperty property(XSDComplexType ct, String name, XMLName type, boolean attribute,
                                  boolean qualified, String dflt, String fixed, Map descriptors)
        throws BindingException {
        XSDAnyType t = null;
        Iterator sitr = readSchemas.keySet().iterator();
        try {
            while (t == null && sitr.hasNext()) t = ((XSDSchema) sitr.next()).lookupType(type);
        } catch (XSDException e) {
            throw new BindingException(e.getMessage(), e);
        }
        BeanDescriptor td = null;
        Class c = (Class) schemaToJava.get(type);
        // A builtin name with a class in the table gets that primitive or String. A builtin
        // without one, such as xsd:date, and an unknown name both reach the error below.
        if (t != null && t.isBuiltin() && c != null) td = new BeanDescriptor(c, type);
        else if (t != null) td = (BeanDescriptor) descriptors.get(t);
        if (td == null) {
            throw new BindingException((attribute ? "attribute " : "element ") + name
                + " of complexType " + ct.getXMLName().getLocalName() + " in "
                + readSchemas.get(ct.getParent()) + " has type " + type
                + ", which maps to no Java type");
        }
        // A qualified property's name takes the target namespace of the schema holding the
        // complexType, not that of the property's type.
        String uri = qualified ? XSDSchema.getSchema(ct).getTargetNamespace() : null;
        BeanProperty bp = new BeanProperty(name, new ExpName(uri, name, null), type, td,
                                           attribute, qualified);
        // fixed wins when both are given, and the flag is true only for fixed.
        if (fixed != null) bp.setValueConstraint(fixed, true);
        else if (dflt != null) bp.setValueConstraint(dflt, false);
        return bp;
    }

    public void writeGeneratedSchemas(XMLOutputStream out)
        throws BindingException, XMLStreamException, IOException {
        // Shared across the recursion, so a schema imported by several others is printed once.
        Set written = new HashSet();
        Iterator itr = schemas.values().iterator();
        while (itr.hasNext()) writeSchema((XSDSchema) itr.next(), written, out);
        BindingConfiguration config = getBindingConfiguration();
        // the mapped classes exist: only their helpers are written
        if (config.isAutoCreateSerials() && !classDescriptors.isEmpty()) {
            generate(new HelperGenerator(getOpts(), config), new ArrayList(classDescriptors.values()));
        }
    }

    // a schema after the schemas it imports (they come first among its children), so that a
    // validator reading them in turn knows their types; a cycle of imports keeps the order met
    private void writeSchema(XSDSchema s, Set written, XMLOutputStream out)
        throws XMLStreamException {
        // Marked before its imports are followed, which stops a cycle: if A imports B and B
        // imports A, writing A prints B, then A.
        if (!written.add(s)) return;
        XSDObjectIterator itr = s.getChildren(false);
        // Stops at the first child that is not an import, so only leading imports are followed.
        for (XSDObject o; itr.hasNext() && (o = itr.next()) instanceof XSDImport; ) {
            // Imports here come from addComplexType, whose namespaces are java:<package>, so
            // removing the scheme gives the key into schemas.
            String pkg = ((XSDImport) o).getNamespace().substring("java:".length());
            writeSchema((XSDSchema) schemas.get(pkg), written, out);
        }
        write(s, out);
    }

    // the object's start tag, its children depth first, its end tag
    private void write(XSDObject o, XMLOutputStream out) throws XMLStreamException {
        boolean annotate = getBindingConfiguration().isIncludeAnnotationAttributes();
        XMLName n = o.getXMLElementName();
        // The last flag passes the annotation setting, so the java: attributes appear only when
        // they are configured.
        out.add(ElementFactory.createStartElement(n, o.getAttributeIterator(false, true, annotate)));
        XSDObjectIterator children = o.getChildren(true);
        while (children.hasNext()) write(children.next(), out);
        out.add(ElementFactory.createEndElement(n));
    }
}
