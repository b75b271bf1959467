package weblogic.xml.schema.binding.util.runtime;

/**
 * The objects of one serialization, so that an object met twice is written once and referred to.
 */
public class ObjectRefTable {

    /**
     * One object of the table.
     */
    public static class Entry {
    }
}
