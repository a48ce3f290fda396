/*
 * Dagger factory that produces an ActionListMapper from a LocalizedResources, a PreferencesStore
 * and a TenantSettingsManager. Each dependency is taken from its provider when get() runs, and
 * every call yields a new mapper.
 */
package app.activity.feed;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.payment.LocalizedResources;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ScreenModelFactory implements Factory<ActionListMapper> {
    public final Provider<LocalizedResources> resourceManagerProvider;
    /**
     * Supplies the PreferencesStore that is passed as the mapper's second constructor argument.
     */
    public final Provider<PreferencesStore> screenRepositoryProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public ScreenModelFactory(
            Provider<LocalizedResources> resourceManagerProvider,
            Provider<PreferencesStore> screenRepositoryProvider,
            Provider<TenantSettingsManager> configDataManagerProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.screenRepositoryProvider = screenRepositoryProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    public static ScreenModelFactory create(
            Provider<LocalizedResources> resourceManagerProvider,
            Provider<PreferencesStore> screenRepositoryProvider,
            Provider<TenantSettingsManager> configDataManagerProvider) {
        return new ScreenModelFactory(
                resourceManagerProvider, screenRepositoryProvider, configDataManagerProvider);
    }

    /**
     * Constructs the mapper from concrete values. The parameters are passed through in the same
     * order the ActionListMapper constructor takes them.
     */
    public static ActionListMapper newInstance(LocalizedResources resourceManager, PreferencesStore screenRepository, TenantSettingsManager configDataManager) {
        return new ActionListMapper(resourceManager, screenRepository, configDataManager);
    }

    @Override
    public ActionListMapper get() {
        // All three providers are resolved on each call, so the mapper receives whatever instances
        // their scopes hand out at that moment.
        return newInstance(resourceManagerProvider.get(), screenRepositoryProvider.get(), configDataManagerProvider.get());
    }
}
