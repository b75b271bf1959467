/*
 * Holds the header values of a running-managed-servers file and its server entries, in the order
 * they were added; duplicates are kept.
 */
package weblogic.management.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a running-managed-servers file.
 */
public class ManagedServerDescriptor {
  private String description;
  private String drsVersion;
  private String serverVersion;
  private List managedServers = new ArrayList();

  public String getDescription() { return description; }

  public void setDescription(String value) { description = value; }

  public String getDRSVersion() { return drsVersion; }

  public void setDRSVersion(String value) { drsVersion = value; }

  public String getServerVersion() { return serverVersion; }

  public void setServerVersion(String value) { serverVersion = value; }

  public ManagedServer[] getManagedServers() {
    // Each call returns a new array, so changes to it do not touch the stored list; with no
    // entries it is empty, never null.
    return (ManagedServer[]) managedServers.toArray(new ManagedServer[managedServers.size()]);
  }

  public void addManagedServer(ManagedServer ms) { managedServers.add(ms); }
}
