package weblogic.marathon.old.model;

/**
 * A Weblogic EJB Entity Bean.
 * 
 */
public class EntityBean extends Bean	{

    private String m_delayDatabaseInsertUntil = null;
    
    /**
     * The name may include a package, which Bean splits off.
     */
    public EntityBean(String name) {
        super(name);
    }

}
