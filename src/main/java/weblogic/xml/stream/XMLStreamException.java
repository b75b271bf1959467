package weblogic.xml.stream;

import weblogic.utils.NestedException;

/**
 * Failure reading or writing an XML stream.
 */
public class XMLStreamException extends NestedException {

    public XMLStreamException(String msg) {
        super(msg);
    }

    public XMLStreamException(Throwable t) {
        super(t);
    }
}
