/*
 * Holds the property keys for per-bean base classes and the value package; ValueGenerator prefixes
 * a key with a bean's EJB name for per-bean overrides.
 */
package weblogic.tools.ejbgen;

public class Variables
{
  public final static String VALUE_BASE_CLASS      = "value.baseClass";
  public final static String REMOTE_BASE_CLASS     = "remote.baseClass";
  public final static String HOME_BASE_CLASS       = "home.baseClass";
  public final static String LOCAL_BASE_CLASS      = "local.baseClass";
  public final static String LOCAL_HOME_BASE_CLASS = "localHome.baseClass";
  public final static String VALUE_PACKAGE         = "value.package";

} /* Variables */
