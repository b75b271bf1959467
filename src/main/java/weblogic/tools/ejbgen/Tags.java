/*
 * String constants for tag names and tag attribute keys, shared across the package so parsing code
 * does not repeat the literal text. Most values are spelled like the deployment descriptor
 * elements or attributes they feed. The class holds nothing but constants and is never
 * instantiated for state.
 */
package weblogic.tools.ejbgen;

public class Tags {

   /**
    * Package-private, so only classes in this package can read it.
    */
   static final String EJBGEN_VERSION = "2.6beta";

   public static final String ACKNOWLEDGE_MODE = "acknowledge-mode";

   // cmp stuff
   public static final String AUTOMATIC_KEY_GENERATION = "automatic-key-generation";

   /**
    * The constants here are referenced by name, so changing a value changes which tag text is
    * recognised everywhere they are used.
    */
   public static final String CONCURRENCY_STRATEGY = "concurrency-strategy";
   public static final String CREATE_DEFAULT_DBMS_TABLES = "create-default-dbms-tables";
   public static final String DATA_SOURCE_NAME = "data-source-name";
   public static final String DEFAULT_TRANSACTION = "default-transaction";

   public static final String DESTINATION_JNDI_NAME = "destination-jndi-name";
   public static final String DELAY_DATABASE_INSERT_UNTIL = "delay-database-insert-until";
   public static final String EJB_CLIENT_JAR = "ejb-client-jar";
   public static final String EJB_INTERFACE = "ejb-interface";
   public static final String EJB_NAME = "ejb-name";
   public static final String EJB_REF = "ejb-ref";
   public static final String ENV_ENTRY = "env-entry";
   public static final String FINDER = "finder";
   public static final String HOME_METHOD = "home-method";
   public static final String IDLE_TIMEOUT_SECONDS = "idle-timeout-seconds";
   public static final String INITIAL_BEANS_IN_FREE_POOL = "initial-beans-in-free-pool";
   public static final String LOCAL_HOME_METHOD = "local-home-method";
   public static final String JNDI_NAME = "jndi-name";
   public static final String LOCAL_JNDI_NAME = "local-jndi-name";
   public static final String MESSAGE_SELECTOR = "message-selector";
   public static final String MAX_BEANS_IN_CACHE = "max-beans-in-cache";
   public static final String MAX_BEANS_IN_FREE_POOL = "max-beans-in-free-pool";
   public static final String MESSAGE_DRIVEN_DESTINATION = "message-driven-destination";
   public static final String REENTRANT = "reentrant";
   public static final String READ_TIMEOUT_SECONDS = "read-timeout-seconds";
   public static final String RELATION = "relation";
   public static final String RESOURCE_REF = "resource-ref";
   public static final String REMOTE_HOME_METHOD = "remote-home-method";
   public static final String REMOTE_JNDI_NAME = "remote-jndi-name";
   public static final String REMOTE_METHOD = "remote-method";
   public static final String TABLE_NAME = "table-name";
   public static final String TRANS_TIMEOUT_SECONDS = "trans-timeout-seconds";

   /**
    * These JMS-prefixed keys sit beside the unprefixed acknowledge-mode, message-selector and
    * message-driven-destination keys.
    */
   public static final String JMS_MESSAGE_DRIVEN_DESTINATION = "jms-message-driven-destination";
   public static final String JMS_MESSAGE_SELECTOR = "jms-message-selector";
   public static final String JMS_ACKNOWLEDGE_MODE = "jms-acknowledge-mode";

   public static final String CMP_FIELD = "cmp-field";
   public static final String CMR_FIELD = "cmr-field";
   /**
    * The constant name differs from its value; the value matches the ejb-jar element
    * prim-key-class.
    */
   public static final String PRIMARY_KEY_CLASS = "prim-key-class";

   /**
    * Keys that mark methods, as distinct from the class-level keys above.
    */
   public static final String BUSINESS_METHOD = "business-method";
   public static final String LOCAL_METHOD = "local-method";

   /** primary key field name */
   public static final String PRIMKEY_FIELD = "primkey-field";

   /**
    * Key for select methods, alongside the finder key.
    */
   public static final String SELECT = "select";
}
