package app.payment;

import app.activity.feed.PepperRepository;

import com.elnono.tenants.tenantname.managers.StampEncryptionProvider;

import mk.a_2;

import zj.c_2;

/**
 * Injection factory; get() creates a new StampEncryptionProvider on each call, with no caching.
 */
public final class StampEncryptionProviderFactory implements c_2<StampEncryptionProvider> {

    public final a_2<PepperRepository> sdkProvider;

    public StampEncryptionProviderFactory(a_2<PepperRepository> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public StampEncryptionProvider get() {
        return newInstance(sdkProvider.get());
    }

    public static StampEncryptionProviderFactory create(a_2<PepperRepository> sdkProvider) {
        return new StampEncryptionProviderFactory(sdkProvider);
    }

    /**
     * Static creation path used by get(), bypassing the providers.
     */
    public static StampEncryptionProvider newInstance(PepperRepository sdk) {
        return new StampEncryptionProvider(sdk);
    }
}
