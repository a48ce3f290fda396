/*
 * Builds PreferencesPresenterImpl for dependency injection. Each get call pulls one value from
 * each of the six providers and passes them, in constructor order, to newInstance. The providers
 * are stored once at creation, and every get call builds a new presenter, though a provider may
 * still return shared objects.
 */
package app.preferences;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.TipCalculator;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

final public class PreferencesPresenterFactory implements Factory<PreferencesPresenterImpl> {
    /**
     * Each provider is read once per get call, in declaration order.
     */
    public final Provider<PreferencesStore> storageHelperProvider;
    public final Provider<PepperRepository> sdkHelperProvider;
    public final Provider<ProgressDialogHelper> loadingManagerProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<TipCalculator> tipManagerProvider;

    @Override
    public PreferencesPresenterImpl get() {
        // The argument order must match the PreferencesPresenterImpl constructor. All six types
        // differ, so a swap fails to compile rather than passing the wrong value.
        return newInstance(
                this.storageHelperProvider.get(),
                this.sdkHelperProvider.get(),
                this.loadingManagerProvider.get(),
                this.configDataManagerProvider.get(),
                this.resourceManagerProvider.get(),
                this.tipManagerProvider.get()
        );
    }

    /**
     * Static entry point that only stores the given providers; nothing is resolved until get is
     * called.
     */
    public static PreferencesPresenterFactory create(Provider<PreferencesStore> storageHelperProvider, Provider<PepperRepository> sdkHelperProvider,
                                              Provider<ProgressDialogHelper> loadingManagerProvider, Provider<TenantSettingsManager> configDataManagerProvider,
                                              Provider<LocalizedResources> resourceManagerProvider, Provider<TipCalculator> tipManagerProvider
    ) {
        return new PreferencesPresenterFactory(
                storageHelperProvider,
                sdkHelperProvider,
                loadingManagerProvider,
                configDataManagerProvider,
                resourceManagerProvider,
                tipManagerProvider
        );
    }

    /**
     * Builds a presenter directly from dependencies already in hand. The constructor does not
     * store tipManager as a field; it captures it in the user subscription.
     */
    public static PreferencesPresenterImpl newInstance(
            PreferencesStore storageHelper, PepperRepository sdkHelper,
            ProgressDialogHelper loadingManager, TenantSettingsManager configDataManager,
            LocalizedResources resourceManager, TipCalculator tipManager) {
        return new PreferencesPresenterImpl(
                storageHelper, sdkHelper, loadingManager, configDataManager, resourceManager, tipManager
        );
    }

    /**
     * Does the same as create, for callers that use the constructor directly.
     */
    public PreferencesPresenterFactory(Provider<PreferencesStore> storageHelperProvider, Provider<PepperRepository> sdkHelperProvider,
                                        Provider<ProgressDialogHelper> loadingManagerProvider,
                                        Provider<TenantSettingsManager> configDataManagerProvider, Provider<LocalizedResources>
                                                resourceManagerProvider, Provider<TipCalculator> tipManagerProvider
    ) {
        super();
        this.storageHelperProvider = storageHelperProvider;
        this.sdkHelperProvider = sdkHelperProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.tipManagerProvider = tipManagerProvider;
    }
}
