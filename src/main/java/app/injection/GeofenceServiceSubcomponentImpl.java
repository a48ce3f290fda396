/*
 * Dagger Android injector for BasketFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import app.basket.BasketFragment;

import dagger.android.AndroidInjector;

public interface GeofenceServiceSubcomponentImpl extends AndroidInjector<BasketFragment> {
    interface Builder extends AndroidInjector.Factory<BasketFragment> {
    }
}
