package weblogic.management;

/**
 * A management bean of the server.
 */
public interface WebLogicMBean {

  String getName();

  String getType();

  WebLogicObjectName getObjectName();
}
