/*
 * Parses the admin command-line arguments in one pass in the constructor and then exposes them
 * through getters. Option names and the command word match regardless of case. An option that
 * takes a value consumes the next argument, and a missing value raises IllegalArgumentException.
 * After the scan the constructor checks that a command was given and that CREATE, INVOKE and
 * MIGRATE have the options they need. getMethodArguments later converts the collected -method
 * strings to an operation's signature through convert.
 */
package weblogic.management.commandline;

import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;

import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;

/**
 * The arguments of the admin command line: connection options, one command word and the
 * command's options (see getUsageString).
 */
public class CommandLineArgs {

  /**
   * These are the codes getOperation returns; 0 in operation means no command word has been seen.
   */
  public static final int GET = 31;
  public static final int SET = 32;
  public static final int CREATE = 33;
  public static final int DELETE = 34;
  public static final int INVOKE = 35;
  public static final int MIGRATE = 50;

  private String url;
  private String username;
  private String password;
  private boolean verbose;
  private boolean pretty;
  private boolean commo;
  private int operation;
  private String objName;
  private String type;
  private String newName;
  private String domain;
  private String methodName;
  /**
   * Raw strings, kept as typed until getMethodArguments converts them.
   */
  private List methodArgs = new ArrayList();
  /**
   * Each -property adds one Attribute, whose value stays null except under SET.
   */
  private AttributeList attribs = new AttributeList();
  private boolean jta;
  private String migratableTarget;
  private String destination;
  private boolean sourceDown;
  private boolean destinationDown;

  public CommandLineArgs(String[] args) throws IllegalArgumentException {
    int i = 0;
    while (i < args.length) {
      String a = args[i++];
      String opt = a.toLowerCase();
      if (opt.equals("-url")) {
        // value(args, i++, a) reads the argument after the option and moves i past it; an option
        // given last fails with "Missing value after".
        url = value(args, i++, a);
      } else if (opt.equals("-username")) {
        username = value(args, i++, a);
      } else if (opt.equals("-password")) {
        password = value(args, i++, a);
      } else if (opt.equals("-verbose")) {
        verbose = true;
      } else if (opt.equals("-pretty")) {
        pretty = true;
      } else if (opt.equals("-commo")) {
        commo = true;
      } else if (opt.equals("-oname") || opt.equals("-mbean")) {
        objName = value(args, i++, a);
      } else if (opt.equals("-type")) {
        type = value(args, i++, a);
      } else if (opt.equals("-name")) {
        newName = value(args, i++, a);
      } else if (opt.equals("-domain")) {
        domain = value(args, i++, a);
      } else if (opt.equals("-property")) {
        String name = value(args, i++, a);
        String val = null;
        // The value is read only if SET came before this -property. With "SET -property Port
        // 7001", Port gets "7001". With "-property Port 7001 SET", Port stays null and 7001 is
        // rejected as an unknown argument.
        if (operation == SET) val = value(args, i++, a + " " + name);
        attribs.add(new Attribute(name, val));
      } else if (opt.equals("-method")) {
        methodName = value(args, i++, a);
        // Collects arguments up to the next one starting with "-", except that numbers are kept.
        // For example, "-method start 3 -1.5 -verbose" gives the arguments 3 and -1.5 and then
        // sets verbose.
        while (i < args.length && (!args[i].startsWith("-") || isNumber(args[i]))) {
          methodArgs.add(args[i++]);
        }
      } else if (opt.equals("-jta")) {
        jta = true;
      } else if (opt.equals("-migratabletarget")) {
        migratableTarget = value(args, i++, a);
      } else if (opt.equals("-destination")) {
        destination = value(args, i++, a);
      } else if (opt.equals("-sourcedown")) {
        sourceDown = true;
      } else if (opt.equals("-destinationdown")) {
        destinationDown = true;
      } else if (operation == 0 && command(a) != 0) {
        operation = command(a);
      } else if (opt.equals("-help") || opt.equals("-usage")) {
        // Help is reported as an IllegalArgumentException, the same way as a parse error.
        throw new IllegalArgumentException("Help requested");
      } else {
        throw new IllegalArgumentException("Unknown argument: " + a);
      }
    }
    if (operation == 0) {
      throw new IllegalArgumentException("No command given (GET, SET, CREATE, DELETE, INVOKE"
                                         + " or MIGRATE)");
    }
    // CREATE is accepted with both -name and -type, or with -oname alone.
    if (operation == CREATE && (newName == null || type == null) && objName == null) {
      throw new IllegalArgumentException("CREATE needs -name and -type, or -oname");
    }
    if (operation == INVOKE && methodName == null) {
      throw new IllegalArgumentException("INVOKE needs -method");
    }
    if (operation == MIGRATE && (migratableTarget == null || destination == null)) {
      throw new IllegalArgumentException("MIGRATE needs -migratabletarget and -destination");
    }
  }

  private static String value(String[] args, int i, String option) {
    if (i >= args.length) {
      throw new IllegalArgumentException("Missing value after " + option);
    }
    return args[i];
  }

