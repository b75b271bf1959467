/*
 * Holds the doclet's command-line settings in static fields shared across the whole process.
 * optionLength reports how many tokens each option takes, and validOptions checks a set of option
 * arrays against the EJBGEN_OPTIONS table. readOptions copies a RootDoc's options into the fields,
 * and the static getters hand them to the rest of the generator. Naming-convention options fall
 * back to the fields' current values, so a setter called before readOptions changes what an absent
 * option resolves to.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.Doclet;
import com.sun.javadoc.RootDoc;

import java.io.File;

public class Options {

    /**
     * Recognized option names. Position i pairs with EJBGEN_OPTIONS_LENGTHS[i], so adding,
     * removing or reordering an entry here needs the same change there, or lengths shift onto the
     * wrong options.
     */
    public static String[] EJBGEN_OPTIONS = { "-d",
                                               "-ignorePackage",
                                               "-pfd1",
                                               "-pfd2",
                                               "-ejbPrefix",
                                               "-ejbSuffix",
                                               "-localHomePrefix",
                                               "-localHomeSuffix",
                                               "-remoteHomePrefix",
                                               "-remoteHomeSuffix",
                                               "-remotePrefix",
                                               "-remoteSuffix",
                                               "-localPrefix",
                                               "-localSuffix",
                                               "-valueObjectPrefix",
                                               "-valueObjectSuffix",
                                               "-checkTags",
                                               "-printTags",
                                               "-jndiPrefix",
                                               "-jndiSuffix",
                                               "-v1Syntax",
                                               "-printDiagnostic",
                                               "-docTags", // just tags
                                               "-docTag", // one tag
                                               "-docTagsHtml", // tags, formatted in html
                                               "-ejbgenVerbose",
                                               "-help",
                                               "-propertyFile",
                                               "-valueBaseClass",
                                               "-noValueClasses",
                                               "-wls7"
                                             };

    /**
     * Token count for each option in EJBGEN_OPTIONS, counting the option name itself: 2 means the
     * option takes one value, as in "-d out", and 1 means a bare flag. Both arrays hold 31 entries
     * in the same order.
     */
    private static int[] EJBGEN_OPTIONS_LENGTHS = { 2, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
                                                    2, 2, 1, 1, 2, 2, 1, 1, 1, 2, 1, 1, 1, 2, 2, 1, 1 };

    /**
     * Naming-convention defaults. readOptions passes each current value as the fallback, so for
     * example the EJB suffix stays "Bean" unless -ejbSuffix is given.
     */
    private static String m_ejbPrefix = "";
    private static String m_ejbSuffix = "Bean";
    private static String m_localHomePrefix = "";
    private static String m_localHomeSuffix = "LocalHome";
    private static String m_remoteHomePrefix = "";
    private static String m_remoteHomeSuffix = "Home";
    private static String m_localPrefix = "";
    private static String m_localSuffix = "Local";
    private static String m_remotePrefix = "";
    private static String m_remoteSuffix = "";
    private static String m_valueObjectPrefix = "";
    private static String m_valueObjectSuffix = "Value";
    private static String m_jndiPrefix = "";
    private static String m_jndiSuffix = "";
    private static boolean m_isV1Syntax = false;
    private static boolean m_isPrintDiagnostic = false;
    private static boolean m_isDocTags = false;
    /**
     * Null rather than empty when -docTag, -propertyFile or -valueBaseClass is absent, because
     * readOptions passes null as the default for them.
     */
    private static String m_docTag = null;
    private static boolean m_isDocTagsHtml = false;
    private static boolean m_isVerbose = false;
    private static boolean m_isHelp = false;
    private static String m_propertyFile = null;
    private static String m_valueBaseClass = null;
    private static boolean m_noValueClasses = false;
    private static boolean m_isWLS7 = false;
    /**
     * Has no initializer, so it is false until readOptions or setIgnorePackage sets it.
     */
    private static boolean m_isIgnorePackage;
    private static boolean m_isPFD2 = false;
    private static boolean m_isPFD1 = false;
    /**
     * Null until readOptions runs. After that it is either empty or the -d value ending in a
     * separator character.
     */
    private static String m_outputPath;
    private static boolean m_checkTags = false;
    private static boolean m_isPrintTags = false;

    /**
     * Linear scan that returns the position shared by both option arrays, or -1 when the name is
     * not in the table. validOptions uses the position to look up the expected length.
     */
    private static int findOptionIndex(String option) {

        for (int i = 0; i < EJBGEN_OPTIONS.length; i++) {
            if (EJBGEN_OPTIONS[i].equals(option)) {
                return i;
            }
        }

        return -1;
    }

    public static String getDocTag() {
        return m_docTag;
    }

    public static String getEJBPrefix() {
        return m_ejbPrefix;
    }

    public static String getEJBSuffix() {
        return m_ejbSuffix;
    }

    public static String getJNDIPrefix() {
        return m_jndiPrefix;
    }

    public static String getJNDISuffix() {
        return m_jndiSuffix;
    }

    public static String getLocalHomePrefix() {
        return m_localHomePrefix;
    }

    public static String getLocalHomeSuffix() {
        return m_localHomeSuffix;
    }

    public static String getLocalPrefix() {
        return m_localPrefix;
    }

    public static String getLocalSuffix() {
        return m_localSuffix;
    }

    /**
     * Returns the value of the specified naming convention option, or the
     * default value if the option is absent. A value of "none" (any case)
     * is converted to an empty string.
     */
    private static String getNamingConventionOption(RootDoc doc, String name, String defaultValue) {

        // Only the first matching entry counts, so later values of a repeated option are ignored.
        // Example: "-localSuffix NoNe" yields "", while an absent -localSuffix keeps defaultValue,
        // such as "Local".
        String temp[][] = doc.options();
        for (int i = 0; i < temp.length; i++) {
            if (temp[i][0].equals(name)) {
                if ("none".equalsIgnoreCase(temp[i][1]))
                    return "";
                return temp[i][1];
            }
        }
        return defaultValue;
    }

    public static boolean getNoValueClasses() {
        return m_noValueClasses;
    }

    public static String getOutputPath() {
        return m_outputPath;
    }

    public static String getPropertyFile() {
        return m_propertyFile;
    }

    public static String getRemoteHomePrefix() {
        return m_remoteHomePrefix;
    }

    public static String getRemoteHomeSuffix() {
        return m_remoteHomeSuffix;
    }

    public static String getRemotePrefix() {
        return m_remotePrefix;
    }

    public static String getRemoteSuffix() {
        return m_remoteSuffix;
    }

    /**
     * Returns the first value given for name, without the "none" handling of
     * getNamingConventionOption. It reads index 1, so it relies on the option carrying a value,
     * which validOptions checks against the length table.
     */
    private static String getStringOption(RootDoc doc, String name, String defaultValue) {

        String temp[][] = doc.options();
        for (int i = 0; i < temp.length; i++) {
            if (temp[i][0].equals(name)) {
                return temp[i][1];
            }
        }
        return defaultValue;
    }

    public static String getValueBaseClass() {
        return m_valueBaseClass;
    }

    public static String getValueObjectPrefix() {
        return m_valueObjectPrefix;
    }

    public static String getValueObjectSuffix() {
        return m_valueObjectSuffix;
    }

    public static boolean isCheckTags() {
        return m_checkTags;
    }

    public static boolean isDocTagHtml() {
        return m_isDocTagsHtml;
    }

    public static boolean isDocTags() {
        return m_isDocTags;
    }

    public static boolean isHelp() {
        return m_isHelp;
    }

    public static boolean isIgnorePackage() {
        return m_isIgnorePackage;
    }

    /**
     * Tests presence only; any value that follows the option is not examined.
     */
    private static boolean isOptionPresent(RootDoc doc, String name) {
        String[][] tmp = doc.options();
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i][0].equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPFD1() {
        return m_isPFD1;
    }

    public static boolean isPFD2() {
        return m_isPFD2;
    }

    public static boolean isPrintDiagnostic() {
        return m_isPrintDiagnostic;
    }

    public static boolean isPrintTags() {
        return m_isPrintTags;
    }

    public static boolean isV1Syntax() {
        return m_isV1Syntax;
    }

    public static boolean isVerbose() {
        return m_isVerbose;
    }

    public static boolean isWLS7() {
        return m_isWLS7;
    }

    /**
     * Returns the token count from EJBGEN_OPTIONS_LENGTHS, or 0 for a name not in the table, which
     * the javadoc doclet protocol treats as an unknown option.
     */
    public static int optionLength(String option) {

        for (int i = 0; i < EJBGEN_OPTIONS.length; i++) {
            if (EJBGEN_OPTIONS[i].equals(option)) {
                return EJBGEN_OPTIONS_LENGTHS[i];
            }
        }

        return 0;
    }

    /**
     * Every field except the naming-convention ones is overwritten on each call, so calling again
     * with another RootDoc resets all flags. Naming-convention fields instead fall back to the
     * values they held before the call.
     */
    public static void readOptions(RootDoc doc) {

        String stringOption = getStringOption(doc, "-d", "");
        /** if user specifed the -d, then automatically append File.sep to it */
        if (!"".equals(stringOption)) {
            // Example: "-d build" gives "build/" where the separator is '/', so callers can append
            // file names directly. Without -d the path stays empty.
            stringOption = stringOption + File.separatorChar;
        }

        m_outputPath = stringOption;
        setIgnorePackage(isOptionPresent(doc, "-ignorePackage"));
        m_isPFD1 = isOptionPresent(doc, "-pfd1");
        m_isPFD2 = isOptionPresent(doc, "-pfd2");
        m_checkTags = isOptionPresent(doc, "-checkTags");
        m_isPrintTags = isOptionPresent(doc, "-printTags");
        m_isPrintDiagnostic = isOptionPresent(doc, "-printDiagnostic");
        m_isV1Syntax = isOptionPresent(doc, "-v1Syntax");
        m_isDocTags = isOptionPresent(doc, "-docTags");
        // -docTag is read as a string value, while -docTags and -docTagsHtml are flags; the three
        // are separate entries in the table.
        m_docTag = getStringOption(doc, "-docTag", null);
        m_isDocTagsHtml = isOptionPresent(doc, "-docTagsHtml");
        m_isVerbose = isOptionPresent(doc, "-ejbgenVerbose");
        m_isHelp = isOptionPresent(doc, "-help");
        m_propertyFile = getStringOption(doc, "-propertyFile", null);
        m_valueBaseClass = getStringOption(doc, "-valueBaseClass", null);
        m_noValueClasses = isOptionPresent(doc, "-noValueClasses");
        // Each call passes the field's current value as its default, so a value set earlier, for
        // instance through setEJBSuffix, survives when the option is absent.
        m_ejbPrefix = getNamingConventionOption(doc, "-ejbPrefix", m_ejbPrefix);
        m_ejbSuffix = getNamingConventionOption(doc, "-ejbSuffix", m_ejbSuffix);
        m_localHomePrefix = getNamingConventionOption(doc, "-localHomePrefix", m_localHomePrefix);
        m_localHomeSuffix = getNamingConventionOption(doc, "-localHomeSuffix", m_localHomeSuffix);
        m_remoteHomePrefix = getNamingConventionOption(doc, "-remoteHomePrefix", m_remoteHomePrefix);
        m_remoteHomeSuffix = getNamingConventionOption(doc, "-remoteHomeSuffix", m_remoteHomeSuffix);
        m_remotePrefix = getNamingConventionOption(doc, "-remotePrefix", m_remotePrefix);
        m_remoteSuffix = getNamingConventionOption(doc, "-remoteSuffix", m_remoteSuffix);
        m_localPrefix = getNamingConventionOption(doc, "-localPrefix", m_localPrefix);
        m_localSuffix = getNamingConventionOption(doc, "-localSuffix", m_localSuffix);
        m_valueObjectPrefix = getNamingConventionOption(doc, "-valueObjectPrefix", m_valueObjectPrefix);
        m_valueObjectSuffix = getNamingConventionOption(doc, "-valueObjectSuffix", m_valueObjectSuffix);
        m_jndiPrefix = getNamingConventionOption(doc, "-jndiPrefix", m_jndiPrefix);
        m_jndiSuffix = getNamingConventionOption(doc, "-jndiSuffix", m_jndiSuffix);
        m_isWLS7 = isOptionPresent(doc, "-wls7");

    }

    /**
     * Sets the suffix directly. A later readOptions keeps it only if -ejbSuffix is absent from
     * that RootDoc.
     */
    public static void setEJBSuffix(String ejbSuffix) {
        m_ejbSuffix = ejbSuffix;
    }

    public static void setIgnorePackage(boolean b) {
        m_isIgnorePackage = b;
    }

    public static void setPFD1(boolean b) {
        m_isPFD1 = b;
    }

    public static void setPFD2(boolean b) {
        m_isPFD2 = b;
    }

    public static void setWLS7(boolean b) {
        m_isWLS7 = b;
    }

    private static void usage() {
        System.out.println("Usage:");
    }

    /**
     * Checks every option array against the table. A known option whose token count differs from
     * EJBGEN_OPTIONS_LENGTHS is reported as illegal syntax, and an unknown one as unrecognized.
     * The loop keeps going after an error, so all errors are reported in one pass.
     */
    public static boolean validOptions(String options[][], DocErrorReporter reporter) {
        boolean result = true;
        for (int i = 0; i < options.length; i++) {
            String opt = options[i][0];

            System.out.println("Analyzing " + opt);

            int ourOptionIndex = findOptionIndex(opt);
            if (ourOptionIndex != -1) {
                // options[i].length counts the option name plus its values, the same way the
                // length table is counted. For example, {"-d"} alone has length 1 against an
                // expected 2.
                if (EJBGEN_OPTIONS_LENGTHS[ourOptionIndex] != options[i].length) {
                    reporter.printError("Illegal syntax for option: " + opt);
                    result = false;
                }

            } else {
                reporter.printError("Unrecognized option: " + opt);
                result = false;
            }

        }
        // The base Doclet result is only printed. The return value depends solely on the table
        // checks above.
        System.out.println("doclet returns:" + Doclet.validOptions(options, reporter));
        if (!result) {
            usage();
        }
        return result;
    }

}
