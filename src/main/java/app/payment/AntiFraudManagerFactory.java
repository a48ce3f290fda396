package app.payment;

import android.content.Context;

import com.elnono.tenants.tenantname.managers.AntiFraudManager;

import mk.a_2;

import zj.c_2;

/**
 * Injection factory; get() builds a new AntiFraudManager from the current context and resources on
 * each call.
 */
public final class AntiFraudManagerFactory implements c_2<AntiFraudManager> {

    public final a_2<Context> contextProvider;

    public final a_2<LocalizedResources> resourceManagerProvider;

    public AntiFraudManagerFactory(a_2<Context> contextProvider, a_2<LocalizedResources> resourceManagerProvider) {
        this.contextProvider = contextProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public AntiFraudManager get() {
        // Both dependencies are fetched per call, so a new manager receives whatever the providers
        // yield at that moment.
        return newInstance(contextProvider.get(), resourceManagerProvider.get());
    }

    public static AntiFraudManagerFactory create(a_2<Context> contextProvider, a_2<LocalizedResources> resourceManagerProvider) {
        return new AntiFraudManagerFactory(contextProvider, resourceManagerProvider);
    }

    public static AntiFraudManager newInstance(Context context, LocalizedResources resourceManager) {
        return new AntiFraudManager(context, resourceManager);
    }
}
