/*
 * Dagger factory that builds an FcmTokenManager from a PreferencesStore and a PepperRepository.
 * get() resolves both Providers on every call and passes them to newInstance, so each call yields
 * a new FcmTokenManager. create() only forwards to the constructor.
 */
package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory<FcmTokenManager> {
    /**
     * Supplies the PreferencesStore, the first constructor argument; settingsProvider supplies the
     * PepperRepository.
     */
    private final Provider<PreferencesStore> apiProvider;
    private final Provider<PepperRepository> settingsProvider;

    public SessionStoreFactory(Provider<PreferencesStore> apiProvider,
                               Provider<PepperRepository> settingsProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SessionStoreFactory create(Provider<PreferencesStore> apiProvider,
                                             Provider<PepperRepository> settingsProvider) {
        return new SessionStoreFactory(apiProvider, settingsProvider);
    }

    public static FcmTokenManager newInstance(PreferencesStore apiService, PepperRepository settingsService) {
        return new FcmTokenManager(apiService, settingsService);
    }

    @Override
    public FcmTokenManager get() {
        return newInstance(apiProvider.get(), settingsProvider.get());
    }
}
