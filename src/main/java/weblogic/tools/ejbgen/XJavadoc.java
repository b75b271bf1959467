package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Tag;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Finds tags on a bean class and on its superclasses. Tags of the 2.0 syntax hold attribute
 * assignments ('name = value ...') and come back as Properties; tags of the 1.0 syntax come back
 * as text. What the class itself says wins over what it inherits.
 */
public class XJavadoc
{
  /**
   * Methods of the class and its superclasses that carry the tag (name without "@"). A method
   * overridden in a subclass is taken from the subclass.
   */
  public static MethodDoc[] findAllMethodsThatHaveTag(ClassDoc classDoc, String tagName)
  {
    Map result = new LinkedHashMap();
    for (ClassDoc c = classDoc; c != null; c = c.superclass()) {
      MethodDoc[] methods = c.methods();
      for (int i = 0; i < methods.length; i++) {
        String key = methods[i].toString();
        key = key.substring(key.lastIndexOf('.', key.indexOf('(')) + 1);
        if (!result.containsKey(key) && methods[i].tags(tagName).length > 0) {
          result.put(key, methods[i]);
        }
      }
    }
    return (MethodDoc[]) result.values().toArray(new MethodDoc[result.size()]);
  }

  /**
   * All occurrences of a class tag of the 1.0 syntax. With a key attribute, an inherited
   * occurrence whose key value the subclass already gave is dropped; null keeps all.
   */
  public static XTag[] findAllClassTags(ClassDoc classDoc, String tagName)
  {
    return findAllClassTags(classDoc, tagName, null);
  }

  public static XTag[] findAllClassTags(ClassDoc classDoc, String tagName, String key)
  {
    Collection result = new LinkedList();
    Set seen = new HashSet();
    for (ClassDoc c = classDoc; c != null; c = c.superclass()) {
      Tag[] tags = c.tags(tagName);
      Set here = new HashSet();
      for (int i = 0; i < tags.length; i++) {
        String k = (key == null) ? null : Utils.parseAssignments(tags[i].text()).getProperty(key);
        if (k == null || !seen.contains(k)) {
          result.add(new XTag(tags[i].text()));
          here.add(k);
        }
      }
      seen.addAll(here);
    }
    return (XTag[]) result.toArray(new XTag[result.size()]);
  }

  /**
   * The tag's single occurrence (a missing one is an error), see findOptionalTag.
   */
  public static Properties findMandatoryTag(ClassDoc classDoc, EJBGenTag tag)
  {
    Properties p = findOptionalTag(classDoc, tag);
    if (p == null) {
      Utils.error(classDoc.toString(), "Tag @" + tag.getName() + " must appear once");
    }
    return p;
  }

  /**
   * The attributes of the tag on the method, checked against the tag; empty when the method
   * does not carry the tag.
   */
  public static Properties findMethodProperties(ClassDoc classDoc, MethodDoc method, EJBGenTag tag)
  {
    Properties p = new Properties();
    Tag[] tags = method.tags(tag.getName());
    for (int i = 0; i < tags.length; i++) {
      p.putAll(Utils.parseProperties(classDoc.toString(), tags[i].text(), tag));
    }
    return p;
  }

  /**
   * A tag that is given once: the attributes of all its occurrences on the class and its
   * superclasses, the first value of an attribute winning, then checked against the tag. Null
   * when the tag is absent.
   */
  public static Properties findOptionalTag(ClassDoc classDoc, EJBGenTag tag)
  {
    Properties result = null;
    for (ClassDoc c = classDoc; c != null; c = c.superclass()) {
      Tag[] tags = c.tags(tag.getName());
      for (int i = 0; i < tags.length; i++) {
        Properties p = Utils.parsePropertiesNoValidation(classDoc.toString(), tags[i].text(), tag);
        if (result == null) {
          result = new Properties();
        }
        for (Iterator it = p.keySet().iterator(); it.hasNext();) {
          Object name = it.next();
          if (!result.containsKey(name)) {
            result.put(name, p.get(name));
          }
        }
      }
    }
    if (result != null) {
      Utils.validateProperties(classDoc.toString(), result, tag);
    }
    return result;
  }

  /**
   * A repeatable tag: one Properties per occurrence, each checked against the tag. An inherited
   * occurrence with the same key (EJBGenTag.getKey) as one of the subclass is dropped.
   */
  public static Collection findTags(ClassDoc classDoc, EJBGenTag tag)
  {
    Collection result = new LinkedList();
    Set seen = new HashSet();
    for (ClassDoc c = classDoc; c != null; c = c.superclass()) {
      Tag[] tags = c.tags(tag.getName());
      Set here = new HashSet();
      for (int i = 0; i < tags.length; i++) {
        Properties p = Utils.parseProperties(classDoc.toString(), tags[i].text(), tag);
        String key = tag.getKey(p);
        if (key == null || !seen.contains(key)) {
          result.add(p);
          here.add(key);
        }
      }
      seen.addAll(here);
    }
    return result;
  }
}
