/*
 * Command-line tool that loads each class named on the command line, feeds the loaded classes into
 * an XSD type mapping builder set up from the parsed options, and writes all schemas the builder
 * generates into one file. The options that prepare registers are read later by runBody and
 * writeSchemas. runBody first loads classes, then builds the configuration (base options, then the
 * annotations flag), adds each class as a mapping and calls fillMappings before any schema is
 * written. The output file must not already exist; otherwise the tool prints usage and exits.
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
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * This tool uses a mapping builder configuration and
 * a controller to create an on-disk
 * representation of xsd schemas representing java objects.
 */
public class java2xsd extends BindTool {

    protected java2xsd(String[] args) {
        super(args);
    }

    public void prepare() {

        super.prepare();

        // Positional arguments are fully qualified class names, one per argument.
        opts.setUsageArgs("<java class> <java class> <...>");

        opts.addOption(SCHEMA_OPT, "file", "The output file which will " +
                "contain all generated schemas.");

        opts.addFlag(ANNOTATIONS_OPT, "include annotations in generated schemas?");
    }

    /**
     * The annotations setting is changed only when the flag was given, so without it the
     * configuration keeps the default chosen by BindingConfigurationBase.
     */
    private void fillConfigFromOpts(BindingConfiguration binding_config) {

        if (opts.hasOption(ANNOTATIONS_OPT)) {
            boolean b = opts.getBooleanOption(ANNOTATIONS_OPT);
            binding_config.setIncludeAnnotationAttributes(b);
        }
    }

    public void runBody() throws ToolFailureException {

        String[] args = opts.args();
        List classes = new ArrayList(args.length);

        // A class that fails to load is reported and skipped so the other names still run; for
        // example, arguments "a.B x.Missing" leave only a.B in the list.
        for (int i=0; i<args.length; i++) {
            try {
                Class c = Class.forName(args[i]);
                classes.add(c);
            }
            catch (Exception e) {
                System.err.println("Failed to load class "+args[i]+": "+e);
            }
        }

        // With no loadable class there is nothing to map, so the tool prints usage and exits
        // instead of writing an empty schema file.
        if (classes.isEmpty()) {
            System.out.println("No valid classes found.");
            opts.usageAndExit(this.getClass().getName());
        }

        try {

            new XMLInputStreamFactoryImpl();
            // The shared base options (output directory, serializer flag) are applied first, then
            // the java2xsd-only annotations flag on the same object.
            BindingConfiguration binding_config = createConfigFromOpts();
            fillConfigFromOpts(binding_config);

            // use base class framework to setup toolchain
            TypeMappingBuilderBase bldr = new XSDTypeMappingBuilder();

            bldr.setBindingConfiguration(binding_config);
            bldr.setOpts(opts);

            // add top level java classes
            Iterator citr = classes.iterator();
            // Every class is added as a top-level mapping before fillMappings, so the builder
            // fills in mappings from the complete set of roots.
            while (citr.hasNext()) {
                Class c = (Class) citr.next();
                bldr.addMapping(c);
            }
            bldr.fillMappings();

            // generate and write schemas
            if (!classes.isEmpty()) {
                this.writeSchemas(bldr,binding_config);
            }

        }
        catch (Exception e) {
            // Any failure while building or writing is logged with its stack trace and rethrown as
            // a ToolFailureException that carries only the exception's text.
            XMLLogger.logStackTrace("java2xsd exception",e);
            throw new ToolFailureException("ERROR: " + e);
        }
    }

    // write out combined schema file
    private void writeSchemas(TypeMappingBuilder bldr,
                              BindingConfiguration conf)
    throws IOException, XMLStreamException, BindingException {

        File default_file = new File(
                conf.getBeanOutputDirectory(),
                "schemas.xsd");

        // A value given for the schema option is used as a path on its own and is not joined to
        // the output directory; only the default schemas.xsd is placed in the bean output
        // directory.
        String outfile_name = opts.getOption(SCHEMA_OPT,
                                             default_file.getPath());

        File outfile = new File(outfile_name);
        // Refuses to overwrite an existing schema file.
        if (outfile.exists()) {
            System.out.println("output schema file "+outfile+" already exists!");
            opts.usageAndExit(this.getClass().getName());
        }

        new XMLOutputStreamFactoryImpl();
        Writer writer = new FileWriter(outfile);
        // The finally block closes the file writer even when writing the schemas throws.
        try {
        XMLWriter debugWriter = XMLDataWriter.getDebugWriter(writer);
        XMLOutputStream output = new XMLOutputStreamBase(debugWriter);
        // All generated schemas are wrapped in a single types element so that several schemas
        // still form one XML document with one root.
        XMLName outer_tag = ElementFactory.createXMLName("types");
        StartElement outer = ElementFactory.createStartElement(outer_tag);
        output.add(outer);

        bldr.writeGeneratedSchemas(output);

        XMLEvent end = ElementFactory.createEndElement(outer_tag);
        output.add(end);
        // Flushing pushes buffered events to the file writer before the finally block closes it.
        output.flush();
        } finally {
            writer.close();
        }
        System.out.println("wrote schema to " + outfile);
    }

    public static void main(String[] args) throws Exception {
        new java2xsd(args).run();
    }


    private static final boolean DEBUG = false;
    private static final boolean VERBOSE = true;

    private static final String ANNOTATIONS_OPT = "annotations";
    private static final String SCHEMA_OPT = "schema";
}
