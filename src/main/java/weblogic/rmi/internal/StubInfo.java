package weblogic.rmi.internal;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * What a stub needs: the reference to its remote object and the remote interfaces, named
 * so that they load in the stub's class loader.
 */
public class StubInfo {

  private final RemoteReference ref;
  private final ClassLoader loader;
  private final String[] interfaceNames;

  public StubInfo(RemoteReference ref, ClassLoader loader, String[] interfaceNames) {
    this.ref = ref;
    this.loader = loader;
    this.interfaceNames = interfaceNames;
  }

  public RemoteReference getRemoteRef() {
    return ref;
  }

  public ClassLoader getClassLoader() {
    return loader;
  }

  public Class[] getInterfaces(ClassLoader cl) {
    Class[] result = new Class[interfaceNames.length];
    for (int i = 0; i < result.length; i++) {
      try {
        result[i] = Class.forName(interfaceNames[i], false, cl);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    return result;
  }

  public String toString() {
    return "StubInfo[" + ref + "]";
  }
}
