/*
 * Builds ActiveOrderPresenterImpl for Dagger from four providers. get pulls a value from each
 * provider on every call and passes them to the static newInstance, which calls the constructor,
 * so each get returns a new presenter. create only wraps the providers. The argument order must
 * match the presenter constructor: repository, loading helper, resources, navigator.
 */
package app.activeorder;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.navigation.AppNavigator;
import app.activity.feed.PepperRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrderPresenterFactory implements Factory<ActiveOrderPresenterImpl> {
    public final Provider<PepperRepository> sdkHelperProvider;
    public final Provider<ProgressDialogHelper> loadingManagerProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<AppNavigator> navigationCallbackProvider;

    /**
     * The providers are stored unresolved, and nothing is fetched from them until get.
     */
    public ActiveOrderPresenterFactory(Provider<PepperRepository> sdkHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<AppNavigator> navigationCallbackProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.navigationCallbackProvider = navigationCallbackProvider;
    }

    public static ActiveOrderPresenterFactory create(Provider<PepperRepository> sdkHelperProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<AppNavigator> navigationCallbackProvider) {
        return new ActiveOrderPresenterFactory(sdkHelperProvider, loadingManagerProvider, resourceManagerProvider, navigationCallbackProvider);
    }

    public static ActiveOrderPresenterImpl newInstance(PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager, AppNavigator navigationCallback) {
        return new ActiveOrderPresenterImpl(sdkHelper, loadingManager, resourceManager, navigationCallback);
    }

    @Override
    public ActiveOrderPresenterImpl get() {
        return newInstance(sdkHelperProvider.get(), loadingManagerProvider.get(), resourceManagerProvider.get(), navigationCallbackProvider.get());
    }
}
