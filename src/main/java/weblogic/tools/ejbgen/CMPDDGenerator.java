/*
 * Writes the WebLogic CMP RDBMS descriptor. generateCode opens the file the first time it sees an
 * entity bean, writes one weblogic-rdbms-bean element per container-managed entity, and gathers
 * the relation roles of every entity bean, BMP ones included. afterGenerateCode then writes the
 * combined relation descriptions, the optional create-default-dbms-tables flag, and the closing
 * root tag before closing the writer. If no entity bean was seen, no file is created and
 * afterGenerateCode does nothing.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

public class CMPDDGenerator extends BaseGenerator {

    Relations m_relations = new Relations();
    /**
     * Set once any CMP bean asks for default tables; a single request turns the flag on for the
     * whole descriptor.
     */
    private boolean m_createDefaultDbmsTables = false;
    private PrintWriter m_pw = null;

    public void afterGenerateCode() {
        // m_pw is null when generateCode met no entity beans, and then no file exists to finish.
        if (m_pw != null) {
            Collection c = m_relations.createDescriptions();
            if (c.size() > 0) {
		Iterator iter;
		iter = c.iterator();
                String bi = "        ";
                String ci = "          ";
                String gci = "            ";
                while (iter.hasNext()) {
                    RelationDescription rd = (RelationDescription)iter.next();

                    m_pw.print(rd.toCMPDDXML());

                }

            }

            if (m_createDefaultDbmsTables) {
                m_pw.print(Utils.xml("  ", "create-default-dbms-tables", "True"));
            }

            m_pw.print("</weblogic-rdbms-jar>\n\n");
            m_pw.close();
        }
    }

    public void generateCode(Bean[] beans)
        throws IOException {

	for (int i=0; i< beans.length; i++) {
	    Bean bean = beans[i];
            if (bean instanceof EntityBean) {

                // Opened lazily so that a run without entity beans never creates the file.
                if (m_pw == null) {
                    m_pw = initializeFile();
                }

		EntityBean eb = (EntityBean)bean;
                // do not generate DD for BMP entities!
                if (!eb.isBMP()) {
                    m_pw.print("  <weblogic-rdbms-bean>\n");
                    m_pw.print(eb.generateCMPDD());
                    m_pw.print("  </weblogic-rdbms-bean>\n");
                    if (eb.getCreateDefaultDbmsTables()) {
                        m_createDefaultDbmsTables = true;
                    }
                }

		// Relations are collected for BMP entities as well, even though their bean element is
		// skipped.
		Collection relations = eb.getRelations();
		Iterator iter = relations.iterator();
		while (iter.hasNext()) {
		    RelationRole rr = (RelationRole)iter.next();
		    m_relations.add(rr);
		}
	    }		    
	}
    }

    private static PrintWriter initializeFile() throws IOException {
        PrintWriter pw = Utils.getPrintWriter(null, "weblogic-cmp-rdbms-jar.xml");
        pw.print("<?xml version=\"1.0\"?>\n\n");

        // The DOCTYPE names the 7.0 persistence DTD when Options.isWLS7 holds, and the 6.0 DTD in
        // every other case.
        if (Options.isWLS7()) {
            
            pw.print("<!DOCTYPE weblogic-rdbms-jar PUBLIC " +
                "'-//BEA Systems, Inc.//DTD WebLogic 7.0.0 EJB RDBMS Persistence//EN' " +
                "'http://www.bea.com/servers/wls700/dtd/weblogic-rdbms20-persistence-700.dtd'>\n\n");
                            
        }

        else

            // Default to WLS 6.0 dtd...
            pw.print("<!DOCTYPE weblogic-rdbms-jar PUBLIC " +
                "'-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB RDBMS Persistence//EN' " +
                "'http://www.bea.com/servers/wls600/dtd/weblogic-rdbms20-persistence-600.dtd'>\n\n");

        pw.print(Utils.generateXMLBanner());
        pw.print("<weblogic-rdbms-jar>\n");
        return pw;
    }
}
