package weblogic.tools.marathon.i18n;

/**
 * The texts of the editor's panels.
 */
public class MarathonTextFormatter
{
  // Persistence type panel
  public String getBMP() { return "Bean-managed persistence"; }
  public String getCMP() { return "Container-managed persistence"; }
  public String getCMPVersion() { return "CMP version"; }
  public String get1X() { return "1.1"; }
  public String get2X() { return "2.0"; }
  public String getPersistenceType() { return "Persistence type"; }
  public String getWeblogic5() { return "5.1 style"; }
  public String getWeblogic6() { return "6.0 style"; }
  public String getOther() { return "Other"; }
  public String getDatasourceName() { return "Data source name"; }
  public String getDatasourceNameTT() { return "JNDI name of the data source the bean is stored in"; }
  public String getTableName() { return "Table name"; }
  public String getTableNameTT() { return "Database table the bean is stored in"; }
  public String getPrimaryKeyClass() { return "Primary key class"; }
  public String getPrimaryKeyClassTT() { return "Fully qualified class name of the primary key"; }

  // Web login panel
  public String getWebLoginRealmName() { return "Realm name"; }
  public String getWebLoginRealmNameTT() { return "Realm used to authenticate users"; }
  public String getWebLoginAuthMethod() { return "Authentication method"; }
  public String getWebLoginAuthMethodTT() { return "How users are authenticated"; }
  public String getWebLoginPage() { return "Login page"; }
  public String getWebLoginPageTT() { return "Page with the login form (FORM authentication)"; }
  public String getWebLoginErrorPage() { return "Error page"; }
  public String getWebLoginErrorPageTT() { return "Page shown when a login fails (FORM authentication)"; }
  public String getSelectFile() { return "Select a file"; }
  public String getOK() { return "OK"; }
}
