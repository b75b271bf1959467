package weblogic.xml.schema.binding;

/**
 * The state of one serialization.
 */
public class SerializationContext {
}
