/*
 * Supplies PermissionsManager instances for injection, pairing a BaseActivity with an EventBus.
 * get() reads both providers on every call and builds a new manager. create wraps the providers,
 * and newInstance builds a manager from ready objects.
 */
package app.payment;

import app.injection3.BaseActivity;
import com.elnono.tenants.tenantname.managers.PermissionsManager;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import dagger.internal.Factory;

/**
 * Factory for {@link PermissionsManager}
 */
public final class PermissionsManagerFactory implements Factory<PermissionsManager> {
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider<EventBus> permissionHelperProvider;

    public PermissionsManagerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider,
                                     Provider<EventBus> permissionHelperProvider) {
        this.activityProvider = activityProvider;
        this.permissionHelperProvider = permissionHelperProvider;
    }

    @Override
    public PermissionsManager get() {
        // Providers are read at call time, not when the factory is built, so the activity passed
        // is whatever the activity provider yields at that moment.
        return newInstance(activityProvider.get(), permissionHelperProvider.get());
    }

    public static PermissionsManagerFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider,
                                                   Provider<EventBus> permissionHelperProvider) {
        return new PermissionsManagerFactory(activityProvider, permissionHelperProvider);
    }

    public static PermissionsManager newInstance(BaseActivity<?, ?, ?> activity,
                                                 EventBus permissionHelper) {
        // Activity first, then the EventBus, in the order the PermissionsManager constructor
        // declares them.
        return new PermissionsManager(activity, permissionHelper);
    }
}
