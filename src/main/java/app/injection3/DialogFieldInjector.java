/*
 * Static setters for a BaseFragment, one per public field, and each replaces the field's earlier
 * value. They cover the event bus, navigator, presenter, localized resources, preferences store
 * and UI decorator. They return nothing and check nothing, so passing null simply clears the
 * field.
 */
package app.injection3;

import app.activity.feed.PreferencesStore;
import org.greenrobot.eventbus.EventBus;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import androidx.viewbinding.ViewBinding;

public final class DialogFieldInjector<V, T extends BaseController<V>, VB extends ViewBinding> {
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void a(BaseFragment<V, T, VB> baseFragment, EventBus eventBus) {
        baseFragment.eventBus = eventBus;
    }

    /**
     * The AppNavigator goes into navigationCallback.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void b(BaseFragment<V, T, VB> baseFragment, AppNavigator appNavigator) {
        baseFragment.navigationCallback = appNavigator;
    }

    /**
     * T ties the presenter to the fragment's own controller type.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void c(BaseFragment<V, T, VB> baseFragment, T presenter) {
        baseFragment.presenter = presenter;
    }

    /**
     * LocalizedResources is stored in the field named resourceManager.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void d(BaseFragment<V, T, VB> baseFragment, LocalizedResources localizedResources) {
        baseFragment.resourceManager = localizedResources;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void e(BaseFragment<V, T, VB> baseFragment, PreferencesStore preferencesStore) {
        baseFragment.storageHelper = preferencesStore;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void f(BaseFragment<V, T, VB> baseFragment, UiDecorator uiDecorator) {
        baseFragment.uiDecorator = uiDecorator;
    }
}
