/*
 * Builds MarkdownDocumentLoader objects for dependency injection. get() takes one tenant settings
 * manager, one LocalizedResources and one Markwon from its three providers and passes them to
 * newInstance, which calls the loader's constructor. create is the static entry point that wraps
 * the three providers. newInstance lets callers build a loader directly from ready objects, with
 * no provider involved.
 */
package app.payment;

import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import io.noties.markwon.Markwon;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for {@link MarkdownDocumentLoader}
 */
public final class AccountManagerFactory implements Factory<MarkdownDocumentLoader> {
    /**
     * Set once in the constructor and only read in get().
     */
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    public final Provider<LocalizedResources> resourceManagerProvider;
    public final Provider<Markwon> apiClientProvider;

    public AccountManagerFactory(Provider<TenantSettingsManager> configDataManagerProvider,
                                 Provider<LocalizedResources> resourceManagerProvider,
                                 Provider<Markwon> apiClientProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public MarkdownDocumentLoader get() {
        // Each call asks every provider again, so whether the three arguments are shared or fresh
        // depends on how each provider is bound; a new loader is built every time.
        return newInstance(configDataManagerProvider.get(), resourceManagerProvider.get(), apiClientProvider.get());
    }

    public static AccountManagerFactory create(Provider<TenantSettingsManager> configDataManagerProvider,
                                               Provider<LocalizedResources> resourceManagerProvider,
                                               Provider<Markwon> apiClientProvider) {
        return new AccountManagerFactory(configDataManagerProvider, resourceManagerProvider, apiClientProvider);
    }

    public static MarkdownDocumentLoader newInstance(TenantSettingsManager configDataManager,
                                                     LocalizedResources resourceManager,
                                                     Markwon apiClient) {
        // Arguments must follow the loader constructor's order: settings, then resources, then
        // Markwon.
        return new MarkdownDocumentLoader(configDataManager, resourceManager, apiClient);
    }
}
