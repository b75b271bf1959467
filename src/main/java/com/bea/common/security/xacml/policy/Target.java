package com.bea.common.security.xacml.policy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Target of a policy: the values its Subject, Resource, Action and Environment matches
 * compare against, by the AttributeId of the match's designator.
 */
public class Target {

  private final Map<String, List<String>> values = new HashMap<String, List<String>>();

  Target(Element target) {
    if (target == null)
      return;
    NodeList all = target.getElementsByTagNameNS("*", "*");
    for (int i = 0; i < all.getLength(); i++) {
      Element match = (Element)all.item(i);
      String name = match.getLocalName();
      if (name == null || !name.endsWith("Match"))
        continue;
      String attributeId = null;
      String value = null;
      for (Node n = match.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof Element))
          continue;
        if ("AttributeValue".equals(n.getLocalName()))
          value = n.getTextContent().trim();
        else if (n.getLocalName().endsWith("AttributeDesignator"))
          attributeId = ((Element)n).getAttribute("AttributeId");
      }
      if (attributeId == null || value == null)
        continue;
      List<String> list = values.get(attributeId);
      if (list == null) {
        list = new ArrayList<String>();
        values.put(attributeId, list);
      }
      list.add(value);
    }
  }

  /**
   * The values matched against the attribute, in document order; empty if none.
   */
  public List<String> getValues(String attributeId) {
    List<String> list = values.get(attributeId);
    return (list == null) ? Collections.<String>emptyList() : list;
  }
}
