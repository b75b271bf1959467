package weblogic.security.utils;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateException;
import javax.security.cert.CertificateExpiredException;
import javax.security.cert.CertificateNotYetValidException;

/**
 * Converts between the two X.509 certificate types of the JDK. The JDK no longer makes
 * javax.security.cert certificates itself, so those are views of a java.security.cert one.
 */
public final class SSLCertUtility {

  private SSLCertUtility() {}

  /**
   * The certificate as a javax.security.cert certificate, or null if it is no X.509 one.
   */
  public static javax.security.cert.X509Certificate toJavaX509(Certificate cert) {
    if (!(cert instanceof X509Certificate)) return null;
    return new JavaxView((X509Certificate) cert);
  }

  public static X509Certificate[] toJavaX509(javax.security.cert.X509Certificate[] certs) {
    if (certs == null) return null;
    X509Certificate[] result = new X509Certificate[certs.length];
    for (int i = 0; i < certs.length; i++) {
      result[i] = ((JavaxView) certs[i]).cert;
    }
    return result;
  }

  private static final class JavaxView extends javax.security.cert.X509Certificate {

    final X509Certificate cert;

    JavaxView(X509Certificate cert) {
      this.cert = cert;
    }

    public byte[] getEncoded() throws CertificateEncodingException {
      try {
        return cert.getEncoded();
      } catch (java.security.cert.CertificateEncodingException e) {
        throw new CertificateEncodingException(e.getMessage());
      }
    }

    public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException,
      InvalidKeyException, NoSuchProviderException, SignatureException {
      try {
        cert.verify(key);
      } catch (java.security.cert.CertificateException e) {
        throw new CertificateException(e.getMessage());
      }
    }

    public void verify(PublicKey key, String sigProvider) throws CertificateException,
      NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException,
      SignatureException {
      try {
        cert.verify(key, sigProvider);
      } catch (java.security.cert.CertificateException e) {
        throw new CertificateException(e.getMessage());
      }
    }

    public String toString() {
      return cert.toString();
    }

    public PublicKey getPublicKey() {
      return cert.getPublicKey();
    }

    public void checkValidity() throws CertificateExpiredException,
      CertificateNotYetValidException {
      checkValidity(new Date());
    }

    public void checkValidity(Date date) throws CertificateExpiredException,
      CertificateNotYetValidException {
      try {
        cert.checkValidity(date);
      } catch (java.security.cert.CertificateExpiredException e) {
        throw new CertificateExpiredException(e.getMessage());
      } catch (java.security.cert.CertificateNotYetValidException e) {
        throw new CertificateNotYetValidException(e.getMessage());
      }
    }

    public int getVersion() {
      return cert.getVersion() - 1;
    }

    public BigInteger getSerialNumber() {
      return cert.getSerialNumber();
    }

    public Principal getIssuerDN() {
      return cert.getIssuerX500Principal();
    }

    public Principal getSubjectDN() {
      return cert.getSubjectX500Principal();
    }

    public Date getNotBefore() {
      return cert.getNotBefore();
    }

    public Date getNotAfter() {
      return cert.getNotAfter();
    }

    public String getSigAlgName() {
      return cert.getSigAlgName();
    }

    public String getSigAlgOID() {
      return cert.getSigAlgOID();
    }

    public byte[] getSigAlgParams() {
      return cert.getSigAlgParams();
    }
  }
}
