/*
 * Sets the settings manager field that MustUpdateDialogFragment reads when it builds its message.
 */
package app.checkout.ui;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class UpdateDialogFragmentKt {
    public static void setConfigDataManager(MustUpdateDialogFragment mustUpdateDialogFragment, TenantSettingsManager tenantSettingsManager) {
        mustUpdateDialogFragment.configDataManager = tenantSettingsManager;
    }
}
