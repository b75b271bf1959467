package weblogic.management.configuration;

/**
 * A server's SSL settings: its SSL listen port and its identity (PEM key and certificate files).
 */
public interface SSLMBean extends ConfigurationMBean {

  boolean isEnabled();

  boolean isListenPortEnabled();

  int getListenPort();

  String getServerKeyFileName();

  String getServerCertificateFileName();
}
