package bank;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * A CMP account with a compound key, owned by a customer (1.0 tag syntax).
 *
 * @ejb-name Account
 * @prim-key-class AccountPK
 * @remote-jndi-name AccountHome
 * @local-jndi-name AccountLocalHome
 * @table-name account
 * @data-source-name bankPool
 * @finder java.util.Collection findBig(double min) "SELECT OBJECT(a) FROM Account AS a WHERE a.balance > ?1"
 * @relation CustomerAccounts Customer many customer customer_id
 */
public abstract class AccountBean implements EntityBean {

    /**
     * @cmp-field id
     * @primkey-field
     * @remote-method
     */
    public abstract String getId();
    public abstract void setId(String id);

    /**
     * @cmp-field branch
     * @primkey-field
     */
    public abstract int getBranch();
    public abstract void setBranch(int branch);

    /**
     * @cmp-field balance
     * @remote-method Required
     * @local-method
     */
    public abstract double getBalance();
    public abstract void setBalance(double balance);

    /**
     * @cmr-field
     * @local-method
     */
    public abstract CustomerLocal getCustomer();
    public abstract void setCustomer(CustomerLocal customer);

    /**
     * @select SELECT SUM(a.balance) FROM Account AS a
     */
    public abstract double ejbSelectTotal() throws javax.ejb.FinderException;

    /**
     * @remote-home-method Mandatory
     */
    public double ejbHomeTotal() throws javax.ejb.FinderException {
        return ejbSelectTotal();
    }

    /**
     * @local-home-method
     */
    public int ejbHomeCount() {
        return 0;
    }

    public AccountPK ejbCreate(String id, int branch, double balance) throws CreateException {
        setId(id);
        setBranch(branch);
        setBalance(balance);
        return null;
    }

    public void ejbPostCreate(String id, int branch, double balance) {}
    public void setEntityContext(EntityContext c) {}
    public void unsetEntityContext() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbLoad() {}
    public void ejbStore() {}
    public void ejbRemove() {}
}
