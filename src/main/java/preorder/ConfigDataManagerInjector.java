/*
 * Sets a TimeSlotPickerFragment's settings manager by writing its field directly, with no checks.
 */
package preorder;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ConfigDataManagerInjector {

    public static void injectConfigDataManager(TimeSlotPickerFragment fragment, TenantSettingsManager configDataManager) {
        fragment.configDataManager = configDataManager;
    }
}
