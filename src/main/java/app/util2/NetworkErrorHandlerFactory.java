/*
 * Dagger factory that builds a NetworkErrorHandler from an EventBus provider and a
 * LocalizedResources provider.
 */
package app.util2;

import org.greenrobot.eventbus.EventBus;
import app.payment.LocalizedResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorHandlerFactory implements Factory<NetworkErrorHandler> {
    public final Provider<EventBus> eventBusProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;

    public NetworkErrorHandlerFactory(Provider<EventBus> eventBusProvider, Provider<LocalizedResources> resourceManagerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public NetworkErrorHandler get() {
        // Reads both providers on every call and builds a new handler; this factory caches
        // nothing.
        return newInstance(this.eventBusProvider.get(), this.resourceManagerProvider.get());
    }

    public static NetworkErrorHandlerFactory create(Provider<EventBus> eventBus, Provider<LocalizedResources> resourceManager) {
        // Wraps the given providers; nothing is read from them until get is called.
        return new NetworkErrorHandlerFactory(eventBus, resourceManager);
    }

    public static NetworkErrorHandler newInstance(EventBus eventBus, LocalizedResources resourceManager) {
        // Builds a handler directly from ready instances, bypassing the providers.
        return new NetworkErrorHandler(eventBus, resourceManager);
    }
}
