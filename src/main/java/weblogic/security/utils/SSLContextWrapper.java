package weblogic.security.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.TrustManager;
import javax.security.cert.X509Certificate;

/**
 * Builds a TLS context from PEM files: the local identity (private key and certificate
 * chain), the trusted certificate authorities and the trust manager that checks peers.
 */
public final class SSLContextWrapper {

  private PrivateKey key;
  private java.security.cert.X509Certificate[] chain;
  private final List trustedCAs = new ArrayList();
  private SSLTrustValidator trustManager;

  private SSLContextWrapper() {}

  public static SSLContextWrapper getInstance() {
    return new SSLContextWrapper();
  }

  /**
   * Reads a PEM PKCS#8 private key (RSA, EC or DSA). An encrypted key needs the password; an
   * unencrypted one ignores it.
   */
  public PrivateKey inputPrivateKey(InputStream in, char[] password) throws IOException {
    String pem = new String(in.readAllBytes(), "US-ASCII");
    try {
      KeySpec spec;
      if (pem.indexOf("-----BEGIN ENCRYPTED PRIVATE KEY-----") >= 0) {
        if (password == null) throw new IOException("The private key is encrypted");
        EncryptedPrivateKeyInfo info =
          new EncryptedPrivateKeyInfo(pemBlock(pem, "ENCRYPTED PRIVATE KEY"));
        SecretKeyFactory skf = SecretKeyFactory.getInstance(info.getAlgName());
        Cipher cipher = Cipher.getInstance(info.getAlgName());
        cipher.init(Cipher.DECRYPT_MODE, skf.generateSecret(new PBEKeySpec(password)),
                    info.getAlgParameters());
        spec = info.getKeySpec(cipher);
      } else {
        spec = new PKCS8EncodedKeySpec(pemBlock(pem, "PRIVATE KEY"));
      }
      String[] algs = {"RSA", "EC", "DSA"};
      for (int i = 0; i < algs.length; i++) {
        try {
          return KeyFactory.getInstance(algs[i]).generatePrivate(spec);
        } catch (GeneralSecurityException e) {
          // try the next algorithm
        }
      }
      throw new IOException("Unsupported private key algorithm");
    } catch (GeneralSecurityException e) {
      throw new IOException("Cannot read the private key: " + e, e);
    }
  }

  private static byte[] pemBlock(String pem, String label) throws IOException {
    String begin = "-----BEGIN " + label + "-----";
    int b = pem.indexOf(begin);
    int e = pem.indexOf("-----END " + label + "-----");
    if (b < 0 || e < b) throw new IOException("No PEM " + label + " found");
    return Base64.getMimeDecoder().decode(pem.substring(b + begin.length(), e));
  }

  /**
   * Reads the certificates of a PEM (or DER) file, the first one being the holder's.
   */
  public X509Certificate[] inputCertChain(InputStream in) throws IOException {
    try {
      Collection certs = CertificateFactory.getInstance("X.509").generateCertificates(in);
      X509Certificate[] result = new X509Certificate[certs.size()];
      int i = 0;
      for (Iterator it = certs.iterator(); it.hasNext();) {
        result[i++] = SSLCertUtility.toJavaX509((java.security.cert.Certificate) it.next());
      }
      return result;
    } catch (GeneralSecurityException e) {
      throw new IOException("Cannot read the certificates: " + e, e);
    }
  }

  public void addIdentity(X509Certificate[] certs, PrivateKey key) {
    this.chain = SSLCertUtility.toJavaX509(certs);
    this.key = key;
  }

  /**
   * Adds certificate authorities peers are checked against; null adds none.
   */
  public void addTrustedCA(X509Certificate[] cas) {
    if (cas == null) return;
    java.security.cert.X509Certificate[] certs = SSLCertUtility.toJavaX509(cas);
    for (int i = 0; i < certs.length; i++) {
      trustedCAs.add(certs[i]);
    }
  }

  /**
   * Any TLS version the JDK enables is used, whatever the version asked for.
   */
  public void setProtocolVersion(int version) {
  }

  public void setTrustManager(SSLTrustValidator trustManager) {
    this.trustManager = trustManager;
  }

  /**
   * Session keys are not refreshed by count in this implementation.
   */
  public void setExportRefreshCount(int count) {
  }

  /**
   * Server sockets that present the identity and check peers with the trust manager (by
   * default one that requires no peer certificate) against the trusted authorities.
   */
  public SSLServerSocketFactory getSSLServerSocketFactory() throws GeneralSecurityException {
    KeyManagerFactory kmf = null;
    if (key != null) {
      char[] pw = new char[0];
      KeyStore ks = KeyStore.getInstance("PKCS12");
      try {
        ks.load(null, null);
      } catch (IOException e) {
        throw new GeneralSecurityException(e);
      }
      ks.setKeyEntry("identity", key, pw, chain);
      kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, pw);
    }
    SSLTrustValidator tm = trustManager == null ? new SSLTrustValidator() : trustManager;
    tm.setTrustedCAs((java.security.cert.X509Certificate[])
                     trustedCAs.toArray(new java.security.cert.X509Certificate[0]));
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf == null ? null : kmf.getKeyManagers(), new TrustManager[] {tm},
             new SecureRandom());
    return ctx.getServerSocketFactory();
  }
}
