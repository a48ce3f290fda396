package app.payment;

import android.content.Context;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import com.elnono.tenants.tenantname.managers.AutoCheckInManager;
import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import mk.a_2;

import oh.b_2;

import zj.c_2;

/**
 * Builds an AutoCheckInManager from context, store, repository, event bus, settings and
 * notification providers; the name does not match the type it builds.
 */
public final class CoreManagersFactory implements c_2<AutoCheckInManager> {
    public final a_2<Context> contextProvider;
    public final a_2<b_2> eventBusProvider;
    public final a_2<TenantSettingsManager> configDataManagerProvider;
    public final a_2<NotificationHelper> sessionCleanerProvider;
    public final a_2<PreferencesStore> storageHelperProvider;
    public final a_2<PepperRepository> userServiceProvider;

    /**
     * Parameter order here is the order the AutoCheckInManager constructor uses, which differs
     * from the field order.
     */
    public CoreManagersFactory(a_2<Context> contextProvider, a_2<PreferencesStore> storageHelperProvider, a_2<PepperRepository> userServiceProvider, a_2<b_2> eventBusProvider, a_2<TenantSettingsManager> configDataManagerProvider, a_2<NotificationHelper> sessionCleanerProvider) {
        this.contextProvider = contextProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.userServiceProvider = userServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.configDataManagerProvider = configDataManagerProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
    }

    @Override
    public AutoCheckInManager get() {
        // A new manager is built on every call, with all six providers read in constructor order.
        return newInstance(this.contextProvider.get(), this.storageHelperProvider.get(), this.userServiceProvider.get(), this.eventBusProvider.get(), this.configDataManagerProvider.get(), this.sessionCleanerProvider.get());
    }

    public static CoreManagersFactory create(a_2<Context> contextProvider, a_2<PreferencesStore> storageHelperProvider, a_2<PepperRepository> userServiceProvider, a_2<b_2> eventBusProvider, a_2<TenantSettingsManager> configDataManagerProvider, a_2<NotificationHelper> sessionCleanerProvider) {
        return new CoreManagersFactory(contextProvider, storageHelperProvider, userServiceProvider, eventBusProvider, configDataManagerProvider, sessionCleanerProvider);
    }

    public static AutoCheckInManager newInstance(Context context, PreferencesStore storageHelper, PepperRepository userService, b_2 eventBus, TenantSettingsManager configDataManager, NotificationHelper sessionCleaner) {
        return new AutoCheckInManager(context, storageHelper, userService, eventBus, configDataManager, sessionCleaner);
    }
}
