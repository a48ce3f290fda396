package app.payment;

import app.activity.feed.PreferencesStore;

import mk.a_2;

import zj.c_2;

/**
 * Injection factory; each get() makes a new InstanceIdProvider, so the in-memory id cached in one
 * is not shared with another.
 */
public final class InstanceIdProviderFactory implements c_2<InstanceIdProvider> {

    public final a_2<PreferencesStore> storageHelperProvider;

    public InstanceIdProviderFactory(a_2<PreferencesStore> storageHelperProvider) {
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public InstanceIdProvider get() {
        return newInstance(storageHelperProvider.get());
    }

    public static InstanceIdProviderFactory create(a_2<PreferencesStore> storageHelperProvider) {
        return new InstanceIdProviderFactory(storageHelperProvider);
    }

    public static InstanceIdProvider newInstance(PreferencesStore storageHelper) {
        return new InstanceIdProvider(storageHelper);
    }
}
