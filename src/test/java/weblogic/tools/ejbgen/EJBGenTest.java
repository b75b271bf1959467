/*
 * Runs the generator through its static run method with argument lists built by generate, which
 * also creates a new output folder and keeps it in the out field. The helpers read, xpath and
 * checkFilesAndCompile resolve names against that field, so they work only after generate in the
 * same test. Tests for successful runs check that every expected file exists, parse the
 * descriptors, compile the generated and hand-written sources together, and then query single
 * values. The failure and -docTags tests capture a standard stream around the run and check that
 * nothing was written.
 */
package weblogic.tools.ejbgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/**
 * Runs the generator in-process, as "EJBGen -d out -sourcepath beans bank" does, on the beans in
 * src/test/resources/ejbgen (2.0 tags in v2, the same beans in 1.0 tags in v1), checks the files
 * it writes and compiles the beans with them.
 */
public class EJBGenTest {
    /**
     * Every file a successful run must write: checkFilesAndCompile compiles the .java entries and
     * parses the rest as XML.
     */
    private static final String[] FILES = {
        "bank/Account.java", "bank/AccountHome.java", "bank/AccountLocal.java",
        "bank/AccountLocalHome.java", "bank/AccountValue.java", "bank/AccountPK.java",
        "bank/CustomerLocal.java", "bank/CustomerLocalHome.java", "bank/CustomerValue.java",
        "bank/Teller.java", "bank/TellerHome.java", "ejb-jar.xml", "weblogic-ejb-jar.xml",
        "weblogic-cmp-rdbms-jar.xml", "ejbgen-build.xml"
    };

