package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import mk.a_2;

import zj.c_2;

/**
 * Builds one FcmTokenManager per get() call, resolving both providers each time; nothing is cached
 * here.
 */
public final class SessionStoreFactory implements c_2<FcmTokenManager> {
    private final a_2<PreferencesStore> apiProvider;
    private final a_2<PepperRepository> settingsProvider;

    public SessionStoreFactory(a_2<PreferencesStore> apiProvider,
                               a_2<PepperRepository> settingsProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SessionStoreFactory create(a_2<PreferencesStore> apiProvider,
                                             a_2<PepperRepository> settingsProvider) {
        return new SessionStoreFactory(apiProvider, settingsProvider);
    }

    /**
     * Argument order matches the FcmTokenManager constructor: preferences store first, repository
     * second.
     */
    public static FcmTokenManager newInstance(PreferencesStore apiService, PepperRepository settingsService) {
        return new FcmTokenManager(apiService, settingsService);
    }

    @Override
    public FcmTokenManager get() {
        return newInstance(apiProvider.get(), settingsProvider.get());
    }
}
