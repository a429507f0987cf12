/*
 * Abstract contract: subclasses implement checkTrustedChain, which maps a String and a List to a
 * List. A TlsCompanion is held statically.
 */
package app.net.tls;

import java.util.List;

public abstract class CertificateChainChecker {
  public static final TlsCompanion Companion = new TlsCompanion();

  public abstract List checkTrustedChain(String str, List list);
}
