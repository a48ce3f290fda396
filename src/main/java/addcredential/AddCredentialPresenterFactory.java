/*
 * Dagger factory for the presenter: create stores one provider per dependency, and get resolves
 * each of them on every call and builds a new presenter through newInstance. Because get calls
 * every provider each time, whether dependencies are shared between presenters depends on how
 * those providers are bound, not on this class.
 */
package addcredential;

import app.activity.feed.PepperRepository;
import app.payment.LocalizedResources;
import app.util2.CredentialManager;
import app.util2.NetworkErrorHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddCredentialPresenterFactory implements Factory<AddCredentialPresenter> {
    public final Provider<PepperRepository> sdkHelperProvider;

    public final Provider<NetworkErrorHandler> rxUtilsProvider;

    public final Provider<LocalizedResources> resourceManagerProvider;

    public final Provider<CredentialManager> credentialUtilsProvider;

    /**
     * Static entry point for generated wiring; it only wraps the four providers and resolves none
     * of them yet.
     */
    public static AddCredentialPresenterFactory create(Provider<PepperRepository> sdkHelperProvider,
            Provider<NetworkErrorHandler> rxUtilsProvider,
            Provider<LocalizedResources> resourceManagerProvider,
            Provider<CredentialManager> credentialUtilsProvider) {
        return new AddCredentialPresenterFactory(sdkHelperProvider, rxUtilsProvider,
                resourceManagerProvider, credentialUtilsProvider);
    }

    /**
     * Builds a presenter from resolved dependencies; its constructor rejects null arguments
     * through Intrinsics.checkNotNullParameter.
     */
    public static AddCredentialPresenter newInstance(PepperRepository sdkHelper,
            NetworkErrorHandler rxUtils, LocalizedResources resourceManager,
            CredentialManager credentialUtils) {

        return new AddCredentialPresenter(sdkHelper,
                rxUtils, resourceManager, credentialUtils);
    }

   public AddCredentialPresenterFactory(Provider<PepperRepository> sdkHelperProvider,
           Provider<NetworkErrorHandler> rxUtilsProvider,
           Provider<LocalizedResources> resourceManagerProvider,
           Provider<CredentialManager> credentialUtilsProvider) {
       this.sdkHelperProvider = sdkHelperProvider;
       this.rxUtilsProvider = rxUtilsProvider;
       this.resourceManagerProvider = resourceManagerProvider;
       this.credentialUtilsProvider = credentialUtilsProvider;
   }

   @Override
   public AddCredentialPresenter get() {
       // Arguments follow the constructor's order: repository, error handler, localized resources,
       // credential manager; a provider returning null makes the constructor throw.
       return newInstance(sdkHelperProvider.get(), rxUtilsProvider.get(), resourceManagerProvider.get(), credentialUtilsProvider.get());
   }
}
