package weblogic.xml.schema.binding.internal.codegen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.stream.XMLName;

/**
 * A Java type and the schema type it binds to: a bean with its properties, or a builtin such as
 * int or java.lang.String, which has none.
 */
public class BeanDescriptor {

    private String packageName;
    private String className;
    private XMLName xmlName;
    private boolean primitive;
    private List properties = new ArrayList();

    /**
     * @param package_name "" for the unnamed package and for primitives
     */
    public BeanDescriptor(String package_name, String class_name, XMLName xml_name) {
        this.packageName = package_name;
        this.className = class_name;
        this.xmlName = xml_name;
    }

    /**
     * A descriptor of an existing class, e.g. int or java.lang.String.
     */
    public BeanDescriptor(Class c, XMLName xml_name) {
        this(c.getPackage() == null ? "" : c.getPackage().getName(),
             c.getName().substring(c.getName().lastIndexOf('.') + 1), xml_name);
        this.primitive = c.isPrimitive();
    }

    public String getPackageName() { return packageName; }

    public String getClassName() { return className; }

    public String getFullClassName() {
        if (packageName.length() == 0) return className;
        return packageName + '.' + className;
    }

    /**
     * @return the name the virtual machine knows the class by
     */
    public String getJavaName() { return getFullClassName(); }

    public XMLName getXmlName() { return xmlName; }

    public boolean isPrimitive() { return primitive; }

    /**
     * Descriptors are made only for single values; a schema particle that repeats is refused
     * before one is made.
     */
    public boolean isArray() { return false; }

    public void addProperty(BeanProperty p) {
        properties.add(p);
    }

    /**
     * @return the properties, in schema order: the elements, then the attributes
     */
    public Iterator getProperties() { return properties.iterator(); }

    public Iterator getElementProperties() { return elementProperties().iterator(); }

    public int getElementCount() { return elementProperties().size(); }

    private List elementProperties() {
        List l = new ArrayList();
        Iterator itr = properties.iterator();
        while (itr.hasNext()) {
            BeanProperty p = (BeanProperty) itr.next();
            if (!p.isXmlAttribute()) l.add(p);
        }
        return l;
    }

    public String toString() {
        return getFullClassName() + " <-> " + xmlName;
    }
}
