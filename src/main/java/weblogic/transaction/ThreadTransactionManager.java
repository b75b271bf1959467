package weblogic.transaction;

import javax.transaction.Transaction;

/**
 * The transaction each thread is associated with, as the migration stubs suspend and resume
 * it around their remote calls.
 */
public class ThreadTransactionManager {

  private final ThreadLocal current = new ThreadLocal();

  /**
   * Ends the thread's association with its transaction and returns that transaction (null if
   * it has none).
   */
  public Transaction forceSuspend() {
    Transaction tx = (Transaction) current.get();
    current.set(null);
    return tx;
  }

  /**
   * Associates the thread with the transaction (null: with none).
   */
  public void forceResume(Transaction tx) {
    current.set(tx);
  }
}
