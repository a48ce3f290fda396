/*
 * Dagger Android injector for PreferencesFragment; the nested Builder factory's create call
 * returns the injector.
 */
package app.injection;

import app.preferences.PreferencesFragment;

import dagger.android.AndroidInjector;

public interface PreferencesFragmentInjector extends AndroidInjector<PreferencesFragment> {
    interface Builder extends AndroidInjector.Factory<PreferencesFragment> {
    }
}
