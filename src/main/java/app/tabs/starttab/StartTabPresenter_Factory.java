/*
 * Dagger factory that builds StartTabPresenter from four providers, one for each constructor
 * dependency. get() asks every provider for a value on each call and passes the values to
 * newInstance. newInstance calls the constructor directly and can be used without providers.
 */
package app.tabs.starttab;

import dagger.internal.Factory;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import javax.inject.Provider;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

public final class StartTabPresenter_Factory implements Factory<StartTabPresenter> {
    public final Provider<PepperRepository> sdkHelperProvider;
    public final Provider<ProgressDialogHelper> loadingManagerProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;

    public StartTabPresenter_Factory(Provider<PepperRepository> sdkHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<PreferencesStore> storageHelperProvider){
        this.sdkHelperProvider = sdkHelperProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public StartTabPresenter get() {
        // Arguments must stay in the presenter's constructor order. The four types are distinct,
        // so a swapped argument would not compile.
        return StartTabPresenter_Factory.newInstance(this.sdkHelperProvider.get(), this.loadingManagerProvider.get(), this.resourceManagerProvider.get(), this.storageHelperProvider.get());
    }

    /**
     * Static equivalent of the constructor; it only stores the providers and resolves none of them
     * until get() is called.
     */
    public static StartTabPresenter_Factory create(Provider<PepperRepository> sdkHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<PreferencesStore> storageHelperProvider) {
        return new StartTabPresenter_Factory(sdkHelperProvider, loadingManagerProvider, resourceManagerProvider, storageHelperProvider);
    }

    public static StartTabPresenter newInstance(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager, PreferencesStore storageHelper) {
        return new StartTabPresenter(sdkHelper, loadingManager, resourceManager, storageHelper);
    }
}
