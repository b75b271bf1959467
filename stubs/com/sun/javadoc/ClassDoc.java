// Stand-in for the legacy doclet API (com.sun.javadoc), removed from the JDK in release 13: only
// the members the EJB generator calls. weblogic.tools.ejbgen.host.DocletHost fills it from the
// JDK 17 documentation tool.
package com.sun.javadoc;

/** A class seen by the doclet; toString() is its qualified name. */
public interface ClassDoc {
    MethodDoc[] methods();

    /** null for java.lang.Object and for a type that could not be resolved. */
    ClassDoc superclass();

    /** All block tags of the class comment. */
    Tag[] tags();

    /** The block tags of the class comment with this name, given without the "@". */
    Tag[] tags(String tagName);
}
