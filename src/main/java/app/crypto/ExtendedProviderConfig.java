/*
 * Extends JcaContext with optional separate providers for ciphers, MACs and signatures. Each
 * getter returns its own provider when set and otherwise falls back to the base provider, so a
 * single base provider covers all three unless one is overridden.
 */
package app.crypto;

import java.security.Provider;
import java.security.SecureRandom;

public final class ExtendedProviderConfig extends JcaContext {
    public Provider cipherProvider;
    public Provider macProvider;
    public Provider signatureProvider;

    public ExtendedProviderConfig() {
        super(null, null);
    }

    public ExtendedProviderConfig(Provider provider, Provider cipherProvider, Provider macProvider, Provider signatureProvider, SecureRandom random) {
        super(provider, random);
        this.cipherProvider = cipherProvider;
        this.macProvider = macProvider;
        this.signatureProvider = signatureProvider;
    }

    public Provider getCipherProvider() {
        Provider result = this.cipherProvider;
        // With the no-arg constructor all three fields and the base provider are null, so this
        // returns null until a provider is set.
        if (result == null) {
            result = this.getProvider();
        }

        return result;
    }

    public Provider getMacProvider() {
        Provider result = this.macProvider;
        if (result == null) {
            result = this.getProvider();
        }

        return result;
    }

    public Provider getSignatureProvider() {
        Provider result = this.signatureProvider;
        if (result == null) {
            result = this.getProvider();
        }

        return result;
    }
}
