/*
 * Builds the navigation menu items from tenant settings and localized strings. getMenuItems
 * returns history, an optional payment-methods entry, user details and preferences, in that order.
 * getSignUpBenefits returns one item whose text has the app display name filled into a
 * placeholder.
 */
package app.activity.feed;

import android.annotation.SuppressLint;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.NavigationItem;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.payment.LocalizedResources;
import app.strings.StringPlaceholderData;

import static com.elnono.tenants.tenantname.data.model.NavigationItem.MenuItemType.HISTORY;
import static com.elnono.tenants.tenantname.data.model.NavigationItem.MenuItemType.PAYMENT_METHODS;
import static com.elnono.tenants.tenantname.data.model.NavigationItem.MenuItemType.PREFERENCES;
import static com.elnono.tenants.tenantname.data.model.NavigationItem.MenuItemType.SIGN_UP_BENEFITS;
import static com.elnono.tenants.tenantname.data.model.NavigationItem.MenuItemType.USER_DETAILS;

public final class MenuBuilder {
    public final TenantSettingsManager configDataManager;
    public final LocalizedResources resourceManager;

    public MenuBuilder(TenantSettingsManager configDataManager,
                LocalizedResources resourceManager) {
        this.configDataManager = configDataManager;
        this.resourceManager = resourceManager;
    }

    /**
     * Builds a new list on each call, and the order of the add calls is the order of the items.
     * Example: with the provider UNDEFINED there are three items; with a provider set and
     * pre-order enabled there are four, with payments second.
     */
    public final List<NavigationItem> getMenuItems() {
        List<NavigationItem> menuItems = new ArrayList<>();
        // The third constructor argument is true for every regular menu item here and false for
        // the sign-up benefits item.
        menuItems.add(new NavigationItem(HISTORY, resourceManager.getString(R.string.menu_history), true));
        // Payment methods are only offered when a payments provider is set and a payment feature is enabled
        if (configDataManager.getPaymentsProvider() != TenantSettingsManager.PaymentsProvider.UNDEFINED &&
               ( configDataManager.isPayAtPosEnabled() || configDataManager.isPreOrderEnabled() || configDataManager.isOttEnabled())
                ) {
            menuItems.add(new NavigationItem(PAYMENT_METHODS, resourceManager.getString(R.string.menu_payments), true));
        }
        // User details and preferences are always added, whatever the payment settings.
        menuItems.add(new NavigationItem(USER_DETAILS, resourceManager.getString(R.string.menu_user_details), true));
        menuItems.add(new NavigationItem(PREFERENCES, resourceManager.getString(R.string.menu_preferences), true));
        return menuItems;
    }

    /**
     * Suppresses the Android lint StringFormatInvalid check on the formatted getString call below.
     */
    @SuppressLint("StringFormatInvalid")
    public final List<NavigationItem> getSignUpBenefits() {
        // Returns a single-element list whose text comes from the sign_up_benefits string, with
        // the tenant's app display name passed as placeholder data.
        return CollectionsKt.listOf(new NavigationItem(SIGN_UP_BENEFITS, resourceManager.getString(
                R.string.sign_up_benefits, StringPlaceholderData.Companion.withApplicationName(configDataManager.getAppDisplayName())), false));
    }
}
