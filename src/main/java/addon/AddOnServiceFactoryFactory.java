package addon;

import mk.a_2;

import zj.c_2;

/**
 * Provider that builds a new AddOnService on each get() from the factory and the current
 * interceptor.
 */
public final class AddOnServiceFactoryFactory implements c_2<AddOnService> {
    public final AddOnServiceFactory factory;
    public final a_2<AuthHeaderInterceptor> interceptorProvider;

    public AddOnServiceFactoryFactory(AddOnServiceFactory factory, a_2<AuthHeaderInterceptor> interceptorProvider) {
        this.factory = factory;
        this.interceptorProvider = interceptorProvider;
    }

    public static AddOnServiceFactoryFactory create(AddOnServiceFactory factory, a_2<AuthHeaderInterceptor> interceptorProvider) {
        return new AddOnServiceFactoryFactory(factory, interceptorProvider);
    }

    public static AddOnService provideService(AddOnServiceFactory factory, AuthHeaderInterceptor interceptor) {
        // The result passes through zj.f_2.e before it is returned.
        return zj.f_2.e(factory.createService(interceptor));
    }

    @Override
    public AddOnService get() {
        // The interceptor is fetched from its provider on every call, so each service may get a
        // fresh instance.
        return provideService(factory, interceptorProvider.get());
    }
}
