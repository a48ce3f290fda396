/*
 * Static setters that each write one dependency into a public field of a BaseActivity, overwriting
 * any earlier value without a null check. The nine methods cover the event bus, both navigators,
 * the global event handler, the session manager, the presenter, the preferences store, the
 * templated UI settings and the UI decorator. Nothing enforces an order between them, and a field
 * keeps its previous value until its setter runs.
 */
package app.injection3;

import app.activity.feed.PreferencesStore;
import org.greenrobot.eventbus.EventBus;
import app.navigation.AppNavigator;
import app.navigation.FragmentNavigator;
import app.payment.SessionManager;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;

import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.tenantname.managers.GlobalEventHandler;

public final class ControllerFieldInjector<V, T extends BaseController<V>, VB extends ViewBinding> {
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void a(BaseActivity<V, T, VB> baseActivity, EventBus eventBus) {
        baseActivity.eventBus = eventBus;
    }

    /**
     * The FragmentNavigator lands in fragmentNavigationManager.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void b(BaseActivity<V, T, VB> baseActivity, FragmentNavigator fragmentNavigator) {
        baseActivity.fragmentNavigationManager = fragmentNavigator;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void c(BaseActivity<V, T, VB> baseActivity, GlobalEventHandler globalEventHandler) {
        baseActivity.globalEventHandler = globalEventHandler;
    }

    /**
     * The SessionManager goes into the field named logoutManager.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void d(BaseActivity<V, T, VB> baseActivity, SessionManager sessionManager) {
        baseActivity.logoutManager = sessionManager;
    }

    /**
     * The AppNavigator is stored in navigationCallback, so that field holds this navigator.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void e(BaseActivity<V, T, VB> baseActivity, AppNavigator appNavigator) {
        baseActivity.navigationCallback = appNavigator;
    }

    /**
     * The presenter's type is the activity's controller type parameter T, so only a controller of
     * that declared type compiles here.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void f(BaseActivity<V, T, VB> baseActivity, T presenter) {
        baseActivity.presenter = presenter;
    }

    /**
     * The PreferencesStore is stored in storageHelper.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void g(BaseActivity<V, T, VB> baseActivity, PreferencesStore preferencesStore) {
        baseActivity.storageHelper = preferencesStore;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void h(BaseActivity<V, T, VB> baseActivity, TemplatedUiSettings templatedUiSettings) {
        baseActivity.templatedUiSettings = templatedUiSettings;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void i(BaseActivity<V, T, VB> baseActivity, UiDecorator uiDecorator) {
        baseActivity.uiDecorator = uiDecorator;
    }
}
