package weblogic.security.SSL;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * A client TLS context: the local identity it presents, and the JDK's default trust (the
 * javax.net.ssl.trustStore settings) for the servers it connects to.
 */
public final class SSLContext {

  private KeyManagerFactory keyManagers;

  private SSLContext() {}

  /**
   * A new context; every protocol name ("https", "tls", ...) gives a TLS context.
   */
  public static SSLContext getInstance(String protocol) {
    return new SSLContext();
  }

  public void loadLocalIdentity(X509Certificate[] chain, PrivateKey key)
    throws GeneralSecurityException
  {
    char[] pw = new char[0];
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try {
      ks.load(null, null);
    } catch (java.io.IOException e) {
      throw new GeneralSecurityException(e);
    }
    ks.setKeyEntry("identity", key, pw, chain);
    keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(ks, pw);
  }

  public SSLSocketFactory getSocketFactoryJSSE() throws GeneralSecurityException {
    TrustManagerFactory tmf =
      TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init((KeyStore) null);
    javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance("TLS");
    ctx.init(keyManagers == null ? null : keyManagers.getKeyManagers(),
             tmf.getTrustManagers(), new SecureRandom());
    return new SSLSocketFactory(ctx.getSocketFactory());
  }
}