    /**
     * JUnit gives each test a new temporary root and deletes it afterwards. generate calls
     * newFolder("out") there, so a second generate in the same test would throw because the folder
     * already exists.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File out;

    /**
     * For example, generate("v1", "-v1Syntax") passes "-d <root>/out -v1Syntax -sourcepath
     * src/test/resources/ejbgen/v1 bank". Options always go between -d and -sourcepath. Only the
     * "bad" set names package "bad". The return value is the generator's exit status, 0 on success
     * and 1 in the failure test.
     */
    private int generate(String beans, String... options) throws Exception {
        out = tmp.newFolder("out");
        List<String> args = new ArrayList<>(Arrays.asList("-d", out.getPath()));
        args.addAll(Arrays.asList(options));
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        args.addAll(Arrays.asList("-sourcepath", new File("src/test/resources/ejbgen", beans).getPath(),
                                  beans.equals("bad") ? "bad" : "bank"));
        return EJBGen.run(args.toArray(new String[0]));
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(out, name).toPath()), "UTF-8");
    }

    /**
     * Returns the XPath string value of the expression, which is "" when nothing matches. The test
     * at 118 relies on that. The factory is not namespace-aware, so the expressions use plain
     * element names.
     */
    private String xpath(String file, String expression) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Turns off fetching of an external DTD named in a DOCTYPE, so parsing does not depend on
        // reaching it.
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document d = f.newDocumentBuilder().parse(new File(out, file));
        return XPathFactory.newInstance().newXPath().evaluate(expression, d);
    }

    /** All files are written, parse as XML where they are XML, and the beans compile with them. */
    private void checkFilesAndCompile(String beans) throws Exception {
        // The compile classpath holds the EJB and JMS API locations found by jar. Class files go
        // to a separate folder so they do not mix with the generated sources.
        List<String> sources = new ArrayList<>(Arrays.asList("-d", tmp.newFolder("classes").getPath(),
            "-classpath", jar(javax.ejb.EJBHome.class) + File.pathSeparator + jar(javax.jms.Message.class)));
        for (String name : FILES) {
            assertTrue(name, new File(out, name).isFile());
            if (name.endsWith(".java")) {
                sources.add(new File(out, name).getPath());
            } else {
                // The result is discarded: the call only makes a malformed descriptor throw while
                // it is parsed.
                xpath(name, "/");
            }
        }
        // Adds the hand-written bean sources the generated interfaces were derived from. listFiles
        // returns null if the folder is missing, and the loop then throws NullPointerException.
        for (File bean : new File("src/test/resources/ejbgen/" + beans + "/bank").listFiles()) {
            sources.add(bean.getPath());
        }
        // Null streams make the compiler use System.in, out and err. An exit code of 0 means every
        // source compiled.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, sources.toArray(new String[0])));
    }

    /**
     * Gives the code-source location of the class as a file path: the jar, or the classes folder
     * it was loaded from.
     */
    private static String jar(Class<?> c) throws Exception {
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    /**
     * For example, transaction("total") gives
     * "//container-transaction[method/method-name='total']/trans-attribute". The name sits inside
     * single quotes, so it must not contain one.
     */
    private static String transaction(String method) {
        return "//container-transaction[method/method-name='" + method + "']/trans-attribute";
    }

    @Test
    public void generatesAllFilesFromNewTags() throws Exception {
        assertEquals(0, generate("v2"));
        checkFilesAndCompile("v2");

        assertEquals("bank.AccountPK", xpath("ejb-jar.xml", "//entity[ejb-name='Account']/prim-key-class"));
        // Starts at the role whose source is Account, steps up to its relation, and reads the
        // source of that relation's second role, which must be Customer.
        assertEquals("Customer", xpath("ejb-jar.xml",
            "//ejb-relationship-role[relationship-role-source/ejb-name='Account']/../ejb-relationship-role[2]/relationship-role-source/ejb-name"));
        assertEquals("SELECT OBJECT(a) FROM Account AS a WHERE a.balance < ?1",
            xpath("ejb-jar.xml", "//query[query-method/method-name='findPoor']/ejb-ql"));
        assertEquals("RequiresNew", xpath("ejb-jar.xml", transaction("transfer")));
        // the home method's transaction-attribute
        assertEquals("Mandatory", xpath("ejb-jar.xml", transaction("total")));
        assertEquals("kind <> 'audit'", xpath("ejb-jar.xml", "//message-driven/message-selector"));
        assertEquals("ann", xpath("weblogic-ejb-jar.xml", "//security-role-assignment[role-name='clerk']/principal-name[1]"));
        assertEquals("10", xpath("weblogic-ejb-jar.xml", "//stateless-session-descriptor/pool/max-beans-in-free-pool"));
        assertEquals("customer_id", xpath("weblogic-cmp-rdbms-jar.xml", "//weblogic-rdbms-relation//foreign-key-column"));
        // Exactly one weblogic-query is expected here, while the v1 run at 122 expects none.
        assertEquals("1", xpath("weblogic-cmp-rdbms-jar.xml", "count(//weblogic-query)"));
        assertTrue(read("bank/AccountHome.java").contains("public double total()"));
        assertTrue(read("ejbgen-build.xml").contains("<property name=\"src\" value=\"bank\"/>"));
    }

    @Test
    public void generatesAllFilesFromV1Tags() throws Exception {
        assertEquals(0, generate("v1", "-v1Syntax"));
        checkFilesAndCompile("v1");

        assertTrue(read("bank/AccountPK.java").startsWith("package bank;"));
        assertEquals("Account", xpath("ejb-jar.xml", "//entity[ejb-name='Account']/abstract-schema-name"));
        assertEquals("Mandatory", xpath("ejb-jar.xml", transaction("total")));
        // An empty string means no container-transaction names count.
        assertEquals("", xpath("ejb-jar.xml", transaction("count")));
        assertEquals("SELECT SUM(a.balance) FROM Account AS a",
            xpath("ejb-jar.xml", "//query[query-method/method-name='ejbSelectTotal']/ejb-ql"));
        assertEquals("javax.jms.Queue", xpath("ejb-jar.xml", "//message-driven//destination-type"));
        assertEquals("0", xpath("weblogic-cmp-rdbms-jar.xml", "count(//weblogic-query)"));
        String home = read("bank/AccountHome.java");
        String localHome = read("bank/AccountLocalHome.java");
        // total must appear only on the remote home and count only on the local home, and no
        // ejbSelect method may leak into the home.
        assertTrue(home.contains(" total()") && !home.contains(" count()") && !home.contains("ejbSelect"));
        assertTrue(localHome.contains(" count()") && !localHome.contains(" total()"));
        assertFalse(read("bank/Account.java").contains("ejbHome"));
        assertFalse(read("bank/AccountLocal.java").contains("ejbHome"));
    }

    @Test
    public void docTagsPrintsTheTags() throws Exception {
        // The original stream is restored in finally, so later tests print normally even if
        // generate throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, generate("v2", "-docTags"));
        } finally {
            System.setOut(stdout);
        }
        String text = printed.toString();
        assertTrue(text.contains("@ejbgen:entity\n    ejb-name (mandatory): The name of this Entity bean."));
        assertTrue(text.contains("@ejbgen:foreign-jms-provider"));
        // ejbgen:ejb-local-ref
        assertTrue(text.contains("\n    home: Home class of the bean.\n    local: Local class of the bean."));
        // -docTags must only print the tag reference and write no files.
        assertEquals(0, out.list().length);
    }

    @Test
    public void missingMandatoryAttributeFailsWithoutOutput() throws Exception {
        PrintStream stderr = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            assertEquals(1, generate("bad"));
        } finally {
            System.setErr(stderr);
        }
        // The captured stderr is the assertion message, so a failure shows what was actually
        // printed.
        assertTrue(printed.toString(), printed.toString().contains(
            "[bad.BadBean] Error:Tag: ejbgen:entity, mandatory attribute 'prim-key-class' not found"));
        assertEquals(0, out.list().length);
    }
}
