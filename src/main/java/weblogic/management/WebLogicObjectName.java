package weblogic.management;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * The name of a management bean: <code>domain:Name=name,Type=type</code>, with further keys
 * where one name is not unique within a type.
 */
public class WebLogicObjectName extends ObjectName {

  public WebLogicObjectName(String name) throws MalformedObjectNameException {
    super(name);
  }

  public WebLogicObjectName(String name, String type, String domain)
    throws MalformedObjectNameException
  {
    super(domain + ":Name=" + quoteIfNeeded(name) + ",Type=" + type);
  }

  private static String quoteIfNeeded(String s) {
    for (int i = 0; i < s.length(); i++) {
      if (",=:\"*?".indexOf(s.charAt(i)) >= 0) return ObjectName.quote(s);
    }
    return s;
  }

  public String getName() {
    String name = getKeyProperty("Name");
    return name != null && name.startsWith("\"") ? ObjectName.unquote(name) : name;
  }

  public String getType() {
    return getKeyProperty("Type");
  }

  /**
   * <code>domain:Name=name,Type=type,Location=location</code>: a runtime bean of the server
   * named location.
   */
  public WebLogicObjectName(String name, String type, String domain, String location)
    throws MalformedObjectNameException
  {
    super(domain + ":Name=" + quoteIfNeeded(name) + ",Type=" + type + ",Location="
          + quoteIfNeeded(location));
  }
}
