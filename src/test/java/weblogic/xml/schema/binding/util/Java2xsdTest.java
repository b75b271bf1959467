/*
 * Tests the java2xsd tool in two ways. Successful runs go through main in-process, and their
 * schemas are parsed with a namespace-aware DOM and checked with the JDK schema factory. Failing
 * runs go through runTool in a child JVM, which reports the exit code, stdout and stderr. Keeper
 * and Shelf are fixture beans: Keeper's property is a bean from another package, and Shelf's
 * property is an enum. One test also feeds the written schema to xsd2java to check that the import
 * is followed.
 */
package weblogic.xml.schema.binding.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import example.Address;

public class Java2xsdTest {

    /**
     * The W3C schema namespace, used both to find schema elements and as the schema language of
     * SchemaFactory.
     */
    private static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesSchemaOfBeanAndItsPropertyBean() throws Exception {
        File out = tmp.newFolder("out");
        java2xsd.main(new String[] {"-d", out.getPath(), "example.Person"});

        Document doc = parse(new File(out, "schemas.xsd"));
        // The written file wraps its schema elements in a root element named types.
        assertEquals("types", doc.getDocumentElement().getTagName());
        Element schema = (Element) doc.getElementsByTagNameNS(XSD, "schema").item(0);
        assertEquals("java:example", schema.getAttribute("targetNamespace"));

        // Maps each complexType name to a map of its element names and type attributes. Comparing
        // whole maps makes any extra, missing or wrongly typed property fail the test.
        Map types = new HashMap();
        NodeList cts = schema.getElementsByTagNameNS(XSD, "complexType");
        for (int i = 0; i < cts.getLength(); i++) {
            Element ct = (Element) cts.item(i);
            Map elements = new HashMap();
            NodeList els = ct.getElementsByTagNameNS(XSD, "element");
            for (int j = 0; j < els.getLength(); j++) {
                Element e = (Element) els.item(j);
                // Each property element must sit directly in a sequence. getLocalName works here
                // because parse is namespace-aware.
                assertEquals("sequence", e.getParentNode().getLocalName());
                elements.put(e.getAttribute("name"), e.getAttribute("type"));
            }
            types.put(ct.getAttribute("name"), elements);
        }
        Map person = new HashMap();
        person.put("name", "xsd:string");
        person.put("age", "xsd:int");
        person.put("member", "xsd:boolean");
        person.put("address", "tns:Address");
        Map address = new HashMap();
        address.put("street", "xsd:string");
        address.put("zip", "xsd:long");
        Map expected = new HashMap();
        expected.put("Person", person);
        expected.put("Address", address);
        assertEquals(expected, types);

        // the JDK's schema factory accepts it
        SchemaFactory.newInstance(XSD).newSchema(new DOMSource(schema));
    }

    @Test
    public void schemaImportsThePackageOfAPropertyBean() throws Exception {
        File out = tmp.newFolder("out");
        // The nested class name uses the binary form with '$', which main must be able to load.
        java2xsd.main(new String[] {"-d", out.getPath(), Keeper.class.getName()});

        // Keeper's schema refers to java:example: accepted only with the import
        File f = new File(out, "schemas.xsd");
        // Both schema elements are given together: Keeper's own schema and the one for
        // java:example. newSchema succeeds only if the import between them resolves.
        NodeList schemas = parse(f).getElementsByTagNameNS(XSD, "schema");
        SchemaFactory.newInstance(XSD).newSchema(new Source[] {
            new DOMSource(schemas.item(0)), new DOMSource(schemas.item(1))});
        // xsd2java reads the import
        File gen = tmp.newFolder("gen");
        // xsd2java writes example/Address.java under gen only if it follows the import to the
        // example schema.
        xsd2java.main(new String[] {"-d", gen.getPath(), f.getPath()});
        assertTrue(new File(gen, "example/Address.java").isFile());
    }

