/*
 * A singleton front for the lazily created server transaction manager. Each call delegates to
 * TxHelper, so every caller gets the same instance.
 */
package weblogic.transaction;

/**
 * Access to the server's transaction manager.
 */
public class TransactionHelper {

  private static final TransactionHelper helper = new TransactionHelper();

  public static TransactionHelper getTransactionHelper() {
    return helper;
  }

  public TransactionManager getTransactionManager() {
    return TxHelper.getTransactionManager();
  }
}
