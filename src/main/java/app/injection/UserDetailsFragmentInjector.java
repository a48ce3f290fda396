/*
 * Dagger Android injector for UserDetailsFragment; the nested Builder factory's create call
 * returns the injector.
 */
package app.injection;

import profile.edit.UserDetailsFragment;

import dagger.android.AndroidInjector;

public interface UserDetailsFragmentInjector extends AndroidInjector<UserDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<UserDetailsFragment> {
    }
}
