/*
 * Runs ejb-jar.xml resources for EJB 2.0 and 1.1 through ProcessorFactory, which picks a loader
 * from the DOCTYPE, and checks the resulting EJBJarMBean tree. The positive tests assert names,
 * types and values down to queries, relationships and the assembly descriptor. One test writes the
 * 2.0 beans back out with toXML and reloads them to show the output parses to the same values. The
 * remaining tests change one string in a resource and expect a given XMLProcessingException
 * message, or an XMLParsingException when the document breaks the DTD.
 */
package weblogic.ejb20.dd.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import junit.framework.TestCase;

import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.xml.process.ProcessorFactory;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

public class EjbJarLoaderTest extends TestCase {

  /**
   * Reads a resource from the classpath beside this class and decodes it as UTF-8; a missing
   * resource gives a null stream and so a NullPointerException.
   */
  private static String read(String name) throws Exception {
    InputStream in = EjbJarLoaderTest.class.getResourceAsStream(name);
    return new String(in.readAllBytes(), "UTF-8");
  }

  /** Picks the loader by DOCTYPE, as the editor does, and loads the document into a tree. */
  private static EJBJarMBean load(String xml) throws Exception {
    // The bytes are read twice, once by the factory to choose the loader and once by process, so
    // each read gets its own stream over the same array.
    byte[] bytes = xml.getBytes("UTF-8");
    XMLProcessor p = new ProcessorFactory().getProcessor(new ByteArrayInputStream(bytes), null);
    p.process(new ByteArrayInputStream(bytes));
    // The processor is cast to DDLoader to reach the loaded descriptor; the 2.0 loader hands back
    // a tree of ejb20 subtypes, which callers cast to where they need them.
    return ((DDLoader) p).getEJBDescriptor().getEJBJarMBean();
  }

  /**
   * Returns the message of the XMLProcessingException the load throws; fail throws when the load
   * succeeds, so the null return is only there for the compiler.
   */
  private static String loadError(String xml) throws Exception {
    try {
      load(xml);
    } catch (XMLProcessingException e) {
      return e.getMessage();
    }
    fail("no error");
    return null;
  }

  public void testEJB20TreeLoaded() throws Exception {
    String xml = read("ejb20-jar.xml");
    // Only the chosen loader class is checked here; the document is then loaded afresh through
    // load.
    assertTrue(new ProcessorFactory().getProcessor(new ByteArrayInputStream(xml.getBytes()), null)
      instanceof EjbJarLoader_EJB20);
    weblogic.management.descriptors.ejb20.EJBJarMBean jar =
      (weblogic.management.descriptors.ejb20.EJBJarMBean) load(xml);
    assertEquals("Shop", jar.getDisplayName());

    SessionMBean[] sessions = jar.getEnterpriseBeans().getSessions();
    assertEquals(1, sessions.length);
    weblogic.management.descriptors.ejb20.SessionMBean cart =
      (weblogic.management.descriptors.ejb20.SessionMBean) sessions[0];
    assertEquals("Cart", cart.getEJBName());
    assertEquals("Stateful", cart.getSessionType());
    assertEquals("shop.OrderHome", cart.getEJBLocalRefs()[0].getLocalHome());

    EntityMBean[] entities = jar.getEnterpriseBeans().getEntities();
    assertEquals(2, entities.length);
    weblogic.management.descriptors.ejb20.EntityMBean order =
      (weblogic.management.descriptors.ejb20.EntityMBean) entities[0];
    assertEquals("Order", order.getEJBName());
    // The 2.0 tree keeps cmp-version as its text, here 2.x, and reentrant as a boolean.
    assertEquals("2.x", order.getCMPVersion());
    assertFalse(order.isReentrant());
    assertEquals(2, order.getCMPFields().length);
    assertEquals("total", order.getCMPFields()[1].getFieldName());
    QueryMBean q = order.getQueries()[0];
    assertEquals("findLarge", q.getQueryMethod().getMethodName());
    // Query parameters are nested: the method's params element holds an array of parameter type
    // names, the first one here being double.
    assertEquals("double", q.getQueryMethod().getMethodParams().getMethodParams()[0]);
    assertEquals("SELECT OBJECT(o) FROM OrderBean o WHERE o.total > ?1", q.getEJBQl());

    EJBRelationMBean rel = jar.getRelationships().getEJBRelations()[0];
    assertEquals("Order-Line", rel.getEJBRelationName());
    EJBRelationshipRoleMBean[] roles = rel.getEJBRelationshipRoles();
    // Roles come back in document order, so index 0 is the one side holding the lines field and
    // index 1 is the many side with cascade delete.
    assertEquals("one", roles[0].getMultiplicity());
    assertEquals("lines", roles[0].getCMRField().getCMRFieldName());
    assertEquals("many", roles[1].getMultiplicity());
    assertTrue(roles[1].isCascadeDelete());
    assertEquals("Line", roles[1].getRelationshipRoleSource().getEJBName());

    weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean ad =
      (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBean) jar.getAssemblyDescriptor();
    assertEquals("clerk", ad.getSecurityRoles()[0].getRoleName());
    // isUnchecked exists only on the 2.0 method-permission type, hence the cast.
    assertTrue(((weblogic.management.descriptors.ejb20.MethodPermissionMBean)
      ad.getMethodPermissions()[0]).isUnchecked());
    assertEquals("Required", ad.getContainerTransactions()[0].getTransAttribute());
    assertEquals("Order", ad.getContainerTransactions()[0].getMethods()[0].getEJBName());
    assertEquals("remove", ad.getExcludeList().getMethods()[0].getMethodName());
  }

