/*
 * Assigns the four public dependency fields of a LocationDetailsFragment, one static setter per
 * field. All four must be set before the fragment's initViews runs, because that method reads
 * them.
 */
package location;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory;

import app.activity.feed.PreferencesStore;
import app.theme.TemplatedUiSettings;

public final class LocationDetailsFragmentBinder {
    public static void setUserManager(LocationDetailsFragment target, TenantSettingsManager value) {
        target.userManager = value;
    }

    public static void setCtaListenerFactory(LocationDetailsFragment target, CTAListenerFactory value) {
        target.ctaListenerFactory = value;
    }

    public static void setSessionManager(LocationDetailsFragment target, PreferencesStore value) {
        target.sessionManager = value;
    }

    public static void setThemeColors(LocationDetailsFragment target, TemplatedUiSettings value) {
        target.themeColors = value;
    }
}
