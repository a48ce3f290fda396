/*
 * Dagger Android injector for DetailsFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import details.DetailsFragment;

import dagger.android.AndroidInjector;

public interface PepperFcmServiceSubcomponentImpl extends AndroidInjector<DetailsFragment> {
    interface Builder extends AndroidInjector.Factory<DetailsFragment> {
    }
}
