/*
 * Static setters that write the referral fragment's two public dependency fields; initViews needs
 * both to be set before it runs.
 */
package referral;

import app.payment.LocalizedResources;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

public final class ReferralFragmentInjector {

	public static void injectResources(final ReferralFragment target,
			final LocalizedResources resources) {
		target.resources = resources;
	}

	public static void injectReferralManager(final ReferralFragment target,
			final TenantSettingsManager referralManager) {
		target.referralManager = referralManager;
	}
}
