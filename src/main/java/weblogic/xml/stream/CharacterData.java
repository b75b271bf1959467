package weblogic.xml.stream;

/**
 * Text content; whitespace-only text (a SPACE event) is character data as well.
 */
public interface CharacterData extends XMLEvent {

    public boolean hasContent();

    public String getContent();
}
