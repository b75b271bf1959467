package weblogic.xml.schema.binding.util.runtime;

/**
 * A property of a type as its codec reads and writes it.
 */
public interface PropertyInfo {
}
