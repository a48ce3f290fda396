/*
 * Creates one BouncyCastleProvider on the first getProvider call and returns that cached instance
 * on later calls.
 */
package app.security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class SecurityProvider {

    public static BouncyCastleProvider provider;

    public static BouncyCastleProvider getProvider() {
        if (provider == null) {
            provider = new BouncyCastleProvider();
        }
        return provider;
    }

}
