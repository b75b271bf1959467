/*
 * Writes the standard ejb-jar.xml deployment descriptor. generateCode opens the file, writes the
 * header and the enterprise-beans section, and, while it goes, collects relations, role mappings,
 * the client jar name and transaction entries from each bean. afterGenerateCode then writes the
 * relationships and assembly-descriptor sections from that gathered state and closes the file. It
 * therefore has to run after generateCode, which is where m_pw is assigned.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class DDGenerator extends BaseGenerator {

    private PrintWriter m_pw;

    private Relations m_relations = new Relations();
    /**
     * Each Transaction is its own key, so a later entry that matches an earlier one as a key
     * replaces it.
     */
    private HashMap m_transactions = new HashMap();
    private Collection m_roleMappings = new LinkedList();
    /**
     * Only one client jar can be written; when several beans name one, the last bean processed
     * wins.
     */
    private String m_ejbClientJar = null;

    public void afterGenerateCode() {

        Collection c = m_relations.createDescriptions();
        if (c.size() > 0) {
	    Iterator iter;
	    iter = c.iterator();
            String bi = "        ";
            String ci = "          ";
            String gci = "            ";

            // Written only when at least one relation description exists, so a descriptor without
            // relations has no empty relationships element.
            m_pw.print("  <relationships>\n");

            while (iter.hasNext()) {
                RelationDescription rd = (RelationDescription)iter.next();
                m_pw.print(rd.toDDXML());
            }

            m_pw.print("  </relationships>\n");

        }
        // Role mappings are printed before transactions; the transactions come out in HashMap
        // iteration order, not in the order the beans were processed.
        if (m_roleMappings.size() > 0 || m_transactions.size() > 0) {
            m_pw.print("  <assembly-descriptor>\n");

            Iterator iter;
            iter = m_roleMappings.iterator();
            while (iter.hasNext()) {
                RoleMapping rm = (RoleMapping)iter.next();
                m_pw.print(rm.toDDXML());
            }

            iter = m_transactions.values().iterator();
            while (iter.hasNext()) {
                Transaction t = (Transaction)iter.next();
                m_pw.print(t.toDDXML());
            }

            m_pw.print("  </assembly-descriptor>\n");
        }
       if (m_ejbClientJar != null) {
           m_pw.print(Utils.xml("  ","ejb-client-jar",m_ejbClientJar));
       }
        m_pw.print("</ejb-jar>\n");
        m_pw.close();
    }

    public void generateCode(Bean[] beans)
        throws IOException {

        m_pw = Utils.getPrintWriter(null, "ejb-jar.xml");
        m_pw.print("<?xml version=\"1.0\"?>\n");
        // Both branches name the EJB 2.0 DTD; they differ only in the quote characters.
        if (Options.isPFD1())
            m_pw.print("<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN\" \"http://java.sun.com/dtd/ejb-jar_2_0.dtd\">\n\n");
        else // EJB 2.0
            m_pw.print("<!DOCTYPE ejb-jar PUBLIC '-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n\n");
        m_pw.print(Utils.generateXMLBanner());
        m_pw.print("<ejb-jar>\n");
        m_pw.print("  <enterprise-beans>\n");

	for (int i=0; i< beans.length; i++) {
            Bean bean = beans[i];
            String ejbName = bean.getName();
            String beanName = bean.getEJBName();
   

            // Each bean contributes its own element inside enterprise-beans, in the order of the
            // beans array.
            m_pw.print(bean.generateDD());

           if (bean.getEJBClientJar() !=null ) {
              if (m_ejbClientJar != null) {
                  Utils.warning(bean.getEJBName(),"Found several @ejb-client-jar.  Will use only one of them");
              }
              m_ejbClientJar = bean.getEJBClientJar();
           }
                      
            Collection c = bean.getRoleMappings(); 
            if ( c != null) {
       	        Iterator iter = c.iterator();
                while (iter.hasNext()) {
                    m_roleMappings.add(iter.next());
                }
            }

	    if (bean instanceof EntityBean) {
	      EntityBean eb = (EntityBean)bean;
	      Collection relations = eb.getRelations();

	      Iterator iter = relations.iterator();
	      while (iter.hasNext()) {
		 RelationRole rr = (RelationRole)iter.next();
		 m_relations.add(rr);
	      }
            }
            // Finder iterators are added only for entity beans; every other bean contributes its
            // remote, local and both home method lists.
            LinkedList tlist = new LinkedList();
            tlist.add(bean.getRemoteMethods().iterator());
            tlist.add(bean.getLocalMethods().iterator());
            tlist.add(bean.getRemoteHomeMethods().iterator());
            tlist.add(bean.getLocalHomeMethods().iterator());
            if (bean instanceof EntityBean) {
                tlist.add(((EntityBean)bean).getLocalFinderMethods().iterator());
                tlist.add(((EntityBean)bean).getRemoteFinderMethods().iterator());
            }
            
            for (Iterator it = tlist.iterator(); it.hasNext(); ) {                
                Iterator iter = (Iterator)it.next();
    	        while (iter.hasNext()) {
                    BeanMethod m = (BeanMethod)iter.next();
                    String txt = m.getTransactionAttribute();
                    // Methods whose transaction attribute is null or empty get no entry of their
                    // own.
                    if (txt!=null && !("".equals(txt))) {
                        Transaction t = new Transaction(bean.getEJBName(),m.getIntf(),m.getName(),m.getParameters(),
                                                        m.getTransactionAttribute());
                        m_transactions.put(t,t);
                    }
                }
            
                if (bean.getDefaultTransaction() != null) {
                    // The bean-wide default becomes an entry for method "*" with no interface
                    // label and no parameters.
                    Transaction t = new Transaction(bean.getEJBName(),null,"*",new Parameter[0],bean.getDefaultTransaction());
                    m_transactions.put(t,t);
                }
                
            }
        }
        m_pw.print("  </enterprise-beans>\n");
    }

    public String getFileName() {
        return "ejb-jar.xml";
    }
}
