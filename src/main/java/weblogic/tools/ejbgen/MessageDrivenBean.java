/*
 * Models a message-driven bean built from a class's javadoc tags and renders its deployment
 * descriptor fragments. The constructor picks a reader by Options.isV1Syntax. readNewTags reads
 * attribute lists from tags found through XJavadoc. readOldTags goes through OldTagParser and
 * records in flags whether the older element forms were used. generateDD then writes the
 * message-driven element of ejb-jar.xml, choosing element names from those flags, and generateWLDD
 * writes the weblogic-ejb-jar.xml part with pool, destination and optional foreign provider
 * settings. Both depend on fields filled during construction.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.util.Properties;
import java.util.StringTokenizer;

public class MessageDrivenBean extends Bean
{
  /**
   * Constructor. Takes the ClassDoc model for this javadoc comment
   */
  public MessageDrivenBean(ClassDoc c, String name)
  {
    // The superclass is set up first because both readers fetch the javadoc model through
    // getClassDoc.
    super(c, name);

    if (Options.isV1Syntax()) {
      readOldTags();
    } else {
      readNewTags();
    }
  }


  //-------------------------------------------------------------------------------
  // Methods that output ejb-jar.xml

  /**
   * Output the DD elements with nothing.
   */
  public String generateCMPDD()
  {
    // Message-driven beans obviously do not define container-managed
    // persistence elements.
    return "";
  }

  /**
   * Output the <message-driven> element for ejb-jar.xml.
   */
  public String generateDD()
  {
    StringBuffer ejbj = new StringBuffer();
    String sp1 = "    ";
    String sp2 = sp1 + "  ";
    String sp3 = sp2 + "  ";
    String sp4 = sp3 + "  ";

    ejbj.append(sp1 + "<message-driven>\n");
    ejbj.append(Utils.xml(sp2, "ejb-name", getEJBName()));
    ejbj.append(Utils.xml(sp2, "ejb-class", getFullName()));
    ejbj.append(Utils.xml(sp2, "transaction-type", "Container"));

    // The selector is optional; when present it is passed through EJBQL.xmlText. m_useNewSelector,
    // which only readOldTags clears, picks message-selector over jms-message-selector.
    if (getMessageSelector() != null) {
      if (m_useNewSelector) {
	ejbj.append(Utils.xml(sp2, "message-selector",
			      EJBQL.xmlText(getMessageSelector())));
      } else {
	ejbj.append(Utils.xml(sp2, "jms-message-selector",
			      EJBQL.xmlText(getMessageSelector())));
      }
    }

    // Acknowledge mode follows the same rule, with m_useNewAck choosing between acknowledge-mode
    // and jms-acknowledge-mode.
    if (getAcknowledgeMode() != null) {
      if (m_useNewAck) {
	ejbj.append(Utils.xml(sp2, "acknowledge-mode",
			      getAcknowledgeMode()));
      } else {
	ejbj.append(Utils.xml(sp2, "jms-acknowledge-mode",
			      getAcknowledgeMode()));
      }
    }

    ejbj.append(sp2 + "<message-driven-destination>\n");
    if (m_useNewDestination) {
      ejbj.append(Utils.xml(sp3, "destination-type", getDestinationType()));
    } else {
      ejbj.append(Utils.xml(sp3, "jms-destination-type", getDestinationType()));
    }

    // Under the new syntax durability is always set, so this element is always written. Under the
    // old syntax it appears only when the destination tag had a second token.
    String durable = getSubscriptionDurability();
    if (durable != null)
      ejbj.append(Utils.xml(sp3, "subscription-durability", durable));

    ejbj.append(sp2 + "</message-driven-destination>\n");    

    // ejb environment
    generateEnvEntries (ejbj);

    generateEJBRef(ejbj);
    // local ejb refer in env java:comp/env/ejb/myLocalEJB"
    generateLocalEJBRef(ejbj);

    // security-identity (place here for display sequence now).
     generateSecurityIdentity(ejbj);

    // Resource reference in env java:comp/env/resources"
    generateResourceRef(ejbj);
    // resource-env-ref  Resource environment reference in env java:comp/env/resources"
    generateResourceEnvRef(ejbj);

    ejbj.append(sp1 + "</message-driven>\n");

    return (ejbj.toString());
  }

  /**
   * Output the DD elements for weblogic-ejb-jar.xml.
   */
  public String generateWLDD()
  {
    // Spaces for proper indentation
    StringBuffer sb = new StringBuffer();
    String sp1 = "    ";
    String sp2 = sp1 + "  ";
    String sp3 = sp2 + "  ";
    String sp4 = sp3 + "  ";

    sb.append(Utils.xml(sp1, "ejb-name", getEJBName()));
    sb.append(sp1 + "<message-driven-descriptor>\n");

    // Generate the WebLogic message-driven bean "pool" elements
    generatePool(sb);

    sb.append(Utils.xml(sp2, "destination-jndi-name", getDestinationJNDIName()));
    // The three foreign provider elements are written together, keyed only on the initial context
    // factory that readNewTags found.
    if (m_initialContextFactory != null) {
      sb.append(Utils.xml(sp2, "initial-context-factory", m_initialContextFactory));
      sb.append(Utils.xml(sp2, "provider-url", m_providerURL));
      sb.append(Utils.xml(sp2, "connection-factory-jndi-name", m_connectionFactoryJNDIName));
    }
    sb.append(sp1 + "</message-driven-descriptor>\n");

    generateTransactionDescriptor(sb);

    generateResourceDescriptions(sb);
 
    // JNDI names are written here only when the bean has a remote JNDI name; a bean with just a
    // local name gets none.
    if (getRemoteJNDIName() != null)
    {
      generateJNDINames(sb, sp1);
    }

    return (sb.toString());
  }

  //-------------------------------------------------------------------------------
  // Accessor methods

  public String getAcknowledgeMode()
  {
    return m_acknowledgeMode;
  }

  public String getDestinationJNDIName()
  {
    return m_destinationJNDIName;
  }

  public String getDestinationType()
  {
    return m_destinationType;
  }

  public String getMessageSelector()
  {
    return m_messageSelector;
  }

  public String getSubscriptionDurability()
  {
    return m_subscriptionDurability;
  }


  //-------------------------------------------------------------------------------
  // Data members

  /** Maps to the ejb-jar.xml <destination-type> element. */
  private String         m_destinationType=null;
  /** Maps to the weblogic-ejb-jar.xml <destination-jndi-name> element. */
  private String         m_destinationJNDIName=null;
  /** Maps to the ejb-jar.xml <message-selector>
       element. */
  private String         m_messageSelector=null;
  /** ejb-jar.xml <acknowledge-mode> element. */
  private String         m_acknowledgeMode=null;
  /**
   * Holds Durable or NonDurable under the new syntax, or the raw second token of the destination
   * tag under the old syntax.
   */
  private String         m_subscriptionDurability=null;
  private String         m_jmsMessageSelector;
  /**
   * These flags start true. readOldTags and setDestinationType clear them when the older
   * jms-prefixed forms were used, and generateDD reads them to pick element names.
   */
  private boolean        m_useNewSelector=true;
  private boolean        m_useNewAck=true;
  private boolean        m_useNewDestination=true;

  private String          m_initialContextFactory=null;
  private String          m_providerURL=null;
  private String          m_connectionFactoryJNDIName=null;

  private String         m_jmsAcknowledgeMode;



  //-------------------------------------------------------------------------------
  // Private methods

  private void readNewTags()
  {
    Properties tagAtts;

    // The jndi-name tag is optional, and each attribute falls back to the value already held, so a
    // missing attribute keeps the current name.
    tagAtts = XJavadoc.findOptionalTag(getClassDoc(), NewTags.JNDI_NAME);
    if (tagAtts != null) {
      m_remoteJNDIName = tagAtts.getProperty("remote", m_remoteJNDIName);
      m_localJNDIName = tagAtts.getProperty("local", m_localJNDIName);
    }

    tagAtts = XJavadoc.findOptionalTag(getClassDoc(), NewTags.FOREIGN_JMS_PROVIDER);
    if (tagAtts != null) {
      m_initialContextFactory = tagAtts.getProperty("initial-context-factory");
      m_providerURL = tagAtts.getProperty("provider-url");
      m_connectionFactoryJNDIName = tagAtts.getProperty("connection-factory-jndi-name");
    }

    // The message-driven tag is mandatory; where a default is given, an attribute falls back to
    // the field's current value.
    tagAtts = XJavadoc.findMandatoryTag(getClassDoc(), NewTags.MESSAGE_DRIVEN);

    m_ejbName = tagAtts.getProperty("ejb-name", m_ejbName);
    m_defaultTransaction = tagAtts.getProperty("default-transaction",
                                               m_defaultTransaction);
    m_transTimeoutSeconds =
      tagAtts.getProperty("trans-timeout-seconds", m_transTimeoutSeconds);
    m_ejbClientJar = tagAtts.getProperty("ejb-client-jar", m_ejbClientJar);
    m_destinationJNDIName = tagAtts.getProperty("destination-jndi-name",
                                                m_destinationJNDIName);
    m_useNewDestination = true;
    m_messageSelector = tagAtts.getProperty("message-selector", m_messageSelector);
    m_acknowledgeMode = tagAtts.getProperty("acknowledge-mode", m_acknowledgeMode);
    m_destinationType = tagAtts.getProperty("destination-type", m_destinationType);
    // A missing durable attribute passes the current value, null on first read. Anything but a
    // case-insensitive true, null included, gives NonDurable; durable=TRUE gives Durable.
    m_subscriptionDurability =
      "true".equalsIgnoreCase(tagAtts.getProperty("durable",
                                                  m_subscriptionDurability)) ?
      "Durable" : "NonDurable";

    // Pool sizes have no fallback and become null when the attributes are absent.
    m_initialBeansInFreePool = 
      tagAtts.getProperty("initial-beans-in-free-pool");
    m_maxBeansInFreePool =
      tagAtts.getProperty("max-beans-in-free-pool");

    initSecurity(tagAtts);
  }


  /**
   * Old-syntax reader: the JNDI names come back as a two-element array, remote first, then local.
   */
  private void readOldTags()
  {
    OldTagParser parser = new OldTagParser(getClassDoc(), this);
    String[] tmp;

    tmp = parser.findJNDINames();
    m_remoteJNDIName = tmp[0];
    m_localJNDIName  = tmp[1];
    m_destinationJNDIName = parser.findDestinationJNDIName();

    /* Prefer the older <jms-message-selector> element; otherwise use
     * the <message-selector> element. */
    m_messageSelector = parser.findOldMessageSelector();
    if (m_messageSelector != null) {
       m_useNewSelector = false;
    } else {
      m_messageSelector = parser.findNewMessageSelector();
    }


    /* Prefer the older <jms-acknowledge-mode> element; otherwise use
     * the <acknowledge-mode> element. */
    m_acknowledgeMode = parser.findOldAcknowledgeMode();
    if (m_acknowledgeMode != null) {
       m_useNewAck = false;
    } else {
      m_acknowledgeMode = parser.findNewAcknowledgeMode();
    }

    setDestinationType(parser);
  }

  public void setDestinationType(OldTagParser parser)
  {
    /* Use the <destination-type> element if present, otherwise fall
     * back to the older <jms-destination-type> element. */
    String t = parser.findNewDestinationType();
    // Unlike selector and acknowledge mode, here the new destination element is preferred and the
    // old one is only a fallback.
    if (t == null) {
      t = parser.findOldDestinationType();
      m_useNewDestination = false;
    }

    if (t == null) {
      Utils.error(getEJBName(), "Couldn't find any message-driven-destination tag");
    }

    // The tag value holds the type and optionally the durability, so "javax.jms.Topic Durable"
    // splits into type javax.jms.Topic and durability Durable; a lone type leaves durability
    // unset.
    StringTokenizer st = new StringTokenizer( t );
    m_destinationType = st.nextToken();

    if ( st.hasMoreTokens() ) {
      m_subscriptionDurability = st.nextToken();
    }
  }

  /**
   * Stores into m_jmsAcknowledgeMode, a field separate from m_acknowledgeMode, which is the one
   * generateDD writes.
   */
  public void setJMSAcknowledgeMode(String s)
  {
    m_jmsAcknowledgeMode = s;
  }
}
