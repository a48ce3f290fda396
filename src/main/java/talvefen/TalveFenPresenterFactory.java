/*
 * Dagger factory that builds TalveFenPresenter from six providers. get pulls one value from each
 * provider on every call and passes them to newInstance, so each call constructs a new presenter.
 * create only wraps the providers. newInstance builds a presenter directly from ready
 * dependencies, without any provider.
 */
package talvefen;

import com.elnono.tenants.tenantname.managers.AntiFraudManager;

import app.activity.feed.PepperRepository;
import app.payment.InstanceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.util2.CredentialManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TalveFenPresenterFactory implements Factory<TalveFenPresenter> {
    public final Provider<AntiFraudManager> antiFraudManagerProvider;
    public final Provider<CredentialManager> credentialUtilsProvider;
    public final Provider<InstanceIdProvider> instanceIdManagerProvider;
    public final Provider<ProgressDialogHelper> loadingManagerProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<PepperRepository> sdkHelperProvider;

    /**
     * Providers are stored without null checks, so a null provider fails only when get calls it.
     */
    public TalveFenPresenterFactory(Provider<PepperRepository> sdkHelperProvider, Provider<InstanceIdProvider> instanceIdManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<CredentialManager> credentialUtilsProvider, Provider<AntiFraudManager> antiFraudManagerProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.instanceIdManagerProvider = instanceIdManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.antiFraudManagerProvider = antiFraudManagerProvider;
    }

    @Override
    public TalveFenPresenter get() {
        // Argument order must match the presenter constructor: sdkHelper, instanceIdManager,
        // resourceManager, loadingManager, credentialUtils, antiFraudManager. The constructor
        // rejects any null a provider returns with its parameter name.
        return newInstance(this.sdkHelperProvider.get(), this.instanceIdManagerProvider.get(), this.resourceManagerProvider.get(), this.loadingManagerProvider.get(), this.credentialUtilsProvider.get(), this.antiFraudManagerProvider.get());
    }

    public static TalveFenPresenterFactory create(Provider<PepperRepository> sdkHelperProvider, Provider<InstanceIdProvider> instanceIdManagerProvider, Provider<LocalizedResources> resourceManagerProvider, Provider<ProgressDialogHelper> loadingManagerProvider, Provider<CredentialManager> credentialUtilsProvider, Provider<AntiFraudManager> antiFraudManagerProvider) {
        return new TalveFenPresenterFactory(sdkHelperProvider, instanceIdManagerProvider, resourceManagerProvider, loadingManagerProvider, credentialUtilsProvider, antiFraudManagerProvider);
    }

    /**
     * Direct construction path, so it enforces the same non-null checks as the constructor.
     */
    public static TalveFenPresenter newInstance(PepperRepository sdkHelper, InstanceIdProvider instanceIdManager, LocalizedResources resourceManager, ProgressDialogHelper loadingManager, CredentialManager credentialUtils, AntiFraudManager antiFraudManager) {
        return new TalveFenPresenter(sdkHelper, instanceIdManager, resourceManager, loadingManager, credentialUtils, antiFraudManager);
    }
}
