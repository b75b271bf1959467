/*
 * Represents a cluster as a configuration bean of type "Cluster", adding nothing beyond the
 * superclass.
 */
package weblogic.management.internal;

import weblogic.management.configuration.ClusterMBean;

public class ClusterMBeanImpl extends ConfigurationMBeanImpl implements ClusterMBean {

  public ClusterMBeanImpl(String domain, String name) {
    super(name, "Cluster", domain, null);
  }
}
