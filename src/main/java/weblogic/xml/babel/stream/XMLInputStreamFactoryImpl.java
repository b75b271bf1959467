/*
 * Opens files as XMLInputStreamBase streams. The constructor configures one StAX factory shared by
 * every stream, and each call gives its stream a FileInputStream that the stream then owns and
 * closes.
 */
package weblogic.xml.babel.stream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

/**
 * Reads documents through the platform's namespace aware StAX parser.
 */
public class XMLInputStreamFactoryImpl extends XMLInputStreamFactory {

    private final XMLInputFactory factory;

    public XMLInputStreamFactoryImpl() {
        factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
        // Coalescing makes adjacent text and CDATA arrive as one event, so a text node reaches the
        // caller whole.
        factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    }

    public XMLInputStream newInputStream(File file) throws XMLStreamException {
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The file's URI serves as the system id, so relative references resolve against
                // the file's location.
                return new XMLInputStreamBase(
                    factory.createXMLStreamReader(file.toURI().toString(), in), in);
            } catch (javax.xml.stream.XMLStreamException e) {
                // The file is closed here only when building the reader fails; on success the
                // stream owns it.
                try { in.close(); } catch (IOException ignored) { }
                throw e;
            }
        } catch (IOException e) {
            throw new XMLStreamException(e);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e);
        }
    }
}
