/*
 * Runs the xsd2java and java2xsd command-line entry points into per-test temporary folders and
 * checks the written source names as sorted sets. Generated sources are then compiled with the
 * platform javac and loaded through a child-first class loader, so reflection can drive bean
 * accessors and read private static ExpName constants of the codec classes. Refusals are checked
 * by calling XSDTypeMappingBuilder directly. The usage check runs xsd2java in a child JVM so its
 * exit status and console text can be inspected.
 */
package weblogic.xml.schema.binding.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.xml.babel.stream.XMLInputStreamFactoryImpl;
import weblogic.xml.schema.binding.BindingException;
import weblogic.xml.schema.binding.internal.BindingConfigurationBase;
import weblogic.xml.schema.binding.internal.XSDTypeMappingBuilder;
import weblogic.xml.schema.model.ExpName;
import weblogic.xml.schema.model.SchemaTypes;

public class Xsd2javaTest {

    /**
     * Binds prefix t to the target namespace urn:t, so fragments in refusesWhatItCannotBind can
     * refer to t:b or t:none; assertRefused appends the closing tag.
     */
    private static final String SCHEMA_START =
        "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:t='urn:t' targetNamespace='urn:t'>";

    /**
     * Each test gets a fresh root, deleted afterwards, so several tests can all call
     * newFolder("gen") without clashing.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesBeansAndHelpersThatCompile() throws Exception {
        File gen = tmp.newFolder("gen");
        xsd2java.main(new String[] {"-d", gen.getPath(), "-gen_serials", resource("shop.xsd")});
        // Sets compare equal whatever order File.list returns; a missing shop folder gives a null
        // array and a NullPointerException in files rather than an assertion failure.
        assertEquals(files("Customer.java", "CustomerCodec.java", "Order.java", "OrderCodec.java"),
                     files(new File(gen, "shop").list()));

        ClassLoader cl = compile(gen);
        Class order = cl.loadClass("shop.Order");
        Object o = order.newInstance();
        Object c = cl.loadClass("shop.Customer").newInstance();
        // The parameter type is the Customer class from the same loader, since a test-path class
        // of that name would not match the generated signature.
        order.getMethod("setCustomer", new Class[] {c.getClass()}).invoke(o, new Object[] {c});
        order.getMethod("setPaid", new Class[] {boolean.class}).invoke(o, new Object[] {Boolean.TRUE});
        assertSame(c, order.getMethod("getCustomer", new Class[0]).invoke(o, new Object[0]));
        assertEquals(Boolean.TRUE, order.getMethod("isPaid", new Class[0]).invoke(o, new Object[0]));
        // _isSetPaid turns true only through setPaid; id was never set, so _isSetId stays false.
        assertEquals(Boolean.TRUE, order.getMethod("_isSetPaid", new Class[0]).invoke(o, new Object[0]));
        assertEquals(Boolean.FALSE, order.getMethod("_isSetId", new Class[0]).invoke(o, new Object[0]));

        // names: elements qualified by elementFormDefault, the attribute not; builtins shared
        Class codec = cl.loadClass("shop.OrderCodec");
        assertEquals(new ExpName("java:shop", "order", null), constant(codec, "_wl_Order"));
        assertEquals(new ExpName("java:shop", "id", null), constant(codec, "_wl_id"));
        assertNull(((ExpName) constant(codec, "_wl_currency")).getNamespaceUri());
        // The built-in xsd:long type must reuse the shared SchemaTypes constant itself, not an
        // equal copy.
        assertSame(SchemaTypes.XSD_LONG_ENAME, constant(codec, "_wl_id_TYPE"));
        assertEquals(new ExpName("java:shop", "Customer", null), constant(codec, "_wl_customer_TYPE"));
        // form="unqualified" overrides the default
        Object name = constant(cl.loadClass("shop.CustomerCodec"), "_wl_name");
        assertNull(((ExpName) name).getNamespaceUri());
    }

    @Test
    public void withoutGenSerialsOnlyBeansAreWritten() throws Exception {
        File gen = tmp.newFolder("gen");
        xsd2java.main(new String[] {"-d", gen.getPath(), resource("shop.xsd")});
        assertEquals(files("Customer.java", "Order.java"), files(new File(gen, "shop").list()));
    }

    @Test
    public void java2xsdOutputRoundTripsWithHelpers() throws Exception {
        File out = tmp.newFolder("out");
        // The class example.Person comes from the test class path; with -gen_serials only codec
        // helpers and schemas.xsd are written under out.
        java2xsd.main(new String[] {"-d", out.getPath(), "-gen_serials", "example.Person"});
        // helpers only: the beans exist already
        assertEquals(files("AddressCodec.java", "PersonCodec.java"),
                     files(new File(out, "example").list()));

        File gen = tmp.newFolder("gen");
        // Feeds the generated schema back without -gen_serials, so only beans come out.
        xsd2java.main(new String[] {"-d", gen.getPath(), new File(out, "schemas.xsd").getPath()});
        assertEquals(files("Address.java", "Person.java"), files(new File(gen, "example").list()));
        Class p = compile(out).loadClass("example.PersonCodec");
        // The local element address is expected with a null namespace.
        assertEquals(new ExpName(null, "address", null), constant(p, "_wl_address"));
        Class person = compile(gen).loadClass("example.Person");
        assertEquals(long.class, compile(gen).loadClass("example.Address")
                     .getMethod("getZip", new Class[0]).getReturnType());
        // Compares by name because each compile call makes a new loader, so Person and Address
        // here come from different loaders.
        assertEquals("example.Address",
                     person.getMethod("getAddress", new Class[0]).getReturnType().getName());
    }

    @Test
    public void refusesWhatItCannotBind() throws Exception {
        // Each case pairs a schema fragment with text that the BindingException message must
        // contain.
        assertRefused("<xsd:complexType name='a'><xsd:choice/></xsd:complexType>", "<xsd:choice>");
        assertRefused("<xsd:complexType name='a'><xsd:sequence><xsd:element ref='t:b'/>"
                      + "</xsd:sequence></xsd:complexType>", "<xsd:element ref=...>");
        assertRefused("<xsd:complexType name='a'><xsd:sequence>"
                      + "<xsd:element name='b' type='xsd:int' maxOccurs='unbounded'/>"
                      + "</xsd:sequence></xsd:complexType>", "element b of complexType a");
        assertRefused("<xsd:complexType name='a'><xsd:attribute name='b' type='t:none'/>"
                      + "</xsd:complexType>", "attribute b of complexType a");
    }

    @Test
    public void noReadableSchemaPrintsUsage() throws Exception {
        List cmd = new ArrayList();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.addAll(Arrays.asList(new String[] {"-cp", System.getProperty("java.class.path"),
            xsd2java.class.getName(), "-d", tmp.getRoot().getPath(), tmp.getRoot().getPath()}));
        // Merging stderr into stdout lets one loop collect all output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Drains the output before waitFor so the child cannot block on a full pipe; read returns
        // -1 at end of stream, which ends the loop.
        for (int n; (n = p.getInputStream().read(b)) > 0; ) bo.write(b, 0, n);
        assertEquals(1, p.waitFor());
        String out = bo.toString();
        assertTrue(out, out.contains("Failed to read " + tmp.getRoot().getPath()));
        assertTrue(out, out.contains("No valid schema files found."));
        assertTrue(out, out.contains("-gen_serials"));
    }

    /**
     * Writes the fragment to a new temp file and runs both builder phases, since the refusal may
     * come from either. The message must name the construct and the system id "file:in.xsd" given
     * to processSchemas, not the real file path.
     */
    private void assertRefused(String types, String expected) throws Exception {
        File f = tmp.newFile();
        FileWriter w = new FileWriter(f);
        w.write(SCHEMA_START + types + "</xsd:schema>");
        w.close();
        XSDTypeMappingBuilder b = new XSDTypeMappingBuilder();
        BindingConfigurationBase conf = new BindingConfigurationBase();
        conf.setBeanOutputDirectory(tmp.getRoot().getPath());
        b.setBindingConfiguration(conf);
        try {
            b.processSchemas(new XMLInputStreamFactoryImpl().newInputStream(f), "file:in.xsd");
            b.fillMappings();
            // fail throws an AssertionError, which the BindingException catch does not swallow, so
            // a schema that binds fails the test.
            fail("no error for " + types);
        } catch (BindingException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expected));
            assertTrue(e.getMessage(), e.getMessage().contains("file:in.xsd"));
        }
    }

    private static String resource(String name) throws Exception {
        // Going through the URI decodes escapes such as %20 in the path; a resource inside a jar
        // gives a jar: URI, which File rejects with IllegalArgumentException.
        return new File(Xsd2javaTest.class.getResource("/xsd2java/" + name).toURI()).getPath();
    }

    /**
     * Duplicate names collapse into one entry.
     */
    private static TreeSet files(String... names) {
        return new TreeSet(Arrays.asList(names));
    }

    // compiles every source under dir against the class path, returns a loader of the classes
    private static ClassLoader compile(File dir) throws Exception {
        // The test class path lets generated code resolve weblogic types, and -d dir puts each
        // class file beside its source.
        List args = new ArrayList(Arrays.asList(new String[] {
            "-cp", System.getProperty("java.class.path"), "-d", dir.getPath()}));
        addSources(dir, args);
        // Null streams make javac use System.in, out and err; getSystemJavaCompiler returns null
        // on a runtime without a compiler, which would throw here.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null,
                                                          (String[]) args.toArray(new String[0]));
        assertEquals("javac " + args, 0, rc);
        return new URLClassLoader(new URL[] {dir.toURI().toURL()}, Xsd2javaTest.class.getClassLoader()) {
            // the generated classes first, before the test beans of the same name
            protected Class loadClass(String n, boolean resolve) throws ClassNotFoundException {
                // Names starting with java (so javax too) or weblogic use normal parent
                // delegation, keeping ExpName and SchemaTypes the same Class the test compares
                // against. Any other name is looked up only in dir, with no parent fallback, so
                // example.Person resolves to the generated bean and a class missing from dir
                // throws ClassNotFoundException.
                if (n.startsWith("java") || n.startsWith("weblogic")) return super.loadClass(n, resolve);
                Class c = findLoadedClass(n);
                return c != null ? c : findClass(n);
            }
        };
    }

    /**
     * Recurses depth-first and appends only .java paths; it must be given a directory, since
     * listFiles returns null otherwise.
     */
    private static void addSources(File dir, List args) {
        File[] fs = dir.listFiles();
        for (int i = 0; i < fs.length; i++) {
            if (fs[i].isDirectory()) addSources(fs[i], args);
            else if (fs[i].getName().endsWith(".java")) args.add(fs[i].getPath());
        }
    }

    /**
     * getDeclaredField finds only fields declared in c itself, not inherited ones; get(null)
     * requires the field to be static and initializes the class first.
     */
    private static Object constant(Class c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }
}
