/*
 * Declares an injector for LoginFragment, with a factory type that creates one per fragment
 * instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;

import app.login.LoginFragment;

public interface OtherActivitySubcomponent
        extends AndroidInjector<LoginFragment>
{
    interface Builder
            extends AndroidInjector.Factory<LoginFragment>
    {}
}
