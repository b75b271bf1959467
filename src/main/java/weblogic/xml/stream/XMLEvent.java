package weblogic.xml.stream;

/**
 * One event of an XML stream. The type constants are bits, so several of them can be or-ed into
 * the mask given to {@link XMLInputStream#skip(int)}.
 */
public interface XMLEvent {

    public static final int START_ELEMENT = 2;
    public static final int END_ELEMENT = 4;
    public static final int CHARACTER_DATA = 16;
    public static final int SPACE = 64;

    public int getType();

    /**
     * @return the element name of a start or end element, else null
     */
    public XMLName getName();

    public boolean isStartElement();

    public boolean isEndElement();

    public boolean isCharacterData();

    public boolean isSpace();
}
