/*
 * Gives the values of a schema final attribute as five constants, each holding the text it is
 * written as in XML.
 */
package weblogic.xml.schema.model;

/**
 * The value of a <tt>final</tt> attribute; the instances are compared with ==.
 */
public final class DerivationSet {

    public static final DerivationSet ALL = new DerivationSet("#all");
    public static final DerivationSet RESTRICTION = new DerivationSet("restriction");
    public static final DerivationSet EXTENSION = new DerivationSet("extension");
    public static final DerivationSet LIST = new DerivationSet("list");
    public static final DerivationSet UNION = new DerivationSet("union");

    private final String xml;

    /**
     * The constructor is private, so only the five constants ever exist.
     */
    private DerivationSet(String xml) {
        this.xml = xml;
    }

    public String toXMLString() { return xml; }
}
