package weblogic.xml.stream;

/**
 * A start tag. Its attributes include the namespace declarations made on it.
 */
public interface StartElement extends XMLEvent {

    public AttributeIterator getAttributes();
}
