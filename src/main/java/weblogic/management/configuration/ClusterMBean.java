/*
 * A cluster, usable as a target that deployments can name.
 */
package weblogic.management.configuration;

public interface ClusterMBean extends TargetMBean {
}
