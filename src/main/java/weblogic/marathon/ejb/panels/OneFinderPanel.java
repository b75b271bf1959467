/*
 * The dialog body for one finder, implementing DialogPanel. Both constructors fill the method and
 * EJB QL fields at once. The IFinderBean constructor keeps that model for getValue to update in
 * place. The BaseFinderMethod constructor keeps no model, so getValue builds a new FinderBeanImpl
 * for the descriptor's EJB name. onFirstExpose only lays out the widgets.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.FinderBeanImpl;
import weblogic.marathon.ejb.model.IFinderBean;
import weblogic.marathon.old.model.BaseFinderMethod;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIFactory;
import weblogic.tools.ui.DialogPanel;

/**
 * Edits one finder: its method and EJB QL query.
 */
public class OneFinderPanel extends JPanel implements DialogPanel
{
  private IFinderBean m_model = null;
  /**
   * Used only when getValue has to create a FinderBeanImpl. It stays null when the first
   * constructor gets a null ejb.
   */
  private String m_ejbName = null;
  private JTextField m_methodTF = new JTextField();
  private JTextArea m_ejbQlTA = new JTextArea(5, 40);

  public OneFinderPanel(EntityCMBean ejb, IFinderBean model)
  {
    m_model = model;
    if (ejb != null) m_ejbName = ejb.getDescriptor().getEJBName();
    // With a null model both fields start empty.
    if (model != null)
    {
      m_methodTF.setText(model.getMethod());
      m_ejbQlTA.setText(model.getEJBQl());
    }
  }

  /**
   * finder must not be null. Its name fills the method field.
   */
  public OneFinderPanel(CompositeMBeanDescriptor cmbd, BaseFinderMethod finder)
  {
    m_ejbName = cmbd.getEJBName();
    m_methodTF.setText(finder.getName());
    m_ejbQlTA.setText(finder.getEJBQL());
  }

  public JTextArea getEJBQlTA() { return m_ejbQlTA; }

  public void onFirstExpose()
  {
    setLayout(new PercentageLayout());
    JPanel centerP = new JPanel(new PercentageLayout());
    add(centerP, new Rectangle(2, 2, 96, 96));
    centerP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Finder"));
    JLabel methodL = UIFactory.getMandatoryLabel("Method");
    JLabel ejbQlL = UIFactory.getMandatoryLabel("EJB QL");
    // Labels span 2..32 and the fields start at 35, so they never overlap. The query area runs
    // from 22 to 22+73=95.
    centerP.add(methodL, new Rectangle(2, 5, 30, 12));
    centerP.add(m_methodTF, new Rectangle(35, 5, 63, 8));
    centerP.add(ejbQlL, new Rectangle(2, 22, 30, 12));
    // Wrapping keeps long queries inside the width of the scroll pane.
    m_ejbQlTA.setLineWrap(true);
    centerP.add(new JScrollPane(m_ejbQlTA), new Rectangle(35, 22, 63, 73));
  }

  /**
   * The finder as edited, in the model given or in a new one.
   */
  public Object getValue()
  {
    IFinderBean value = m_model != null ? m_model : new FinderBeanImpl(m_ejbName);
    String method = m_methodTF.getText().trim();
    // A blank method leaves the model's method as it was. The query is written always, even when
    // blank.
    if (method.length() > 0) value.setMethod(method);
    value.setEJBQl(m_ejbQlTA.getText());
    return value;
  }

  /**
   * A finder needs a method and a query.
   */
  public boolean isInputValid()
  {
    // Both the method and the query must be non-blank after trimming.
    return m_methodTF.getText().trim().length() > 0 && m_ejbQlTA.getText().trim().length() > 0;
  }
}
