/*
 * Loads connector descriptors through the EchoAdapter helpers and checks both the values copied
 * onto a ConnectorComponentMBean and the tables kept on the returned DDLoader. The boolean passed
 * to load is false for ra.xml and true for a server descriptor, and the class of the loader that
 * comes back shows which form was recognised. The refusal cases pass only when the load throws
 * XMLProcessingException carrying the expected message fragment.
 */
package weblogic.connector.deploy.dd.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static weblogic.connector.deploy.EchoAdapter.component;
import static weblogic.connector.deploy.EchoAdapter.greeting;
import static weblogic.connector.deploy.EchoAdapter.load;
import static weblogic.connector.deploy.EchoAdapter.raXml;
import static weblogic.connector.deploy.EchoAdapter.wlRaXml;

import java.util.Hashtable;

import org.junit.Test;

import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.xml.process.XMLProcessingException;

/**
 * The four connector loaders, picked by ProcessorFactory by DOCTYPE, read ra.xml and the server
 * descriptor forms 6.0, 7.0 and 8.1 into the component, and reject the values their rules
 * refuse.
 */
public class ConnectorLoaderTest {

  /**
   * Leaves pool-params open so that each form's ending in poolEnds can add its own elements before
   * closing it.
   */
  private static final String POOL = "<pool-params><initial-capacity>1</initial-capacity>"
    + "<max-capacity>4</max-capacity><capacity-increment>2</capacity-increment>";
  /**
   * Maps the initiating principal app to resource user eis; the server-descriptor test looks the
   * entry up by app in securityPrincipalMap.
   */
  private static final String ENTRY = "<security-principal-map><map-entry>"
    + "<initiating-principal>app</initiating-principal><resource-principal>"
    + "<resource-username>eis</resource-username><resource-password>pw</resource-password>"
    + "</resource-principal></map-entry></security-principal-map>";

  @Test
  public void raXmlFillsComponentAndTables() throws Exception {
    ConnectorComponentMBean ra = component("echo", null);
    DDLoader l = load(ra, raXml("LocalTransaction"), false);
    assertTrue(l instanceof RarLoader_Connector10);
    assertEquals("Echo", ra.getDisplayName());
    assertEquals("echo.Echo$MCF", ra.getManagedConnectionFactoryClass());
    assertEquals("echo.Echo$CF", ra.getConnectionFactoryImpl());
    assertEquals("LocalTransaction", ra.getTransactionSupport());
    // From ra.xml each config property is kept by name as a Hashtable from its child element names
    // to their text.
    Hashtable greeting = (Hashtable) l.configProperties.get("greeting");
    assertEquals("java.lang.String", greeting.get("config-property-type"));
    assertEquals("Hello", greeting.get("config-property-value"));
    // Security permissions are kept as Hashtables too; the first one holds the permission spec
    // text.
    assertEquals("grant {};", ((Hashtable) l.securityPermissions.iterator().next())
                 .get("security-permission-spec"));
  }

  @Test
  public void eachServerDescriptorVersionFillsComponent() throws Exception {
    // Loaders and poolEnds are paired by index, so both arrays must keep the same length and
    // order; each ending adds only the pool elements its paired form is given here.
    Class[] loaders = {WeblogicRarLoader_Connector10.class, WeblogicRarLoader_Connector11.class,
                       WeblogicRarLoader_Connector12.class};
    String[] poolEnds = {"</pool-params>",
                         "<connection-maxidle-time>0</connection-maxidle-time></pool-params>",
                         "<shrink-frequency-seconds>60</shrink-frequency-seconds>"
                         + "<match-connections-supported>true</match-connections-supported>"
                         + "<use-first-available-connection>true</use-first-available-connection>"
                         + "</pool-params>"};
    for (int i = 0; i < loaders.length; i++) {
      ConnectorComponentMBean ra = component("echo", null);
      DDLoader l = load(ra, wlRaXml(loaders[i], "<connection-factory-name>EchoCF"
                                    + "</connection-factory-name><jndi-name>eis/EchoCF</jndi-name>"
                                    + POOL + poolEnds[i] + greeting("Hi") + ENTRY), true);
      // The exact class, not just the boolean, shows the loader was picked from the descriptor's
      // declared form.
      assertSame(loaders[i], l.getClass());
      assertEquals("eis/EchoCF", ra.getJndiName());
      assertEquals("EchoCF", ra.getConnectionFactoryName());
      assertEquals(1, ra.getInitialCapacity());
      assertEquals(4, ra.getMaxCapacity());
      assertEquals(2, ra.getCapacityIncrement());
      // All three forms are expected to give the same shrink period, including the one whose pool
      // names a shrink frequency of 60 seconds.
      assertEquals(15, ra.getShrinkPeriodMinutes());
      // Unlike configProperties from ra.xml, mapConfigProperties holds the plain value string for
      // each property name.
      assertEquals("Hi", l.mapConfigProperties.get("greeting"));
      assertEquals("eis", ((Hashtable) l.securityPrincipalMap.get("app")).get("resource-username"));
    }
  }

  @Test
  public void refusedValuesStopTheLoad() throws Exception {
    assertRefused(raXml("Sometimes"), false,
                  "(.connector.resourceadapter.transaction-support.) must be one of the values");
    // An initial capacity of 5 above a max capacity of 2 must be refused, and the message quotes
    // both numbers.
    assertRefused(wlRaXml(WeblogicRarLoader_Connector12.class, "<jndi-name>eis/X</jndi-name>"
                          + "<pool-params><initial-capacity>5</initial-capacity>"
                          + "<max-capacity>2</max-capacity></pool-params>"), true,
                  "max-capacity (2) must not be less than initial-capacity (5)");
    // With match-connections-supported false, use-first-available-connection true is refused.
    assertRefused(wlRaXml(WeblogicRarLoader_Connector12.class, "<jndi-name>eis/X</jndi-name>"
                          + "<pool-params><match-connections-supported>false"
                          + "</match-connections-supported><use-first-available-connection>true"
                          + "</use-first-available-connection></pool-params>"), true,
                  "match-connections-supported must be true");
    // Logging enabled with a log file name of a single space is refused; only the element name is
    // matched in the message.
    assertRefused(wlRaXml(WeblogicRarLoader_Connector10.class, "<jndi-name>eis/X</jndi-name>"
                          + "<logging-enabled>true</logging-enabled><log-filename> "
                          + "</log-filename>"), true, "logging-enabled");
  }

  /**
   * Passes only on XMLProcessingException containing the fragment; the AssertionError from fail
   * and any other exception escape the catch and fail the calling test.
   */
  private static void assertRefused(String xml, boolean weblogicDD, String message)
    throws Exception
  {
    try {
      load(component("bad", null), xml, weblogicDD);
      fail("loaded: " + xml);
    } catch (XMLProcessingException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(message));
    }
  }
}