  public void testBeansWriteEveryChildInToXML() throws Exception {
    String xml = read("ejb20-jar.xml");
    weblogic.management.descriptors.ejb20.EnterpriseBeansMBean beans =
      (weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) load(xml).getEnterpriseBeans();
    // Keeps the text up to the opening enterprise-beans tag plus the one character after it: the
    // tag is 18 characters long, so the cut falls at its index plus 19.
    StringBuffer sb = new StringBuffer(xml.substring(0, xml.indexOf("<enterprise-beans>") + 19));
    // The beans are written in the order session, first entity, second entity, message-driven,
    // matching what the resource holds, and each toXML starts at indent 0.
    sb.append(beans.getSessions()[0].toXML(0)).append(beans.getEntities()[0].toXML(0)).append(beans.getEntities()[1].toXML(0));
    // Everything from the closing enterprise-beans tag on is copied unchanged, so only the bean
    // elements come from toXML before the whole text is loaded again.
    sb.append(beans.getMessageDrivens()[0].toXML(0)).append(xml.substring(xml.indexOf("</enterprise-beans>")));
    beans = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) load(sb.toString()).getEnterpriseBeans();
    weblogic.management.descriptors.ejb20.SessionMBean cart =
      (weblogic.management.descriptors.ejb20.SessionMBean) beans.getSessions()[0];
    // Each check reads a child that has passed through toXML, so a child that toXML leaves out
    // shows up here as a wrong value or an index error.
    assertEquals(1, cart.getEnvEntries().length);
    assertEquals("20", cart.getEnvEntries()[0].getEnvEntryValue());
    assertEquals("tax.TaxHome", cart.getEJBRefs()[0].getHome());
    assertEquals("shop.OrderHome", cart.getEJBLocalRefs()[0].getLocalHome());
    assertEquals("clerk", cart.getSecurityRoleRefs()[0].getRoleLink());
    assertEquals("clerk", cart.getSecurityIdentity().getRunAs().getRoleName());
    assertEquals("Unshareable",
      ((weblogic.management.descriptors.ejb20.ResourceRefMBean) cart.getResourceRefs()[0]).getResSharingScope());
    assertEquals("javax.jms.Queue", cart.getResourceEnvRefs()[0].getResourceEnvRefType());
    weblogic.management.descriptors.ejb20.EntityMBean order =
      (weblogic.management.descriptors.ejb20.EntityMBean) beans.getEntities()[0];
    assertEquals("shop.Line", order.getEJBLocalRefs()[0].getLocal());
    assertTrue(order.getSecurityIdentity().isUseCallerIdentity());
    assertEquals("double", order.getQueries()[0].getQueryMethod().getMethodParams().getMethodParams()[0]);
    assertEquals("SELECT OBJECT(o) FROM OrderBean o WHERE o.total > ?1", order.getQueries()[0].getEJBQl());
    weblogic.management.descriptors.ejb20.MessageDrivenMBean mailer = beans.getMessageDrivens()[0];
    assertEquals("Durable", mailer.getMessageDrivenDestination().getSubscriptionDurability());
    assertEquals("jms/Mail", mailer.getResourceEnvRefs()[0].getResourceEnvRefName());
    // The 1.1 session's toXML must also write its env-entry-value; an index above 0 means it
    // appears after the opening element.
    String teller = load(read("ejb11-jar.xml")).getEnterpriseBeans().getSessions()[0].toXML(0);
    assertTrue(teller, teller.indexOf("<env-entry-value>500</env-entry-value>") > 0);
  }

  public void testEJB11TreeLoaded() throws Exception {
    String xml = read("ejb11-jar.xml");
    EJBJarMBean jar = load(xml);
    // A 1.1 DOCTYPE yields a tree that is not the 2.0 subtype.
    assertFalse(jar instanceof weblogic.management.descriptors.ejb20.EJBJarMBean);
    SessionMBean teller = jar.getEnterpriseBeans().getSessions()[0];
    assertEquals("Stateless", teller.getSessionType());
    assertEquals("500", teller.getEnvEntries()[0].getEnvEntryValue());
    EntityMBean account = jar.getEnterpriseBeans().getEntities()[0];
    assertTrue(account.isReentrant());
    assertEquals("number", account.getPrimkeyField());
    assertEquals(2, account.getCMPFields().length);
    AssemblyDescriptorMBean ad = jar.getAssemblyDescriptor();
    assertEquals("teller", ad.getMethodPermissions()[0].getRoleNames()[0]);
    MethodMBean m = ad.getContainerTransactions()[0].getMethods()[0];
    assertEquals("deposit", m.getMethodName());
    assertEquals("double", m.getMethodParams().getMethodParams()[0]);
  }

  public void testFactoryGivesNewLoaderPerCallAndRejectsUnknownDoctype() throws Exception {
    byte[] b = read("ejb11-jar.xml").getBytes("UTF-8");
    ProcessorFactory f = new ProcessorFactory();
    XMLProcessor one = f.getProcessor(new ByteArrayInputStream(b), null);
    assertTrue(one instanceof EjbJarLoader_EJB11);
    // Two calls on one factory give two distinct loaders.
    assertNotSame(one, f.getProcessor(new ByteArrayInputStream(b), null));
    // A DOCTYPE the factory does not know; the error must name its public identifier.
    String other = "<?xml version=\"1.0\"?>\n<!DOCTYPE x PUBLIC \"-//Nobody//DTD X//EN\" \"x.dtd\">\n<x/>";
    try {
      f.getProcessor(new ByteArrayInputStream(other.getBytes()), null);
      fail();
    } catch (XMLProcessingException e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf("-//Nobody//DTD X//EN") >= 0);
    }
  }

  public void testBadEnumeratedValues() throws Exception {
    // The replacement yields Stateless with a trailing space, which is refused although Stateless
    // itself is allowed, so the value is compared exactly as written. The whole message, PAction
    // number included, must match.
    assertEquals("PAction[5144660](.ejb-jar.enterprise-beans.session.session-type.) must be one of the values: Stateful,Stateless",
      loadError(read("ejb20-jar.xml").replace(">Stateful<", ">Stateless <")));
    // Reentrant accepts only the listed True or False; replacing False with no is refused.
    assertEquals("PAction[12689596](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False",
      loadError(read("ejb20-jar.xml").replace(">False<", ">no<")));
    // For the 1.1 document only the end of the message is compared.
    String msg = loadError(read("ejb11-jar.xml").replace(">Stateless<", ">Stateful-ish<"));
    assertTrue(msg, msg.endsWith("must be one of the values: Stateful,Stateless"));
  }

  public void testDuplicateNames() throws Exception {
    // The following local-home element pins the replacement to the Line entity's ejb-name, so
    // Order then names two beans.
    String msg = loadError(read("ejb20-jar.xml").replace("<ejb-name>Line</ejb-name>\n      <local-home>",
                                                          "<ejb-name>Order</ejb-name>\n      <local-home>"));
    assertTrue(msg, msg.startsWith("Duplicate ejb-name: the ejb-name Order"));
    // The following home element pins the replacement to Account, so Teller then names two beans.
    msg = loadError(read("ejb11-jar.xml").replace("<ejb-name>Account</ejb-name>\n      <home>",
                                                  "<ejb-name>Teller</ejb-name>\n      <home>"));
    assertTrue(msg, msg.startsWith("Duplicate ejb-name: the ejb-name Teller"));
    // Renaming one relationship role to the other role's name gives a duplicate role name.
    msg = loadError(read("ejb20-jar.xml").replace(">line-of-order<", ">order-has-lines<"));
    assertTrue(msg, msg.startsWith("Duplicate ejb-relationship-role-name order-has-lines"));
  }

  public void testContainerTransactionNamesUnknownBean() throws Exception {
    // Only the method element naming Order with method-name * is changed, to a bean the document
    // does not declare.
    String msg = loadError(read("ejb20-jar.xml").replace("<method><ejb-name>Order</ejb-name><method-name>*",
                                                         "<method><ejb-name>Invoice</ejb-name><method-name>*"));
    assertTrue(msg, msg.indexOf("ejb-name Invoice is not") >= 0);
  }

  public void testFindByPrimaryKeyQueryRejected() throws Exception {
    // A query whose method is renamed to findByPrimaryKey must be refused with its own message.
    String msg = loadError(read("ejb20-jar.xml").replace(">findLarge<", ">findByPrimaryKey<"));
    assertTrue(msg, msg.startsWith("Do not define a query for findByPrimaryKey"));
  }

  public void testDocumentNotValidAgainstDTD() throws Exception {
    try {
      // An undeclared element fails DTD validation while parsing, which surfaces as
      // XMLParsingException with the position in its message rather than as a loader error.
      load(read("ejb11-jar.xml").replace("<enterprise-beans>", "<enterprise-beans><bogus/>"));
      fail();
    } catch (XMLParsingException e) {
      assertEquals("line 4: Element type \"bogus\" must be declared.", e.getMessage());
    }
  }
}
