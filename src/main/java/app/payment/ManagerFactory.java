package app.payment;

import com.elnono.tenants.tenantname.managers.PlaceholderReplacer;

import app.activity.feed.PreferencesStore;

import mk.a_2;

import zj.c_2;

/**
 * Each get() resolves the store provider afresh and wraps it in a new PlaceholderReplacer.
 */
public final class ManagerFactory implements c_2<PlaceholderReplacer> {
    private final a_2<PreferencesStore> apiProvider;

    public ManagerFactory(a_2<PreferencesStore> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ManagerFactory create(a_2<PreferencesStore> apiProvider) {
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
