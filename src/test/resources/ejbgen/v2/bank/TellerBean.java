package bank;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * @ejbgen:session ejb-name = Teller max-beans-in-free-pool = 10 default-transaction = Supports
 * @ejbgen:jndi-name remote = TellerHome
 * @ejbgen:env-entry name = limit type = java.lang.Double value = 1000
 */
public class TellerBean implements SessionBean {

    /**
     * Moves money between two accounts.
     *
     * @param amount the sum to move
     * @ejbgen:remote-method transaction-attribute = RequiresNew
     */
    public void transfer(double amount) {}

    public void ejbCreate() {}
    public void setSessionContext(SessionContext c) {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbRemove() {}
}
