/*
 * Supplies the deep-link catcher activity to the Dagger graph, typed as a BaseActivity. Each get
 * call takes the current DeepLinkCatcherActivity from activityProvider and passes it to
 * DeepLinkModule.provideCatcher, which returns that same activity. create and the constructor only
 * store the module and the provider.
 */
package app.deeplink;

import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;

import javax.inject.Provider;

import app.injection3.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatcherFactory implements Factory<BaseActivity<?, ?, ?>> {

	public final DeepLinkModule module;
	public final Provider<DeepLinkCatcherActivity> activityProvider;

	public CatcherFactory(DeepLinkModule module, Provider<DeepLinkCatcherActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override
	public BaseActivity<?, ?, ?> get() {
		// The provider is queried on every call, so nothing is cached here.
		return provideCatcher(module, activityProvider.get());
	}

	/**
	 * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
	 */
	public static BaseActivity<?, ?, ?> provideCatcher(DeepLinkModule module, DeepLinkCatcherActivity activity) {
		return Preconditions.checkNotNullFromProvides(module.provideCatcher(activity));
	}

	public static CatcherFactory create(DeepLinkModule module, Provider<DeepLinkCatcherActivity> activityProvider) {
		return new CatcherFactory(module, activityProvider);
	}
}
