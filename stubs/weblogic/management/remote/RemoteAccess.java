package weblogic.management.remote;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.MBeanServerForwarder;

import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.MBeanHomeImpl;

/**
 * Stand-in for the server side of t3:// management access. It registers the server's
 * management home as domain:Name=domain,Type=MBeanHome and puts a forwarder in front of the
 * JMX connector: beans in results go out as their object names (collections and arrays too,
 * values that cannot travel as their text), an object name passed where an operation's
 * signature names a bean type comes in as that bean (one naming no bean is refused), and
 * server names set as an attribute of a bean type (or array) come in as those beans.
 */
public final class RemoteAccess {

  private RemoteAccess() {}

  /**
   * The bean interface of a bean type or of an array of beans, else null.
   */
  static Class beanClass(String type) {
    try {
      Class c = Class.forName(type);
      if (c.isArray()) c = c.getComponentType();
      return WebLogicMBean.class.isAssignableFrom(c) ? c : null;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public static void install(JMXConnectorServer connector, MBeanHomeImpl home, String domain)
    throws JMException
  {
    home.register(new WebLogicObjectName(domain, "MBeanHome", domain), home, MBeanHome.class);
    connector.setMBeanServerForwarder((MBeanServerForwarder) Proxy.newProxyInstance(
      RemoteAccess.class.getClassLoader(), new Class[] {MBeanServerForwarder.class},
      new Forwarder(home)));
  }

  static class Forwarder implements InvocationHandler {

    private final MBeanHomeImpl home;
    private MBeanServer mbs;

    Forwarder(MBeanHomeImpl home) {
      this.home = home;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
      String op = m.getName();
      if (op.equals("getMBeanServer")) return mbs;
      if (op.equals("setMBeanServer")) {
        mbs = (MBeanServer) args[0];
        return null;
      }
      if (m.getDeclaringClass() == Object.class) {
        if (op.equals("equals")) return Boolean.valueOf(proxy == args[0]);
        if (op.equals("hashCode")) return Integer.valueOf(System.identityHashCode(proxy));
        return "RemoteAccess forwarder";
      }
      if (op.equals("invoke") && args.length == 4) {
        args[2] = fromWire((Object[]) args[2], (String[]) args[3]);
      }
      if (op.equals("setAttributes")) {
        args[1] = toBeans((ObjectName) args[0], (AttributeList) args[1]);
      }
      Object result;
      try {
        result = m.invoke(mbs, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if (op.equals("invoke") || op.equals("getAttribute")) return toWire(result);
      if (op.equals("getAttributes") || op.equals("setAttributes")) {
        AttributeList list = (AttributeList) result;
        AttributeList out = new AttributeList();
        for (int i = 0; i < list.size(); i++) {
          Attribute a = (Attribute) list.get(i);
          out.add(new Attribute(a.getName(), toWire(a.getValue())));
        }
        return out;
      }
      return result;
    }

    private Object[] fromWire(Object[] params, String[] sig) throws InstanceNotFoundException {
      if (params == null || sig == null) return params;
      Object[] result = params.clone();
      for (int i = 0; i < result.length && i < sig.length; i++) {
        if (result[i] instanceof ObjectName && beanClass(sig[i]) != null) {
          try {
            result[i] = home.getMBean(new WebLogicObjectName(result[i].toString()));
          } catch (InstanceNotFoundException e) {
            throw new InstanceNotFoundException("No MBean " + result[i]);
          } catch (MalformedObjectNameException e) {
            // cannot happen: it was an object name
          }
        }
      }
      return result;
    }

    /**
     * Names (comma-separated for an array) given for an attribute of a bean type become the
     * beans of that type in the bean's domain; a name of no bean is left as given.
     */
    private AttributeList toBeans(ObjectName on, AttributeList list) throws JMException {
      MBeanAttributeInfo[] infos = mbs.getMBeanInfo(on).getAttributes();
      AttributeList result = new AttributeList();
      for (int i = 0; i < list.size(); i++) {
        Attribute a = (Attribute) list.get(i);
        for (int j = 0; j < infos.length; j++) {
          Class c = beanClass(infos[j].getType());
          if (c == null || !infos[j].getName().equals(a.getName())
              || !(a.getValue() instanceof String)) continue;
          String[] names = ((String) a.getValue()).trim().split("\\s*,\\s*");
          Object beans = Array.newInstance(c, names.length);
          try {
            for (int k = 0; k < names.length; k++) {
              Array.set(beans, k, home.getMBean(names[k], c.getSimpleName().replaceFirst(
                                                  "MBean$", ""), on.getDomain()));
            }
            a = new Attribute(a.getName(), c.getName().equals(infos[j].getType())
                              ? Array.get(beans, 0) : beans);
          } catch (InstanceNotFoundException e) {
            // the attribute is not set
          }
        }
        result.add(a);
      }
      return result;
    }

    static Object toWire(Object value) {
      if (value instanceof WebLogicMBean) return ((WebLogicMBean) value).getObjectName();
      if (value instanceof WebLogicMBean[]) {
        WebLogicMBean[] beans = (WebLogicMBean[]) value;
        ObjectName[] names = new ObjectName[beans.length];
        for (int i = 0; i < beans.length; i++) names[i] = beans[i].getObjectName();
        return names;
      }
      if (value instanceof Collection) {
        Collection c = value instanceof Set ? (Collection) new LinkedHashSet()
          : (Collection) new ArrayList();
        for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
          c.add(toWire(it.next()));
        }
        return c;
      }
      if (value != null && !(value instanceof Serializable)) return value.toString();
      return value;
    }
  }
}
