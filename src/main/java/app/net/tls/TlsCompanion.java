/*
 * Declares no members. An instance is kept statically in CertificateChainChecker.Companion.
 */
package app.net.tls;

public final class TlsCompanion {
}
