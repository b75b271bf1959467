/*
 * Models one method to be written into a generated home, remote or local interface, holding its
 * signature, declared exceptions, transaction and isolation settings, and the source javadoc tags.
 * Constructors delegate down to the nine-argument form, which fills every field. toJava renders
 * the javadoc block and the signature up to the closing parenthesis; subclasses add the throws
 * clause and the semicolon. equals and hashCode look only at the name, parameters and exceptions,
 * so two methods with the same signature and exceptions count as equal even if their return types
 * or transaction attributes differ.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

import java.util.Arrays;

/**
 * This class represents a java method (which will typically be
 * generated as a java method of the generated java home, remote or
 * local interface). It is a superclass of FinderMethod,
 * BusinessMethod, and CreateMethod.
 *
 */
public class BeanMethod {

    private String m_returnType;
    private String m_name;
    private Parameter[] m_parameters;
    private String [] m_exceptions;
    private String m_transactionAttribute;
    private String m_isolationLevel;
    private String m_resultTypeMapping;
    private Tag[] m_tags;
    /**
     * Interface label such as "Remote" or "Home", read by DDGenerator when it builds each
     * Transaction; null unless the nine-argument constructor or setMethodIntf supplies it.
     */
    private String m_intf;

    public BeanMethod(String returnType, String name, Parameter[] parameters,
                      String[] exceptions, String transactionAttribute,
                      String isolationLevel, String resultTypeMapping, Tag[] tags) {

        this(returnType,name,parameters,exceptions,transactionAttribute,isolationLevel,null,resultTypeMapping,tags);
    }

    public BeanMethod(String returnType, String name, Parameter[] parameters,
                      String[] exceptions, String transactionAttribute,
                      String resultTypeMapping, Tag[] tags) {

        // Passes null for the isolation level, so the interface label also ends up null.
        this(returnType,name,parameters,exceptions,transactionAttribute,null,resultTypeMapping,tags);
    }

    public BeanMethod(BeanMethod bm) {

        // The copy carries only the fields read here, so its isolation level and interface label
        // are both null and the arrays are shared with the source rather than duplicated.
        this(bm.getReturnType(), bm.getName(),
            bm.getParameters(), bm.getExceptions(), 
            bm.getTransactionAttribute(),bm.getResultTypeMapping(),bm.getTags());
    }

    public BeanMethod(String returnType, String name, Parameter[] parameters,
                      String[] exceptions, String transactionAttribute,
                      String isolationLevel, String intf, String resultTypeMapping, Tag[] tags) {

        m_returnType = returnType;
        m_name = name;
        m_parameters = parameters;
        m_exceptions = exceptions;
        m_transactionAttribute = transactionAttribute;
        m_isolationLevel = isolationLevel;
        m_intf = intf;
        m_tags = tags;
        m_resultTypeMapping = resultTypeMapping;
    }

    public boolean equals(Object aObj) {
        if (aObj == null) return false;
        if (this==aObj) return true;
        // Unequal hash codes prove inequality cheaply; this matches equals because hashCode reads
        // only the name, parameters and exceptions compared below.
        if (aObj.hashCode() != hashCode()) return false;
        try {
            BeanMethod bm = (BeanMethod)aObj;
            if (!bm.getName().equals(getName()))
                return false;
            // Arrays.equals compares element by element in order and treats two null arrays as
            // equal.
            if (!Arrays.equals(bm.getParameters(), getParameters()) ||
                (!Arrays.equals(bm.getExceptions(), this.getExceptions())))
                return false;
        } catch (ClassCastException e) {
            return false;
        }
        return true;
    }

    public String[] getExceptions() {
        return m_exceptions;
    }

    public String getIntf() {
        return m_intf;
    }

    public String getIsolationLevel() {
        return m_isolationLevel;
    }

    public String getName() {
        return m_name;
    }

    public Parameter[] getParameters() {
        return m_parameters;
    }

    public String getResultTypeMapping() {
        return m_resultTypeMapping;
    }

    public String getReturnType() {
        return m_returnType;
    }

    public Tag[] getTags() {
        return m_tags;
    }

    public String getTransactionAttribute() {
        return m_transactionAttribute;
    }

    public int hashCode() {
        // A null name makes this throw, so every BeanMethod placed in a hashed collection needs a
        // name.
        int hcode = m_name.hashCode();
        if (m_parameters != null) {
            // XOR ignores order, and equal elements cancel: two identical exceptions add nothing
            // to the hash, just as if neither were present.
            for (int i=0; i<m_parameters.length; i++) hcode = hcode ^ m_parameters[i].hashCode();
        }
        if (m_exceptions != null) {
            for (int i=0; i<m_exceptions.length; i++) hcode = hcode ^ m_exceptions[i].hashCode();
        }
        return hcode;
    }

    private static void ppp(String s) {
        System.out.println("[BeanMethod] " + s);
    }

    public void setExceptions(String [] exceptions) {
        m_exceptions = exceptions;
    }

    public void setMethodIntf(String intf) {
        m_intf = intf;
    }

    public String toJava() {
        StringBuffer sb = new StringBuffer();
	if (m_tags != null) {
	    StringBuffer sb2 = null;
	    for (int i=0; i<m_tags.length; i++) {
	        // Skip @ejbgen: tags.
		String tagName = m_tags[i].name();
		// Tags containing "@ejbgen:" drive generation and are kept out of the emitted javadoc.
		if (tagName.indexOf("@ejbgen:")==-1) {
		    String text = m_tags[i].text();
		    if (sb2==null) {
		        sb2 = new StringBuffer();
		    }
		    sb2.append("   * "+tagName+" "+text+"\n");
		}
	    }
	    // The comment block is written only when at least one tag survived the filter, so a method
	    // with only @ejbgen: tags gets no javadoc.
	    if (sb2 != null) {
	        sb.append("  /**\n");
		sb.append(sb2);
		sb.append("   */\n");
	    }
	}
        sb.append("  public "+Utils.rewriteType(m_returnType)+" "+m_name);
        sb.append("(");
	// m_parameters must be non-null here; an empty array yields "()".
	for (int i=0; i<m_parameters.length; i++) {
	    if (i>0) sb.append(", ");
	    sb.append(m_parameters[i].toJava());
	}
	sb.append(") ");
	return sb.toString();
    }

    public String toString() {
        String s = "[BeanMethod " + m_name + "(";
	// Yields, for example, "[BeanMethod getX(p1 p2 )]", with a space after each parameter.
	if (m_parameters.length > 0) {
	    for (int i=0; i<m_parameters.length; i++) {
	        s = s + m_parameters[i].toString() + " ";
	    }
	}
	return s + ")]";
    }
}
