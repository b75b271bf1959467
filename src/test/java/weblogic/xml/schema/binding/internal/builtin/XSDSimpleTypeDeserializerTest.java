package weblogic.xml.schema.binding.internal.builtin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.xml.babel.stream.XMLInputStreamFactoryImpl;
import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.model.ExpName;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;

public class XSDSimpleTypeDeserializerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DeserializationContext ctx = new DeserializationContext();

    @Test
    public void readsElementText() throws Exception {
        XMLInputStream in = open("<p:n xmlns:p='urn:p'>\n  4<!-- split -->2 \t</p:n>"
                                 + "<s>  a \n b </s><e/><e></e><f>-1.5E2</f><b> 1 </b>");
        // collapsed, the two text chunks joined
        assertEquals(Integer.valueOf(42), new XSDIntCodec().deserialize(name("urn:p", "n"), in, ctx));
        // string keeps its whitespace; an empty element is "" for a string, null for a number
        assertEquals("  a \n b ", new XSDStringCodec().deserialize(name(null, "s"), in, ctx));
        assertEquals("", new XSDStringCodec().deserialize(name(null, "e"), in, ctx));
        assertNull(new XSDIntCodec().deserialize(name(null, "e"), in, ctx));
        assertEquals(Double.valueOf(-150), new XSDDoubleCodec().deserialize(name(null, "f"), in, ctx));
        assertEquals(Boolean.TRUE, new XSDBooleanCodec().deserialize(name(null, "b"), in, ctx));
    }

    @Test
    public void nilAndReferencesReadNoContent() throws Exception {
        XMLInputStream in = open("<a xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:nil='1'>"
                                 + "<x>7</x></a><b href='#id1'/><c>8</c>");
        ctx.setValidateNames(false);
        assertNull(new XSDIntCodec().deserialize(name(null, "x"), in, ctx));
        ctx.addReferredObject("id1", Long.valueOf(5));
        assertEquals(Long.valueOf(5), new XSDLongCodec().deserialize(name(null, "b"), in, ctx));
        // both elements were consumed whole
        assertEquals(Integer.valueOf(8), new XSDIntCodec().deserialize(name(null, "c"), in, ctx));

        in = open("<b href='#none'/>");
        assertRefused(new XSDIntCodec(), in, name(null, "b"), "#none");
    }

    @Test
    public void namesAndValuesAreChecked() throws Exception {
        XSDIntCodec codec = new XSDIntCodec();
        assertRefused(codec, open("<p:n xmlns:p='urn:p'>1</p:n>"), name("urn:q", "n"), "unexpected name");
        assertRefused(codec, open("<p:n xmlns:p='urn:p'>1</p:n>"), name("urn:p", "m"), "unexpected name");
        ctx.setValidateLocalNameOnly(true);
        assertEquals(Integer.valueOf(1), codec.deserialize(name("urn:q", "n"), open("<p:n xmlns:p='urn:p'>1</p:n>"), ctx));
        assertRefused(codec, open("<n>4x</n>"), name(null, "n"), "invalid int value \"4x\"");
        assertRefused(new XSDByteCodec(), open("<n>128</n>"), name(null, "n"), "invalid byte");
        assertRefused(new XSDFloatCodec(), open("<n>Infinity</n>"), name(null, "n"), "invalid float");
        assertRefused(new XSDBooleanCodec(), open("<n>yes</n>"), name(null, "n"), "invalid boolean");

        // attribute values are normalized the same way, and their names checked
        Object v = codec.deserialize(name(null, "a"),
                                     ElementFactory.createAttribute(name(null, "a"), " 12\n"), ctx);
        assertEquals(Integer.valueOf(12), v);
        try {
            codec.deserialize(name(null, "a"), ElementFactory.createAttribute(name(null, "b"), "1"), ctx);
            fail();
        } catch (DeserializationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("unexpected name"));
        }
    }

    private interface Check {
        void run() throws DeserializationException;
    }

    @Test
    public void facetChecks() throws Exception {
        // digits without insignificant zeros
        XSDSimpleTypeDeserializer.checkTotalDigitsFacet(new BigDecimal("012.50"), 3);
        XSDSimpleTypeDeserializer.checkTotalDigitsFacet(Long.valueOf(1200), 4);
        XSDSimpleTypeDeserializer.checkFractionDigitsFacet(new BigDecimal("1.50"), 1);
        refused(new Check() { public void run() throws DeserializationException {
            XSDSimpleTypeDeserializer.checkTotalDigitsFacet(Long.valueOf(1200), 3); } });
        refused(new Check() { public void run() throws DeserializationException {
            XSDSimpleTypeDeserializer.checkFractionDigitsFacet(new BigDecimal("1.05"), 1); } });
        // bounds include or exclude the limit, whatever the number types
        XSDSimpleTypeDeserializer.checkMaxInclusiveFacet(5L, 5L);
        XSDSimpleTypeDeserializer.checkMinInclusiveFacet(0.5, 0.5);
        XSDSimpleTypeDeserializer.checkMaxInclusiveFacet(new BigDecimal("2.50"), Double.valueOf(2.5));
        XSDSimpleTypeDeserializer.checkMinExclusiveFacet(Integer.valueOf(3), Long.valueOf(2));
        refused(new Check() { public void run() throws DeserializationException {
            XSDSimpleTypeDeserializer.checkMaxExclusiveFacet(5L, 5L); } });
        refused(new Check() { public void run() throws DeserializationException {
            XSDSimpleTypeDeserializer.checkMinExclusiveFacet(0.5, 0.5); } });
        refused(new Check() { public void run() throws DeserializationException {
            XSDSimpleTypeDeserializer.checkMaxExclusiveFacet(new BigDecimal("2.50"), Double.valueOf(2.5)); } });
        refused(new Check() { public void run() throws DeserializationException {
            XSDSimpleTypeDeserializer.checkMinInclusiveFacet(Integer.valueOf(1), Long.valueOf(2)); } });
        // lengths count characters: this one outside the basic plane is two UTF-16 units
        final String s = "a\uD834\uDD1E";
        XSDSimpleTypeDeserializer.checkLengthFacet(s, 2);
        XSDSimpleTypeDeserializer.checkMaxLengthFacet(s, 2);
        refused(new Check() { public void run() throws DeserializationException {
            XSDSimpleTypeDeserializer.checkMinLengthFacet(s, 3); } });
    }

    private static void refused(Check c) {
        try {
            c.run();
            fail("no violation reported");
        } catch (DeserializationException e) {
        }
    }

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
