// Stand-in for the host of the legacy doclet API (the javadoc tool before release 13, which ran
// doclets written against com.sun.javadoc): a doclet of the JDK 17 documentation tool
// (jdk.javadoc.doclet) that wraps the classes it is given in the com.sun.javadoc stand-ins and runs
// the EJB generator through its legacy entry points (optionLength, validOptions, start).
package weblogic.tools.ejbgen.host;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Tag;
import com.sun.javadoc.Type;
import com.sun.source.doctree.BlockTagTree;
import com.sun.source.doctree.DocCommentTree;
import com.sun.source.doctree.DocTree;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;
import jdk.javadoc.doclet.Doclet;
import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;
import com.sun.source.util.DocTrees;
import weblogic.tools.ejbgen.EJBGen;
import weblogic.tools.ejbgen.Options;

public class DocletHost implements Doclet {
    private final List<String[]> options = new ArrayList<>();
    private Reporter reporter;
    private DocTrees trees;

    public void init(Locale locale, Reporter reporter) {
        this.reporter = reporter;
    }

    public String getName() {
        return "EJBGen";
    }

    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latest();
    }

    /** The generator's options, each with its value count; -help stays the tool's own. */
    public Set<Doclet.Option> getSupportedOptions() {
        Set<Doclet.Option> set = new LinkedHashSet<>();
        for (String name : Options.EJBGEN_OPTIONS) {
            if (!name.equals("-help")) {
                set.add(new LegacyOption(name, EJBGen.optionLength(name) - 1));
            }
        }
        return set;
    }

    public boolean run(DocletEnvironment env) {
        trees = env.getDocTrees();
        List<ClassDoc> classes = new ArrayList<>();
        for (TypeElement t : ElementFilter.typesIn(env.getIncludedElements())) {
            classes.add(new Cls(t));
        }
        classes.sort(Comparator.comparing(Object::toString));
        RootDoc root = new RootDoc() {
            public String[][] options() {
                // Holds only the rows recorded for the generator's own options. The legacy javadoc
                // tool's RootDoc.options() also returned the tool's own command-line options, such
                // as -sourcepath.
                return options.toArray(new String[0][]);
            }

            public ClassDoc[] classes() {
                return classes.toArray(new ClassDoc[0]);
            }

            public void printError(String msg) {
                reporter.print(Diagnostic.Kind.ERROR, msg);
            }
        };
        return EJBGen.validOptions(root.options(), root) && EJBGen.start(root);
    }

    /** The block tags of an element's comment; name given without "@", null for all. */
    private Tag[] tags(Element e, String name) {
        List<Tag> result = new ArrayList<>();
        DocCommentTree comment = trees.getDocCommentTree(e);
        if (comment != null) {
            for (DocTree t : comment.getBlockTags()) {
                String tagName = ((BlockTagTree) t).getTagName();
                if (name == null || name.equals(tagName)) {
                    // The printed tree is "@name" and the content nodes as written; EJB QL may hold
                    // '<', which splits the content into several nodes.
                    String text = t.toString().substring(tagName.length() + 1).trim();
                    result.add(new Tag() {
                        public String name() {
                            return "@" + tagName;
                        }

                        public String text() {
                            return text;
                        }
                    });
                }
            }
        }
        return result.toArray(new Tag[0]);
    }

    private static Type type(TypeMirror t) {
        return new Type() {
            public String toString() {
                return t.toString();
            }
        };
    }

    private class Cls implements ClassDoc {
        private final TypeElement element;

        Cls(TypeElement element) {
            this.element = element;
        }

        public MethodDoc[] methods() {
            List<MethodDoc> result = new ArrayList<>();
            // Takes every declared method, private ones too. The legacy ClassDoc.methods()
            // returned only the methods included at the run's access level, which by default means
            // public and protected.
            for (ExecutableElement m : ElementFilter.methodsIn(element.getEnclosedElements())) {
                result.add(new Method(m));
            }
            return result.toArray(new MethodDoc[0]);
        }

        public ClassDoc superclass() {
            TypeMirror s = element.getSuperclass();
            return s.getKind() == TypeKind.DECLARED ? new Cls((TypeElement) ((DeclaredType) s).asElement()) : null;
        }

        public Tag[] tags() {
            return DocletHost.this.tags(element, null);
        }

        public Tag[] tags(String tagName) {
            return DocletHost.this.tags(element, tagName);
        }

        public String toString() {
            return element.getQualifiedName().toString();
        }
    }

    private class Method implements MethodDoc {
        private final ExecutableElement element;

        Method(ExecutableElement element) {
            this.element = element;
        }

        public String name() {
            return element.getSimpleName().toString();
        }

        public Type returnType() {
            return type(element.getReturnType());
        }

        public Parameter[] parameters() {
            List<Parameter> result = new ArrayList<>();
            for (VariableElement v : element.getParameters()) {
                result.add(new Parameter() {
                    public Type type() {
                        return DocletHost.type(v.asType());
                    }

                    public String name() {
                        return v.getSimpleName().toString();
                    }
                });
            }
            return result.toArray(new Parameter[0]);
        }

        /** Thrown types; one that could not be resolved keeps the name it is written with. */
        public ClassDoc[] thrownExceptions() {
            List<ClassDoc> result = new ArrayList<>();
            for (TypeMirror t : element.getThrownTypes()) {
                result.add(new Cls((TypeElement) ((DeclaredType) t).asElement()));
            }
            return result.toArray(new ClassDoc[0]);
        }

        public Tag[] tags() {
            return DocletHost.this.tags(element, null);
        }

        public Tag[] tags(String tagName) {
            return DocletHost.this.tags(element, tagName);
        }

        public String toString() {
            StringBuilder s = new StringBuilder(element.getEnclosingElement() + "." + name() + "(");
            for (VariableElement v : element.getParameters()) {
                s.append(s.charAt(s.length() - 1) == '(' ? "" : ", ").append(v.asType());
            }
            return s.append(")").toString();
        }
    }

    /** A doclet option: records its row (the option and its values) for RootDoc.options(). */
    private class LegacyOption implements Doclet.Option {
        private final String name;
        private final int count;

        LegacyOption(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public int getArgumentCount() {
            return count;
        }

        public String getDescription() {
            return "EJB generator option";
        }

        public Doclet.Option.Kind getKind() {
            return Doclet.Option.Kind.STANDARD;
        }

        public List<String> getNames() {
            return List.of(name);
        }

        public String getParameters() {
            return count > 0 ? "<value>" : "";
        }

        public boolean process(String option, List<String> arguments) {
            List<String> row = new ArrayList<>(arguments);
            row.add(0, option);
            options.add(row.toArray(new String[0]));
            return true;
        }
    }
}
