/*
 * Dagger Android injector for the app.screens ActiveOrderFragment; its nested Builder factory
 * creates the injector.
 */
package app.injection;

import app.screens.ActiveOrderFragment;

import dagger.android.AndroidInjector;

public interface PreOrderOC2ServiceSubcomponentBuilder extends AndroidInjector<ActiveOrderFragment> {
    interface Builder extends AndroidInjector.Factory<ActiveOrderFragment> {
    }
}
