package weblogic.utils.compiler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.utils.Getopt2;

/**
 * Writes source files from templates. A template is a classpath resource, found next to the
 * generator's class. In its text <tt>${name}</tt> is replaced by what the generator's public
 * no-argument method <tt>name()</tt> returns. Lines between <tt>#rule name</tt> and
 * <tt>#end rule</tt> form a production rule: they are left out of the file and expanded only
 * where a callback asks for them through {@link #getProductionRule} and {@link #parse}.
 * Each output goes to <tt>&lt;root&gt;/&lt;package dirs&gt;/&lt;output file&gt;</tt>.
 */
public abstract class CodeGenerator {

    private static final String RULE_START = "#rule ";
    private static final String RULE_END = "#end rule";

    protected Getopt2 opts;

    private String rootDirectoryName = ".";
    private Map rules = new HashMap();

    public CodeGenerator(Getopt2 opts) {
        this.opts = opts;
    }

    public void setRootDirectoryName(String dir) {
        rootDirectoryName = dir;
    }

    /**
     * @return the outputs to write for these inputs
     */
    public abstract Enumeration outputs(List inputs) throws Exception;

    /**
     * Called for each output before its template is expanded.
     */
    protected void prepare(Output output) throws Exception {
    }

    /**
     * Writes one file per output.
     * @return the files written, in order
     */
    public List generate(List inputs) throws Exception {
        List files = new ArrayList();
        Enumeration e = outputs(inputs);
        while (e.hasMoreElements()) {
            Output output = (Output) e.nextElement();
            prepare(output);
            String text = parse(loadTemplate(output.getTemplate()));

            File dir = new File(rootDirectoryName);
            String pkg = output.getPackage();
            if (pkg != null && pkg.length() > 0) {
                dir = new File(dir, pkg.replace('.', File.separatorChar));
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory " + dir);
            }
            File f = new File(dir, output.getOutputFile());
            Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
            try {
                w.write(text);
            } finally {
                w.close();
            }
            files.add(f);
        }
        return files;
    }

    /**
     * @return the body of the rule of that name in the current template
     */
    public String getProductionRule(String name) throws CodeGenerationException {
        String rule = (String) rules.get(name);
        if (rule == null) throw new CodeGenerationException("no production rule " + name);
        return rule;
    }

    /**
     * Replaces every <tt>${name}</tt> in <code>text</code> by the result of this generator's
     * method <tt>name()</tt>.
     */
    public String parse(String text) throws CodeGenerationException {
        StringBuffer sb = new StringBuffer(text.length() * 2);
        int pos = 0;
        for (int start; (start = text.indexOf("${", pos)) >= 0; ) {
            int end = text.indexOf('}', start);
            if (end < 0) throw new CodeGenerationException("unclosed ${ in template: " + text.substring(start));
            sb.append(text.substring(pos, start));
            sb.append(call(text.substring(start + 2, end)));
            pos = end + 1;
        }
        sb.append(text.substring(pos));
        return sb.toString();
    }

    private String call(String name) throws CodeGenerationException {
        try {
            Method m = getClass().getMethod(name, new Class[0]);
            Object o = m.invoke(this, new Object[0]);
            return o == null ? "" : o.toString();
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof CodeGenerationException) throw (CodeGenerationException) t;
            throw new CodeGenerationException(t);
        } catch (NoSuchMethodException e) {
            throw new CodeGenerationException("template names " + name + ", which "
                                              + getClass().getName() + " does not have");
        } catch (IllegalAccessException e) {
            throw new CodeGenerationException(e);
        }
    }

    // reads the template, keeping its rules aside; returns the text to expand
    private String loadTemplate(String name) throws IOException, CodeGenerationException {
        InputStream in = getClass().getResourceAsStream(name);
        if (in == null) throw new CodeGenerationException("template " + name + " not found");
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuffer main = new StringBuffer();
        StringBuffer rule = null;
        String ruleName = null;
        rules = new HashMap();
        try {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.startsWith(RULE_START)) {
                    ruleName = line.substring(RULE_START.length()).trim();
                    rule = new StringBuffer();
                } else if (line.startsWith(RULE_END) && rule != null) {
                    rules.put(ruleName, rule.toString());
                    rule = null;
                } else {
                    (rule != null ? rule : main).append(line).append('\n');
                }
            }
        } finally {
            r.close();
        }
        if (rule != null) throw new CodeGenerationException("rule " + ruleName + " in " + name + " has no end");
        return main.toString();
    }

    /**
     * One file to write: its package, file name and template.
     */
    public static class Output {
        private String pkg;
        private String outputFile;
        private String template;

        public Output() {
        }

        public String getPackage() { return pkg; }
        public void setPackage(String pkg) { this.pkg = pkg; }

        public String getOutputFile() { return outputFile; }
        public void setOutputFile(String outputFile) { this.outputFile = outputFile; }

        public String getTemplate() { return template; }
        public void setTemplate(String template) { this.template = template; }
    }
}
