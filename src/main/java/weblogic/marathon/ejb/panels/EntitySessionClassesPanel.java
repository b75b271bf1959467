/*
 * Edits the class names of an entity or session bean in the descriptor. The bean kind is chosen by
 * instanceof: an ejb11 EntityMBean goes through the entity branch, and any other bean is cast to
 * SessionMBean. The constructor enables the local-home and local fields only for an ejb20 entity
 * or session bean, and the primary key class only for an entity. modelToUI and uiToModel read and
 * write the local fields only inside the ejb20 checks, and the primary key class only in the
 * entity branch.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.utils.UIFactory;

/**
 * The classes of an entity or session bean: bean class, remote and local interfaces and, for an
 * entity, the primary key class.
 */
public class EntitySessionClassesPanel extends BaseFieldPanel
{
  private JTextField m_ejbClassTF = new JTextField();
  private JTextField m_homeTF = new JTextField();
  private JTextField m_remoteTF = new JTextField();
  private JTextField m_localHomeTF = new JTextField();
  private JTextField m_localTF = new JTextField();
  private JTextField m_primKeyClassTF = new JTextField();

  public EntitySessionClassesPanel(CompositeMBeanDescriptor cmbd)
  {
    super(cmbd, "Classes");
    // Entity-ness is tested against the ejb11 type, while the local fields below test the ejb20
    // types.
    boolean entity = cmbd.getBean() instanceof EntityMBean;
    boolean ejb20 = cmbd.getBean() instanceof weblogic.management.descriptors.ejb20.EntityMBean
      || cmbd.getBean() instanceof weblogic.management.descriptors.ejb20.SessionMBean;
    // These enabled states are fixed once, from the bean's type at construction.
    m_localHomeTF.setEnabled(ejb20);
    m_localTF.setEnabled(ejb20);
    m_primKeyClassTF.setEnabled(entity);
    setKeyValueComponents(new JComponent[] {
      UIFactory.getMandatoryLabel("EJB Class"), m_ejbClassTF,
      UIFactory.getLabel("Home Interface"), m_homeTF,
      UIFactory.getLabel("Remote Interface"), m_remoteTF,
      UIFactory.getLabel("Local Home Interface"), m_localHomeTF,
      UIFactory.getLabel("Local Interface"), m_localTF,
      UIFactory.getLabel("Primary Key Class"), m_primKeyClassTF
    });
  }

  /**
   * Delegates with the bean's descriptor. basePanel and owner are not kept.
   */
  public EntitySessionClassesPanel(BaseEJBCMBean bean, BasePanel basePanel, JFrame owner)
  {
    this(bean.getDescriptor());
  }

  protected void modelToUI()
  {
    EnterpriseBeanMBean b = getEJBDescriptor().getBean();
    m_ejbClassTF.setText(b.getEJBClass());
    // Any ejb11 EntityMBean takes this branch. Every other bean takes the session branch below.
    if (b instanceof EntityMBean)
    {
      EntityMBean e = (EntityMBean) b;
      m_homeTF.setText(e.getHome());
      m_remoteTF.setText(e.getRemote());
      m_primKeyClassTF.setText(e.getPrimKeyClass());
      if (b instanceof weblogic.management.descriptors.ejb20.EntityMBean)
      {
        m_localHomeTF.setText(((weblogic.management.descriptors.ejb20.EntityMBean) b).getLocalHome());
        m_localTF.setText(((weblogic.management.descriptors.ejb20.EntityMBean) b).getLocal());
      }
    }
    else
    {
      // This cast throws ClassCastException for a bean that is neither an ejb11 EntityMBean nor a
      // SessionMBean.
      SessionMBean s = (SessionMBean) b;
      m_homeTF.setText(s.getHome());
      m_remoteTF.setText(s.getRemote());
      // A 1.1 session bean leaves the local fields untouched, and they stay disabled from the
      // constructor.
      if (b instanceof weblogic.management.descriptors.ejb20.SessionMBean)
      {
        m_localHomeTF.setText(((weblogic.management.descriptors.ejb20.SessionMBean) b).getLocalHome());
        m_localTF.setText(((weblogic.management.descriptors.ejb20.SessionMBean) b).getLocal());
      }
    }
  }

  protected void uiToModel()
  {
    EnterpriseBeanMBean b = getEJBDescriptor().getBean();
    // The EJB class is written for every bean before the branch.
    b.setEJBClass(m_ejbClassTF.getText());
    if (b instanceof EntityMBean)
    {
      EntityMBean e = (EntityMBean) b;
      e.setHome(m_homeTF.getText());
      e.setRemote(m_remoteTF.getText());
      // An empty field is written as an empty string.
      e.setPrimKeyClass(m_primKeyClassTF.getText());
      if (b instanceof weblogic.management.descriptors.ejb20.EntityMBean)
      {
        ((weblogic.management.descriptors.ejb20.EntityMBean) b).setLocalHome(m_localHomeTF.getText());
        ((weblogic.management.descriptors.ejb20.EntityMBean) b).setLocal(m_localTF.getText());
      }
    }
    else
    {
      SessionMBean s = (SessionMBean) b;
      s.setHome(m_homeTF.getText());
      s.setRemote(m_remoteTF.getText());
      // A 1.1 session bean gets no local interface names written.
      if (b instanceof weblogic.management.descriptors.ejb20.SessionMBean)
      {
        ((weblogic.management.descriptors.ejb20.SessionMBean) b).setLocalHome(m_localHomeTF.getText());
        ((weblogic.management.descriptors.ejb20.SessionMBean) b).setLocal(m_localTF.getText());
      }
    }
  }
}
