package weblogic.xml.schema.model;

/**
 * The variety of a simple type; the instances are compared with ==.
 */
public final class SimpleTypeVariety {

    public static final SimpleTypeVariety ATOMIC = new SimpleTypeVariety("atomic");
    public static final SimpleTypeVariety LIST = new SimpleTypeVariety("list");
    public static final SimpleTypeVariety UNION = new SimpleTypeVariety("union");

    private final String name;

    private SimpleTypeVariety(String name) {
        this.name = name;
    }

    public String toString() { return name; }
}
