/*
 * Writes one weblogic-ejb-jar.xml for all beans across two calls. generateCode opens the writer,
 * prints the XML prolog and one weblogic-enterprise-bean element per bean, and gathers isolation
 * levels and role mappings along the way. afterGenerateCode then prints those gathered entries and
 * the closing root tag, and closes the writer. The writer lives in m_pw, so afterGenerateCode
 * works only after generateCode has run.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Generator of Weblogic deployment descriptors
 */

public class WLDDGenerator
  extends BaseGenerator
{
  /**
   * Filled in generateCode in scan order, with one entry per method that has a non-empty isolation
   * level, and printed only in afterGenerateCode.
   */
  private Collection m_isolationLevels;
  /**
   * Each mapping is its own key, so mappings that are equal by equals and hashCode are printed
   * once, even when they come from different beans.
   */
  private HashMap    m_roleMappings;
  private PrintWriter m_pw;

  public WLDDGenerator()
  {
    super();

    m_isolationLevels = new LinkedList();
    m_roleMappings = new HashMap();
    m_pw = null;
  }

  public void afterGenerateCode()
  {
    if (m_roleMappings.values().size() > 0) {

      Iterator i;

      for (i = m_roleMappings.values().iterator(); i.hasNext();) {
        RoleMapping mapping;

        mapping = (RoleMapping)i.next();

        m_pw.print(mapping.toWLDDXML());
      }
    }

    if (m_isolationLevels.size() > 0) {
      if (m_isolationLevels.size() > 0) {

        Iterator i;

        for (i = m_isolationLevels.iterator(); i.hasNext();) {

          IsolationLevel isolationLevel;

          isolationLevel = (IsolationLevel)i.next();

          m_pw.print("  <transaction-isolation>\n");

          m_pw.print(isolationLevel.toWLDDXML());

          m_pw.print("  </transaction-isolation>\n");
        }
      }
    }


    // The root is closed here rather than in generateCode, so the gathered entries land after
    // every bean element.
    m_pw.print("</weblogic-ejb-jar>\n\n");
    m_pw.close();
  }

  /**
   * Generate a weblogic-ejb-jar.xml file for the passed-in beans.
   */
  public void generateCode(final Bean[] beans)
    throws IOException
  {
    m_pw = Utils.getPrintWriter(null, "weblogic-ejb-jar.xml");

    m_pw.print("<?xml version=\"1.0\"?>\n");
    m_pw.print("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB//EN\" \"http://www.bea.com/servers/wls600/dtd/weblogic-ejb-jar.dtd\" >\n");
    m_pw.print(Utils.generateXMLBanner());
    m_pw.print("<weblogic-ejb-jar>\n");

    for (int i = 0; i < beans.length; ++i) {

      Bean bean;

      bean = beans[i];

      LinkedList methods;

      methods = new LinkedList();
      // Each element is an iterator over one method group, and entity beans add their two finder
      // groups; the nested loop below walks every group in this order.
      methods.add(bean.getRemoteMethods().iterator());
      methods.add(bean.getLocalMethods().iterator());
      methods.add(bean.getRemoteHomeMethods().iterator());
      methods.add(bean.getLocalHomeMethods().iterator());

      if (bean instanceof EntityBean) {

        EntityBean eb;

        eb = (EntityBean)bean;

        methods.add(eb.getLocalFinderMethods().iterator());
        methods.add(eb.getRemoteFinderMethods().iterator());
      }

      Iterator i1;

      for (i1 = methods.iterator(); i1.hasNext();) {

        Iterator i2;

        for (i2 = (Iterator)i1.next(); i2.hasNext();) {

          BeanMethod bean_method;

          bean_method = (BeanMethod)i2.next();

          String isolation_level;

          isolation_level = bean_method.getIsolationLevel();

          // A null or empty level yields no entry.
          if (isolation_level != null && !"".equals(isolation_level)) {

            IsolationLevel isolationLevel;

            isolationLevel = new IsolationLevel(bean.getEJBName(),
                                                bean_method.getIntf(),
                                                bean_method.getName(),
                                                bean_method.getParameters(),
                                                isolation_level);

            m_isolationLevels.add(isolationLevel);
          }
        }
      }

      // The bean element is printed right after its method scan, but that bean's isolation entries
      // are held back until afterGenerateCode.
      m_pw.print("  <weblogic-enterprise-bean>\n");

      m_pw.print(bean.generateWLDD());

      m_pw.print("  </weblogic-enterprise-bean>\n");

      if (bean.getRoleMappings() != null) {

        Object roleMapping;

        for (Iterator i2 = bean.getRoleMappings().iterator(); i2.hasNext();) {

          roleMapping = i2.next();

          m_roleMappings.put(roleMapping, roleMapping);
        }
      }
    }
  }
}
