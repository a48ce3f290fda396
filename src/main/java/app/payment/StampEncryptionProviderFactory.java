package app.payment;

import app.activity.feed.PepperRepository;

import com.elnono.tenants.tenantname.managers.StampEncryptionProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a StampEncryptionProvider from a PepperRepository, resolving the
 * repository on each get(). create() only stores the provider.
 */
public final class StampEncryptionProviderFactory implements Factory<StampEncryptionProvider> {

    public final Provider<PepperRepository> sdkProvider;

    public StampEncryptionProviderFactory(Provider<PepperRepository> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public StampEncryptionProvider get() {
        // Each call constructs a new StampEncryptionProvider, and no instance is cached here.
        return newInstance(sdkProvider.get());
    }

    public static StampEncryptionProviderFactory create(Provider<PepperRepository> sdkProvider) {
        return new StampEncryptionProviderFactory(sdkProvider);
    }

    public static StampEncryptionProvider newInstance(PepperRepository sdk) {
        return new StampEncryptionProvider(sdk);
    }
}
