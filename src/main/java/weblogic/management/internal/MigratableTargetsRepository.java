/*
 * A repository bean in the weblogic domain that forwards each save to the repository bean named
 * Default of the domain it was built with. That bean is looked up in the home at save time.
 */
package weblogic.management.internal;

import javax.management.InstanceNotFoundException;

import weblogic.management.MBeanHome;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.RepositoryMBean;

/**
 * The repository weblogic:Name=Default,Type=Repository: saves the domain through its own
 * repository (domain:Name=Default,Type=Repository), which writes the migratable targets
 * (MigratableTarget elements) too.
 */
public class MigratableTargetsRepository extends ConfigurationMBeanImpl
  implements RepositoryMBean
{
  private final MBeanHome home;
  private final String domain;

  public MigratableTargetsRepository(MBeanHome home, String domain) {
    super("Default", "Repository", "weblogic", null);
    this.home = home;
    this.domain = domain;
  }

  public void saveDomain(String domainName) throws ConfigurationException {
    // A missing domain repository becomes a ConfigurationException that carries the lookup
    // failure; errors from the delegate's save pass through unchanged.
    try {
      ((RepositoryMBean) home.getMBean("Default", "Repository", domain)).saveDomain(domainName);
    } catch (InstanceNotFoundException e) {
      throw new ConfigurationException("No repository of domain " + domain, e);
    }
  }
}
