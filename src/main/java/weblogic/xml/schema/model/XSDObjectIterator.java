package weblogic.xml.schema.model;

import java.util.NoSuchElementException;

/**
 * Iterates over the children of a schema object.
 */
public interface XSDObjectIterator {

    public XSDObject next() throws NoSuchElementException;

    public boolean hasNext();
}
