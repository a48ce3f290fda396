package app.injection3;

import app.activity.feed.PreferencesStore;
import app.events.EventBus;
import app.payment.LocalizedResources;
import app.theme.UiDecorator;

import b2.a_2;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for BaseBottomSheetFragment; they only assign and do no null checks.
 */
public final class DispatchingFieldInjector<VB extends a_2> {
    /**
     * Stores the dispatching injector that this fragment exposes to its children.
     */
    public static <VB extends a_2> void a(BaseBottomSheetFragment<VB> baseBottomSheetFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        baseBottomSheetFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static <VB extends a_2> void b(BaseBottomSheetFragment<VB> baseBottomSheetFragment, EventBus eventBus) {
        baseBottomSheetFragment.eventBus = eventBus;
    }

    public static <VB extends a_2> void c(BaseBottomSheetFragment<VB> baseBottomSheetFragment, LocalizedResources localizedResources) {
        // LocalizedResources is stored in the field named resourceManager.
        baseBottomSheetFragment.resourceManager = localizedResources;
    }

    public static <VB extends a_2> void d(BaseBottomSheetFragment<VB> baseBottomSheetFragment, PreferencesStore preferencesStore) {
        baseBottomSheetFragment.storageHelper = preferencesStore;
    }

    public static <VB extends a_2> void e(BaseBottomSheetFragment<VB> baseBottomSheetFragment, UiDecorator uiDecorator) {
        baseBottomSheetFragment.uiDecorator = uiDecorator;
    }
}
