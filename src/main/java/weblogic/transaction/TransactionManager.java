package weblogic.transaction;

import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

/**
 * The server's transaction manager, with the resources registered under their names.
 */
public interface TransactionManager extends javax.transaction.TransactionManager {

  /**
   * Registers a resource that is enlisted as it is used.
   */
  void registerDynamicResource(String name, XAResource res) throws SystemException;

  /**
   * Registers a resource that takes part in every transaction.
   */
  void registerStaticResource(String name, XAResource res) throws SystemException;

  void unregisterResource(String name) throws SystemException;

  /**
   * Ends the calling thread's association with its transaction and returns that transaction
   * (null if it has none).
   */
  Transaction forceSuspend();

  /**
   * Associates the calling thread with the transaction (null: with none).
   */
  void forceResume(Transaction tx);
}
