package app.injection3;

import app.activity.feed.PreferencesStore;
import app.events.EventBus;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import b2.a_2;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for BaseCustomView, one per dependency; each replaces whatever the field held
 * before.
 */
public final class ViewFieldInjector<V extends BaseView, T extends BaseController<V>, VB extends a_2> {
    /**
     * The view keeps its own dispatching injector, so the views inside it can be injected through
     * it.
     */
    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void a(BaseCustomView<V, T, VB> baseCustomView, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        baseCustomView.androidInjector = dispatchingAndroidInjector;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void b(BaseCustomView<V, T, VB> baseCustomView, EventBus eventBus) {
        baseCustomView.eventBus = eventBus;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void c(BaseCustomView<V, T, VB> baseCustomView, AppNavigator appNavigator) {
        // AppNavigator goes into the field named navigationCallback.
        baseCustomView.navigationCallback = appNavigator;
    }

    /**
     * The presenter type is tied to T, matching the view's declared controller.
     */
    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void d(BaseCustomView<V, T, VB> baseCustomView, T presenter) {
        baseCustomView.presenter = presenter;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void e(BaseCustomView<V, T, VB> baseCustomView, LocalizedResources localizedResources) {
        baseCustomView.resourceManager = localizedResources;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void f(BaseCustomView<V, T, VB> baseCustomView, PreferencesStore preferencesStore) {
        baseCustomView.storageHelper = preferencesStore;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void g(BaseCustomView<V, T, VB> baseCustomView, UiDecorator uiDecorator) {
        baseCustomView.uiDecorator = uiDecorator;
    }
}
