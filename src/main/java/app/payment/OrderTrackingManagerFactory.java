package app.payment;

import com.elnono.tenants.tenantname.managers.OC1OrderTrackingManager;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.util2.OrderBill;

import eventbus.EventBus;

import mk.a_2;

import zj.c_2;

/**
 * Builds a new tracking manager per get(); note the provider field names do not match the types
 * they supply, so go by the types when wiring.
 */
public final class OrderTrackingManagerFactory implements c_2<OC1OrderTrackingManager> {
    private final a_2<PepperRepository> apiProvider;

    private final a_2<PreferencesStore> settingsProvider;

    private final a_2<EventBus> eventBusProvider;

    private final a_2<OrderBill> trackingProvider;


    public OrderTrackingManagerFactory(a_2<PepperRepository> apiProvider,
                                       a_2<PreferencesStore> settingsProvider,
                                       a_2<EventBus> eventBusProvider,
                                       a_2<OrderBill> trackingProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
        this.trackingProvider = trackingProvider;
    }

    public static OrderTrackingManagerFactory create(a_2<PepperRepository> apiProvider, a_2<PreferencesStore> settingsProvider, a_2<EventBus> eventBusProvider, a_2<OrderBill> trackingProvider) {
        return new OrderTrackingManagerFactory(apiProvider, settingsProvider, eventBusProvider, trackingProvider);
    }

    /**
     * Parameter order is repository, store, bus, bill, matching the OC1OrderTrackingManager
     * constructor.
     */
    public static OC1OrderTrackingManager newInstance(PepperRepository apiService, PreferencesStore orderService, EventBus eventBus, OrderBill trackingServiceProvider) {
        return new OC1OrderTrackingManager(apiService, orderService, eventBus, trackingServiceProvider);
    }

    @Override
    public OC1OrderTrackingManager get() {
        return newInstance(apiProvider.get(), settingsProvider.get(), eventBusProvider.get(), trackingProvider.get());
    }
}
