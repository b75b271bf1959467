/*
 * Supplies the fixed English texts for the editor's persistence type, web login and JSP tag
 * panels. Each getter returns a string literal and reads no state, so every instance gives the
 * same texts and needs no setup before use. Getters whose names end in TT return a full
 * descriptive phrase rather than a short label, most of them placed directly after the getter of
 * the label they describe.
 */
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
  /**
   * Version choices are bare numbers with no surrounding words, so any wording around them has to
   * come from the caller or from getCMPVersion.
   */
  public String get1X() { return "1.1"; }
  public String get2X() { return "2.0"; }
  public String getPersistenceType() { return "Persistence type"; }
  /**
   * The two style choices are likewise named only by a version number and the word style.
   */
  public String getWeblogic5() { return "5.1 style"; }
  public String getWeblogic6() { return "6.0 style"; }
  public String getOther() { return "Other"; }
  public String getDatasourceName() { return "Data source name"; }
  /**
   * The tooltip texts are complete phrases, longer than their labels, so they explain the field
   * rather than name it.
   */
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
  /**
   * Only the wording ties these two pages to FORM authentication; nothing here depends on which
   * method is chosen.
   */
  public String getWebLoginPageTT() { return "Page with the login form (FORM authentication)"; }
  public String getWebLoginErrorPage() { return "Error page"; }
  public String getWebLoginErrorPageTT() { return "Page shown when a login fails (FORM authentication)"; }
  /**
   * Generic dialog texts placed among the web login ones; they hold no panel-specific words, so
   * other panels can reuse them.
   */
  public String getSelectFile() { return "Select a file"; }
  public String getOK() { return "OK"; }

  // JSP tag panel
  public String getName() { return "Name"; }
  /**
   * Generic labels with no tag wording, unlike the prefixed tag getters that follow.
   */
  public String getDescription() { return "Description"; }
  public String getTagName() { return "Tag name"; }
  public String getJspTagNameTT() { return "Name of the tag as used in a JSP page"; }
  public String getTagClassname() { return "Tag class"; }
  public String getTagClassnameTT() { return "Class that implements the tag"; }
  public String getTagExtraInfoClassname() { return "Tag extra info class"; }
  public String getTagExtraInfoClassnameTT() { return "Class that gives extra information about the tag"; }
  public String getTagBodyContent() { return "Body content"; }
  public String getJspBodyContentTT() { return "What the body of the tag may hold"; }
  public String getTagDescriptionTT() { return "Description of the tag"; }
  /**
   * Two description tooltips sit side by side: the one above describes a single tag, this one the
   * tag library descriptor.
   */
  public String getTLDDescriptionTT() { return "Description shown in the tag library descriptor"; }
  public String getTagAttributeName() { return "Attribute name"; }
  public String getTagAttNameTT() { return "Name of the attribute"; }
  public String getTagAttType() { return "Type"; }
  public String getTagAttTypeTT() { return "Java type of the attribute"; }
  public String getTagAttRtexpr() { return "Run-time expression"; }
  public String getTagRtexprTT() { return "Whether the value may be computed at request time"; }
  public String getTagAttRequired() { return "Required"; }
  public String getTagAttRequiredTT() { return "Whether the attribute must be given"; }
  public String getTagVarNameTT() { return "Name of the scripting variable"; }
  public String getTagVarNameFromAttribute() { return "Name from attribute"; }
  public String getTagVarNameFromAttributeTT() { return "Attribute whose value names the variable"; }
  public String getTagVarType() { return "Variable type"; }
  public String getTagVarTypeTT() { return "Java type of the variable"; }
  public String getTagVarScopeStr() { return "Scope"; }
  public String getTagVarScopeStrTT() { return "Where the variable is visible"; }
  public String getTagVarDeclare() { return "Declare"; }
  public String getTagVarDeclareTT() { return "Whether the variable is declared"; }
}
