package weblogic.xml.stream;

import java.io.File;

/**
 * Opens XML documents as event streams.
 */
public abstract class XMLInputStreamFactory {

    public abstract XMLInputStream newInputStream(File file) throws XMLStreamException;
}
