/*
 * Sets the DeepLinkManager on a DeepLinkCatcherActivity by writing its deepLinkManager field
 * directly.
 */
package app.deeplink;

import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;

public final class DeepLinkInjector {

	public static void injectFragment(DeepLinkCatcherActivity deepLinkCatcherActivity, DeepLinkManager deepLinkManager) {
		deepLinkCatcherActivity.deepLinkManager = deepLinkManager;
	}
}
