/*
 * A repository bean that saves the single domain of its configuration file after checking the
 * requested name.
 */
package weblogic.management.internal;

import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.RepositoryMBean;

/**
 * The repository "Default": the configuration file the domain was read from.
 */
public class RepositoryMBeanImpl extends ConfigurationMBeanImpl implements RepositoryMBean {

  private final ConfigFile file;

  RepositoryMBeanImpl(String domain, ConfigFile file) {
    super("Default", "Repository", domain, null);
    this.file = file;
  }

  public void saveDomain(String domainName) throws ConfigurationException {
    // The name must match the file's domain exactly. Any other name, including one differing only
    // in case, is refused before anything is written.
    if (!domainName.equals(file.getDomain().getName())) {
      throw new ConfigurationException("No domain " + domainName + " in this repository");
    }
    file.save();
  }
}
