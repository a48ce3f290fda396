/*
 * Static setters write each collaborator into the fragment's matching public field. They must run
 * before the fragment's getters are used, at the latest before initViews, or those getters throw.
 */
package reward.details;

import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import app.util2.BarcodeGenerator;

import app.payment.BrightnessController;

public final class RewardDetailsInjector {
    public static void setBrightnessManager(RewardDetailsDialogFragment fragment, BrightnessController brightnessManager) {
        fragment.brightnessManager = brightnessManager;
    }
    
    public static void setConfigDataManager(RewardDetailsDialogFragment fragment, TenantSettingsManager configDataManager) {
        fragment.configDataManager = configDataManager;
    }
    
    public static void setMarkdownFormatter(RewardDetailsDialogFragment fragment, MarkdownDocumentLoader markdownFormatter) {
        fragment.markdownFormatter = markdownFormatter;
    }
    
    public static void setOfflineCheckInHelper(RewardDetailsDialogFragment fragment, BarcodeGenerator offlineCheckInHelper) {
        fragment.offlineCheckInHelper = offlineCheckInHelper;
    }
}
