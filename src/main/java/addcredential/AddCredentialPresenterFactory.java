package addcredential;

import app.activity.feed.PepperRepository;
import app.payment.LocalizedResources;
import app.util2.CredentialManager;
import app.util2.NetworkErrorHandler;

import mk.a_2;

import zj.c_2;

/**
 * Provider for AddCredentialPresenter; each get() resolves all four dependencies and builds a new
 * presenter, so presenters are not shared.
 */
public final class AddCredentialPresenterFactory implements c_2<AddCredentialPresenter> {
    public final a_2<PepperRepository> sdkHelperProvider;

    public final a_2<NetworkErrorHandler> rxUtilsProvider;

    public final a_2<LocalizedResources> resourceManagerProvider;

    public final a_2<CredentialManager> credentialUtilsProvider;

    /**
     * Static creation entry point that only stores the providers; no dependency is resolved until
     * get() is called.
     */
    public static AddCredentialPresenterFactory create(a_2<PepperRepository> sdkHelperProvider,
            a_2<NetworkErrorHandler> rxUtilsProvider,
            a_2<LocalizedResources> resourceManagerProvider,
            a_2<CredentialManager> credentialUtilsProvider) {
        return new AddCredentialPresenterFactory(sdkHelperProvider, rxUtilsProvider,
                resourceManagerProvider, credentialUtilsProvider);
    }

    /**
     * Builds a presenter from resolved dependencies; its constructor rejects null arguments
     * through l_2.g.
     */
    public static AddCredentialPresenter newInstance(PepperRepository sdkHelper,
            NetworkErrorHandler rxUtils, LocalizedResources resourceManager,
            CredentialManager credentialUtils) {

        return new AddCredentialPresenter(sdkHelper,
                rxUtils, resourceManager, credentialUtils);
    }

   public AddCredentialPresenterFactory(a_2<PepperRepository> sdkHelperProvider,
           a_2<NetworkErrorHandler> rxUtilsProvider,
           a_2<LocalizedResources> resourceManagerProvider,
           a_2<CredentialManager> credentialUtilsProvider) {
       this.sdkHelperProvider = sdkHelperProvider;
       this.rxUtilsProvider = rxUtilsProvider;
       this.resourceManagerProvider = resourceManagerProvider;
       this.credentialUtilsProvider = credentialUtilsProvider;
   }

   @Override
   public AddCredentialPresenter get() {
       // Providers are called in constructor argument order, and each call can return a fresh
       // instance.
       return newInstance(sdkHelperProvider.get(), rxUtilsProvider.get(), resourceManagerProvider.get(), credentialUtilsProvider.get());
   }
}
