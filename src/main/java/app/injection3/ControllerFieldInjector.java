package app.injection3;

import app.activity.feed.PreferencesStore;
import app.events.EventBus;
import app.navigation.AppNavigator;
import app.navigation.FragmentNavigator;
import app.payment.SessionManager;
import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;

import b2.a_2;

import com.elnono.tenants.tenantname.managers.GlobalEventHandler;

/**
 * Static setters that write injected dependencies straight into BaseActivity fields; each only
 * assigns, so a null argument leaves the field null.
 */
public final class ControllerFieldInjector<V extends BaseView, T extends BaseController<V>, VB extends a_2> {
    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void a(BaseActivity<V, T, VB> baseActivity, EventBus eventBus) {
        baseActivity.eventBus = eventBus;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void b(BaseActivity<V, T, VB> baseActivity, FragmentNavigator fragmentNavigator) {
        baseActivity.fragmentNavigator = fragmentNavigator;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void c(BaseActivity<V, T, VB> baseActivity, GlobalEventHandler globalEventHandler) {
        baseActivity.eventHandler = globalEventHandler;
    }

    /**
     * Sets sessionManager; the target field name matches the type here, unlike most setters in
     * this class.
     */
    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void d(BaseActivity<V, T, VB> baseActivity, SessionManager sessionManager) {
        baseActivity.sessionManager = sessionManager;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void e(BaseActivity<V, T, VB> baseActivity, AppNavigator appNavigator) {
        // The AppNavigator is stored in the field named navigationCallback.
        baseActivity.navigationCallback = appNavigator;
    }

    /**
     * The presenter must be of the same controller type T the activity is declared with, so a
     * mismatched controller fails to compile.
     */
    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void f(BaseActivity<V, T, VB> baseActivity, T presenter) {
        baseActivity.presenter = presenter;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void g(BaseActivity<V, T, VB> baseActivity, PreferencesStore preferencesStore) {
        // PreferencesStore lands in the field named storageHelper.
        baseActivity.storageHelper = preferencesStore;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void h(BaseActivity<V, T, VB> baseActivity, TemplatedUiSettings templatedUiSettings) {
        baseActivity.templatedUiSettings = templatedUiSettings;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void i(BaseActivity<V, T, VB> baseActivity, UiDecorator uiDecorator) {
        baseActivity.uiDecorator = uiDecorator;
    }
}
