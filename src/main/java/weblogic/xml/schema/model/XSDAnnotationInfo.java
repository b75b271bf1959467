package weblogic.xml.schema.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;

/**
 * This is the root abstract class for elements that
 * define an annotation infoset.
 */
public abstract class XSDAnnotationInfo extends XSDObject
    implements Cloneable
{

    /**
     * list of {@link weblogic.xml.stream.XMLEvent}'s
     */
    private List streamElements = new ArrayList();

    /**
     * Return a list of all the {@link weblogic.xml.stream.XMLEvent}'s
     * which are part of this annotation in this infoset.
     */
    public List getStreamElements() {
        // Callers get a read-only view. Events are added only through addStreamElement.
        return Collections.unmodifiableList(streamElements);
    }

    /**
     * The <code>source</code> attribute of this <code>annotation</code>.
     */
    private String source;

    public String getSource() {
        return this.source;
    }

    public void setSource(String v) {
        this.source = v;
    }



    /**
     * Return the xml attributes for this object.
     */
    protected void getSubAttributes(List l, boolean trust_prefixs) {
        super.getSubAttributes(l, trust_prefixs);
        // The source attribute is written only when it has been set.
        if (this.source != null)
            l.add(new XSDObjectAttribute("source", this.source));
    }

    /**
     * Get an iterator over the children of this object.
     * @see XSDObject
     */
    public XSDObjectIterator getChildren() {
        // An annotation never reports child XSDObjects; its content is held as raw events instead.
        return this.new ChildItr();
    }

    public Object clone() {
        XSDAnnotationInfo obj = (XSDAnnotationInfo) super.clone();
        // The clone gets its own list holding the same event objects, so adding to one list does
        // not change the other.
        if (this.streamElements == null) {
            obj.streamElements = null;
        } else {
            obj.streamElements = (List) ((ArrayList) this.streamElements).clone();
        }
        obj.source = this.source;
        return obj;
    }

    private class ChildItr implements XSDObjectIterator {
        public XSDObject next() throws NoSuchElementException {
            throw new NoSuchElementException();
        }

        public boolean hasNext() {
            return false;
        }
    }


    /**
     * Appends an XMLEvent to this annotation's stream, skipping the
     * first documentation and appinfo start and end tags.
     */
    public void addStreamElement(XMLEvent e)
    {
        // Events whose getName() is null are always kept. Only named documentation and appinfo
        // tags can be dropped.
        boolean skip = false;

        XMLName name = e.getName();
        if (name != null) {

            // check for documentation tags
            if (name.equals(SchemaTypes.DOCUMENTATION_ENAME)) {

                // skip the top level start tag, just once
                if (skipDocumentationStartEvent && e.isStartElement())
                {
                    skip = true;
                    // Cleared here, so only the first documentation start tag is ever dropped.
                    skipDocumentationStartEvent = false;
                }

                // see if we should skip the end element
                else if (skipDocumentationEndEvent && e.isEndElement()) {
                    skip = true;
                    // Only the first documentation end tag is ever dropped.
                    skipDocumentationEndEvent = false;
                }
            }
            // check for appinfo tags
            else if (name.equals(SchemaTypes.APPINFO_ENAME)) {

                // skip the top level start tag, just once
                if (this.skipAppInfoStartEvent && e.isStartElement())
                {
                    skip = true;
                    skipAppInfoStartEvent = false;
                }

                // see if we should skip the end element
                else if (this.skipAppInfoEndEvent && e.isEndElement()) {
                    skip = true;
                    skipAppInfoEndEvent = false;
                }
            }


        }

        if (!skip) {
            streamElements.add(e);
        }
    }

    /**
     * Each flag starts true and is never set back, so each of the four tags is dropped at most
     * once per instance.
     */
    private boolean
        skipDocumentationStartEvent = true,
        skipDocumentationEndEvent   = true,
        skipAppInfoStartEvent       = true,
        skipAppInfoEndEvent         = true;


    private static final boolean DEBUG = false;

}
