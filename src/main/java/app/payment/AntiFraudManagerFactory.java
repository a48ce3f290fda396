/*
 * Dagger factory that builds an AntiFraudManager from a Context and a LocalizedResources. get()
 * pulls a fresh value from each provider and hands both to newInstance, so every call yields a new
 * manager. create() only wraps the two providers, and newInstance() is the path for callers that
 * already hold the values.
 */
package app.payment;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.AntiFraudManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AntiFraudManagerFactory implements Factory<AntiFraudManager> {

    public final Provider<Context> contextProvider;

    public final Provider<LocalizedResources> resourceManagerProvider;

    public AntiFraudManagerFactory(Provider<Context> contextProvider, Provider<LocalizedResources> resourceManagerProvider) {
        this.contextProvider = contextProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public AntiFraudManager get() {
        // Provider order matches the constructor's parameter order, which is context first, then
        // resources.
        return newInstance(contextProvider.get(), resourceManagerProvider.get());
    }

    public static AntiFraudManagerFactory create(Provider<Context> contextProvider, Provider<LocalizedResources> resourceManagerProvider) {
        return new AntiFraudManagerFactory(contextProvider, resourceManagerProvider);
    }

    public static AntiFraudManager newInstance(Context context, LocalizedResources resourceManager) {
        return new AntiFraudManager(context, resourceManager);
    }
}
