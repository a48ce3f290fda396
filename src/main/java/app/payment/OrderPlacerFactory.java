/*
 * Dagger factory that builds an OrderPlacer from a PepperRepository, a PreferencesStore and a
 * ProgressDialogHelper. The three Providers are stored at construction. get() resolves them on
 * every call and passes them to newInstance, which mirrors the OrderPlacer constructor. create()
 * only forwards to the constructor.
 */
package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderPlacerFactory implements Factory<OrderPlacer> {
    private final Provider<PepperRepository> apiProvider;

    /**
     * Supplies the PreferencesStore that OrderPlacer uses to save the placed order's id and
     * location.
     */
    private final Provider<PreferencesStore> settingsProvider;

    /**
     * Supplies the ProgressDialogHelper that OrderPlacer calls for its loading indicator.
     */
    private final Provider<ProgressDialogHelper> basketProvider;

    public OrderPlacerFactory(Provider<PepperRepository> apiProvider,
                              Provider<PreferencesStore> settingsProvider, Provider<ProgressDialogHelper> basketProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.basketProvider = basketProvider;
    }

    public static OrderPlacerFactory create(Provider<PepperRepository> apiProvider,
                                            Provider<PreferencesStore> settingsProvider,
                                            Provider<ProgressDialogHelper> basketProvider) {
        return new OrderPlacerFactory(apiProvider, settingsProvider, basketProvider);
    }

    public static OrderPlacer newInstance(PepperRepository apiService, PreferencesStore orderService, ProgressDialogHelper basketStore) {
        return new OrderPlacer(apiService, orderService, basketStore);
    }

    @Override
    public OrderPlacer get() {
        return newInstance(apiProvider.get(), settingsProvider.get(), basketProvider.get());
    }
}
