package talvefen;

import com.elnono.tenants.tenantname.managers.AntiFraudManager;

import app.activity.feed.PepperRepository;
import app.payment.InstanceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.util2.CredentialManager;

import mk.a_2;

import zj.c_2;

/**
 * Dependency injection factory for the presenter; each call to get builds a new presenter from the
 * current provider values.
 */
public final class TalveFenPresenterFactory implements c_2<TalveFenPresenter> {
    public final a_2<AntiFraudManager> antiFraudManagerProvider;
    public final a_2<CredentialManager> credentialUtilsProvider;
    public final a_2<InstanceIdProvider> instanceIdManagerProvider;
    public final a_2<ProgressDialogHelper> loadingManagerProvider;
    public final a_2<LocalizedResources> resourceManagerProvider;
    public final a_2<PepperRepository> sdkHelperProvider;

    /**
     * Providers are stored unresolved so dependencies are only obtained when a presenter is built.
     */
    public TalveFenPresenterFactory(a_2<PepperRepository> sdkHelperProvider, a_2<InstanceIdProvider> instanceIdManagerProvider, a_2<LocalizedResources> resourceManagerProvider, a_2<ProgressDialogHelper> loadingManagerProvider, a_2<CredentialManager> credentialUtilsProvider, a_2<AntiFraudManager> antiFraudManagerProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.instanceIdManagerProvider = instanceIdManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.loadingManagerProvider = loadingManagerProvider;
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.antiFraudManagerProvider = antiFraudManagerProvider;
    }

    @Override
    public TalveFenPresenter get() {
        // Argument order must match the presenter constructor: repository, instance id, resources,
        // loader, credential manager, anti-fraud.
        return newInstance(this.sdkHelperProvider.get(), this.instanceIdManagerProvider.get(), this.resourceManagerProvider.get(), this.loadingManagerProvider.get(), this.credentialUtilsProvider.get(), this.antiFraudManagerProvider.get());
    }

    public static TalveFenPresenterFactory create(a_2<PepperRepository> sdkHelperProvider, a_2<InstanceIdProvider> instanceIdManagerProvider, a_2<LocalizedResources> resourceManagerProvider, a_2<ProgressDialogHelper> loadingManagerProvider, a_2<CredentialManager> credentialUtilsProvider, a_2<AntiFraudManager> antiFraudManagerProvider) {
        return new TalveFenPresenterFactory(sdkHelperProvider, instanceIdManagerProvider, resourceManagerProvider, loadingManagerProvider, credentialUtilsProvider, antiFraudManagerProvider);
    }

    /**
     * Builds a presenter directly from resolved dependencies, bypassing the providers.
     */
    public static TalveFenPresenter newInstance(PepperRepository sdkHelper, InstanceIdProvider instanceIdManager, LocalizedResources resourceManager, ProgressDialogHelper loadingManager, CredentialManager credentialUtils, AntiFraudManager antiFraudManager) {
        return new TalveFenPresenter(sdkHelper, instanceIdManager, resourceManager, loadingManager, credentialUtils, antiFraudManager);
    }
}
