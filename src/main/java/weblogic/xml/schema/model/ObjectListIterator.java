/*
 * Walks a list of children and returns each one as an XSDObject.
 */
package weblogic.xml.schema.model;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An XSDObjectIterator over a list of children.
 */
class ObjectListIterator implements XSDObjectIterator {

    /**
     * Shared by every caller that has no children, since the empty list cannot change.
     */
    static final ObjectListIterator EMPTY = new ObjectListIterator(Collections.EMPTY_LIST);

    private final Iterator itr;

    ObjectListIterator(List list) {
        itr = list.iterator();
    }

    /**
     * Throws NoSuchElementException once the list is used up.
     */
    public XSDObject next() throws NoSuchElementException {
        return (XSDObject) itr.next();
    }

    public boolean hasNext() {
        return itr.hasNext();
    }
}
