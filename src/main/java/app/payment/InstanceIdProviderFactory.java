/*
 * Dagger factory that builds an InstanceIdProvider from a PreferencesStore, resolving the store on
 * each get(). Each call yields a separate provider with its own cache.
 */
package app.payment;

import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InstanceIdProviderFactory implements Factory<InstanceIdProvider> {

    public final Provider<PreferencesStore> storageHelperProvider;

    public InstanceIdProviderFactory(Provider<PreferencesStore> storageHelperProvider) {
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public InstanceIdProvider get() {
        return newInstance(storageHelperProvider.get());
    }

    public static InstanceIdProviderFactory create(Provider<PreferencesStore> storageHelperProvider) {
        return new InstanceIdProviderFactory(storageHelperProvider);
    }

    public static InstanceIdProvider newInstance(PreferencesStore storageHelper) {
        return new InstanceIdProvider(storageHelper);
    }
}
