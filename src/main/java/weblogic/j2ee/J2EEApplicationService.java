package weblogic.j2ee;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.management.configuration.ComponentMBean;
import weblogic.management.internal.ComponentMBeanImpl;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * The class finders and module roots of the deployed modules.
 */
public final class J2EEApplicationService {

  private static final Map classFinders = new HashMap();

  private J2EEApplicationService() {}

  /**
   * Records that the finder serves the application class loader cl.
   */
  public static void addClassFinder(GenericClassLoader cl, ClassFinder finder) {
    synchronized (classFinders) {
      List l = (List) classFinders.get(cl);
      if (l == null) classFinders.put(cl, l = new ArrayList());
      l.add(finder);
    }
  }

  /**
   * The archive or directory of the module: its URI below its application's path.
   */
  public static File getModuleRoot(ComponentMBean c) {
    return new File(((ComponentMBeanImpl) c).getApplication().getFullPath(), c.getURI());
  }
}
