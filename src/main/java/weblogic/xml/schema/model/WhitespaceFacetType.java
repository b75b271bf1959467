package weblogic.xml.schema.model;

/**
 * The values of the whiteSpace facet; the instances are compared with ==.
 */
public final class WhitespaceFacetType {

    public static final WhitespaceFacetType PRESERVE = new WhitespaceFacetType("preserve");
    public static final WhitespaceFacetType REPLACE = new WhitespaceFacetType("replace");
    public static final WhitespaceFacetType COLLAPSE = new WhitespaceFacetType("collapse");

    private final String name;

    private WhitespaceFacetType(String name) {
        this.name = name;
    }

    public String toString() { return name; }
}
