package bank;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * @ejbgen:entity ejb-name = Customer table-name = customer data-source-name = bankPool
 *   prim-key-class = java.lang.String
 * @ejbgen:jndi-name local = CustomerLocalHome
 * @ejbgen:relation name = CustomerAccounts target-ejb = Account multiplicity = one
 *   cmr-field = accounts
 */
public abstract class CustomerBean implements EntityBean {

    /**
     * @ejbgen:cmp-field column = name
     * @ejbgen:primkey-field
     * @ejbgen:local-method
     */
    public abstract String getName();
    public abstract void setName(String name);

    /**
     * @ejbgen:cmr-field
     * @ejbgen:local-method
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
