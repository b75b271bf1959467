package weblogic.utils.collections;

/**
 * A hash map safe for concurrent use; takes no null keys or values.
 */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {

  public ConcurrentHashMap() {
    super();
  }
}
