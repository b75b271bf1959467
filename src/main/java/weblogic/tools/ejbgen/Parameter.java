/*
 * A typed, named parameter whose equality and hash depend only on the type, so "int a" and "int b"
 * are equal. toJava passes the type through Utils.rewriteType, while toString prints it unchanged.
 */
package weblogic.tools.ejbgen;

public class Parameter {

    private String m_type;
    private String m_name;

    public Parameter(String m_type, String m_name) {
        Debug.assertion(m_type != null);
        this.m_type = m_type;
        this.m_name = m_name;
    }

    public boolean equals(Object other) {

        if (other == null)
            return false;

        try {
            Parameter p = (Parameter) other;
            return getType().equals(p.getType());
        }
        catch (ClassCastException ex) {
        }
        return false;
    }

    public String getName() {

        return m_name;
    }

    public String getType() {

        return m_type;
    }

    public int hashCode() {

        return getType().hashCode();
    }

    public String toJava() {
        return Utils.rewriteType(m_type) + " " + m_name;
    }

    public String toString() {
        return m_type + " " + m_name;
    }
}
