package weblogic.management.internal;

import javax.management.MalformedObjectNameException;

import weblogic.management.WebLogicObjectName;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * The runtime bean of the running server: domain:Name=server,Type=ServerRuntime.
 */
public class ServerRuntimeMBeanImpl implements ServerRuntimeMBean {

  private final String name;
  private final WebLogicObjectName objectName;

  public ServerRuntimeMBeanImpl(String server, String domain)
    throws MalformedObjectNameException
  {
    name = server;
    objectName = new WebLogicObjectName(server, "ServerRuntime", domain);
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return "ServerRuntime";
  }

  public WebLogicObjectName getObjectName() {
    return objectName;
  }
}
