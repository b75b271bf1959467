package bank;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * @ejb-name Teller
 * @remote-jndi-name TellerHome
 * @default-transaction Supports
 * @env-entry limit java.lang.Double 1000
 */
public class TellerBean implements SessionBean {

    /**
     * Moves money between two accounts.
     *
     * @param amount the sum to move
     * @remote-method RequiresNew
     */
    public void transfer(double amount) {}

    public void ejbCreate() {}
    public void setSessionContext(SessionContext c) {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbRemove() {}
}
