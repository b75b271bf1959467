/*
 * Shows an EJB jar model in a J2EE tree, adding a jar node for the given bean under the root and
 * selecting it later.
 */
package weblogic.marathon;

import weblogic.marathon.ejb.nodes.EJBJarNode;
import weblogic.marathon.model.EJBJarCMBean;

public class EJBTree
  extends J2EETree
{
  public EJBTree(MainAppFrame frame)
  {
    super(frame);
  }
  
  public EJBTree(MainAppFrame frame, EJBJarCMBean bean)
  {
    super(frame);
    setModule(bean);
  }
  
  public void setModule(EJBJarCMBean bean)
  {
    super.setModule(bean);
    EJBJarNode jarNode = new EJBJarNode(bean, this);
    root().add(jarNode);
    selectNodeLater(jarNode);
  }
}