  /**
   * Anything Double.valueOf accepts counts as a number, such as -3 or 1e5.
   */
  private static boolean isNumber(String s) {
    try {
      Double.valueOf(s);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * Returns 0 for any other word; the constructor takes 0 to mean "not a command".
   */
  private static int command(String word) {
    String w = word.toUpperCase();
    if (w.equals("GET")) return GET;
    if (w.equals("SET")) return SET;
    if (w.equals("CREATE")) return CREATE;
    if (w.equals("DELETE")) return DELETE;
    if (w.equals("INVOKE")) return INVOKE;
    if (w.equals("MIGRATE")) return MIGRATE;
    return 0;
  }

  public static String getUsageString() {
    return
      "java weblogic.management.commandline.CommandLine [-url t3://host:port]\n"
      + "    [-username user] [-password password] [-verbose] [-pretty] [-commo] COMMAND\n"
      + "COMMAND is one of:\n"
      + "  GET    {-oname objectName | -type type} [-property name]...\n"
      + "  SET    {-oname objectName | -type type} -property name value [-property name value]...\n"
      + "  CREATE {-name name -type type [-domain domain] | -oname objectName}\n"
      + "  DELETE {-oname objectName | -type type}\n"
      + "  INVOKE {-oname objectName | -type type} -method name [argument]...\n"
      + "  MIGRATE [-jta] -migratabletarget {target | server (with -jta)} -destination server\n"
      + "         [-sourcedown] [-destinationdown]\n"
      + "objectName is domain:Name=name,Type=type[,ParentType=parent]";
  }

  /**
   * The URL of the server for the naming lookup, or null if none was given.
   */
  public String getT3URL() {
    return url;
  }

  /**
   * The URL of the server for the model MBean (Commo) tool, or null if none was given.
   */
  public String getURL() {
    // Returns the same -url value as getT3URL.
    return url;
  }

  public boolean isURLset() {
    return url != null;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public boolean getCommoType() {
    return commo;
  }

  public String getMBeanObjName() {
    return objName;
  }

  public int getOperation() {
    return operation;
  }

  public String getNewMBeanName() {
    return newName;
  }

  public String getDomainName() {
    return domain;
  }

  public String getMBeanType() {
    return type;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public boolean isPretty() {
    return pretty;
  }

  /**
   * Attributes marked excluded are left out of listings.
   */
  public boolean exclude() {
    // Always true, whatever the arguments.
    return true;
  }

  public String getMethodName() {
    return methodName;
  }

  /**
   * The -method arguments converted to the types of a signature: primitives and their
   * wrappers, String, object names; a management bean type takes the bean's object name.
   */
  public Object[] getMethodArguments(String[] sig) throws IllegalArgumentException {
    // The arguments must match the signature one for one; for example, two arguments for a
    // one-parameter signature fail here before any conversion.
    if (sig.length != methodArgs.size()) {
      throw new IllegalArgumentException(methodName + " takes " + sig.length + " argument(s), "
                                         + methodArgs.size() + " given");
    }
    Object[] result = new Object[sig.length];
    for (int i = 0; i < sig.length; i++) {
      result[i] = convert((String) methodArgs.get(i), sig[i]);
    }
    return result;
  }

  /**
   * The checks run in order, and the first matching type decides. For numbers, a
   * NumberFormatException becomes an IllegalArgumentException, so convert("x", "int") fails with
   * "Not a int: x". Any type not matched, including a class that cannot be loaded, reaches the
   * final throw.
   */
  public static Object convert(String s, String type) throws IllegalArgumentException {
    try {
      if (type.equals("java.lang.String")) return s;
      if (type.equals("int") || type.equals("java.lang.Integer")) return Integer.valueOf(s);
      if (type.equals("long") || type.equals("java.lang.Long")) return Long.valueOf(s);
      if (type.equals("short") || type.equals("java.lang.Short")) return Short.valueOf(s);
      if (type.equals("byte") || type.equals("java.lang.Byte")) return Byte.valueOf(s);
      if (type.equals("double") || type.equals("java.lang.Double")) return Double.valueOf(s);
      if (type.equals("float") || type.equals("java.lang.Float")) return Float.valueOf(s);
      if (type.equals("boolean") || type.equals("java.lang.Boolean")) {
        // Boolean.valueOf would turn any other text into false, so words such as "yes" are
        // rejected here.
        if (!s.equalsIgnoreCase("true") && !s.equalsIgnoreCase("false")) {
          throw new IllegalArgumentException("Not a boolean: " + s);
        }
        return Boolean.valueOf(s);
      }
      if (type.equals("char") || type.equals("java.lang.Character")) {
        if (s.length() != 1) throw new IllegalArgumentException("Not a character: " + s);
        return Character.valueOf(s.charAt(0));
      }
      // An ObjectName type matches before Class.forName is reached. Any other type must load and
      // be assignable to WebLogicMBean; the bean is then passed as its object name.
      if (type.equals("javax.management.ObjectName")
          || WebLogicMBean.class.isAssignableFrom(Class.forName(type))) {
        return new WebLogicObjectName(s);
      }
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Not a " + type + ": " + s);
    } catch (MalformedObjectNameException e) {
      throw new IllegalArgumentException("Not an object name: " + s);
    } catch (ClassNotFoundException e) {
      // no such type here
    }
    throw new IllegalArgumentException("Cannot pass an argument of type " + type);
  }

  public AttributeList getAttribList() {
    return attribs;
  }

  public boolean getMigrateJTA() {
    return jta;
  }

  public String getMigratableTargetName() {
    return migratableTarget;
  }

  public String getDestinationServerName() {
    return destination;
  }

  public boolean getSourceDown() {
    return sourceDown;
  }

  public boolean getDestinationDown() {
    return destinationDown;
  }
}
