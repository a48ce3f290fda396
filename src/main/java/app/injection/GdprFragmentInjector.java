/*
 * Dagger Android injector for GdprFragment, with a nested Builder factory creating it.
 */
package app.injection;

import enrollment.GdprFragment;

import dagger.android.AndroidInjector;

public interface GdprFragmentInjector extends AndroidInjector<GdprFragment> {
    interface Builder extends AndroidInjector.Factory<GdprFragment> {
    }
}
