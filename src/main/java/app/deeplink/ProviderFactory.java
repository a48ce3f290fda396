/*
 * Supplies a BaseController<BaseView> through DeepLinkModule.provideProvider, which builds a new
 * controller with an empty onInitialize on each call; a null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package app.deeplink;

import app.injection3.BaseController;
import app.injection3.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<BaseController<BaseView>> {

	public final DeepLinkModule module;

	public ProviderFactory(DeepLinkModule module) {
		this.module = module;
	}

	@Override
	public BaseController<BaseView> get() {
		return provideProvider(module);
	}

	public static BaseController<BaseView> provideProvider(DeepLinkModule module) {
		return Preconditions.checkNotNullFromProvides(module.provideProvider());
	}

	public static ProviderFactory create(DeepLinkModule module) {
		return new ProviderFactory(module);
	}
}
