/*
 * Command-line tool that reads each schema file named on the command line and parses it through an
 * XML input stream into an XSD type mapping builder configured from the shared base options.
 * Arguments that are not regular files are reported and skipped, and if none remain the tool
 * prints usage and exits. Every schema is processed before fillMappings is called, so mappings are
 * completed from the full set of schemas. Each input stream is closed after its schema is
 * processed, even on failure.
 */
package weblogic.xml.schema.binding.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.utils.compiler.ToolFailureException;
import weblogic.xml.XMLLogger;
import weblogic.xml.babel.stream.XMLDataWriter;
import weblogic.xml.babel.stream.XMLInputStreamFactoryImpl;
import weblogic.xml.babel.stream.XMLOutputStreamBase;
import weblogic.xml.babel.stream.XMLOutputStreamFactoryImpl;
import weblogic.xml.babel.stream.XMLWriter;
import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.schema.binding.BindingException;
import weblogic.xml.schema.binding.TypeMappingBuilder;
import weblogic.xml.schema.binding.internal.TypeMappingBuilderBase;
import weblogic.xml.schema.binding.internal.XSDTypeMappingBuilder;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * This tool uses a mapping builder configuration and
 * a controller to create a full java object model
 * corresponding to a set of xsd schemas.
 */
public class xsd2java extends BindTool {

    protected xsd2java(String[] args) {
        super(args);
    }

    public void prepare() {

        super.prepare();

        // Positional arguments are paths to schema files.
        opts.setUsageArgs("<schema1.xsd> <schema2.xsd> <...>");
    }

    public void runBody() throws ToolFailureException {

        String[] args = opts.args();
        List schemas = new ArrayList(args.length);

        for (int i=0; i<args.length; i++) {
            File f = new File(args[i]);
            // Directories and paths that do not exist fail this check and are only reported, so
            // one bad path does not stop the others.
            if (f.isFile() && f.exists()) schemas.add(f);
            else System.err.println("Failed to read "+f);
        }

        if (schemas.isEmpty()) {
            System.out.println("No valid schema files found.");
            opts.usageAndExit(this.getClass().getName());
        }

        try {

            // The factory is kept and used to open an input stream for each schema file.
            XMLInputStreamFactory f = new XMLInputStreamFactoryImpl();
            BindingConfiguration binding_config = createConfigFromOpts();

            // use base class framework to setup toolchain
            TypeMappingBuilderBase bldr = new XSDTypeMappingBuilder();

            bldr.setBindingConfiguration(binding_config);
            bldr.setOpts(opts);

            // add the schemas
            Iterator sitr = schemas.iterator();
            while (sitr.hasNext()) {
                File sf = (File) sitr.next();
                XMLInputStream is = f.newInputStream(sf);
                try {
                // The schema is passed with its canonical file URL as its location, so the same
                // file named by different relative paths yields the same location string.
                bldr.processSchemas(is,sf.getCanonicalFile().
                                      toURL().toString());
                } finally {
                    is.close();
                }
            }
            // Runs only after every schema has been processed, so the mappings are filled from all
            // the input files together.
            bldr.fillMappings();
        }
        catch (Exception e) {
            // Any parse or mapping failure is logged with its stack trace and rethrown as a
            // ToolFailureException carrying only the exception's text.
            XMLLogger.logStackTrace("xsd2java exception",e);
            throw new ToolFailureException("ERROR: " + e);
        }
    }

    // write out combined schema file
    private void writeSchemas(TypeMappingBuilder bldr,
                              BindingConfiguration conf)
    throws IOException, XMLStreamException, BindingException {

        String outfile_name = opts.getOption("schema","schemas.xsd");

        // Here the option value is a name joined to the bean output directory; for example,
        // -schema out.xsd with output directory gen gives gen/out.xsd.
        File outfile = new File(conf.getBeanOutputDirectory(),outfile_name);
        // Refuses to overwrite an existing schema file.
        if (outfile.exists()) {
            System.out.println("output schema file "+outfile+" already exists!");
            opts.usageAndExit(this.getClass().getName());
        }

        new XMLOutputStreamFactoryImpl();
        Writer writer = new FileWriter(outfile);
        XMLWriter debugWriter = XMLDataWriter.getDebugWriter(writer);
        XMLOutputStream output = new XMLOutputStreamBase(debugWriter);

        // The builder's schemas are written straight to the stream, with no enclosing root element
        // around them.
        bldr.writeGeneratedSchemas(output);

        output.flush();
        writer.close();
        System.out.println("wrote schema to " + outfile);
    }

    public static void main(String[] args) throws Exception {
        new xsd2java(args).run();
    }


    private static final boolean DEBUG = false;
    private static final boolean VERBOSE = true;
}
