/*
 * Reads a XACML Policy or PolicySet document into a DOM tree, picks the subclass from the root
 * element's local name, and lets the constructor take out the id, version and first direct Target
 * child. The parsed element stays referenced, so toBytes can serialize the same tree again, while
 * the getters return values fixed at construction.
 */
package com.bea.common.security.xacml.policy;

import com.bea.common.security.xacml.DocumentParseException;
import com.bea.common.security.xacml.URISyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A XACML 2.0 Policy or PolicySet: its identifier, version and target, kept together with the
 * document it was read from so it can be written back unchanged.
 */
public abstract class AbstractPolicy {

  private final URI id;
  private final String version;
  private final Target target;
  private final Element element;

  protected AbstractPolicy(Element element, String idAttribute) throws URISyntaxException {
    this.element = element;
    try {
      // The subclass names the id attribute; a value that java.net.URI rejects is rewrapped as
      // this package's own URISyntaxException.
      this.id = new URI(element.getAttribute(idAttribute));
    } catch (java.net.URISyntaxException use) {
      throw new URISyntaxException(use);
    }
    // XACML 2.0: Version defaults to 1.0
    String v = element.getAttribute("Version");
    // For example Version="2.3" is kept, while an absent attribute reads as empty and becomes 1.0.
    this.version = (v.length() == 0) ? "1.0" : v;

    Element targetElement = null;
    // Only direct children are scanned, so a Target inside a nested Policy of a PolicySet is not
    // taken; with none, Target gets null and holds no values.
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && "Target".equals(n.getLocalName())) {
        targetElement = (Element)n;
        break;
      }
    }
    this.target = new Target(targetElement);
  }

  public URI getId() {
    return id;
  }

  public String getVersion() {
    return version;
  }

  public Target getTarget() {
    return target;
  }

  /**
   * Reads a Policy or PolicySet document.
   */
  public static AbstractPolicy read(byte [] document)
    throws DocumentParseException, URISyntaxException {
    Element root;
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // Without namespace awareness getLocalName returns null, and neither root check below could
      // match.
      dbf.setNamespaceAware(true);
      root = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(document)).getDocumentElement();
    } catch (Exception e) {
      throw new DocumentParseException(e);
    }
    if ("Policy".equals(root.getLocalName()))
      return new Policy(root);
    if ("PolicySet".equals(root.getLocalName()))
      return new PolicySet(root);
    throw new DocumentParseException("Not a Policy or PolicySet: " + root.getLocalName());
  }

  /**
   * Writes the document back as UTF-8 bytes.
   */
  public byte [] toBytes() throws DocumentParseException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // A transformer made without a stylesheet copies the tree unchanged.
      TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource(element), new StreamResult(out));
      return out.toByteArray();
    } catch (Exception e) {
      throw new DocumentParseException(e);
    }
  }
}
