/*
 * Static setters that fill GdprFragment's two injected fields; initViews reads both, so these need
 * to run before it.
 */
package enrollment;

import app.payment.GdprTextFormatter;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class GdprFragmentInjector {
  public static void setConfigDataManager(GdprFragment fragment, TenantSettingsManager value) {
    fragment.configDataManager = value;
  }

  public static void setTermsTextHelper(GdprFragment fragment, GdprTextFormatter value) {
    fragment.termsTextHelper = value;
  }
}
