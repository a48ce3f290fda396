/*
 * Supplies NfcTagReader instances for injection from a Gson, a tenant settings manager and an
 * Android Context. get() reads all three providers on each call and hands the results to
 * newInstance, which calls the NfcTagReader constructor. create wraps the providers, and
 * newInstance can also be called directly with ready objects.
 */
package app.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for {@link NfcTagReader}
 */
public final class SessionStorageFactory implements Factory<NfcTagReader> {
    public final Provider<Gson> gsonProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    /**
     * The Context is reached only through this provider, so which Context the reader receives is
     * decided by how the provider is bound.
     */
    public final Provider<Context> contextProvider;

    public SessionStorageFactory(Provider<Gson> gsonProvider,
                                 Provider<TenantSettingsManager> configDataManagerProvider,
                                 Provider<Context> contextProvider) {
        this.gsonProvider = gsonProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public NfcTagReader get() {
        // A new reader is built on every call, even when the providers return shared objects.
        return newInstance(gsonProvider.get(), configDataManagerProvider.get(), contextProvider.get());
    }

    public static SessionStorageFactory create(Provider<Gson> gsonProvider,
                                                    Provider<TenantSettingsManager> configDataManagerProvider,
                                                    Provider<Context> contextProvider) {
        return new SessionStorageFactory(gsonProvider, configDataManagerProvider, contextProvider);
    }

    public static NfcTagReader newInstance(Gson gson,
                                           TenantSettingsManager configDataManager,
                                           Context context) {
        // Order is Gson, settings, Context, as the constructor declares.
        return new NfcTagReader(gson, configDataManager, context);
    }
}
