/*
 * Supplies the ModuleViewFactory, the same type MainFragment keeps as ctaView. It forwards nine
 * dependencies to PresenterModule.createModuleViewFactory, and Preconditions.checkNotNull throws a
 * NullPointerException if the module returns null.
 */
package app.checkin2;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory;

import addon.AddOnFetcher;

import app.activity.feed.PreferencesStore;
import app.modules.ModuleViewFactory;
import app.payment.LocalizedResources;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;
import app.util2.OrderBill;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CtaModuleProvider {
    /**
     * Holds no state. The parameters are forwarded in the order createModuleViewFactory takes
     * them, so adding a dependency means changing both signatures.
     */
    public static ModuleViewFactory provideCtaView(PresenterModule presenterModule, TemplatedUiSettings templatedUiSettings, CTAListenerFactory cTAListenerFactory, AddOnFetcher addOnFetcher, PreferencesStore preferencesStore, UiDecorator uiDecorator, LocalizedResources localizedResources, OrderBill orderBill, EventBus eventBus, TenantSettingsManager tenantSettingsManager) {
        return Preconditions.checkNotNull(presenterModule.createModuleViewFactory(templatedUiSettings, cTAListenerFactory, addOnFetcher, preferencesStore, uiDecorator, localizedResources, orderBill, eventBus, tenantSettingsManager));
    }
}
