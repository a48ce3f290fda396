/*
 * Builds the app's TLS trust settings from a bundled certificate resource. It pairs a
 * TrustManagerSource that wraps every loaded trust manager with the first manager, used directly
 * as an X509TrustManager. Any failure while loading is rethrown as an AssertionError.
 */
package app.network.tls;

import android.content.Context;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class TlsTrustConfig {
  public final TrustManagerSource trustStore;
  public final X509TrustManager trustManager;

  public TlsTrustConfig(TrustManagerSource trustStore, X509TrustManager trustManager) {
    this.trustStore = trustStore;
    this.trustManager = trustManager;
  }

  public static TlsTrustConfig create(Context context) {
    try {
      TrustManager[] managers =
          TrustManagerSource.loadTrustManagers(context, TlsResources.certificatesResId);
      TrustManagerSource trustStore = new TrustManagerSource(managers);
      // Expects at least one manager and an X509 one first; an empty array or a different type
      // throws, and the catch below turns that into an AssertionError.
      X509TrustManager trustManager = (X509TrustManager) managers[0];
      return new TlsTrustConfig(trustStore, trustManager);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