    @Test
    public void annotationsNameTheJavaTypes() throws Exception {
        File f = new File(tmp.getRoot(), "a.xsd");
        // -schema names the output file directly instead of a folder, and -annotations adds the
        // urn:java2xsd class attribute.
        java2xsd.main(new String[] {"-annotations", "-schema", f.getPath(), "example.Address"});

        Element ct = (Element) parse(f).getElementsByTagNameNS(XSD, "complexType").item(0);
        assertEquals("example.Address", ct.getAttributeNS("urn:java2xsd", "class"));
    }

    @Test
    public void existingOutputFileIsKept() throws Exception {
        File f = tmp.newFile("schemas.xsd");
        FileWriter w = new FileWriter(f);
        w.write("keep");
        w.close();

        // The run must exit with 1, print "already exists!" on stdout and leave the "keep" content
        // untouched.
        String[] r = runTool(new String[] {"-d", tmp.getRoot().getPath(), "example.Person"});
        assertEquals("1", r[0]);
        assertTrue(r[1], r[1].contains("already exists!"));
        assertEquals("keep", new String(Files.readAllBytes(f.toPath())));
    }

    @Test
    public void unloadableClassIsReportedAndUsagePrinted() throws Exception {
        // The load error goes to stderr, and the usage text to stdout.
        String[] r = runTool(new String[] {"-d", tmp.getRoot().getPath(), "no.such.Bean"});
        assertEquals("1", r[0]);
        assertTrue(r[2], r[2].contains("Failed to load class no.such.Bean"));
        assertTrue(r[1], r[1].contains("No valid classes found."));
        assertTrue(r[1], r[1].contains("Usage: java " + java2xsd.class.getName()));
        assertTrue(r[1], r[1].contains("-annotations"));
        // The root stays empty: runTool's stderr file is created in the default temp folder, not
        // here.
        assertEquals(0, tmp.getRoot().list().length);
    }

    @Test
    public void propertyOfNoSchemaTypeFailsTheRun() throws Exception {
        // Thread has a ClassLoader property, contextClassLoader, which has no schema type, so the
        // run fails with an ERROR line.
        String[] r = runTool(new String[] {"-d", tmp.getRoot().getPath(), "java.lang.Thread"});
        assertEquals("1", r[0]);
        assertTrue(r[2], r[2].contains("ERROR: "));
        assertTrue(r[2], r[2].contains("property contextClassLoader"));

        // Shelf's enum property kind is also refused.
        r = runTool(new String[] {"-d", tmp.getRoot().getPath(), Shelf.class.getName()});
        assertEquals("1", r[0]);
        assertTrue(r[2], r[2].contains("property kind has type"));
    }

    /** a bean whose property is a bean of another package */
    public static class Keeper {
        private Address place;
        public Address getPlace() { return place; }
        public void setPlace(Address v) { place = v; }
    }

    /** a bean with an enum property */
    public static class Shelf {
        public enum Kind { WOOD }
        private Kind kind;
        public Kind getKind() { return kind; }
        public void setKind(Kind v) { kind = v; }
    }

    private static Document parse(File f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f);
    }

    // runs java2xsd in a child JVM (it ends with System.exit): exit code, stdout, stderr
    private static String[] runTool(String[] args) throws Exception {
        // Starts the java binary of the running JVM with its classpath, so the child can load the
        // tool and the fixture beans.
        List cmd = new ArrayList();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(java2xsd.class.getName());
        cmd.addAll(Arrays.asList(args));
        File err = File.createTempFile("java2xsd", ".err");
        err.deleteOnExit();
        // stderr goes to a file while stdout is read through a pipe. Draining stdout before
        // waitFor keeps the child from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectError(err).start();
        String out = read(p.getInputStream());
        int rc = p.waitFor();
        // Index 0 is the exit code as a string, 1 is stdout and 2 is stderr.
        return new String[] {String.valueOf(rc), out, new String(Files.readAllBytes(err.toPath()))};
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read returns -1 at end of stream, which ends the loop. It cannot return 0 here because
        // the buffer is not empty.
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toString();
    }
}
