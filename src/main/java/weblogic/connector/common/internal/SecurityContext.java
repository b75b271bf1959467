package weblogic.connector.common.internal;

import javax.resource.spi.ConnectionRequestInfo;
import javax.security.auth.Subject;

/**
 * The caller's identity and request information a connection handle is made for.
 */
public class SecurityContext {

  private final Subject subject;
  private final ConnectionRequestInfo clientInfo;

  public SecurityContext(Subject subject, ConnectionRequestInfo clientInfo) {
    this.subject = subject;
    this.clientInfo = clientInfo;
  }

  public Subject getSubject() {
    return subject;
  }

  public ConnectionRequestInfo getClientInfo() {
    return clientInfo;
  }
}
