package weblogic.jdbc.common.internal;

/**
 * Where a pooled connection was taken that was left idle or never given back: the pool and the
 * stack trace of the taking.
 */
public class ConnectionLeakProfile {

  private final String poolName;
  private final String stackTrace;

  public ConnectionLeakProfile(String poolName, String stackTrace) {
    this.poolName = poolName;
    this.stackTrace = stackTrace;
  }

  public String getPoolName() {
    return poolName;
  }

  public String getStackTrace() {
    return stackTrace;
  }
}
