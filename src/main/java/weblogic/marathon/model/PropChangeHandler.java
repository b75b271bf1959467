/*
 * Invocation handler that forwards each proxy call to one target object. For calls matching a bean
 * property's setter, it reads the property before and after the call and fires a property change.
 * The constructor introspects the target class once and indexes writable properties by method name
 * plus parameter type names, and invoke looks up each call by the same key. Listeners are
 * registered on the handler itself.
 */
package weblogic.marathon.model;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Passes every call of a proxy on to the target object. A call of a property's write method also
 * reports the change, with the value read before and after the call, to the listeners.
 */
public class PropChangeHandler implements InvocationHandler {
  private Object m_target;
  /**
   * Maps a write-method key built by signature to the PropertyDescriptor of its property.
   */
  private HashMap m_writeMethods = new HashMap();
  private PropertyChangeSupport m_support;

  public PropChangeHandler(Object target) throws IntrospectionException {
    m_target = target;
    // The target is the event source, so listeners see the target object, not the proxy.
    m_support = new PropertyChangeSupport(target);
    BeanInfo info = Introspector.getBeanInfo(target.getClass());
    PropertyDescriptor[] pds = info.getPropertyDescriptors();
    for (int i = 0; i < pds.length; i++) {
      if (pds[i].getWriteMethod() != null) {
        m_writeMethods.put(signature(pds[i].getWriteMethod()), pds[i]);
      }
    }
  }

  private static String signature(Method m) {
    StringBuffer sb = new StringBuffer(m.getName());
    Class[] types = m.getParameterTypes();
    // The key is the name followed by each parameter type name, so setName(String) gives
    // "setName,java.lang.String". The declaring class is left out so that a method called on the
    // proxy's interface matches the setter found on the target class.
    for (int i = 0; i < types.length; i++) sb.append(',').append(types[i].getName());
    return sb.toString();
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    m_support.addPropertyChangeListener(l);
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    PropertyDescriptor pd = (PropertyDescriptor) m_writeMethods.get(signature(method));
    try {
      // A setter whose property has no getter is forwarded without firing, since there is no old
      // value to read.
      if (pd == null || pd.getReadMethod() == null) {
        return method.invoke(m_target, args);
      }
      Object oldValue = pd.getReadMethod().invoke(m_target, (Object[]) null);
      Object ret = method.invoke(m_target, args);
      Object newValue = pd.getReadMethod().invoke(m_target, (Object[]) null);
      // PropertyChangeSupport fires nothing when the old and new values are equal and non-null, so
      // a setter that stores the same value again reports no change.
      m_support.firePropertyChange(pd.getName(), oldValue, newValue);
      return ret;
    } catch (InvocationTargetException e) {
      // Unwrapped so that the proxy's caller receives the exception the target method threw, not
      // the reflection wrapper.
      throw e.getTargetException();
    }
  }
}
