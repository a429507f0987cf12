/*
 * Single-method interface mapping one X509Certificate to another, so a lambda can implement it.
 */
package app.net.tls;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
  X509Certificate transform(X509Certificate x509Certificate);
}
