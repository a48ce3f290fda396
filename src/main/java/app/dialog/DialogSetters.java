/*
 * Static helpers that assign a TenantSettingsManager and a BarcodeGenerator straight into a
 * CustomDialog's fields, which this package can reach directly.
 */
package app.dialog;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.util2.BarcodeGenerator;

public final class DialogSetters {

    public static void setManager(CustomDialog dialog, TenantSettingsManager manager) {
        dialog.configDataManager = manager;
    }

    public static void setListener(CustomDialog dialog, BarcodeGenerator offlineCheckInHelper) {
        dialog.offlineCheckInHelper = offlineCheckInHelper;
    }
}
