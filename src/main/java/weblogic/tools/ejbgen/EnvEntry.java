/*
 * Holds one environment entry and renders it as an env-entry XML element for the deployment
 * descriptor.
 */
package weblogic.tools.ejbgen;

public class EnvEntry {

    private String m_name = null;
    private String m_type = null;
    private String m_value = null;


    public EnvEntry(String name, String type, String value) {
        m_name=name;
        m_type=type;
        m_value=value;
    }

    public String toDDXML() {
        String bi,ci;
        // The element sits at six spaces and its children at eight, matching the nesting inside a
        // bean element.
        bi = "      ";
        ci = bi+"  ";
        StringBuffer sb = new StringBuffer();

        sb.append(bi+"<env-entry>\n");

        sb.append(Utils.xml(ci,"env-entry-name",m_name));
        sb.append(Utils.xml(ci,"env-entry-type",m_type));
        sb.append(Utils.xml(ci,"env-entry-value",m_value));

        sb.append(bi+"</env-entry>\n");
        return sb.toString();
    }
}
