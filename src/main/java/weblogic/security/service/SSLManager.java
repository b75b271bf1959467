package weblogic.security.service;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PrivateKey;

import weblogic.management.configuration.SSLMBean;
import weblogic.security.utils.SSLContextWrapper;

/**
 * The server's SSL identity, as its SSL settings give it: the PEM certificate file and the
 * PEM private key file.
 */
public final class SSLManager implements SecurityService {

  private final SSLMBean ssl;

  public SSLManager(SSLMBean ssl) {
    this.ssl = ssl;
  }

  /**
   * The server's private key if its file holds an unencrypted key; null if there is no key
   * file or the key needs a passphrase.
   */
  public PrivateKey getServerPrivateKey() {
    String file = ssl.getServerKeyFileName();
    if (file == null) return null;
    try {
      InputStream in = new FileInputStream(file);
      try {
        return SSLContextWrapper.getInstance().inputPrivateKey(in, null);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      return null;
    }
  }

  public String getServerCertificateFileName() {
    return ssl.getServerCertificateFileName();
  }
}
