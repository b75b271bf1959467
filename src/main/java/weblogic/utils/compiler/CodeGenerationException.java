package weblogic.utils.compiler;

import weblogic.utils.NestedException;

/**
 * A source file could not be generated from its template.
 */
public class CodeGenerationException extends NestedException {

    public CodeGenerationException(String msg) {
        super(msg);
    }

    public CodeGenerationException(Throwable t) {
        super(t);
    }
}
