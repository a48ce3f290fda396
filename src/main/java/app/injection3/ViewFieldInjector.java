/*
 * Covers the same five fields as DispatchingFieldInjector: child fragment injector, event bus,
 * resources, preferences store and UI decorator. It adds the navigator and a presenter typed by
 * the fragment's controller parameter T. No setter checks its argument, and nothing orders the
 * calls.
 */
package app.injection3;

import app.activity.feed.PreferencesStore;
import org.greenrobot.eventbus.EventBus;
import app.navigation.AppNavigator;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import androidx.viewbinding.ViewBinding;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for BaseBottomSheetFragment2, one per dependency; each replaces whatever the field held
 * before.
 */
public final class ViewFieldInjector<V, T extends BaseController<V>, VB extends ViewBinding> {
    /**
     * The parameter is named baseCustomView but its type is BaseBottomSheetFragment2, and the
     * DispatchingAndroidInjector goes into its childFragmentInjector.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void a(BaseBottomSheetFragment2<V, T, VB> baseCustomView, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        baseCustomView.childFragmentInjector = dispatchingAndroidInjector;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void b(BaseBottomSheetFragment2<V, T, VB> baseCustomView, EventBus eventBus) {
        baseCustomView.eventBus = eventBus;
    }

    /**
     * AppNavigator is kept in navigationCallback.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void c(BaseBottomSheetFragment2<V, T, VB> baseCustomView, AppNavigator appNavigator) {
        baseCustomView.navigationCallback = appNavigator;
    }

    /**
     * Only a presenter of the fragment's declared controller type T is accepted at compile time.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void d(BaseBottomSheetFragment2<V, T, VB> baseCustomView, T presenter) {
        baseCustomView.presenter = presenter;
    }

    /**
     * LocalizedResources goes into resourceManager, and the next setter puts PreferencesStore into
     * storageHelper.
     */
    public static <V, T extends BaseController<V>, VB extends ViewBinding> void e(BaseBottomSheetFragment2<V, T, VB> baseCustomView, LocalizedResources localizedResources) {
        baseCustomView.resourceManager = localizedResources;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void f(BaseBottomSheetFragment2<V, T, VB> baseCustomView, PreferencesStore preferencesStore) {
        baseCustomView.storageHelper = preferencesStore;
    }

    public static <V, T extends BaseController<V>, VB extends ViewBinding> void g(BaseBottomSheetFragment2<V, T, VB> baseCustomView, UiDecorator uiDecorator) {
        baseCustomView.uiDecorator = uiDecorator;
    }
}
