/*
 * Dagger factory for the service: get resolves the interceptor provider and calls createService on
 * the held factory each time, so every call builds a new service.
 */
package addon;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddOnServiceFactoryFactory implements Factory<AddOnService> {
    public final AddOnServiceFactory factory;
    public final Provider<AuthHeaderInterceptor> interceptorProvider;

    public AddOnServiceFactoryFactory(AddOnServiceFactory factory, Provider<AuthHeaderInterceptor> interceptorProvider) {
        this.factory = factory;
        this.interceptorProvider = interceptorProvider;
    }

    /**
     * Stores the factory and provider; no service is built until get.
     */
    public static AddOnServiceFactoryFactory create(AddOnServiceFactory factory, Provider<AuthHeaderInterceptor> interceptorProvider) {
        return new AddOnServiceFactoryFactory(factory, interceptorProvider);
    }

    public static AddOnService provideService(AddOnServiceFactory factory, AuthHeaderInterceptor interceptor) {
        // The result passes through checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createService(interceptor));
    }

    @Override
    public AddOnService get() {
        return provideService(factory, interceptorProvider.get());
    }
}
