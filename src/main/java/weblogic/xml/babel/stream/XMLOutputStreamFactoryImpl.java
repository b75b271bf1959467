package weblogic.xml.babel.stream;

/**
 * The factory of the output side. The tools build it before writing; the stream itself is an
 * {@link XMLOutputStreamBase} over an {@link XMLDataWriter}.
 */
public class XMLOutputStreamFactoryImpl {

    public XMLOutputStreamFactoryImpl() {
    }
}
