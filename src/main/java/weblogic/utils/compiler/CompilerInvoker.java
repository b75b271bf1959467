/*
 * Adds the shared compiler switches to the caller's Getopt2 and stores nothing itself, so the
 * values are read back from that Getopt2 after it parses the command line.
 */
package weblogic.utils.compiler;

import weblogic.utils.Getopt2;

/**
 * Registers the compiler options a generating tool shares.
 */
public class CompilerInvoker {

    /**
     * Three of the seven take a value (d, compilerclass, J); the other four are plain flags.
     */
    public CompilerInvoker(Getopt2 opts) {
        opts.addOption("d", "directory", "Directory where the generated files go.");
        opts.addFlag("commentary", "Print progress messages.");
        opts.addOption("compilerclass", "class", "Compiler class to run in process.");
        opts.addFlag("O", "Compile with optimization.");
        opts.addFlag("normi", "Pass no RMI options to the compiler.");
        opts.addOption("J", "option", "Pass an option to the compiler's VM.");
        opts.addFlag("nowarn", "Compile without warnings.");
    }
}
