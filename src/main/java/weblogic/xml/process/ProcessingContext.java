package weblogic.xml.process;

import java.util.HashMap;
import java.util.Map;

/**
 * One open element: its path from the root, its text, and the objects bound to it.
 * A bound object is seen by the element and every element inside it.
 */
public class ProcessingContext {
  private final ProcessingContext parent;
  private final String path;
  private final StringBuffer text = new StringBuffer();
  private Map bound;

  ProcessingContext(ProcessingContext parent, String name) {
    this.parent = parent;
    this.path = (parent == null ? "." : parent.path) + name + ".";
  }

  /** The element names from the root down, each followed by a dot, after a leading dot. */
  public String getPath() {
    return path;
  }

  /** The object bound under name here or in the nearest enclosing element; null if none. */
  public Object getBoundObject(String name) {
    for (ProcessingContext c = this; c != null; c = c.parent) {
      if (c.bound != null && c.bound.containsKey(name)) return c.bound.get(name);
    }
    return null;
  }

  public void addBoundObject(Object o, String name) {
    if (bound == null) bound = new HashMap();
    bound.put(name, o);
  }

  ProcessingContext getParent() {
    return parent;
  }

  void addText(char[] ch, int start, int length) {
    text.append(ch, start, length);
  }

  String getText() {
    return text.toString();
  }
}
