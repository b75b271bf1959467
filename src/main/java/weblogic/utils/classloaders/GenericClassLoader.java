package weblogic.utils.classloaders;

/**
 * A class loader that asks its parent first, then its class finder.
 */
public class GenericClassLoader extends ClassLoader {

  private final ClassFinder finder;

  public GenericClassLoader(ClassFinder finder, ClassLoader parent) {
    super(parent);
    this.finder = finder;
  }

  public ClassFinder getClassFinder() {
    return finder;
  }

  protected Class findClass(String name) throws ClassNotFoundException {
    byte[] b = finder.getBytes(name.replace('.', '/') + ".class");
    if (b == null) throw new ClassNotFoundException(name);
    return defineClass(name, b, 0, b.length);
  }
}
