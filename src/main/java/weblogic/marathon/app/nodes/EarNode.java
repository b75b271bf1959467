/*
 * Wraps a model object in a java.lang.reflect.Proxy for a given interface so calls through the
 * proxy go to a PropChangeHandler, which reports property changes back to this tree node. The
 * proxy, not the raw object, becomes the node's user object. propertyChange passes events on to
 * MainAppNode only while sendChanges is true. Subclasses supply the editor component.
 */
package weblogic.marathon.app.nodes;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.lang.reflect.Proxy;

import javax.swing.JComponent;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.PropChangeHandler;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

public abstract class EarNode extends MainAppNode {
  protected static final MarathonTextFormatter fmt = I18N.getTextFormatter();
  protected Object proxy;
  protected PropChangeHandler pch;
  protected boolean sendChanges;

  public EarNode(MainAppTree tree, Object userObject, Class iface) {
    super(tree, null);
    // The proxy must exist before setUserObject. sendChanges is false by default until the last
    // line, so events raised during construction are dropped.
    proxy = makeProxy(userObject, iface);
    setUserObject(proxy);
    sendChanges = true;
  }

  public abstract JComponent getComponent();

  /**
   * Create a proxy for an interface on an Object. 
   */
  public Object makeProxy(Object target, Class iface) {
    // If the object is already a proxy, no need to re-proxy it
    if (Proxy.isProxyClass(iface) || Proxy.isProxyClass(target.getClass())) {
      return target;
    }

    ClassLoader loader = iface.getClassLoader();
    Class ifs[] = { iface };

    try {
      // pch holds only the most recent handler, so after makeProxyArray it refers to the handler
      // of the last element.
      pch = new PropChangeHandler(target);
    } catch (IntrospectionException ie) {
      throw new RuntimeException("Nested: " + ie);
    }

    pch.addPropertyChangeListener(this);
    return Proxy.newProxyInstance(loader, ifs, pch);
  }

  public void makeProxyArray(Object target[], Class iface) {
    for (int i = 0; target != null && i < target.length; i++) {
      target[i] = makeProxy(target[i], iface);
    }
  }

  public void propertyChange(PropertyChangeEvent event) {
    if (sendChanges) super.propertyChange(event);
  }
}
