/*
 * Declares the dagger-android injector for TimeSlotPickerFragment and the factory type creating
 * it.
 */
package preorder3;

import dagger.android.AndroidInjector;

import preorder.TimeSlotPickerFragment;

public interface PreOrderCategorySubcomponent extends AndroidInjector<TimeSlotPickerFragment> {
    interface PreOrderCategorySubcomponentBuilder extends AndroidInjector.Factory<TimeSlotPickerFragment> {}
}
