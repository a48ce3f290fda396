/*
 * Dagger Android injector for CustomDialog; its nested Builder factory creates the injector.
 */
package app.injection;

import app.dialog.CustomDialog;

import dagger.android.AndroidInjector;

public interface RewardsActivitySubcomponent extends AndroidInjector<CustomDialog> {
    interface Builder extends AndroidInjector.Factory<CustomDialog> {
    }
}
