package weblogic.utils.classloaders;

/**
 * A place classes and resources are looked up in (a jar, a directory, ...).
 */
public interface ClassFinder {

  /**
   * The bytes of the resource of that path (e.g. "a/b/C.class"), or null if it is not here.
   */
  byte[] getBytes(String path);
}
