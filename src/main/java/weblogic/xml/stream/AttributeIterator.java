package weblogic.xml.stream;

/**
 * Iterates over attributes; peek returns the next one without moving on.
 */
public interface AttributeIterator {

    public Attribute next();

    public boolean hasNext();

    public Attribute peek();

    public void skip();
}
