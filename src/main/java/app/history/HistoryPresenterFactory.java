/*
 * Dagger factory that builds HistoryPresenter2 from six providers, one for each constructor
 * argument. Each get call reads one value from every provider and builds a new presenter through
 * newInstance. create wraps a set of providers in a factory, and newInstance builds a presenter
 * straight from resolved dependencies. The argument order in all three matches the presenter's
 * constructor, so adding a dependency means changing the constructor, the fields, create,
 * newInstance and get together.
 */
package app.history;

import app.activity.feed.ActionListMapper;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter2> {
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<ActionListMapper> actionsSummaryProviderProvider;
    public final Provider<ProgressDialogHelper> loadingManagerProvider;
    public final Provider<PepperRepository> sdkHelperProvider;

    /**
     * Keeps the providers without calling them; no dependency is resolved until get.
     */
    public HistoryPresenterFactory(final Provider<PepperRepository> sdkHelperProvider, final Provider<ProgressDialogHelper> loadingManagerProvider, final Provider<PreferencesStore> storageHelperProvider, final Provider<TenantSettingsManager> configDataManagerProvider, final Provider<LocalizedResources> resourceManagerProvider, final Provider<ActionListMapper> actionsSummaryProviderProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.actionsSummaryProviderProvider = actionsSummaryProviderProvider;
    }

    public static HistoryPresenterFactory create(final Provider<PepperRepository> sdkHelperProvider, final Provider<ProgressDialogHelper> loadingManagerProvider, final Provider<PreferencesStore> storageHelperProvider, final Provider<TenantSettingsManager> configDataManagerProvider, final Provider<LocalizedResources> resourceManagerProvider, final Provider<ActionListMapper> actionsSummaryProviderProvider) {
        return new HistoryPresenterFactory(sdkHelperProvider, loadingManagerProvider, storageHelperProvider, configDataManagerProvider, resourceManagerProvider, actionsSummaryProviderProvider);
    }

    /**
     * Takes the resolved dependencies in the constructor's order; it does no null checks of its
     * own, since the presenter's constructor checks each argument.
     */
    public static HistoryPresenter2 newInstance(final PepperRepository pepperRepository, final ProgressDialogHelper progressDialogHelper, final PreferencesStore preferencesStore, final TenantSettingsManager tsm, final LocalizedResources localizedResources, final ActionListMapper actionListMapper) {
        return new HistoryPresenter2(pepperRepository, progressDialogHelper, preferencesStore, tsm, localizedResources, actionListMapper);
    }

    @Override
    public HistoryPresenter2 get() {
        // Reads each provider afresh on every call, so the presenter gets whatever instance each
        // provider's scope returns at that moment.
        return newInstance(this.sdkHelperProvider.get(), this.loadingManagerProvider.get(), this.storageHelperProvider.get(), this.configDataManagerProvider.get(), this.resourceManagerProvider.get(), this.actionsSummaryProviderProvider.get());
    }
}
