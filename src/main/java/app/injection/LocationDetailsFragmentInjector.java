/*
 * Dagger Android injector for LocationDetailsFragment; the nested Builder factory's create call
 * returns the injector.
 */
package app.injection;

import location.LocationDetailsFragment;

import dagger.android.AndroidInjector;

public interface LocationDetailsFragmentInjector extends AndroidInjector<LocationDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<LocationDetailsFragment> {
    }
}
