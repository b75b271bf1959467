package bank;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * A CMP account with a compound key, owned by a customer.
 *
 * @ejbgen:entity ejb-name = Account table-name = account data-source-name = bankPool
 *   prim-key-class = bank.AccountPK max-beans-in-cache = 50
 * @ejbgen:jndi-name remote = AccountHome local = AccountLocalHome
 * @ejbgen:finder signature = "java.util.Collection findBig(double min)"
 *   ejb-ql = "SELECT OBJECT(a) FROM Account AS a WHERE a.balance > ?1"
 *   transaction-attribute = Required
 * @ejbgen:finder signature = "java.util.Collection findPoor(double max)"
 *   ejb-ql = "SELECT OBJECT(a) FROM Account AS a WHERE a.balance < ?1"
 *   weblogic-ejb-ql = "SELECT OBJECT(a) FROM Account AS a WHERE a.balance < ?1 ORDERBY a.id"
 * @ejbgen:relation name = CustomerAccounts target-ejb = Customer multiplicity = many
 *   cmr-field = customer fk-column = customer_id
 * @ejbgen:role-mapping role-name = clerk principals = ann,bob
 */
public abstract class AccountBean implements EntityBean {

    /**
     * @ejbgen:cmp-field column = id ordering-number = 1
     * @ejbgen:primkey-field
     * @ejbgen:remote-method
     */
    public abstract String getId();
    public abstract void setId(String id);

    /**
     * @ejbgen:cmp-field column = branch ordering-number = 2
     * @ejbgen:primkey-field
     */
    public abstract int getBranch();
    public abstract void setBranch(int branch);

    /**
     * @ejbgen:cmp-field column = joint ordering-number = 5
     * @ejbgen:primkey-field
     */
    public abstract boolean getJoint();
    public abstract void setJoint(boolean joint);

    /**
     * @ejbgen:cmp-field column = balance ordering-number = 3
     * @ejbgen:remote-method transaction-attribute = Required
     * @ejbgen:local-method
     */
    public abstract double getBalance();
    public abstract void setBalance(double balance);

    /**
     * @ejbgen:cmr-field ordering-number = 4
     * @ejbgen:local-method
     */
    public abstract CustomerLocal getCustomer();
    public abstract void setCustomer(CustomerLocal customer);

    /**
     * @ejbgen:select ejb-ql = "SELECT SUM(a.balance) FROM Account AS a"
     */
    public abstract double ejbSelectTotal() throws javax.ejb.FinderException;

    /**
     * @ejbgen:remote-home-method transaction-attribute = Mandatory
     */
    public double ejbHomeTotal() throws javax.ejb.FinderException {
        return ejbSelectTotal();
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
