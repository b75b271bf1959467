package weblogic.ejb20.dd.xml;

import java.util.HashSet;
import java.util.Set;

import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * What the ejb-jar loaders share: the descriptor that receives the loaded tree, and the
 * rules that look across elements (unique ejb-names and relation names, container
 * transactions naming known beans, role names unique within a relation).
 */
public abstract class DDLoader implements XMLProcessor {
  /** Receives the ejb-jar tree when the root element closes. */
  protected EJBDescriptorMBean ejbDescriptor = new EJBDescriptorMBeanImpl();

  /** The ejb-relation-names seen so far, given or generated. */
  protected Set relationNames = new HashSet();

  private Set ejbNames = new HashSet();

  public void setEJBDescriptor(EJBDescriptorMBean descriptor) {
    ejbDescriptor = descriptor;
  }

  public EJBDescriptorMBean getEJBDescriptor() {
    return ejbDescriptor;
  }

  /** Records an ejb-name; false if it was recorded before. */
  protected boolean addEJBName(String ejbName) {
    return ejbNames.add(ejbName);
  }

  /** A container-transaction may only name a bean of the jar's enterprise-beans. */
  protected void validateContainerTransaction(EJBJarMBean jar, String ejbName)
    throws SAXValidationException {
    EnterpriseBeansMBean beans = jar.getEnterpriseBeans();
    if (beans != null) {
      if (contains(beans.getEntities(), ejbName) || contains(beans.getSessions(), ejbName)) return;
      if (beans instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) {
        MessageDrivenMBean[] mdbs =
          ((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) beans).getMessageDrivens();
        if (contains(mdbs, ejbName)) return;
      }
    }
    throw new SAXValidationException("The container-transaction method ejb-name " + ejbName
      + " is not the ejb-name of an enterprise bean in enterprise-beans.");
  }

  private static boolean contains(EnterpriseBeanMBean[] beans, String ejbName) {
    for (int i = 0; i < beans.length; i++) {
      if (ejbName.equals(beans[i].getEJBName())) return true;
    }
    return false;
  }

  /** A role name may be given to only one role of a relation. */
  protected void validateEjbRelationshipRoleName(String roleName, EJBRelationMBeanImpl relation,
                                                 EJBRelationshipRoleMBeanImpl role)
    throws SAXValidationException {
    if (roleName == null) return;
    EJBRelationshipRoleMBean[] roles = relation.getEJBRelationshipRoles();
    for (int i = 0; i < roles.length; i++) {
      if (roles[i] != role && roleName.equals(roles[i].getEJBRelationshipRoleName())) {
        throw new SAXValidationException("Duplicate ejb-relationship-role-name " + roleName
          + " in ejb-relation " + relation.getEJBRelationName() + ".");
      }
    }
  }

  /**
   * Names a relation that has no ejb-relation-name after the beans of its roles, joined by
   * "-", with a number added when that name is taken.
   */
  protected void createEjbRelationName(EJBRelationMBeanImpl relation) {
    EJBRelationshipRoleMBean[] roles = relation.getEJBRelationshipRoles();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < roles.length; i++) {
      if (sb.length() > 0) sb.append('-');
      if (roles[i].getRelationshipRoleSource() != null) {
        sb.append(roles[i].getRelationshipRoleSource().getEJBName());
      }
    }
    String base = sb.toString();
    String name = base;
    for (int n = 2; relationNames.contains(name); n++) {
      name = base + "-" + n;
    }
    relationNames.add(name);
    relation.setEJBRelationName(name);
  }
}
