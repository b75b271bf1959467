package weblogic.management.configuration;

import weblogic.management.ManagementException;

/**
 * The configuration could not be read or saved.
 */
public class ConfigurationException extends ManagementException {

  public ConfigurationException(String msg) {
    super(msg);
  }

  public ConfigurationException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
