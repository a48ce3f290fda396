/*
 * Builds SignUpManager instances for injection by gathering eight dependencies: the Pepper
 * repository, localized resources, credential rules, tenant settings, a device id source, a
 * progress dialog helper, the preferences store and a sign-up validator. get() reads each provider
 * once per call, in field order, and passes the results to newInstance, which forwards them
 * unchanged to the SignUpManager constructor. create only wraps the eight providers. newInstance
 * lets a caller build a manager directly from ready objects.
 */
package app.payment;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.util2.CredentialManager;
import com.elnono.tenants.tenantname.managers.SignUpManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for {@link SignUpManager}
 */
public final class SignUpManagerFactory implements Factory<SignUpManager> {
    /**
     * The fields are set once in the constructor and only read in get().
     */
    public final Provider<PepperRepository> sdkHelperProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<CredentialManager> credentialUtilsProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    /**
     * Supplies the DeviceIdProvider that newInstance receives as deviceIDManager.
     */
    public final Provider<DeviceIdProvider> userStoreProvider;
    /**
     * Feeds the loadingManager argument, so the manager shows its progress dialogs through a
     * ProgressDialogHelper.
     */
    public final Provider<ProgressDialogHelper> progressDialogHelperProvider;
    public final Provider<PreferencesStore> storageHelperProvider;
    /**
     * Feeds the signUpValidationManager argument.
     */
    public final Provider<SignUpValidator> signUpValidatorProvider;

    public SignUpManagerFactory(Provider<PepperRepository> sdkHelperProvider,
                                Provider<LocalizedResources> resourceManagerProvider,
                                Provider<CredentialManager> credentialUtilsProvider,
                                Provider<TenantSettingsManager> configDataManagerProvider,
                                Provider<DeviceIdProvider> userStoreProvider,
                                Provider<ProgressDialogHelper> progressDialogHelperProvider,
                                Provider<PreferencesStore> storageHelperProvider,
                                Provider<SignUpValidator> signUpValidatorProvider) {
        this.sdkHelperProvider = sdkHelperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.credentialUtilsProvider = credentialUtilsProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.userStoreProvider = userStoreProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.signUpValidatorProvider = signUpValidatorProvider;
    }

    @Override
    public SignUpManager get() {
        // Providers are asked in argument order. Each get() may yield a shared or a fresh object
        // depending on its binding, and a new SignUpManager is made every time.
        return newInstance(sdkHelperProvider.get(), resourceManagerProvider.get(), credentialUtilsProvider.get(),
                configDataManagerProvider.get(), userStoreProvider.get(), progressDialogHelperProvider.get(),
                storageHelperProvider.get(), signUpValidatorProvider.get());
    }

    public static SignUpManagerFactory create(Provider<PepperRepository> sdkHelperProvider,
                                              Provider<LocalizedResources> resourceManagerProvider,
                                              Provider<CredentialManager> credentialUtilsProvider,
                                              Provider<TenantSettingsManager> configDataManagerProvider,
                                              Provider<DeviceIdProvider> userStoreProvider,
                                              Provider<ProgressDialogHelper> progressDialogHelperProvider,
                                              Provider<PreferencesStore> storageHelperProvider,
                                              Provider<SignUpValidator> signUpValidatorProvider) {
        // No provider is read here, so creating the factory builds none of the dependencies.
        return new SignUpManagerFactory(sdkHelperProvider, resourceManagerProvider, credentialUtilsProvider,
                configDataManagerProvider, userStoreProvider, progressDialogHelperProvider, storageHelperProvider,
                signUpValidatorProvider);
    }

    public static SignUpManager newInstance(PepperRepository sdkHelper,
                                            LocalizedResources resourceManager,
                                            CredentialManager credentialUtils,
                                            TenantSettingsManager configDataManager,
                                            DeviceIdProvider deviceIDManager,
                                            ProgressDialogHelper loadingManager,
                                            PreferencesStore storageHelper,
                                            SignUpValidator signUpValidationManager) {
        // All eight parameter types differ, so arguments in the wrong order fail to compile rather
        // than wiring the wrong object.
        return new SignUpManager(sdkHelper, resourceManager, credentialUtils, configDataManager,
                deviceIDManager, loadingManager, storageHelper, signUpValidationManager);
    }
}
