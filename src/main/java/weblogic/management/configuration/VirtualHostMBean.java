/*
 * A virtual host, configured and deployed like a web server.
 */
package weblogic.management.configuration;

public interface VirtualHostMBean extends WebServerMBean {
}
