package weblogic.marathon.old.model;

/**
 * A method of an enterprise bean, with the transaction settings given for it.
 */
public class BeanMethod {
    private String m_ejbName = null;
    private String m_returnType = null;
    private String m_name = null;
    private Parameter[] m_parameters = null;
    private String[] m_exceptions = null;
    private String m_signature = null;
    private String m_transactionAttribute = null;
    private String m_isolationLevel = null;

    public BeanMethod() {
    }

    public BeanMethod(BeanMethod other) {
        m_ejbName = other.m_ejbName;
        m_returnType = other.m_returnType;
        m_name = other.m_name;
        m_parameters = other.m_parameters;
        m_exceptions = other.m_exceptions;
        m_signature = other.m_signature;
        m_transactionAttribute = other.m_transactionAttribute;
        m_isolationLevel = other.m_isolationLevel;
    }

    /**
     * A method declared in Java terms. The last argument is not used.
     */
    public BeanMethod(String ejbName, String returnType, String name,
                      Parameter[] parameters, String[] exceptions, Object unused) {
        m_ejbName = ejbName;
        m_returnType = returnType;
        m_name = name;
        m_parameters = parameters;
        m_exceptions = exceptions;
    }

    /**
     * A method given by its signature, e.g. "deposit(double)", as a descriptor names it.
     */
    public BeanMethod(String ejbName, String signature, String txAttribute, String isolationLevel) {
        m_ejbName = ejbName;
        setSignature(signature);
        m_transactionAttribute = txAttribute;
        m_isolationLevel = isolationLevel;
    }

    public String getEJBName() { return m_ejbName; }

    public String getName() { return m_name; }

    public void setName(String name) { m_name = name; }

    /**
     * Sets the signature and takes the method name from it.
     */
    public void setSignature(String signature) {
        m_signature = signature;
        int paren = signature.indexOf('(');
        m_name = paren == -1 ? signature : signature.substring(0, paren);
    }

    /**
     * The signature given, or "name(type,...)" built from the parameters.
     */
    public String getShortSignature() {
        if (m_signature != null) return m_signature;
        StringBuffer sb = new StringBuffer(m_name).append('(');
        for (int i = 0; m_parameters != null && i < m_parameters.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(m_parameters[i]);
        }
        return sb.append(')').toString();
    }

    public String getTransactionAttribute() { return m_transactionAttribute; }

    public void setTransactionAttribute(String txAttribute) { m_transactionAttribute = txAttribute; }

    public String getIsolationLevel() { return m_isolationLevel; }

    public void setIsolationLevel(String isolationLevel) { m_isolationLevel = isolationLevel; }

    /**
     * The Java declaration without throws clause or ";", e.g. "public void setFoo()".
     */
    public String toJava() {
        StringBuffer sb = new StringBuffer("public ");
        if (m_returnType != null) sb.append(m_returnType).append(' ');
        sb.append(m_name).append('(');
        for (int i = 0; m_parameters != null && i < m_parameters.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(m_parameters[i]);
        }
        return sb.append(')').toString();
    }

    public String toString() {
        return "[BeanMethod " + m_ejbName + "." + getShortSignature()
            + " tx:" + m_transactionAttribute + " isolation:" + m_isolationLevel + "]";
    }
}
