package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Tag;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

/**
 * The doclet: builds a bean for each tagged class the documentation tool hands over and runs
 * every generator on them. Start it with main, which runs the tool with this doclet, e.g.
 * "EJBGen -d out -sourcepath src pkg".
 */
public class EJBGen
{
  /** The host that runs this doclet in the JDK's documentation tool (stubs/). */
  private static final String HOST = "weblogic.tools.ejbgen.host.DocletHost";

  public static void main(String[] args)
  {
    System.exit(run(args));
  }

  /**
   * Runs the documentation tool in-process with this doclet and returns its exit code. The beans
   * may name classes that are only generated now, so source errors do not stop the run.
   */
  public static int run(String[] args)
  {
    String[] all = new String[args.length + 3];
    all[0] = "--ignore-source-errors";
    all[1] = "-doclet";
    all[2] = HOST;
    System.arraycopy(args, 0, all, 3, args.length);
    return ToolProvider.getSystemDocumentationTool().run(null, null, null, all);
  }

  public static int optionLength(String option)
  {
    return Options.optionLength(option);
  }

  public static boolean validOptions(String[][] options, DocErrorReporter reporter)
  {
    return Options.validOptions(options, reporter);
  }

  public static boolean start(RootDoc root)
  {
    Options.readOptions(root);

    if (Options.isDocTags() || Options.getDocTag() != null || Options.isDocTagHtml()) {
      printTagDocumentation(Options.getDocTag(), Options.isDocTagHtml());
      return true;
    }

    try {
      ClassDoc[] classes = root.classes();
      List list = new ArrayList();
      for (int i = 0; i < classes.length; i++) {
        if (Options.isPrintTags()) {
          printTags(classes[i]);
        }
        Bean bean = createBean(classes[i]);
        if (bean != null) {
          if (Options.isPrintDiagnostic()) {
            bean.dump();
          }
          list.add(bean);
        }
      }
      // -checkTags: building the beans has checked every tag; nothing is written.
      if (Options.isCheckTags()) {
        return true;
      }

      Bean[] beans = (Bean[]) list.toArray(new Bean[list.size()]);
      Generator[] generators = {
        new RemoteGenerator(), new HomeGenerator(), new LocalGenerator(),
        new LocalHomeGenerator(), new ValueGenerator(), new DDGenerator(),
        new WLDDGenerator(), new CMPDDGenerator()
      };
      for (int i = 0; i < generators.length; i++) {
        generators[i].beforeGenerateCode();
        generators[i].generateCode(beans);
        generators[i].afterGenerateCode();
      }
      new PKGenerator().generateCode(beans, classes);
      new ANTGenerator().generateCode(beans, classes);
      return true;
    } catch (EJBGenException e) {
      root.printError(e.getMessage());
    } catch (IOException e) {
      root.printError(e.toString());
    }
    return false;
  }

  /**
   * The bean a class's tags describe, or null for a class without a bean tag.
   */
  private static Bean createBean(ClassDoc c)
  {
    String name = c.toString();
    if (Options.isV1Syntax()) {
      if (c.tags("prim-key-class").length > 0) {
        return new EntityBean(c, name);
      } else if (c.tags("destination-jndi-name").length > 0) {
        return new MessageDrivenBean(c, name);
      } else if (c.tags("ejb-name").length > 0) {
        return new SessionBean(c, name);
      }
    } else if (c.tags(NewTags.ENTITY.getName()).length > 0) {
      return new EntityBean(c, name);
    } else if (c.tags(NewTags.SESSION.getName()).length > 0) {
      return new SessionBean(c, name);
    } else if (c.tags(NewTags.MESSAGE_DRIVEN.getName()).length > 0) {
      return new MessageDrivenBean(c, name);
    }
    return null;
  }

  /**
   * -docTags, -docTag NAME and -docTagsHtml: the tags of NewTags with their attributes.
   */
  private static void printTagDocumentation(String only, boolean html)
  {
    Field[] fields = NewTags.class.getFields();
    if (html) {
      System.out.println("<html><body>");
    }
    for (int i = 0; i < fields.length; i++) {
      EJBGenTag tag;
      try {
        tag = (EJBGenTag) fields[i].get(null);
      } catch (IllegalAccessException e) {
        continue;
      }
      if (only != null && !only.equals(tag.getName())) {
        continue;
      }
      System.out.println(html ? "<h3>@" + tag.getName() + "</h3>\n<dl>" : "@" + tag.getName());
      Map all = tag.getAllAttributes();
      for (Iterator it = all.keySet().iterator(); it.hasNext();) {
        String a = (String) it.next();
        String kind = tag.getMandatoryAttributes().containsKey(a) ? " (mandatory)" : "";
        if (html) {
          System.out.println("<dt>" + a + kind + "</dt><dd>" + all.get(a) + "</dd>");
        } else {
          System.out.println("    " + a + kind + ": " + all.get(a));
        }
      }
      if (html) {
        System.out.println("</dl>");
      }
    }
    if (html) {
      System.out.println("</body></html>");
    }
  }

  /**
   * -printTags: the tags found on a class and on its methods.
   */
  private static void printTags(ClassDoc c)
  {
    System.out.println(c);
    printTags("  ", c.tags());
    MethodDoc[] methods = c.methods();
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].tags().length > 0) {
        System.out.println("  " + methods[i].name() + "()");
        printTags("    ", methods[i].tags());
      }
    }
  }

  private static void printTags(String indent, Tag[] tags)
  {
    for (int i = 0; i < tags.length; i++) {
      System.out.println(indent + tags[i].name() + " " + tags[i].text());
    }
  }
}
