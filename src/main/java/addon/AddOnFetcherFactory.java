package addon;

import mk.a_2;

import zj.c_2;

/**
 * Provider that builds a new AddOnFetcher on each get().
 */
public final class AddOnFetcherFactory implements c_2<AddOnFetcher> {
    public final a_2<AddOnService> serviceProvider;

    public AddOnFetcherFactory(a_2<AddOnService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static AddOnFetcherFactory create(a_2<AddOnService> serviceProvider) {
        return new AddOnFetcherFactory(serviceProvider);
    }

    public static AddOnFetcher newInstance(AddOnService service) {
        return new AddOnFetcher(service);
    }

    @Override
    public AddOnFetcher get() {
        // The service is resolved each time, so the fetcher uses whatever instance the service
        // provider returns.
        return newInstance(serviceProvider.get());
    }
}
