package weblogic.transaction;

/**
 * Access to the server's transaction manager.
 */
public class TransactionHelper {

  private static final TransactionHelper helper = new TransactionHelper();

  private final ThreadTransactionManager manager = new ThreadTransactionManager();

  public static TransactionHelper getTransactionHelper() {
    return helper;
  }

  public ThreadTransactionManager getTransactionManager() {
    return manager;
  }
}
