/*
 * Supplies SignUpValidator instances for injection from credential rules, localized resources and
 * tenant settings. get() reads the three providers on every call and passes them to newInstance,
 * which invokes the validator's constructor. create wraps the providers without reading any of
 * them. newInstance builds a validator directly from ready objects.
 */
package app.payment;

import app.util2.CredentialManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for {@link SignUpValidator}
 */
public final class SignUpValidatorFactory implements Factory<SignUpValidator> {
    public final Provider<CredentialManager> credentialUtilsProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;

    public SignUpValidatorFactory(Provider<CredentialManager> credentialUtilsProvider,
                                  Provider<LocalizedResources> resourceManagerProvider,
                                  Provider<TenantSettingsManager> configDataManagerProvider) {
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.configDataManagerProvider = configDataManagerProvider;
    }

    @Override
    public SignUpValidator get() {
        // A new validator is built on each call; a null from any provider fails the constructor's
        // null checks.
        return newInstance(credentialUtilsProvider.get(), resourceManagerProvider.get(), configDataManagerProvider.get());
    }

    public static SignUpValidatorFactory create(Provider<CredentialManager> credentialUtilsProvider,
                                                Provider<LocalizedResources> resourceManagerProvider,
                                                Provider<TenantSettingsManager> configDataManagerProvider) {
        return new SignUpValidatorFactory(credentialUtilsProvider, resourceManagerProvider, configDataManagerProvider);
    }

    public static SignUpValidator newInstance(CredentialManager credentialUtils,
                                              LocalizedResources resourceManager,
                                              TenantSettingsManager configDataManager) {
        // Order is credentials, resources, settings, as the constructor declares.
        return new SignUpValidator(credentialUtils, resourceManager, configDataManager);
    }
}
