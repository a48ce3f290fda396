/*
 * Dagger factory: get resolves the service provider on each call and wraps the result in a new
 * AddOnFetcher.
 */
package addon;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddOnFetcherFactory implements Factory<AddOnFetcher> {
    public final Provider<AddOnService> serviceProvider;

    public AddOnFetcherFactory(Provider<AddOnService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Only stores the provider; nothing is resolved until get.
     */
    public static AddOnFetcherFactory create(Provider<AddOnService> serviceProvider) {
        return new AddOnFetcherFactory(serviceProvider);
    }

    public static AddOnFetcher newInstance(AddOnService service) {
        return new AddOnFetcher(service);
    }

    @Override
    public AddOnFetcher get() {
        return newInstance(serviceProvider.get());
    }
}
