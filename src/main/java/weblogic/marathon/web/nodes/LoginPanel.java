/*
 * Shows a login-configuration form for a web module and keeps it in step with a LoginConfigMBean.
 * setBean stores the bean and calls modelToUI, which copies the bean into the fields while
 * inUpdate is set. uiToModel writes every field back to the bean after each combo-box change,
 * browse, or focus loss from a text field. The login and error page controls are enabled only
 * while FORM is chosen. The browse buttons open a file dialog over the module's file system.
 */
package weblogic.marathon.web.nodes;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import weblogic.management.descriptors.webapp.LoginConfigMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSView;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.utils.UIFactory;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelPanel;
import weblogic.tools.ui.file.MountModuleDialog;
import weblogic.tools.ui.file.tree.FileTreeCellRenderer;

class LoginPanel extends ModelPanel implements ActionListener, FocusListener {
  static MarathonTextFormatter fmt = I18N.getTextFormatter();

  JComboBox authMethodBox;
  JTextField realmName;
  JTextField loginPageField;
  JTextField errorPageField;
  JLabel loginLabel, errorLabel;
  LoginConfigMBean bean;
  JButton browseLogin, browseError;
  WebBean module;

  /**
   * Set while modelToUI fills the form: setSelectedIndex and setSelectedItem fire action events,
   * and without this guard actionPerformed would call uiToModel and write half-loaded fields into
   * the bean.
   */
  private boolean inUpdate;

  /**
   * Labels get a 15-pixel top gap and components none, so each label sits close above the field it
   * names.
   */
  static final Insets labelInsets = new Insets(15,5,0,5);
  static final Insets compInsets = new Insets(0,5,0,5);
  /**
   * The "FORM" entry must match the literal that syncFormFieldsEnabled compares against.
   */
  private static final String[] AUTHMETHOD_VALUES = {
    "BASIC",
    "FORM",
    "CLIENT-CERT"
  };




  public LoginPanel(WebBean webBean) {
    module = webBean;

    JLabel realmNameLabel = new JLabel(fmt.getWebLoginRealmName());
    JLabel authMethodLabel = new JLabel(fmt.getWebLoginAuthMethod());
    loginLabel = new JLabel(fmt.getWebLoginPage());
    errorLabel = new JLabel(fmt.getWebLoginErrorPage());
    authMethodBox = new JComboBox(AUTHMETHOD_VALUES);
    realmName = UIFactory.getTextField("");
    loginPageField = UIFactory.getTextField("");
    errorPageField = UIFactory.getTextField("");

    loginPageField.setToolTipText(fmt.getWebLoginPageTT());
    errorPageField.setToolTipText(fmt.getWebLoginErrorPageTT());
    realmName.setToolTipText(fmt.getWebLoginRealmNameTT());
    authMethodBox.setToolTipText(fmt.getWebLoginAuthMethodTT());

    authMethodBox.addActionListener(this);
    realmName.addFocusListener(this);
    errorPageField.addFocusListener(this);
    loginPageField.addFocusListener(this);

    browseLogin = UIFactory.getChooser();
    browseLogin.addActionListener(this);

    browseError = UIFactory.getChooser();
    browseError.addActionListener(this);

    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.weighty = 0;
    c.anchor = c.WEST;
    c.gridy = 0; c.gridx = 0;
    c.insets = labelInsets;
    add(realmNameLabel, c);
    c.gridy++;
    c.fill = c.HORIZONTAL;
    c.weightx = 1;
    // This width of 5 is never reset, so every later component also spans five columns, and each
    // browse button placed with RELATIVE lands just after its field.
    c.gridwidth = 5;
    c.insets = compInsets;
    add(realmName, c);

    c.gridy++; c.gridx = 0;
    c.fill = c.NONE;
    c.weightx = 0;
    c.insets = labelInsets;
    add(authMethodLabel, c);
    c.gridy++;
    c.insets = compInsets;
    add(authMethodBox, c);

    c.gridy++;
    c.insets = labelInsets;
    add(loginLabel, c);
    c.fill = c.HORIZONTAL;
    c.gridy++;
    c.insets = compInsets;
    add(loginPageField, c);
    c.gridx = GridBagConstraints.RELATIVE;
    c.fill = GridBagConstraints.NONE;
    add(browseLogin, c);

    c.gridy++; c.gridx = 0;
    c.fill = c.NONE;
    c.insets = labelInsets;
    add(errorLabel, c);
    c.gridy++;
    c.anchor = c.NORTHWEST;
    // Only the last row takes extra height, and with the NORTHWEST anchor this keeps all rows
    // packed at the top.
    c.weighty = 1;
    c.fill = c.HORIZONTAL;
    c.insets = compInsets;
    add(errorPageField, c);
    c.gridx = GridBagConstraints.RELATIVE;
    c.fill = c.NONE;
    add(browseError, c);
  }

