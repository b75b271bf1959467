/*
 * Loads the domain file into registered beans and writes them back. load parses the file once and
 * walks the root's children in a fixed order: domain attributes, clusters, machines and servers,
 * then applications after Admin is initialised, because resolving targets needs registered servers
 * and clusters and the local copy needs the local server. The domain, chosen server and home found
 * by load are kept in fields for the getters and for save, so save only works after a successful
 * load. save rebuilds the document from the home's beans by type, skipping those with persistence
 * disabled, and overwrites the file.
 */
package weblogic.management.internal;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.NodeManagerMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;

/**
 * The domain's configuration file: a Domain element holding Cluster, Server and Application
 * elements, an Application holding one element per component (WebAppComponent,
 * EJBComponent, ConnectorComponent). Every XML attribute is the bean attribute of that name;
 * a component names its targets (servers or clusters) in Targets, comma-separated.
 */
public class ConfigFile {

  private final File file;
  /**
   * Set by load; null before it.
   */
  private DomainMBeanImpl domain;
  private ServerMBeanImpl server;
  private MBeanHomeImpl home;

  public ConfigFile(File file) {
    this.file = file;
  }

  /**
   * Reads the file, registers its beans in mbs and sets up Admin for the server of that
   * name (null: the first server).
   */
  public void load(MBeanServer mbs, String serverName) throws ConfigurationException {
    Element root;
    try {
      root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
        .getDocumentElement();
    } catch (Exception e) {
      throw new ConfigurationException("Cannot read " + file + ": " + e.getMessage(), e);
    }
    // getAttribute returns an empty string for a missing attribute, so length 0 means there is no
    // Name.
    if (!"Domain".equals(root.getTagName()) || root.getAttribute("Name").length() == 0) {
      throw new ConfigurationException(file + ": the root must be a Domain element with a Name");
    }
    try {
      domain = new DomainMBeanImpl(root.getAttribute("Name"));
      home = new MBeanHomeImpl(mbs, domain.getName());
      readAttributes(root, domain);
      home.register(domain, DomainMBean.class);
      // Clusters, machines and servers each get their own pass over the children, so their order
      // in the file does not matter.
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && ((Element) n).getTagName().equals("Cluster")) {
          ClusterMBeanImpl c = new ClusterMBeanImpl(domain.getName(), name((Element) n));
          readAttributes((Element) n, c);
          home.register(c, ClusterMBean.class);
        }
      }
      readMachines(root);
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && ((Element) n).getTagName().equals("Server")) {
          ServerMBeanImpl s = new ServerMBeanImpl(domain.getName(), name((Element) n), home);
          readAttributes((Element) n, s);
          readServerChildren((Element) n, s);
          home.register(s, ServerMBean.class);
          // The first Server matching the requested name wins; with no name, the first Server
          // element is taken.
          if (server == null && (serverName == null || serverName.equals(s.getName()))) {
            server = s;
          }
        }
      }
      if (server == null) {
        throw new ConfigurationException(file + ": no server "
                                         + (serverName == null ? "" : serverName));
      }
      // Admin must be initialised before applications are read, since targetsLocalServer and
      // createLocalCopy ask Admin for the local server and home.
      Admin.initialize(domain, server, home);
      home.register(new RepositoryMBeanImpl(domain.getName(), this), RepositoryMBean.class);
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && ((Element) n).getTagName().equals("Application")) {
          readApplication((Element) n);
        }
      }
    } catch (JMException e) {
      throw new ConfigurationException(file + ": " + e.getMessage(), e);
    } catch (RuntimeException e) {
      throw new ConfigurationException(file + ": " + e.getMessage(), e);
    }
  }

  private void readApplication(Element e) throws ConfigurationException, JMException {
    ApplicationMBeanImpl app = new ApplicationMBeanImpl(domain.getName(), name(e), true);
    readAttributes(e, app);
    // Path is the one attribute an application must have.
    if (app.getPath() == null) {
      throw new ConfigurationException(file + ": application " + app.getName() + " has no Path");
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        Element c = (Element) n;
        // Every child element is a component whose tag is its type; a missing URI reads as an
        // empty string, and readAttributes sets URI again when it is present.
        app.addComponent(name(c), c.getTagName(), c.getAttribute("URI"));
        ComponentMBean[] added = app.getComponents();
        // The new component is last in the list, so its attributes are read onto it right after it
        // is added.
        readAttributes(c, (ConfigurationMBeanImpl) added[added.length - 1]);
      }
    }
    if (app.getComponents().length == 0) {
      throw new ConfigurationException(file + ": application " + app.getName()
                                       + " has no components");
    }
    app.register(home);
    ComponentMBean[] comps = app.getComponents();
    boolean local = false;
    int i = 0;
    // A second pass over the same child elements; index i stays aligned with comps because both
    // passes skip non-elements in document order.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element)) continue;
      // A missing Targets attribute reads as empty and yields no targets; e.g. "s1, c1" splits
      // into s1 and c1.
      String targets = ((Element) n).getAttribute("Targets").trim();
      String[] names = targets.length() == 0 ? new String[0] : targets.split("\\s*,\\s*");
      for (int j = 0; j < names.length; j++) {
        TargetMBean target = findTarget(names[j]);
        ((ComponentMBeanImpl) comps[i]).addTargetOnly(target);
        // Targets are added without addTarget so that the local copy is not built once per target
        // with a partial set of targets.
        local |= ComponentMBeanImpl.targetsLocalServer(target);
      }
      i++;
    }
    // the local copy is made once all components have their targets
    if (local) app.createLocalCopy();
  }

  private TargetMBean findTarget(String name) throws ConfigurationException {
    try {
      // A name is looked up as a server first, then as a cluster; if it is both, the server wins.
      return (TargetMBean) home.getAdminMBean(name, "Server");
    } catch (InstanceNotFoundException e) {
      try {
        return (TargetMBean) home.getAdminMBean(name, "Cluster");
      } catch (InstanceNotFoundException e2) {
        throw new ConfigurationException(file + ": unknown target " + name);
      }
    }
  }

  private String name(Element e) throws ConfigurationException {
    String name = e.getAttribute("Name");
    if (name.length() == 0) {
      throw new ConfigurationException(file + ": a " + e.getTagName() + " element has no Name");
    }
    return name;
  }

  private static void readAttributes(Element e, ConfigurationMBeanImpl bean) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      // Name is the bean's identity and Targets are resolved separately, so neither becomes a bean
      // attribute.
      if (!a.getName().equals("Name") && !a.getName().equals("Targets")) {
        bean.setAttribute(a.getName(), a.getValue());
      }
    }
  }

  public DomainMBeanImpl getDomain() {
    return domain;
  }

  public ServerMBeanImpl getServer() {
    return server;
  }

  public MBeanHomeImpl getHome() {
    return home;
  }

  /**
   * Writes the domain's clusters, machines, servers, saved applications and migratable
   * targets back to the file.
   */
  void save() throws ConfigurationException {
    try {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      // The domain's attributes go on the root element.
      Element root = element(doc, "Domain", domain);
      doc.appendChild(root);
      // Writing types in this order groups the file into clusters, machines, servers, applications
      // and migratable targets.
      String[] types = {"Cluster", "Machine", "Server", "Application", "MigratableTarget"};
      for (int t = 0; t < types.length; t++) {
        for (Iterator it = home.getMBeansByType(types[t]).iterator(); it.hasNext();) {
          ConfigurationMBeanImpl bean = (ConfigurationMBeanImpl) it.next();
          // Beans with persistence disabled are left out of the file.
          if (!bean.isPersistenceEnabled()) continue;
          Element e = element(doc, types[t], bean);
          root.appendChild(e);
          appendChildBeans(doc, e, bean);
          if (bean instanceof ApplicationMBean) {
            ComponentMBean[] comps = ((ApplicationMBean) bean).getComponents();
            for (int i = 0; i < comps.length; i++) {
              // Each component becomes a child element named after its type, with Targets rebuilt
              // as a comma-separated list of names, the same form that load reads.
              Element c = element(doc, comps[i].getType(), (ConfigurationMBeanImpl) comps[i]);
              StringBuffer targets = new StringBuffer();
              TargetMBean[] tm = comps[i].getTargets();
              for (int j = 0; j < tm.length; j++) {
                if (j > 0) targets.append(',');
                targets.append(tm[j].getName());
              }
              c.setAttribute("Targets", targets.toString());
              e.appendChild(c);
            }
          }
        }
      }
      Transformer tf = TransformerFactory.newInstance().newTransformer();
      tf.setOutputProperty(OutputKeys.INDENT, "yes");
      // An output property understood by the JDK's built-in transformer that sets the indent
      // width.
      tf.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      // The file is overwritten in place.
      tf.transform(new DOMSource(doc), new StreamResult(file));
    } catch (Exception e) {
      // Any parse, DOM or write failure becomes a ConfigurationException.
      throw new ConfigurationException("Cannot save " + file + ": " + e.getMessage(), e);
    }
  }

  private static Element element(Document doc, String tag, ConfigurationMBeanImpl bean) {
    Element e = doc.createElement(tag);
    // Name is set first and then every attribute, so an attribute named Name in the map would
    // replace it.
    e.setAttribute("Name", bean.getName());
    Map attrs = bean.getAttributes();
    for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
      String k = (String) it.next();
      e.setAttribute(k, (String) attrs.get(k));
    }
    return e;
  }

  /**
   * Registers the Machine elements and their NodeManager beans, each with the attributes of
   * its NodeManager element.
   */
  private void readMachines(Element root) throws ConfigurationException, JMException {
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && ((Element) n).getTagName().equals("Machine")) {
        MachineMBeanImpl m = new MachineMBeanImpl(domain.getName(), name((Element) n));
        readAttributes((Element) n, m);
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
          if (c instanceof Element && ((Element) c).getTagName().equals("NodeManager")) {
            // Every NodeManager child of a Machine writes onto the same bean, so a later one sets
            // the same attributes again.
            readAttributes((Element) c, (ConfigurationMBeanImpl) m.getNodeManager());
          }
        }
        // The machine and its node manager are registered only after all their attributes have
        // been read.
        home.register(m, MachineMBean.class);
        home.register(m.getNodeManager(), NodeManagerMBean.class);
      }
    }
  }

  /**
   * A Server element's ServerStart and SSL elements set the attributes of those beans.
   */
  private static void readServerChildren(Element e, ServerMBeanImpl s) {
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c instanceof Element && ((Element) c).getTagName().equals("ServerStart")) {
        // Any other child element of a Server is ignored.
        readAttributes((Element) c, (ConfigurationMBeanImpl) s.getServerStart());
      } else if (c instanceof Element && ((Element) c).getTagName().equals("SSL")) {
        readAttributes((Element) c, (ConfigurationMBeanImpl) s.getSSL());
      }
    }
  }

  /**
   * Writes a machine's NodeManager element and a server's ServerStart and SSL elements, each
   * if it has attributes.
   */
  private static void appendChildBeans(Document doc, Element e, ConfigurationMBeanImpl bean) {
    ConfigurationMBeanImpl[] children = {};
    if (bean instanceof MachineMBeanImpl) {
      children = new ConfigurationMBeanImpl[] {
        (ConfigurationMBeanImpl) ((MachineMBeanImpl) bean).getNodeManager()};
    } else if (bean instanceof ServerMBeanImpl) {
      children = new ConfigurationMBeanImpl[] {
        (ConfigurationMBeanImpl) ((ServerMBeanImpl) bean).getServerStart(),
        (ConfigurationMBeanImpl) ((ServerMBeanImpl) bean).getSSL()};
    }
    for (int i = 0; i < children.length; i++) {
      // Child beans with no attributes are omitted, so they round-trip as absent elements.
      if (children[i].getAttributes().isEmpty()) continue;
      Element c = element(doc, children[i].getType(), children[i]);
      // Child elements are identified by their parent and tag rather than by Name, so the Name
      // written by element is removed.
      c.removeAttribute("Name");
      e.appendChild(c);
    }
  }
}
