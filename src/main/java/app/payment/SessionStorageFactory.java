package app.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.provider.Provider2;
import app.factory.Factory;

/**
 * Factory for {@link NfcTagReader}
 */
public final class SessionStorageFactory implements Factory<NfcTagReader> {
    /**
     * The class name mentions session storage, but it produces an NfcTagReader.
     */
    public final Provider2<Gson> gsonProvider;
    public final Provider2<TenantSettingsManager> configDataManagerProvider;
    public final Provider2<Context> contextProvider;

    public SessionStorageFactory(Provider2<Gson> gsonProvider,
                                 Provider2<TenantSettingsManager> configDataManagerProvider,
                                 Provider2<Context> contextProvider) {
        this.gsonProvider = gsonProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public NfcTagReader get() {
        // Dependencies are resolved per call, in the order the NfcTagReader constructor takes
        // them.
        return newInstance(gsonProvider.get(), configDataManagerProvider.get(), contextProvider.get());
    }

    public static SessionStorageFactory create(Provider2<Gson> gsonProvider,
                                                    Provider2<TenantSettingsManager> configDataManagerProvider,
                                                    Provider2<Context> contextProvider) {
        return new SessionStorageFactory(gsonProvider, configDataManagerProvider, contextProvider);
    }

    /**
     * Direct construction path taking Gson, tenant settings and a context in that order.
     */
    public static NfcTagReader newInstance(Gson gson,
                                           TenantSettingsManager configDataManager,
                                           Context context) {
        return new NfcTagReader(gson, configDataManager, context);
    }
}
