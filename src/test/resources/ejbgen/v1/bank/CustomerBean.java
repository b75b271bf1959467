package bank;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * @ejb-name Customer
 * @prim-key-class java.lang.String
 * @local-jndi-name CustomerLocalHome
 * @table-name customer
 * @data-source-name bankPool
 * @relation CustomerAccounts Account one accounts
 */
public abstract class CustomerBean implements EntityBean {

    /**
     * @cmp-field name
     * @primkey-field
     * @local-method
     */
    public abstract String getName();
    public abstract void setName(String name);

    /**
     * @cmr-field
     * @local-method
     */
    public abstract java.util.Collection getAccounts();
    public abstract void setAccounts(java.util.Collection accounts);

    public String ejbCreate(String name) throws CreateException {
        setName(name);
        return null;
    }

    public void ejbPostCreate(String name) {}
    public void setEntityContext(EntityContext c) {}
    public void unsetEntityContext() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbLoad() {}
    public void ejbStore() {}
    public void ejbRemove() {}
}
