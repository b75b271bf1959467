package weblogic.management.remote;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.ConnectException;
import java.rmi.NoSuchObjectException;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.Descriptor;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;

import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.commandline.CommandLineArgs;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.rjvm.PeerGoneException;
import weblogic.rmi.extensions.RemoteRuntimeException;

/**
 * Stand-in for the client stub of a remote management bean: getters read the attribute,
 * other methods invoke the operation of that name over the JMX connection. Beans travel as
 * their object names both ways; proxies are equal when their object names are.
 */
class MBeanProxy implements InvocationHandler {

  private final RemoteMBeanHome home;
  private final WebLogicObjectName name;

  MBeanProxy(RemoteMBeanHome home, WebLogicObjectName name) {
    this.home = home;
    this.name = name;
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    String op = m.getName();
    int n = args == null ? 0 : args.length;
    if (m.getDeclaringClass() == Object.class) {
      if (op.equals("equals")) return Boolean.valueOf(name.equals(nameOf(args[0])));
      if (op.equals("hashCode")) return Integer.valueOf(name.hashCode());
      return name.toString();
    }
    try {
      if (n == 0 && op.equals("getObjectName")) return name;
      if (n == 0 && op.equals("getName")) return name.getKeyProperty("Name");
      if (n == 0 && op.equals("getType")) return name.getKeyProperty("Type");
      if (n == 0 && op.equals("getMBeanInfo")) return extended(home.getConnection()
                                                                .getMBeanInfo(name));
      if (n == 1 && op.equals("getAttributes") && args[0] instanceof String[]) {
        return home.getConnection().getAttributes(name, (String[]) args[0]);
      }
      if (n == 1 && op.equals("setAttributes") && args[0] instanceof AttributeList) {
        return home.getConnection().setAttributes(name, typed((AttributeList) args[0]));
      }
      if (n == 3 && op.equals("invoke") && m.getParameterTypes()[2] == String[].class) {
        return home.getConnection().invoke(name, operation((String) args[0]),
                                           toWire((Object[]) args[1]), (String[]) args[2]);
      }
      if (n == 0 && m.getReturnType() != void.class
          && (op.startsWith("get") && op.length() > 3 || op.startsWith("is") && op.length() > 2)) {
        String attr = op.substring(op.startsWith("get") ? 3 : 2);
        return fromWire(home.getConnection().getAttribute(name, attr), m.getReturnType());
      }
      Class[] types = m.getParameterTypes();
      String[] sig = new String[types.length];
      for (int i = 0; i < types.length; i++) sig[i] = types[i].getName();
      return fromWire(home.getConnection().invoke(name, op, toWire(args), sig),
                      m.getReturnType());
    } catch (MBeanException e) {
      throw declared(m, e, e.getTargetException());
    } catch (RuntimeMBeanException e) {
      throw e.getTargetException();
    } catch (JMException e) {
      throw declared(m, e, e);
    } catch (IOException e) {
      throw remoteFailure(e);
    }
  }

  /**
   * What the method may throw (or an unchecked exception) is thrown as it is, anything
   * else as a RemoteRuntimeException.
   */
  private static Throwable declared(Method m, Exception wrapper, Throwable t) {
    if (t instanceof RuntimeException || t instanceof Error) return t;
    Class[] ex = m.getExceptionTypes();
    for (int i = 0; i < ex.length; i++) {
      if (ex[i].isInstance(t)) return t;
      if (ex[i].isInstance(wrapper)) return wrapper;
    }
    return new RemoteRuntimeException("Remote call " + m.getName() + " failed", t);
  }

  /**
   * A lost connection nests a PeerGoneException.
   */
  static RemoteRuntimeException remoteFailure(IOException e) {
    if (e instanceof ConnectException || e instanceof NoSuchObjectException
        || e instanceof EOFException || e.getCause() instanceof IOException) {
      return new RemoteRuntimeException("Remote call failed",
                                        new PeerGoneException("The server is gone", e));
    }
    return new RemoteRuntimeException("Remote call failed", e);
  }

  private static ObjectName nameOf(Object o) {
    if (o instanceof WebLogicMBean && Proxy.isProxyClass(o.getClass())) {
      return ((WebLogicMBean) o).getObjectName();
    }
    return null;
  }

  private static Object[] toWire(Object[] args) {
    if (args == null) return null;
    Object[] result = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof WebLogicMBean) {
        result[i] = ((WebLogicMBean) args[i]).getObjectName();
      } else if (args[i] instanceof WebLogicMBean[]) {
        WebLogicMBean[] beans = (WebLogicMBean[]) args[i];
        ObjectName[] names = new ObjectName[beans.length];
        for (int j = 0; j < beans.length; j++) names[j] = beans[j].getObjectName();
        result[i] = names;
      } else {
        result[i] = args[i];
      }
    }
    return result;
  }

  private Object fromWire(Object value, Class type) {
    if (value instanceof ObjectName && WebLogicMBean.class.isAssignableFrom(type)) {
      return home.proxy((ObjectName) value, type);
    }
    if (value instanceof ObjectName[] && type.isArray()
        && WebLogicMBean.class.isAssignableFrom(type.getComponentType())) {
      ObjectName[] names = (ObjectName[]) value;
      Object result = Array.newInstance(type.getComponentType(), names.length);
      for (int i = 0; i < names.length; i++) {
        Array.set(result, i, home.proxy(names[i], type.getComponentType()));
      }
      return result;
    }
    return value;
  }

  /**
   * The attributes as ExtendedAttributeInfo; the descriptor fields "encrypted" and
   * "excluded" mark secret and left-out attributes.
   */
  private static MBeanInfo extended(MBeanInfo info) {
    MBeanAttributeInfo[] attrs = info.getAttributes();
    ExtendedAttributeInfo[] ext = new ExtendedAttributeInfo[attrs.length];
    for (int i = 0; i < attrs.length; i++) {
      Descriptor d = attrs[i].getDescriptor();
      ext[i] = new ExtendedAttributeInfo(attrs[i], "true".equals(String.valueOf(
                                           d.getFieldValue("encrypted"))),
                                         "true".equals(String.valueOf(
                                           d.getFieldValue("excluded"))));
    }
    return new MBeanInfo(info.getClassName(), info.getDescription(), ext,
                         info.getConstructors(), info.getOperations(),
                         info.getNotifications(), info.getDescriptor());
  }

  /**
   * The bean's operation of that name, ignoring case.
   */
  private String operation(String op) throws JMException, IOException {
    MBeanOperationInfo[] ops = home.getConnection().getMBeanInfo(name).getOperations();
    for (int i = 0; i < ops.length; i++) {
      if (ops[i].getName().equalsIgnoreCase(op)) return ops[i].getName();
    }
    return op;
  }

  /**
   * Values given as text converted to the attributes' types; names given for beans go as
   * they are (see RemoteAccess).
   */
  private AttributeList typed(AttributeList list) throws JMException, IOException {
    MBeanAttributeInfo[] attrs = home.getConnection().getMBeanInfo(name).getAttributes();
    AttributeList result = new AttributeList();
    for (int i = 0; i < list.size(); i++) {
      Attribute a = (Attribute) list.get(i);
      Object value = a.getValue();
      for (int j = 0; j < attrs.length && value instanceof String; j++) {
        if (attrs[j].getName().equals(a.getName())
            && RemoteAccess.beanClass(attrs[j].getType()) == null) {
          value = CommandLineArgs.convert((String) value, attrs[j].getType());
        }
      }
      result.add(new Attribute(a.getName(), value));
    }
    return result;
  }
}
