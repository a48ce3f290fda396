package app.injection3;

import app.activity.feed.PreferencesStore;
import app.events.EventBus;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import b2.a_2;

/**
 * Field setters for BaseDialogFragment; assignment only, and a null argument is stored as given.
 */
public final class ScreenFieldInjector<V extends BaseView, T extends BaseController<V>, VB extends a_2> {
    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void a(BaseDialogFragment<V, T, VB> baseDialogFragment, EventBus eventBus) {
        baseDialogFragment.eventBus = eventBus;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void b(BaseDialogFragment<V, T, VB> baseDialogFragment, AppNavigator appNavigator) {
        // AppNavigator goes into the field named navigationCallback.
        baseDialogFragment.navigationCallback = appNavigator;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void c(BaseDialogFragment<V, T, VB> baseDialogFragment, T presenter) {
        // The presenter type T must match the dialog's declared controller.
        baseDialogFragment.presenter = presenter;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void d(BaseDialogFragment<V, T, VB> baseDialogFragment, LocalizedResources localizedResources) {
        baseDialogFragment.resourceManager = localizedResources;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void e(BaseDialogFragment<V, T, VB> baseDialogFragment, PreferencesStore preferencesStore) {
        baseDialogFragment.storageHelper = preferencesStore;
    }

    public static <V extends BaseView, T extends BaseController<V>, VB extends a_2> void f(BaseDialogFragment<V, T, VB> baseDialogFragment, UiDecorator uiDecorator) {
        baseDialogFragment.uiDecorator = uiDecorator;
    }
}
