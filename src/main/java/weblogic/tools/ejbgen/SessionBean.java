/*
 * Reads one session bean's settings from its class javadoc tags and writes that bean's pieces of
 * the standard ejb-jar descriptor and the WebLogic descriptor. The constructor picks the
 * old-syntax or new-syntax reader, and that reader fills the private clustering fields and the
 * JNDI, pool, cache, transaction and home fields inherited from Bean. After construction,
 * generateDD and generateWLDD turn those fields into XML text for callers to join. Whether the
 * bean is stateful, fixed during construction, decides which clustering block and pool section
 * generateWLDD writes.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.util.Iterator;
import java.util.Properties;

/**
 * A session bean read from its javadoc tags, producing its parts of the
 * deployment descriptors.
 */

public class SessionBean extends Bean {
   //-------------------------------------------------------------------------
   //  V A R I A B L E S
   //-------------------------------------------------------------------------

   private boolean m_isStateful = false;
      /**
       * Stateful-only replication setting; null means the tag attribute was absent and no
       * replication-type element is written.
       */
      private String m_sfsbReplicationType = null;
      /**
       * The four stateless clustering fields below hold raw tag text or null, and any non-null one
       * makes generateStatelessSessionClustering emit its block.
       */
      private String m_slsbIsClusterable = null;
      private String m_slsbBeanLoadAlgorithm = null;
      private String m_slsbCallRouterClassName = null;
      private String m_slsbMethodsAreIdempotent = null;

   //-------------------------------------------------------------------------
   //  C O N S T R U C T O R S
   //-------------------------------------------------------------------------

   public SessionBean(final ClassDoc classDoc, final String name) {
      // The base class must be set up first, because both readers use getClassDoc() and
      // getEJBName() from it.
      super(classDoc, name);
      
      // Only one syntax is read per bean, so under the old syntax none of the session properties
      // read by readNewTags are set here.
      if(Options.isV1Syntax()){
      	readOldTags();
      } else {
        readNewTags();
      }
   }

   //-------------------------------------------------------------------------
   //  M E T H O D S
   //-------------------------------------------------------------------------

   /**
    * Generate the very small portion of xml dd for 1.1 with cmp
    */
   public String generateCMPDD() {
      // A session bean adds no text to this descriptor.
      return "";
   }
   
   /**
    * Generate the EJB jar deployment descriptor
    */
   public String generateDD() {
      StringBuffer sb = new StringBuffer();
      final String sp1 = "    ";
      final String sp2 = "      ";
      final String sp3 = "        ";
      final String sp4 = "          ";
      String agg = sp1 + "  ";
      String home = sp3 + "  ";
      String session_type = (isStateful()) ? "Stateful" : "Stateless";
      
      sb.append(sp1).append("<session>\n");
      // Children are appended in the sequence the ejb-jar DTD expects for a session element, so
      // reordering these calls can yield an invalid descriptor.
      sb.append(Utils.xml(sp2, "ejb-name", getEJBName()));
      generateRemote(sb, sp2);
      generateLocal(sb, sp2);
      sb.append(Utils.xml(sp2,"ejb-class", getFullName()));
      sb.append(Utils.xml(sp2,"session-type", session_type));
      // Transaction type is always "Container"; no tag can select bean-managed transactions.
      sb.append(Utils.xml(sp2, "transaction-type", "Container"));
      generateEnvEntries(sb);
      generateEJBRef(sb);
      generateLocalEJBRef(sb);
      generateSecurityIdentity(sb);
      generateResourceRef(sb);
      generateResourceEnvRef(sb);
      sb.append(sp1).append("</session>\n");
      return sb.toString();
   }

   public void generateStatefulSessionClustering(final StringBuffer sb) {
      final String sp1 = "    ";
      final String sp2 = "      ";
      final String sp3 = "        ";
      final String sp4 = "          ";
      String tmp;

      // The block is written only when there is something to put in it, so a bean with no
      // replication type and no home tags gets no empty element.
      if (m_sfsbReplicationType != null || hasHomeTag()) {
         sb.append(sp2).append("<stateful-session-clustering>\n");
         tmp = null;
         // Home clustering tags are written before replication-type inside the element.
         generateHomeTags(sb);
         if (m_sfsbReplicationType != null) {
            sb.append(Utils.xml(sp3,"replication-type", m_sfsbReplicationType));
         }
         sb.append(sp2).append("</stateful-session-clustering>\n");
      }
   }
   
