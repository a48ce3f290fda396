package app.startorder;

import app.locations.ui.LocationsFragment;

/**
 * The locations fragment subcomponent.
 */
public interface ActivitySubcomponent extends dagger.android.AndroidInjector<LocationsFragment> {
    /**
     * The builder for the locations fragment subcomponent.
     */
    interface Builder extends dagger.android.AndroidInjector.Factory<LocationsFragment> {
    }
}
