package weblogic.management.internal;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import javax.management.InstanceNotFoundException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.management.MBeanHome;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.RepositoryMBean;

/**
 * The repository weblogic:Name=Default,Type=Repository: saves the domain through its own
 * repository (domain:Name=Default,Type=Repository), then adds the domain's migratable
 * targets (MigratableTarget elements) to the file.
 */
public class MigratableTargetsRepository extends ConfigurationMBeanImpl
  implements RepositoryMBean
{
  private final File file;
  private final MBeanHome home;
  private final String domain;

  public MigratableTargetsRepository(File file, MBeanHome home, String domain) {
    super("Default", "Repository", "weblogic", null);
    this.file = file;
    this.home = home;
    this.domain = domain;
  }

  public void saveDomain(String domainName) throws ConfigurationException {
    try {
      ((RepositoryMBean) home.getMBean("Default", "Repository", domain)).saveDomain(domainName);
    } catch (InstanceNotFoundException e) {
      throw new ConfigurationException("No repository of domain " + domain, e);
    }
    try {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
      Element root = doc.getDocumentElement();
      stripBlanks(root);
      for (Iterator it = home.getMBeansByType("MigratableTarget").iterator(); it.hasNext();) {
        ConfigurationMBeanImpl mt = (ConfigurationMBeanImpl) it.next();
        Element e = doc.createElement("MigratableTarget");
        e.setAttribute("Name", mt.getName());
        Map attrs = mt.getAttributes();
        for (Iterator a = attrs.keySet().iterator(); a.hasNext();) {
          String k = (String) a.next();
          e.setAttribute(k, (String) attrs.get(k));
        }
        root.appendChild(e);
      }
      Transformer tf = TransformerFactory.newInstance().newTransformer();
      tf.setOutputProperty(OutputKeys.INDENT, "yes");
      tf.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      tf.transform(new DOMSource(doc), new StreamResult(file));
    } catch (Exception e) {
      throw new ConfigurationException("Cannot save " + file + ": " + e.getMessage(), e);
    }
  }

  /**
   * Drops the white space between elements: the file is indented anew.
   */
  private static void stripBlanks(Node parent) {
    for (Node n = parent.getFirstChild(); n != null;) {
      Node next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() == 0) {
        parent.removeChild(n);
      } else {
        stripBlanks(n);
      }
      n = next;
    }
  }
}
