/*
 * Carries out one command-line operation against model MBeans reached through a CommoMBeanServer
 * connection. doIt collects the target names: either the one object name given, or all names
 * matching domain:Type=type,* in the given or default domain. It keeps only those that are
 * registered and are instances of RequiredModelMBean, and hands each to run. run performs GET,
 * SET, DELETE or INVOKE on the bean and reports whether it handled it. Output goes to standard out
 * through an OutputFormatter, and IOExceptions from the connection or the output are wrapped in a
 * JMException with the cause attached.
 */
package weblogic.management.commo;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import weblogic.management.commandline.CommandLineArgs;
import weblogic.management.commandline.OutputFormatter;

/**
 * Runs GET, SET, DELETE and INVOKE of the admin command line on the model MBeans
 * (RequiredModelMBean) the -oname or -type of the command names.
 */
public class CommoAdminTool {

  private static final String MODEL_MBEAN = "javax.management.modelmbean.RequiredModelMBean";

  private CommoAdminTool() {}

  public static void doIt(CommandLineArgs params, CommoMBeanServer server, String defaultDomain)
    throws JMException
  {
    // A null server means nothing is done and nothing is printed.
    if (server == null) return;
    try {
      MBeanServerConnection conn = server.getConnection();
      // ObjectName is Comparable, so the beans are handled in sorted name order and a name appears
      // once.
      Set names = new TreeSet();
      // The object name wins over the type; with neither given, the set stays empty and the
      // command does nothing.
      if (params.getMBeanObjName() != null) {
        names.add(new ObjectName(params.getMBeanObjName()));
      } else if (params.getMBeanType() != null) {
        String domain = params.getDomainName() != null ? params.getDomainName() : defaultDomain;
        // For example, domain mydomain and type Server give the pattern mydomain:Type=Server,*,
        // which matches names with any further key properties.
        names.addAll(conn.queryNames(new ObjectName(domain + ":Type=" + params.getMBeanType()
                                                    + ",*"), null));
      }
      OutputFormatter out = new OutputFormatter(System.out, params.isPretty());
      boolean done = false;
      for (Iterator it = names.iterator(); it.hasNext();) {
        ObjectName on = (ObjectName) it.next();
        // Names that vanished after the query, or that are not model MBeans, are skipped silently.
        if (!conn.isRegistered(on) || !conn.isInstanceOf(on, MODEL_MBEAN)) continue;
        done |= run(params, conn, on, out);
      }
      // Ok is printed once, and only when at least one bean was handled by an operation other than
      // GET, since GET prints its own output.
      if (done && params.getOperation() != CommandLineArgs.GET) out.println("Ok");
    } catch (IOException e) {
      JMException je = new JMException("Model MBean command failed: " + e);
      je.initCause(e);
      throw je;
    }
  }

  private static boolean run(CommandLineArgs params, MBeanServerConnection conn, ObjectName on,
                             OutputFormatter out) throws JMException, IOException
  {
    // These infos serve both as GET's default name list and as SET's source of declared types.
    MBeanAttributeInfo[] infos = conn.getMBeanInfo(on).getAttributes();
    switch (params.getOperation()) {
    case CommandLineArgs.GET:
      String[] names;
      // With no attributes named, GET reads every attribute the bean's info declares.
      if (params.getAttribList().size() == 0) {
        names = new String[infos.length];
        for (int i = 0; i < infos.length; i++) names[i] = infos[i].getName();
      } else {
        names = new String[params.getAttribList().size()];
        for (int i = 0; i < names.length; i++) {
          names[i] = ((Attribute) params.getAttribList().get(i)).getName();
        }
      }
      out.mbeanBegin(on.toString());
      // getAttributes may return fewer entries than asked when some reads fail, and only the
      // returned ones are printed.
      out.printAttribs(conn.getAttributes(on, names), names);
      out.mbeanEnd();
      return true;
    case CommandLineArgs.SET:
      AttributeList list = new AttributeList();
      for (int i = 0; i < params.getAttribList().size(); i++) {
        Attribute a = (Attribute) params.getAttribList().get(i);
        boolean found = false;
        // Each value arrives as a string and is converted to the type the info declares. A name
        // the bean does not declare throws before setAttributes is reached, so nothing from this
        // command is written.
        for (int j = 0; j < infos.length; j++) {
          if (infos[j].getName().equals(a.getName())) {
            list.add(new Attribute(a.getName(),
                                   CommandLineArgs.convert((String) a.getValue(),
                                                           infos[j].getType())));
            found = true;
            break;
          }
        }
        if (!found) throw new AttributeNotFoundException(a.getName());
      }
      conn.setAttributes(on, list);
      return true;
    case CommandLineArgs.DELETE:
      conn.unregisterMBean(on);
      return true;
    case CommandLineArgs.INVOKE:
      MBeanOperationInfo[] ops = conn.getMBeanInfo(on).getOperations();
      IllegalArgumentException mismatch = null;
      for (int i = 0; i < ops.length; i++) {
        // Operation names match ignoring case. Overloads are tried in the order the info lists
        // them, and the first whose signature the arguments convert to is invoked.
        if (!ops[i].getName().equalsIgnoreCase(params.getMethodName())) continue;
        MBeanParameterInfo[] p = ops[i].getSignature();
        String[] sig = new String[p.length];
        for (int j = 0; j < p.length; j++) sig[j] = p[j].getType();
        // an overload whose parameters the arguments don't fit is passed over
        Object[] args;
        try {
          args = params.getMethodArguments(sig);
        } catch (IllegalArgumentException e) {
          mismatch = e;
          continue;
        }
        Object result = conn.invoke(on, ops[i].getName(), args, sig);
        out.mbeanBegin(on.toString());
        out.printReturnValue(params.getMethodName(), result);
        out.mbeanEnd();
        return true;
      }
      // When some operation matched by name but none accepted the arguments, the last conversion
      // error is rethrown. With no name match at all, the bean counts as not handled.
      if (mismatch != null) throw mismatch;
      return false;
    default:
      return false;
    }
  }
}
