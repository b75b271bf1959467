package weblogic.utils.collections;

import java.util.HashMap;

/**
 * A cache of at most a given number of entries. When full, a new entry replaces one chosen by
 * the second-chance (clock) rule: the hand passes over entries read since it last passed,
 * clearing their mark, and evicts the first unmarked one. Null values may be cached.
 */
public class SecondChanceCacheMap {

  private final HashMap map = new HashMap();   // key -> Slot
  private final Slot [] slots;
  private int used = 0;
  private int hand = 0;

  private static class Slot {
    Object key;
    Object value;
    boolean referenced;
  }

  public SecondChanceCacheMap(int capacity) {
    slots = new Slot[Math.max(1, capacity)];
  }

  public synchronized Object get(Object key) {
    Slot slot = (Slot)map.get(key);
    if (slot == null)
      return null;
    slot.referenced = true;
    return slot.value;
  }

  public synchronized Object put(Object key, Object value) {
    Slot slot = (Slot)map.get(key);
    if (slot != null) {
      Object old = slot.value;
      slot.value = value;
      slot.referenced = true;
      return old;
    }
    if (used < slots.length) {
      slot = new Slot();
      slots[used++] = slot;
    } else {
      while (slots[hand].referenced) {
        slots[hand].referenced = false;
        hand = (hand + 1) % slots.length;
      }
      slot = slots[hand];
      map.remove(slot.key);
      hand = (hand + 1) % slots.length;
    }
    slot.key = key;
    slot.value = value;
    slot.referenced = false;
    map.put(key, slot);
    return null;
  }

  public synchronized void clear() {
    map.clear();
    for (int i = 0; i < used; i++)
      slots[i] = null;
    used = 0;
    hand = 0;
  }
}
