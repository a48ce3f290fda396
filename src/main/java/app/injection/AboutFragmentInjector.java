/*
 * Dagger Android injector for AboutFragment, with a nested Builder factory creating it.
 */
package app.injection;

import about.AboutFragment;

import dagger.android.AndroidInjector;

public interface AboutFragmentInjector extends AndroidInjector<AboutFragment> {
    interface Builder extends AndroidInjector.Factory<AboutFragment> {
    }
}
