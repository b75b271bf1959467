// Stand-in for the legacy doclet API (com.sun.javadoc), removed from the JDK in release 13: only
// the members the EJB generator calls. weblogic.tools.ejbgen.host.DocletHost fills it from the
// JDK 17 documentation tool.
package com.sun.javadoc;

/** A type; toString() is its qualified name, e.g. "java.lang.String" or "int[]". */
public interface Type {
}
