/*
 * Plain holder for one server entry. Name, address, ports and state are stored as strings exactly
 * as set, with no parsing or checks, so a port stays text such as "7001" and every field is null
 * until set.
 */
package weblogic.management.xml;

/**
 * One entry of a running-managed-servers file.
 */
public class ManagedServer {
  private String serverName;
  private String listenAddress;
  private String listenPort;
  private String listenPortSecure;
  private String state;

  public String getServerName() { return serverName; }

  public void setServerName(String value) { serverName = value; }

  public String getListenAddress() { return listenAddress; }

  public void setListenAddress(String value) { listenAddress = value; }

  public String getListenPort() { return listenPort; }

  public void setListenPort(String value) { listenPort = value; }

  public String getListenPortSecure() { return listenPortSecure; }

  public void setListenPortSecure(String value) { listenPortSecure = value; }

  public String getState() { return state; }

  public void setState(String value) { state = value; }
}