   public void generateStatelessSessionClustering(final StringBuffer sb) {
      final String sp1 = "    ";
      final String sp2 = "      ";
      final String sp3 = "        ";
      final String sp4 = "          ";
      String tmp;

      if (m_slsbIsClusterable != null
          || m_slsbBeanLoadAlgorithm != null
          || m_slsbCallRouterClassName != null
          || m_slsbMethodsAreIdempotent != null
          || hasHomeTag())
      {
         sb.append(sp2).append("<stateless-clustering>\n");
         tmp = null;
         generateHomeTags(sb);
         if (m_slsbIsClusterable != null) {
            // Only a case-insensitive "true" gives "true"; any other value, such as "yes", is
            // written as "false".
            sb.append(Utils.xml(sp3,"stateless-bean-is-clusterable",
                                    new Boolean("true".equalsIgnoreCase(m_slsbIsClusterable)).toString()));
         }
         if (m_slsbBeanLoadAlgorithm != null) {
            sb.append(Utils.xml(sp3,"stateless-bean-load-algorithm",
                                    m_slsbBeanLoadAlgorithm));
         }
         if (m_slsbCallRouterClassName != null) {
            sb.append(Utils.xml(sp3,"stateless-bean-call-router-class-name",
                                    m_slsbCallRouterClassName));
         }
         if (m_slsbMethodsAreIdempotent != null) {
            // Normalised the same way as is-clusterable: "TRUE" gives "true", "1" gives "false".
            sb.append(Utils.xml(sp3,"stateless-bean-methods-are-idempotent", 
                                    new Boolean("true".equalsIgnoreCase(m_slsbMethodsAreIdempotent)).toString()));
         }
         sb.append(sp2).append("</stateless-clustering>\n");
      }
   }

   public String generateWLDD() {
      final String sp1 = "    ";
      final String sp2 = "      ";
      final String sp3 = "        ";
      final String sp4 = "          ";
      
      StringBuffer sb = new StringBuffer();
      
      String session_type = "stateless";
      if(isStateful()) {
         session_type = "stateful";
      }

      sb.append(Utils.xml(sp1,"ejb-name", getEJBName()));
      // The element name is assembled from the type, giving either stateless-session-descriptor or
      // stateful-session-descriptor.
      sb.append(sp1).append("<").append(session_type);
      sb.append("-session-descriptor>\n");
      if (!isStateful()) {
         // Free-pool settings are written only for stateless beans; readNewTags reports them as
         // errors on a stateful bean.
         generatePool(sb);
         generateStatelessSessionClustering(sb);
      } else {
         generateStatefulSessionClustering(sb);
      }
      sb.append(sp1).append("</").append(session_type);
      sb.append("-session-descriptor>\n");
      // These sections follow the closing descriptor tag, so they are siblings of it rather than
      // children.
      generateTransactionDescriptor(sb);
      generateResourceDescriptions(sb);
      generateJNDINames(sb, sp1);
      return sb.toString();
   }
   
   //---------------------------- NEW SYNTAX --------------------------
   
   private boolean isSessionStateful() {
      // stateful as soon as one create method takes arguments
      for (Iterator it = getCreateMethods().iterator(); it.hasNext(); ) {
         // For example, a create method with one String parameter makes the bean stateful, while a
         // bean whose only create method takes no arguments stays stateless.
         if (((CreateMethod)it.next()).getParameters().length > 0) {
            return true;
         }
      }
      return false;
   }      
   
   private boolean isStateful() {
      return m_isStateful;
   }
   
