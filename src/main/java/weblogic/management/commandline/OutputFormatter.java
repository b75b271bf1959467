/*
 * Writes command results to a print stream in one of two layouts, chosen when the formatter is
 * built. In the plain layout, mbeanBegin opens a brace, each value is appended as {name=value},
 * and mbeanEnd closes the line. In the pretty layout, a separator and the name come first and each
 * value gets its own tab-indented line. Callers are expected to call mbeanBegin, then printAttribs
 * or printReturnValue, then mbeanEnd, because the plain layout leaves the line open until the end
 * call. Each public method checks the stream's error flag afterwards and turns it into an
 * IOException.
 */
package weblogic.management.commandline;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Array;

import javax.management.Attribute;
import javax.management.AttributeList;

/**
 * Prints what the commands return, plain: {MBeanName="name"{Attr=value}...} one bean a
 * line; or pretty: the name, then one attribute a line.
 */
public class OutputFormatter {

  private final PrintStream out;
  private final boolean pretty;

  public OutputFormatter(PrintStream out, boolean pretty) {
    this.out = out;
    this.pretty = pretty;
  }

  public void println(String s) throws IOException {
    out.println(s);
    check();
  }

  public void mbeanBegin(String name) throws IOException {
    if (pretty) {
      out.println("---------------------------");
      out.println("MBeanName: \"" + name + "\"");
    } else {
      out.print("{MBeanName=\"" + name + "\"");
    }
    check();
  }

  /**
   * The attributes in the list, in its order. The names asked for are not printed again.
   */
  public void printAttribs(AttributeList attribs, String[] names) throws IOException {
    for (int i = 0; i < attribs.size(); i++) {
      Attribute a = (Attribute) attribs.get(i);
      printValue(a.getName(), a.getValue());
    }
    check();
  }

  public void printReturnValue(String method, Object value) throws IOException {
    printValue("Return value for " + method, value);
    check();
  }

  public void mbeanEnd() throws IOException {
    if (!pretty) out.println("}");
    check();
  }

  private void printValue(String name, Object value) {
    if (pretty) {
      out.println("\t" + name + ": " + format(value));
    } else {
      out.print("{" + name + "=" + format(value) + "}");
    }
  }

  private static String format(Object value) {
    // Null prints as "null". An array prints its elements joined by commas with no brackets, so an
    // int array holding 1 and 2 gives "1,2". Nested arrays are not expanded.
    if (value == null || !value.getClass().isArray()) return String.valueOf(value);
    StringBuffer sb = new StringBuffer();
    int n = Array.getLength(value);
    for (int i = 0; i < n; i++) {
      if (i > 0) sb.append(',');
      sb.append(Array.get(value, i));
    }
    return sb.toString();
  }

  private void check() throws IOException {
    // PrintStream swallows IOExceptions, so checkError (which also flushes) is the only way to
    // notice a failed write.
    if (out.checkError()) throw new IOException("Writing the output failed");
  }
}
