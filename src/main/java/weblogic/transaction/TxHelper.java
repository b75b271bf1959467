package weblogic.transaction;

import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAException;

/**
 * Access to the server's transaction manager and the calling thread's transaction.
 */
public final class TxHelper {

  private static TransactionManager tm;

  private TxHelper() {}

  public static synchronized TransactionManager getTransactionManager() {
    if (tm == null) {
      try {
        tm = new ServerTransactionManager();
      } catch (XAException e) {
        throw new IllegalStateException("Cannot start the transaction manager: " + e);
      }
    }
    return tm;
  }

  /**
   * The transaction of the calling thread, or null.
   */
  public static Transaction getTransaction() {
    try {
      return getTransactionManager().getTransaction();
    } catch (SystemException e) {
      return null;
    }
  }
}
