package weblogic.transaction;

/**
 * Access to the server's transaction manager.
 */
public class TransactionHelper {

  private static final TransactionHelper helper = new TransactionHelper();

  private final TransactionManager manager = new TransactionManager();

  public static TransactionHelper getTransactionHelper() {
    return helper;
  }

  public TransactionManager getTransactionManager() {
    return manager;
  }
}
