package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import mk.a_2;

import zj.c_2;

/**
 * Field names differ from the OrderPlacer parameter names; the repository feeds apiService, the
 * store orderService, the dialog helper basketStore.
 */
public final class OrderPlacerFactory implements c_2<OrderPlacer> {
    private final a_2<PepperRepository> apiProvider;

    private final a_2<PreferencesStore> settingsProvider;

    private final a_2<ProgressDialogHelper> basketProvider;

    public OrderPlacerFactory(a_2<PepperRepository> apiProvider,
                              a_2<PreferencesStore> settingsProvider, a_2<ProgressDialogHelper> basketProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.basketProvider = basketProvider;
    }

    public static OrderPlacerFactory create(a_2<PepperRepository> apiProvider,
                                            a_2<PreferencesStore> settingsProvider,
                                            a_2<ProgressDialogHelper> basketProvider) {
        return new OrderPlacerFactory(apiProvider, settingsProvider, basketProvider);
    }

    public static OrderPlacer newInstance(PepperRepository apiService, PreferencesStore orderService, ProgressDialogHelper basketStore) {
        return new OrderPlacer(apiService, orderService, basketStore);
    }

    @Override
    public OrderPlacer get() {
        // A new OrderPlacer is created on every get().
        return newInstance(apiProvider.get(), settingsProvider.get(), basketProvider.get());
    }
}
