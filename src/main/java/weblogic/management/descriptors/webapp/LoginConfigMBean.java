/*
 * Declares read and write access to a web application's login settings: realm name, authentication
 * method, and the login and error pages.
 */
package weblogic.management.descriptors.webapp;

/**
 * The login-config of a web application.
 */
public interface LoginConfigMBean {
  public String getRealmName();

  public void setRealmName(String value);

  public String getAuthMethod();

  public void setAuthMethod(String value);

  public String getLoginPage();

  public void setLoginPage(String value);

  public String getErrorPage();

  public void setErrorPage(String value);
}
