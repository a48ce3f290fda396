/*
 * Writes dependencies straight into MainFragment's public fields through static setters, one per
 * field, with no checks, so a null argument is stored as it is. The calls must be made before the
 * fragment uses the fields: permissionsManager before onCreate, viewRenderer and ctaView before
 * onCreateView, and avatarManager, gpsManager and checkInStatusManager before initViews.
 */
package app.checkin2;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.modules.ModuleViewFactory;
import app.payment.FragmentLayoutRenderer;

public final class MainFragmentInjector {
    public static void setAvatarManager(MainFragment mainFragment, AvatarManager avatarManager) {
        mainFragment.avatarManager = avatarManager;
    }

    public static void setCheckInStatusManager(MainFragment mainFragment, TenantSettingsManager tenantSettingsManager) {
        mainFragment.checkInStatusManager = tenantSettingsManager;
    }

    public static void setViewRenderer(MainFragment mainFragment, FragmentLayoutRenderer fragmentLayoutRenderer) {
        mainFragment.viewRenderer = fragmentLayoutRenderer;
    }

    public static void setCtaView(MainFragment mainFragment, ModuleViewFactory moduleViewFactory) {
        mainFragment.ctaView = moduleViewFactory;
    }


    /**
     * The PrepayChecker goes into the field named gpsManager, which supplies isPrepay for the
     * balance check.
     */
    public static void setGpsManager(MainFragment mainFragment, PrepayChecker prepayChecker) {
        mainFragment.gpsManager = prepayChecker;
    }

    public static void setPermissionsManager(MainFragment mainFragment, PermissionsManager permissionsManager) {
        mainFragment.permissionsManager = permissionsManager;
    }
}
