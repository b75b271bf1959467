/*
 * A set backed by a concurrent hash map's key set, with each method delegating to it. Operations
 * are thread-safe and iteration is weakly consistent. Null elements are rejected, because the
 * backing map takes no null keys.
 */
package weblogic.utils.collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A hash set safe for concurrent use; its iterators never throw ConcurrentModificationException.
 */
public class ConcurrentHashSet<E> extends AbstractSet<E> {

  private final Set<E> set = java.util.concurrent.ConcurrentHashMap.newKeySet();

  public ConcurrentHashSet() {
  }

  public boolean add(E e) {
    return set.add(e);
  }

  public boolean remove(Object o) {
    return set.remove(o);
  }

  public boolean contains(Object o) {
    return set.contains(o);
  }

  public boolean isEmpty() {
    return set.isEmpty();
  }

  public Iterator<E> iterator() {
    return set.iterator();
  }

  public int size() {
    return set.size();
  }
}
