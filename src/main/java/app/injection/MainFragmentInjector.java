/*
 * Dagger Android injector for MainFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import app.checkin2.MainFragment;

import dagger.android.AndroidInjector;

public interface MainFragmentInjector extends AndroidInjector<MainFragment> {
    interface Builder extends AndroidInjector.Factory<MainFragment> {
    }
}
