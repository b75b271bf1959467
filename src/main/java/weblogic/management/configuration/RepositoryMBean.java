package weblogic.management.configuration;

/**
 * Where the domain's configuration is kept.
 */
public interface RepositoryMBean extends ConfigurationMBean {

  void saveDomain(String domainName) throws ConfigurationException;
}