  public void actionPerformed(ActionEvent ev) {
    // Events fired by modelToUI's own combo-box updates are ignored here.
    if (inUpdate) return;

    Object source = ev.getSource();

    if (source == authMethodBox) {
      syncFormFieldsEnabled();
    } else if (source == browseLogin) {
      // A cancelled browse returns null, which leaves the field as it was, but control still falls
      // through to uiToModel.
      String s = doBrowse();
      if (s!=null) {
        loginPageField.setText(s.trim());
      }
    } else if (source == browseError) {
      String s = doBrowse();
      if (s!=null) {
        errorPageField.setText(s.trim());
      }
    } else {
      // Events from any other source skip uiToModel.
      return;
    }
    uiToModel();
  }

  private String doBrowse() {
    JFrame parent;
    Component p;
    // Walks up the parent chain to the nearest JFrame; a panel that is not inside a JFrame reaches
    // null and throws.
    for (p = this; !(p instanceof JFrame) && p != null; p = p.getParent()) ;
    if (p == null) throw new RuntimeException("cannot find parent frame?");
    parent = (JFrame) p;

    FS fs = null;
    fs = module.getFS();

    FSView fsView = new FSView(fs);
    ArrayList pattern = new ArrayList();
    // Accepts every file, so the dialog does not filter what it lists.
    FileFilter ff = new FileFilter() {
      public boolean accept(java.io.File f) {
        return true;
      }
    };
    pattern.add(ff);

    // Normalizes separators and keeps only the last segment: "C:\apps\shop" becomes
    // "C:/apps/shop", where lastSlash is 7, giving "shop". "/shop" (slash at 0) or a trailing
    // slash leaves the path whole.
    String path = fs.getPath().replace(File.separatorChar, '/');
    int lastSlash = path.lastIndexOf('/');
    if (lastSlash > 0 && lastSlash < path.length() - 1) {
      path = path.substring(lastSlash + 1);
    }


    MountModuleDialog mountFileDialog =
            new MountModuleDialog(parent, "", fsView, pattern,
                    path);
    mountFileDialog.setTitle(fmt.getSelectFile());
    mountFileDialog.setConfirmButtonLabel(fmt.getOK());
    mountFileDialog.setCellRenderer(new FileTreeCellRenderer());
    File file = mountFileDialog.getSelectedFile();
    // Null when the dialog yields no file; actionPerformed then leaves the field untouched.
    if (file!=null) {
      return file.getPath();
    }
    return null;
  }


  public void focusGained(FocusEvent ev) {
  }

  public void focusLost(FocusEvent ev) {
    // Losing focus from any of the three text fields writes all fields to the bean, not only the
    // one that changed.
    uiToModel();
  }

  public void modelToUI() {
    try {
      inUpdate = true;
      // The finally block still clears inUpdate on this early return.
      if (bean == null) return;

      realmName.setText(bean.getRealmName());

      String s = bean.getAuthMethod();
      // Clearing first means a null auth method leaves the box empty rather than keeping the
      // previous bean's choice; on this non-editable box, a value not in AUTHMETHOD_VALUES is not
      // selected.
      authMethodBox.setSelectedIndex(-1);
      if (s!=null) authMethodBox.setSelectedItem(s);
      loginPageField.setText(bean.getLoginPage());
      errorPageField.setText(bean.getErrorPage());
      // Runs last so the enabled state follows the method just loaded.
      syncFormFieldsEnabled();
    } finally {
      inUpdate = false;
    }
  }

  public void setBean(LoginConfigMBean bean) {
    // Passing the same bean again does not reload it, so text the user has typed is not
    // overwritten.
    if (this.bean == bean) return;
    this.bean = bean;
    modelToUI();
  }

  private void syncFormFieldsEnabled() {
    // An empty selection (null) counts as not FORM and disables the page controls.
    boolean isForm = "FORM".equals(authMethodBox.getSelectedItem());
    loginPageField.setEnabled(isForm);
    errorPageField.setEnabled(isForm);
    loginLabel.setEnabled(isForm);
    errorLabel.setEnabled(isForm);
    browseError.setEnabled(isForm);
    browseLogin.setEnabled(isForm);
  }

  public void uiToModel() {
    if (bean == null || inUpdate) return;

    bean.setRealmName(realmName.getText());

    // May be null when nothing is selected; null is passed to the bean as is.
    String authMethod = (String) authMethodBox.getSelectedItem();
    bean.setAuthMethod(authMethod);
    // Page fields are written even while disabled, so their text is kept.
    bean.setLoginPage(loginPageField.getText());
    bean.setErrorPage(errorPageField.getText());
  }
}
