/*
 * Holds the three automatic key generation settings as strings, stored exactly as the constructor
 * receives them, and renders them as an automatic-key-generation XML element.
 */
package weblogic.tools.ejbgen;

public class AutomaticKey  {

    private String m_generatorType;
    private String m_generatorName;
    private String m_keyCacheSize;

    public 
    AutomaticKey(String generatorType,
                 String generatorName,
                 String keyCacheSize) {
       m_generatorType = generatorType;
       m_generatorName = generatorName;
       m_keyCacheSize  = keyCacheSize;
    }

    public String 
    getGeneratorName() {
    	return m_generatorName;
    }

    public String 
    getGeneratorType() {
    	return m_generatorType;
    }

    public String 
    getKeyCacheSize() {
    	return m_keyCacheSize;
    }


    /**
     * Children are indented two spaces deeper than indent. generator-type is always written, while
     * generator-name and key-cache-size are written only when they are non-null. With indent ""
     * the output is the open tag, the children indented by "  ", and then the close tag, each on
     * its own line.
     */
    public String toXML(String indent) {
    	String innerIndent = indent + "  ";
    	StringBuffer sb = new StringBuffer();

    	sb.append(indent).append("<automatic-key-generation>\n");
    	sb.append(Utils.xml(innerIndent, "generator-type" , getGeneratorType()));
    	if (getGeneratorName() != null) {
    	  sb.append(Utils.xml(innerIndent, "generator-name" , getGeneratorName()));
    	}
    	
    	if (getKeyCacheSize() != null) {
	    	sb.append(Utils.xml(innerIndent, "key-cache-size" , getKeyCacheSize()));
        }
        sb.append(indent).append("</automatic-key-generation>\n");
        
        return sb.toString();
    }
}
