/*
 * Dagger Android injector for ActiveOrderFragment; the nested Builder factory's create call
 * returns it.
 */
package app.injection;

import app.activeorder.ActiveOrderFragment;

import dagger.android.AndroidInjector;

public interface ActiveOrderFragmentInjector extends AndroidInjector<ActiveOrderFragment> {
    interface Builder extends AndroidInjector.Factory<ActiveOrderFragment> {
    }
}
