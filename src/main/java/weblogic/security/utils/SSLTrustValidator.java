package weblogic.security.utils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a peer whose certificate chain holds a trusted authority's certificate or one
 * signed by it.
 */
public final class SSLTrustValidator implements X509TrustManager {

  private boolean peerCertsRequired;
  private boolean allowOverride;
  private X509Certificate[] trustedCAs = new X509Certificate[0];

  public SSLTrustValidator() {}

  public void setPeerCertsRequired(boolean required) {
    peerCertsRequired = required;
  }

  /**
   * Whether an untrusted peer may be let in anyway.
   */
  public void setAllowOverride(boolean allow) {
    allowOverride = allow;
  }

  void setTrustedCAs(X509Certificate[] cas) {
    trustedCAs = cas;
  }

  public void checkClientTrusted(X509Certificate[] chain, String authType)
    throws CertificateException
  {
    check(chain);
  }

  public void checkServerTrusted(X509Certificate[] chain, String authType)
    throws CertificateException
  {
    check(chain);
  }

  private void check(X509Certificate[] chain) throws CertificateException {
    if (chain == null || chain.length == 0) {
      if (peerCertsRequired) throw new CertificateException("No peer certificate");
      return;
    }
    chain[0].checkValidity();
    for (int i = 0; i < chain.length; i++) {
      if (i > 0) {
        try {
          chain[i - 1].verify(chain[i].getPublicKey());
        } catch (Exception e) {
          break; // chain is not linked by signature
        }
      }
      for (int j = 0; j < trustedCAs.length; j++) {
        if (chain[i].equals(trustedCAs[j])) return;
        try {
          chain[i].verify(trustedCAs[j].getPublicKey());
          return;
        } catch (Exception e) {
          // not signed by this authority
        }
      }
    }
    if (!allowOverride) {
      throw new CertificateException("Untrusted peer " + chain[0].getSubjectX500Principal());
    }
  }

  public X509Certificate[] getAcceptedIssuers() {
    return trustedCAs;
  }
}
