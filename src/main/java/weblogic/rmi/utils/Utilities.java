package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Helpers of the remote method invocation.
 */
public final class Utilities {

  private Utilities() {}

  /**
   * The remote methods (declaring RemoteException) of the remote interfaces, sorted by name
   * and then by parameter list, so stubs can number them.
   */
  public static Method[] getRemoteRMIMethods(Class[] interfaces) {
    List result = new ArrayList();
    for (int i = 0; i < interfaces.length; i++) {
      if (!Remote.class.isAssignableFrom(interfaces[i])) continue;
      Method[] ms = interfaces[i].getMethods();
      for (int j = 0; j < ms.length; j++) {
        if (Arrays.asList(ms[j].getExceptionTypes()).contains(RemoteException.class)
            && !result.contains(ms[j])) {
          result.add(ms[j]);
        }
      }
    }
    Method[] methods = (Method[]) result.toArray(new Method[0]);
    Arrays.sort(methods, new Comparator() {
      public int compare(Object a, Object b) {
        Method x = (Method) a;
        Method y = (Method) b;
        int c = x.getName().compareTo(y.getName());
        return c != 0 ? c : Arrays.toString(x.getParameterTypes())
          .compareTo(Arrays.toString(y.getParameterTypes()));
      }
    });
    return methods;
  }
}
