package weblogic.security.utils;

/**
 * Holds the process's default TLS context.
 */
public final class SSLContextManager {

  private static final SSLContextManager instance = new SSLContextManager();

  private SSLContextWrapper defaultContext;

  private SSLContextManager() {}

  public static SSLContextManager getInstance() {
    return instance;
  }

  public synchronized void setDefaultSSLContext(SSLContextWrapper context) {
    defaultContext = context;
  }
}
