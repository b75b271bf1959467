package weblogic.soap.codec;

import java.util.LinkedHashMap;

/**
 * An RPC operation: its name, namespace, encoding style and its values by
 * part name, in order.
 */
public class Operation
  extends LinkedHashMap
{
  private String name;
  private String namespace;
  private String encodingStyle;

  public Operation( String name, String namespace, String encodingStyle )
  {
    this.name = name;
    this.namespace = namespace;
    this.encodingStyle = encodingStyle;
  }

  public String getName()
  {
    return name;
  }

  public String getNamespace()
  {
    return namespace;
  }

  public String getEncodingStyle()
  {
    return encodingStyle;
  }
}
