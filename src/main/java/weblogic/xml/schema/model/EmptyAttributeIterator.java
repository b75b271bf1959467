package weblogic.xml.schema.model;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;

/**
 * A singleton implementation of AttributeIterator which has no elements.
 * This implementation exists to avoid creation of objects when the
 * concrete implementation is not important.
 *
 */
public final class EmptyAttributeIterator implements AttributeIterator {

    /**
     * Singleton instance represents empty iterator.
     */
    public static final EmptyAttributeIterator INSTANCE =
                                        new EmptyAttributeIterator();

    /**
     * Private constructor, only one empty iterator.
     */
    private EmptyAttributeIterator() {
    }

    /**
     * Always empty. next and peek return null rather than throwing, and skip does nothing. The
     * shared instance holds no state, so it can be handed out anywhere.
     */
    public boolean hasNext() { return false; }
    public Attribute next() { return null; }
    public Attribute peek() { return null; }
    public void skip() { }
}
