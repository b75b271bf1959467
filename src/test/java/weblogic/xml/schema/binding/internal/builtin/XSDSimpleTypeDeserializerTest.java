/*
 * Tests the shared reading logic of XSDSimpleTypeDeserializer through Text, a subclass that
 * returns its content in brackets. The brackets show exactly what text, after whitespace handling,
 * reached getObjectFromContent. Each test opens a stream with open and calls deserialize several
 * times on it, so each call must consume exactly one element. The ctx field carries name-checking
 * switches and registered referred objects from one call to the next.
 */
package weblogic.xml.schema.binding.internal.builtin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.xml.babel.stream.XMLInputStreamFactoryImpl;
import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.model.ExpName;
import weblogic.xml.schema.model.WhitespaceFacetType;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;

public class XSDSimpleTypeDeserializerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new test instance for each test method, so settings changed on ctx in one test
     * do not reach another.
     */
    private DeserializationContext ctx = new DeserializationContext();

    // the text as read, in brackets; ws is the whitespace rule
    private static class Text extends XSDSimpleTypeDeserializer {
        private final WhitespaceFacetType ws;

        Text(WhitespaceFacetType ws) {
            this.ws = ws;
        }

        /**
         * Never returns null, so a null from deserialize means this step was skipped.
         */
        protected Object getObjectFromContent(String content, DeserializationContext context) {
            return "[" + content + "]";
        }

        protected WhitespaceFacetType getWhitespaceBehavior() {
            return ws;
        }
    }

    /**
     * Uses COLLAPSE unless a test builds its own Text.
     */
    private Text text = new Text(WhitespaceFacetType.COLLAPSE);

    @Test
    public void readsElementText() throws Exception {
        // The comment splits the first element's text into "\n  4" and "2 \t". Joined, they give
        // "\n  42 \t", and collapsing trims that to "42".
        XMLInputStream in = open("<p:n xmlns:p='urn:p'>\n  4<!-- split -->2 \t</p:n>"
                                 + "<s>  a \n b </s><t> a\tb\n</t><e/><e></e>");
        // collapsed, the two text chunks joined
        assertEquals("[42]", text.deserialize(name("urn:p", "n"), in, ctx));
        // PRESERVE passes the text through unchanged, including the leading spaces and the
        // newline.
        assertEquals("[  a \n b ]", new Text(WhitespaceFacetType.PRESERVE).deserialize(name(null, "s"), in, ctx));
        // REPLACE turns the tab and the newline into spaces but does not trim: " a\tb\n" becomes "
        // a b ".
        assertEquals("[ a b ]", new Text(WhitespaceFacetType.REPLACE).deserialize(name(null, "t"), in, ctx));
        // an empty element is no content
        assertNull(text.deserialize(name(null, "e"), in, ctx));
        // The second, explicit "<e></e>" is treated the same as "<e/>".
        assertNull(text.deserialize(name(null, "e"), in, ctx));
    }

    @Test
    public void nilAndReferencesReadNoContent() throws Exception {
        XMLInputStream in = open("<a xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:nil='1'>"
                                 + "<x>7</x></a><b href='#id1'/><c>8</c>");
        // Turned off because the expected name x differs from the actual element a.
        ctx.setValidateNames(false);
        // With xsi:nil set to 1 the result is null, and the whole a subtree, including its child
        // x, is skipped.
        assertNull(text.deserialize(name(null, "x"), in, ctx));
        ctx.addReferredObject("id1", Long.valueOf(5));
        // The href "#id1" returns the object registered under "id1" as it is: Long 5 and not a
        // bracketed string, so getObjectFromContent was not used.
        assertEquals(Long.valueOf(5), text.deserialize(name(null, "b"), in, ctx));
        // both elements were consumed whole
        assertEquals("[8]", text.deserialize(name(null, "c"), in, ctx));

        in = open("<b href='#none'/>");
        // An href whose id was never registered is refused, with the id in the message.
        assertRefused(text, in, name(null, "b"), "#none");
    }

    @Test
    public void namesAreChecked() throws Exception {
        // A different namespace URI is refused as an unexpected name, and so is a different local
        // name in the next call.
        assertRefused(text, open("<p:n xmlns:p='urn:p'>1</p:n>"), name("urn:q", "n"), "unexpected name");
        assertRefused(text, open("<p:n xmlns:p='urn:p'>1</p:n>"), name("urn:p", "m"), "unexpected name");
        // With only local names checked, the urn:q namespace no longer matters and "n" matches.
        ctx.setValidateLocalNameOnly(true);
        assertEquals("[1]", text.deserialize(name("urn:q", "n"), open("<p:n xmlns:p='urn:p'>1</p:n>"), ctx));

        // attribute values are normalized the same way, and their names checked
        Object v = text.deserialize(name(null, "a"),
                                    ElementFactory.createAttribute(name(null, "a"), " 1\n 2\n"), ctx);
        // The attribute value " 1\n 2\n" is collapsed to "1 2".
        assertEquals("[1 2]", v);
        try {
            text.deserialize(name(null, "a"), ElementFactory.createAttribute(name(null, "b"), "1"), ctx);
            fail();
        } catch (DeserializationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("unexpected name"));
        }
    }

    /**
     * Passes only when deserialize throws a DeserializationException whose message contains
     * expected. The AssertionError from fail is not caught here.
     */
    private void assertRefused(XSDSimpleTypeDeserializer codec, XMLInputStream in, XMLName n,
                               String expected) {
        try {
            codec.deserialize(n, in, ctx);
            fail("no error, expected " + expected);
        } catch (DeserializationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expected));
        }
    }

    // a stream over <r>elements</r>, past the root's start tag
    private XMLInputStream open(String elements) throws Exception {
        // newFile gives a new, uniquely named file on each call, so several streams opened in one
        // test do not collide.
        File f = tmp.newFile();
        FileWriter w = new FileWriter(f);
        w.write("<r>" + elements + "</r>");
        w.close();
        XMLInputStream in = new XMLInputStreamFactoryImpl().newInputStream(f);
        in.next();
        return in;
    }

    private static XMLName name(String uri, String local) {
        return new ExpName(uri, local, null);
    }
}
