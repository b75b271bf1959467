// Stand-in for the legacy doclet API (com.sun.javadoc), removed from the JDK in release 13: only
// the members the EJB generator calls. weblogic.tools.ejbgen.host.DocletHost fills it from the
// JDK 17 documentation tool.
package com.sun.javadoc;

/** The run handed to a doclet's start method. */
public interface RootDoc extends DocErrorReporter {
    /** One row per doclet option given: the option, then its values. */
    String[][] options();

    /** The classes to document. */
    ClassDoc[] classes();
}
