package weblogic.xml.stream;

/**
 * The name of an element or attribute. Two names are equal when their namespace URIs and local
 * names are; the prefix takes no part.
 */
public interface XMLName {

    public String getNamespaceUri();

    public String getLocalName();

    public String getPrefix();

    /**
     * @return <tt>prefix:localname</tt>, or the local name when there is no prefix
     */
    public String getQualifiedName();
}
