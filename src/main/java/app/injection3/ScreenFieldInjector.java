/*
 * Static setters for a BaseDialogFragment, one per public field: event bus, navigator, presenter,
 * localized resources, preferences store and UI decorator. They mirror DialogFieldInjector's six
 * setters field for field, with the dialog fragment as the target. Each one replaces the stored
 * value and accepts null.
 */
package app.injection3;

import app.activity.feed.PreferencesStore;
import org.greenrobot.eventbus.EventBus;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import androidx.viewbinding.ViewBinding;

public final class ScreenFieldInjector<V, T extends BaseController<V>, VB extends ViewBinding> {
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void a(BaseDialogFragment<V, T, VB> baseDialogFragment, EventBus eventBus) {
        baseDialogFragment.eventBus = eventBus;
    }

    /**
     * The AppNavigator is stored in navigationCallback.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void b(BaseDialogFragment<V, T, VB> baseDialogFragment, AppNavigator appNavigator) {
        baseDialogFragment.navigationCallback = appNavigator;
    }

    /**
     * The presenter must match the dialog's controller type T.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void c(BaseDialogFragment<V, T, VB> baseDialogFragment, T presenter) {
        baseDialogFragment.presenter = presenter;
    }

    /**
     * LocalizedResources lands in resourceManager, and the next setter puts PreferencesStore in
     * storageHelper.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void d(BaseDialogFragment<V, T, VB> baseDialogFragment, LocalizedResources localizedResources) {
        baseDialogFragment.resourceManager = localizedResources;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void e(BaseDialogFragment<V, T, VB> baseDialogFragment, PreferencesStore preferencesStore) {
        baseDialogFragment.storageHelper = preferencesStore;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void f(BaseDialogFragment<V, T, VB> baseDialogFragment, UiDecorator uiDecorator) {
        baseDialogFragment.uiDecorator = uiDecorator;
    }
}
