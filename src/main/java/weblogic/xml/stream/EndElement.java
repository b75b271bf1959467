package weblogic.xml.stream;

/**
 * An end tag.
 */
public interface EndElement extends XMLEvent {
}
