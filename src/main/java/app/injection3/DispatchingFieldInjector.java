/*
 * Static setters for a BaseBottomSheetFragment, which has only the binding type parameter and no
 * presenter. They cover the child fragment injector, event bus, localized resources, preferences
 * store and UI decorator, and each overwrites its field with no null check.
 */
package app.injection3;

import app.activity.feed.PreferencesStore;
import org.greenrobot.eventbus.EventBus;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import androidx.viewbinding.ViewBinding;

import dagger.android.DispatchingAndroidInjector;

public final class DispatchingFieldInjector<VB extends ViewBinding> {
    /**
     * Stores Dagger's DispatchingAndroidInjector, which picks the injector for an object by its
     * class, in childFragmentInjector.
     */
    public static <VB extends ViewBinding> void a(BaseBottomSheetFragment<VB> baseBottomSheetFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        baseBottomSheetFragment.childFragmentInjector = dispatchingAndroidInjector;
    }

    public static <VB extends ViewBinding> void b(BaseBottomSheetFragment<VB> baseBottomSheetFragment, EventBus eventBus) {
        baseBottomSheetFragment.eventBus = eventBus;
    }

    /**
     * LocalizedResources goes into resourceManager.
     */
    public static <VB extends ViewBinding> void c(BaseBottomSheetFragment<VB> baseBottomSheetFragment, LocalizedResources localizedResources) {
        baseBottomSheetFragment.resourceManager = localizedResources;
    }

    /**
     * PreferencesStore goes into storageHelper.
     */
    public static <VB extends ViewBinding> void d(BaseBottomSheetFragment<VB> baseBottomSheetFragment, PreferencesStore preferencesStore) {
        baseBottomSheetFragment.storageHelper = preferencesStore;
    }

    public static <VB extends ViewBinding> void e(BaseBottomSheetFragment<VB> baseBottomSheetFragment, UiDecorator uiDecorator) {
        baseBottomSheetFragment.uiDecorator = uiDecorator;
    }
}
