/*
 * Dagger injector for LocationsFilterDialog, with Builder as the factory that creates it.
 */
package app.locations.ui;

import app.checkout.ui.LocationsFilterDialog;

import dagger.android.AndroidInjector;

public interface LocationsSubcomponent extends AndroidInjector<LocationsFilterDialog> {

   interface Builder extends AndroidInjector.Factory<LocationsFilterDialog> {}

  }
