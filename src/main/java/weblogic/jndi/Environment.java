package weblogic.jndi;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.management.remote.T3Context;

/**
 * The settings of a naming context: with a provider URL (t3://host:port) the context of that
 * server, else the context of this process.
 */
public class Environment {

  private String providerUrl;
  private String principal;
  private String credentials;

  public Environment() {
  }

  public void setProviderUrl(String url) {
    providerUrl = url;
  }

  public void setSecurityPrincipal(String principal) {
    this.principal = principal;
  }

  public void setSecurityCredentials(String credentials) {
    this.credentials = credentials;
  }

  public Context getInitialContext() throws NamingException {
    if (providerUrl != null) return new T3Context(providerUrl, principal, credentials);
    return new InitialContext();
  }
}
