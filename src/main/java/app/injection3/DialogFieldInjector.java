package app.injection3;

import app.activity.feed.PreferencesStore;
import app.events.EventBus;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import b2.a_2;

/**
 * Field setters for BaseFragment; each only assigns the value passed in.
 */
public final class DialogFieldInjector<V extends BaseView, T extends BaseController<V>, VB extends a_2> {
    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void a(BaseFragment<V, T, VB> baseFragment, EventBus eventBus) {
        baseFragment.eventBus = eventBus;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void b(BaseFragment<V, T, VB> baseFragment, AppNavigator appNavigator) {
        // AppNavigator goes into the field named navigationCallback.
        baseFragment.navigationCallback = appNavigator;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void c(BaseFragment<V, T, VB> baseFragment, T presenter) {
        // The presenter type T must match the fragment's declared controller.
        baseFragment.presenter = presenter;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void d(BaseFragment<V, T, VB> baseFragment, LocalizedResources localizedResources) {
        baseFragment.resourceManager = localizedResources;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void e(BaseFragment<V, T, VB> baseFragment, PreferencesStore preferencesStore) {
        baseFragment.storageHelper = preferencesStore;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void f(BaseFragment<V, T, VB> baseFragment, UiDecorator uiDecorator) {
        baseFragment.uiDecorator = uiDecorator;
    }
}