   private void readNewTags() {
      
      // @weblogic.jndi-name
      Properties jp = XJavadoc.findOptionalTag(getClassDoc(), NewTags.JNDI_NAME);
      if( jp != null ) {
         // Each key falls back to the current field value, so an absent remote or local key leaves
         // that name unchanged.
         m_remoteJNDIName = jp.getProperty("remote", m_remoteJNDIName);
         m_localJNDIName = jp.getProperty("local", m_localJNDIName);
      }   
      
      // After the optional tag is read, at least one of the two JNDI names must be set, or an
      // error is reported.
      if( m_remoteJNDIName == null && m_localJNDIName == null ) {
         Utils.error(getEJBName(), 
				"Tag @" + NewTags.JNDI_NAME.getName() + 
				" must appear at least once"
         );
      }    
      
      // @weblogic.session
      Properties p = 
         XJavadoc.findMandatoryTag(getClassDoc(), NewTags.SESSION);
      // The session tag is mandatory; ejb-name keeps the existing name when the attribute is
      // missing, while the other attributes become null when absent.
      m_ejbName = p.getProperty("ejb-name", m_ejbName);
      m_idleTimeoutSeconds = p.getProperty("idle-timeout-seconds");
      m_initialBeansInFreePool = p.getProperty("initial-beans-in-free-pool");
      m_maxBeansInFreePool = p.getProperty("max-beans-in-free-pool");
      m_maxBeansInCache = p.getProperty("max-beans-in-cache");
      /* Shared by both types */
      m_defaultTransaction = p.getProperty("default-transaction");
      m_transTimeoutSeconds = p.getProperty("trans-timeout-seconds");
      /* Home clustering stuff */
      m_homeIsClusterable = p.getProperty("home-is-clusterable");
      m_homeLoadAlgorithm = p.getProperty("home-load-algorithm");
      m_homeCallRouterClassName = p.getProperty("home-call-router-class-name");
      /* Clustering for Stateful */
      m_sfsbReplicationType = p.getProperty("replication-type");
      /* Clustering for Stateless */
      m_slsbIsClusterable = p.getProperty("is-clusterable");
      m_slsbCallRouterClassName = p.getProperty("call-router-class-name");
      m_slsbMethodsAreIdempotent = p.getProperty("methods-are-idempotent");
      m_slsbBeanLoadAlgorithm = p.getProperty("bean-load-algorithm");
      // Setting methods-are-idempotent also turns on the global WLS7 option, a side effect that
      // reaches beyond this bean.
      if (m_slsbMethodsAreIdempotent != null)  {
         // specifying this feature implies that they want to use WLS7 ejbgen.
         Options.setWLS7(true); 
      }
      
      String ejbtype = p.getProperty("type");
      if (ejbtype != null) {
         // Any type value other than a case-insensitive "stateful", including a misspelling, makes
         // the bean stateless.
         m_isStateful = ejbtype.equalsIgnoreCase("stateful");
      } else {
         // Without an explicit type, the statefulness is inferred from the create-method
         // signatures.
         m_isStateful = isSessionStateful();
      }
      /* Attribute type sanity checking. */
      String bad = null;
      // The checks run in a fixed order and stop at the first match, so only one offending
      // attribute is reported even when several are present.
      if (m_isStateful) {
         if (m_maxBeansInFreePool != null) { 
            bad = "max-beans-in-free-pool";
         } else if (m_initialBeansInFreePool != null) {
            bad = "initial-beans-in-free-pool";
         } else if (m_slsbIsClusterable != null) {
            bad = "is-clusterable";
         } else if (m_slsbBeanLoadAlgorithm != null) {
            bad = "bean-load-algorithm";
         } else if (m_slsbCallRouterClassName != null) {
            bad = "call-router-class-name";
         } else if (m_slsbMethodsAreIdempotent != null) {
            bad = "methods-are-idempotent";
         }
      } else {
         if (m_sfsbReplicationType != null) {
            bad = "replication-type";
         } else if (getIdleTimeoutSeconds() != null) {
            bad = "idle-timeout-seconds";
         }
      }
      if (bad != null) {
         Utils.error(getEJBName(), 
            "A " + (m_isStateful ? "Stateful" : "Stateless") + 
            " Session Bean cannot have a tag \"" + bad + "\"");
      }
      
      // Security settings are read from the same session-tag properties after everything else.
      initSecurity(p);
   }
   
   //---------------------------- OLD SYNTAX --------------------------
   private void readOldTags() {
      // The parser returns the remote name at index 0 and the local name at index 1.
      String[] jndiNames = new OldTagParser(getClassDoc(), this).findJNDINames();
      m_remoteJNDIName = jndiNames[0];
      m_localJNDIName = jndiNames[1];
   }
}
