/*
 * Builds Error-severity Loggable messages for ejb-jar.xml problems. Each call makes a new
 * Loggable, and the duplicate-name messages embed the given name, printing a null name as the text
 * null.
 */
package weblogic.ejb20;

import weblogic.logging.Loggable;

/**
 * Messages of the EJB container about ejb-jar descriptors.
 */
public class EJBLogger {
  public static Loggable logduplicateEJBNameLoggable(String ejbName) {
    return new Loggable("Error", "Duplicate ejb-name: the ejb-name " + ejbName
      + " is given to more than one enterprise bean in ejb-jar.xml.");
  }

  public static Loggable logDuplicateEJBRelationNameLoggable(String relationName) {
    return new Loggable("Error", "Duplicate ejb-relation-name: the ejb-relation-name "
      + relationName + " is given to more than one ejb-relation in ejb-jar.xml.");
  }

  /**
   * Takes no argument, so the message is fixed text.
   */
  public static Loggable logdontDefineFindByPrimaryKeyLoggable() {
    return new Loggable("Error", "Do not define a query for findByPrimaryKey in ejb-jar.xml:"
      + " the container provides that finder.");
  }
}
