/*
 * Dagger Android injector for ActionDetailsFragment; the nested Builder factory's create call
 * returns the injector.
 */
package app.injection;

import app.actiondetails.ActionDetailsFragment;

import dagger.android.AndroidInjector;

public interface ScreenLayoutInfo extends AndroidInjector<ActionDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<ActionDetailsFragment> {
    }
}
