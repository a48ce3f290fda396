/*
 * Dagger factory that builds an OC1OrderTrackingManager from a PepperRepository, a
 * PreferencesStore, an EventBus and an OrderBill. get() resolves all four Providers on each call
 * and passes them to newInstance in the constructor's parameter order, so every call constructs a
 * new manager. create() only forwards to the constructor.
 */
package app.payment;

import com.elnono.tenants.tenantname.managers.OC1OrderTrackingManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.util2.OrderBill;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderTrackingManagerFactory implements Factory<OC1OrderTrackingManager> {
    private final Provider<PepperRepository> apiProvider;

    private final Provider<PreferencesStore> settingsProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Supplies the OrderBill instance, passed as the manager's fourth argument.
     */
    private final Provider<OrderBill> trackingProvider;


    public OrderTrackingManagerFactory(Provider<PepperRepository> apiProvider,
                                       Provider<PreferencesStore> settingsProvider,
                                       Provider<EventBus> eventBusProvider,
                                       Provider<OrderBill> trackingProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
        this.trackingProvider = trackingProvider;
    }

    public static OrderTrackingManagerFactory create(Provider<PepperRepository> apiProvider, Provider<PreferencesStore> settingsProvider, Provider<EventBus> eventBusProvider, Provider<OrderBill> trackingProvider) {
        return new OrderTrackingManagerFactory(apiProvider, settingsProvider, eventBusProvider, trackingProvider);
    }

    /**
     * All four parameter types differ, so a reordered call fails to compile instead of swapping
     * dependencies.
     */
    public static OC1OrderTrackingManager newInstance(PepperRepository apiService, PreferencesStore orderService, EventBus eventBus, OrderBill trackingServiceProvider) {
        return new OC1OrderTrackingManager(apiService, orderService, eventBus, trackingServiceProvider);
    }

    @Override
    public OC1OrderTrackingManager get() {
        return newInstance(apiProvider.get(), settingsProvider.get(), eventBusProvider.get(), trackingProvider.get());
    }
}
