/*
 * Dagger Android injector for LocationsFragment; the nested Builder factory's create call returns
 * the injector.
 */
package app.injection;

import app.locations.ui.LocationsFragment;

import dagger.android.AndroidInjector;

public interface PayByBankDeepLinkActivitySubcomponentImpl extends AndroidInjector<LocationsFragment> {
    interface Builder extends AndroidInjector.Factory<LocationsFragment> {
    }
}
