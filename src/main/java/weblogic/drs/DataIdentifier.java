/*
 * Interns data names, so each equal name maps to one shared DataIdentifier that can be compared
 * with ==.
 */
package weblogic.drs;

import java.util.HashMap;
import java.util.Map;

/**
 * Names one kind of replicated data. One instance per name.
 */
public final class DataIdentifier {

  private static final Map identifiers = new HashMap();

  private final String name;

  private DataIdentifier(String name) {
    this.name = name;
  }

  /**
   * Synchronized because the static HashMap is shared; without it, two callers could create two
   * instances for one name.
   */
  public static synchronized DataIdentifier getDataIdentifier(String name) {
    DataIdentifier id = (DataIdentifier) identifiers.get(name);
    if (id == null) {
      id = new DataIdentifier(name);
      identifiers.put(name, id);
    }
    return id;
  }

  public String toString() {
    return name;
  }
}
