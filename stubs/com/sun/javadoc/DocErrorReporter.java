// Stand-in for the legacy doclet API (com.sun.javadoc), removed from the JDK in release 13: only
// the members the EJB generator calls. weblogic.tools.ejbgen.host.DocletHost fills it from the
// JDK 17 documentation tool.
package com.sun.javadoc;

public interface DocErrorReporter {
    void printError(String msg);
}
