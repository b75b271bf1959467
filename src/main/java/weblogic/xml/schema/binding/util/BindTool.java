package weblogic.xml.schema.binding.util;

import java.io.File;

import weblogic.utils.BadOptionException;
import weblogic.utils.compiler.CompilerInvoker;
import weblogic.utils.compiler.Tool;
import weblogic.xml.schema.binding.BindingConfiguration;
import weblogic.xml.schema.binding.internal.BindingConfigurationBase;

/**
 * This base class provides the common options and configuration
 * handling for Binding Tasks.
 */
public abstract class BindTool extends Tool {

    protected File outputDir;

    protected BindTool(String[] args) {
        super(args);
    }

    /**
     * Subclasses call super.prepare() before adding their own options, so these shared options are
     * registered first.
     */
    public void prepare() {

        // add the (de)serializer generation flag
        opts.addFlag(SERIALS_OPT, "generate (de)serializers?");

        // Built only for its effect on opts. The markPrivate calls and the nowarn flag below refer
        // to options expected to exist after this, so it must stay ahead of them.
        new CompilerInvoker(opts);

        // these appear in the -help, but are irrelevant
        opts.markPrivate("commentary");
        opts.markPrivate("compilerclass");
        opts.markPrivate("O");
        opts.markPrivate("normi");
        opts.markPrivate("J");

        try {
            // let's assume no warnings by default
            opts.setFlag("nowarn", true);
        } catch (BadOptionException boe) {
            // the flag really ought to be there
            throw new weblogic.utils.AssertionError(boe);
        }
    }

    /**
     * Starts from BindingConfigurationBase defaults. Only options actually given on the command
     * line change them.
     */
    protected BindingConfiguration createConfigFromOpts() {

        // initialize the default configuration
        // with our (default-valued) options
        BindingConfiguration binding_config =
                                          new BindingConfigurationBase();

        // find an output directory
        String target_dir = opts.getOption("d");

        if (target_dir != null) {
            File td = new File(target_dir);
            // -d must name an existing directory. Anything else prints a message and goes to
            // usageAndExit instead of configuring.
            if (td.exists() && td.isDirectory()) {
                binding_config.setBeanOutputDirectory(target_dir);
            } else {
                System.out.println("invalid target directory: " + target_dir);
                opts.usageAndExit(this.getClass().getName());
            }
        }

        // When gen_serials is absent, the default from BindingConfigurationBase is left in place.
        if (opts.hasOption(SERIALS_OPT)) {
            boolean b = opts.getBooleanOption(SERIALS_OPT);
            binding_config.setAutoCreateSerials(b);
        }

        return binding_config;
    }

    private static final String SERIALS_OPT = "gen_serials";
}
