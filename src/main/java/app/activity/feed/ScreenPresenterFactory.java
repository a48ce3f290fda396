/*
 * Dagger factory that produces a PepperRepository from a PreferencesStore, an ApiClient, an
 * EventBus and a NetworkErrorHandler. Each dependency is resolved from its provider when get()
 * runs, and every call constructs a new repository.
 */
package app.activity.feed;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.util2.NetworkErrorHandler;
import org.greenrobot.eventbus.EventBus;
import client.ApiClient;

public final class ScreenPresenterFactory implements Factory<PepperRepository> {
    public final Provider<PreferencesStore> screenRepositoryProvider;
    /**
     * Despite its name, this provider supplies the ApiClient passed as the repository's second
     * constructor argument.
     */
    public final Provider<ApiClient> sessionStoreProvider;
    /**
     * Supplies the EventBus passed as the third constructor argument.
     */
    public final Provider<EventBus> navigationHelperProvider;
    /**
     * Supplies the NetworkErrorHandler passed as the last constructor argument.
     */
    public final Provider<NetworkErrorHandler> errorReporterProvider;

    public ScreenPresenterFactory(
            Provider<PreferencesStore> screenRepositoryProvider,
            Provider<ApiClient> sessionStoreProvider,
            Provider<EventBus> navigationHelperProvider,
            Provider<NetworkErrorHandler> errorReporterProvider) {
        this.screenRepositoryProvider = screenRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.navigationHelperProvider = navigationHelperProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public static ScreenPresenterFactory create(
            Provider<PreferencesStore> screenRepositoryProvider,
            Provider<ApiClient> sessionStoreProvider,
            Provider<EventBus> navigationHelperProvider,
            Provider<NetworkErrorHandler> errorReporterProvider) {
        return new ScreenPresenterFactory(
                screenRepositoryProvider, sessionStoreProvider, navigationHelperProvider, errorReporterProvider);
    }

    /**
     * Builds a repository from concrete values. The parameter order mirrors the PepperRepository
     * constructor, so reordering one requires reordering the other.
     */
    public static PepperRepository newInstance(PreferencesStore screenRepository, ApiClient sessionStore,
                                               EventBus navigationHelper, NetworkErrorHandler errorReporter) {
        return new PepperRepository(screenRepository, sessionStore, navigationHelper, errorReporter);
    }

    @Override
    public PepperRepository get() {
        // Resolves all four providers on each call and passes them in constructor order. No
        // instance is kept between calls.
        return newInstance(screenRepositoryProvider.get(), sessionStoreProvider.get(),
                navigationHelperProvider.get(), errorReporterProvider.get());
    }
}
