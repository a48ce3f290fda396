/*
 * Holds the resource id that TLS trust setup loads certificates from.
 */
package app.network.tls;

public final class TlsResources {
  public static final int certificatesResId = 2131886082;
}
