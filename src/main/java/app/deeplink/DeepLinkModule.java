/*
 * Supplies two bindings: a fresh BaseController whose onInitialize does nothing, and the given
 * catcher activity itself, returned as a BaseActivity after a null check.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;

import app.injection3.BaseActivity;
import app.injection3.BaseController;
import app.injection3.BaseView;

public final class DeepLinkModule {
	public BaseController<BaseView> provideProvider() {
		return new BaseController<BaseView>() {
			@Override
			public void onInitialize() {
			}
		};
	}

	public BaseActivity<?, ?, ?> provideCatcher(DeepLinkCatcherActivity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		return activity;
	}
}
