/*
 * Dagger factory for AutoCheckInManager, which needs six collaborators: an Android Context, the
 * preferences store, the PepperRepository, the EventBus, the tenant settings manager and a
 * NotificationHelper. get() resolves each provider in that order and passes the results
 * positionally to newInstance, which calls the AutoCheckInManager constructor. create() merely
 * captures the providers.
 */
package app.payment;

import android.content.Context;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.AutoCheckInManager;
import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class CoreManagersFactory implements Factory<AutoCheckInManager> {
    public final Provider<Context> contextProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<TenantSettingsManager> configDataManagerProvider;
    /**
     * Holds the NotificationHelper provider; its value goes into the constructor's last slot,
     * named sessionCleaner there.
     */
    public final Provider<NotificationHelper> sessionCleanerProvider;
    public final Provider<PreferencesStore> storageHelperProvider;
    /**
     * PepperRepository provider, passed as the third constructor argument under the name
     * userService.
     */
    public final Provider<PepperRepository> userServiceProvider;

    public CoreManagersFactory(Provider<Context> contextProvider, Provider<PreferencesStore> storageHelperProvider, Provider<PepperRepository> userServiceProvider, Provider<EventBus> eventBusProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<NotificationHelper> sessionCleanerProvider) {
        this.contextProvider = contextProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.userServiceProvider = userServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
    }

    /**
     * Arguments follow newInstance's signature rather than the field declaration order, and every
     * call yields a fresh AutoCheckInManager.
     */
    @Override
    public AutoCheckInManager get() {
        return newInstance(this.contextProvider.get(), this.storageHelperProvider.get(), this.userServiceProvider.get(), this.eventBusProvider.get(), this.configDataManagerProvider.get(), this.sessionCleanerProvider.get());
    }

    public static CoreManagersFactory create(Provider<Context> contextProvider, Provider<PreferencesStore> storageHelperProvider, Provider<PepperRepository> userServiceProvider, Provider<EventBus> eventBusProvider, Provider<TenantSettingsManager> configDataManagerProvider, Provider<NotificationHelper> sessionCleanerProvider) {
        return new CoreManagersFactory(contextProvider, storageHelperProvider, userServiceProvider, eventBusProvider, configDataManagerProvider, sessionCleanerProvider);
    }

    /**
     * Builds the manager straight from concrete dependencies, without any provider lookup or extra
     * checks.
     */
    public static AutoCheckInManager newInstance(Context context, PreferencesStore storageHelper, PepperRepository userService, EventBus eventBus, TenantSettingsManager configDataManager, NotificationHelper sessionCleaner) {
        return new AutoCheckInManager(context, storageHelper, userService, eventBus, configDataManager, sessionCleaner);
    }
}
