/*
 * Dagger factory that builds a PlaceholderReplacer from a PreferencesStore. get() resolves the
 * store from its Provider on each call and passes it to newInstance, so every call yields a new
 * PlaceholderReplacer.
 */
package app.payment;

import com.elnono.tenants.tenantname.managers.PlaceholderReplacer;

import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ManagerFactory implements Factory<PlaceholderReplacer> {
    /**
     * Supplies the PreferencesStore handed to PlaceholderReplacer.
     */
    private final Provider<PreferencesStore> apiProvider;

    public ManagerFactory(Provider<PreferencesStore> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ManagerFactory create(Provider<PreferencesStore> apiProvider) {
        return new ManagerFactory(apiProvider);
    }

    public static PlaceholderReplacer newInstance(PreferencesStore apiService) {
        return new PlaceholderReplacer(apiService);
    }

    @Override
    public PlaceholderReplacer get() {
        return newInstance(apiProvider.get());
    }
}
