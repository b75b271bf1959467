/*
 * Chains class finders: the first finder, in the order added, that returns bytes for a path
 * answers. Both methods lock the instance, so an add made during a lookup waits for it to finish.
 */
package weblogic.utils.classloaders;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks in its finders in the order they were added.
 */
public class MultiClassFinder implements ClassFinder {

  private final List finders = new ArrayList();

  public synchronized void addFinder(ClassFinder finder) {
    finders.add(finder);
  }

  public synchronized byte[] getBytes(String path) {
    for (int i = 0; i < finders.size(); i++) {
      byte[] b = ((ClassFinder) finders.get(i)).getBytes(path);
      if (b != null) return b;
    }
    return null;
  }
}
