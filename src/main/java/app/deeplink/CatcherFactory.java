package app.deeplink;

import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;

import app.inject.Provider2;

import app.base.BaseActivity;

import app.di.Factory;
import app.di.ProvisionChecks;

/**
 * Asks activityProvider for the activity on every get(). Nothing is cached here.
 */
public final class CatcherFactory implements Factory<BaseActivity<?, ?, ?>> {

	public final DeepLinkModule module;
	public final Provider2<DeepLinkCatcherActivity> activityProvider;

	public CatcherFactory(DeepLinkModule module, Provider2<DeepLinkCatcherActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override
	public BaseActivity<?, ?, ?> get() {
		return provideCatcher(module, activityProvider.get());
	}

	/**
	 * The module's result passes through ProvisionChecks.checkProvided before it is returned.
	 */
	public static BaseActivity<?, ?, ?> provideCatcher(DeepLinkModule module, DeepLinkCatcherActivity activity) {
		return ProvisionChecks.checkProvided(module.provideCatcher(activity));
	}

	public static CatcherFactory create(DeepLinkModule module, Provider2<DeepLinkCatcherActivity> activityProvider) {
		return new CatcherFactory(module, activityProvider);
	}
}
