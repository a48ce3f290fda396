/*
 * Declares an injector for PasswordResetFragment, with a factory type that creates one per
 * fragment instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;

import auth.passwordreset.PasswordResetFragment;

public interface FifthActivitySubcomponent
        extends AndroidInjector<PasswordResetFragment>
{
    interface Builder
            extends AndroidInjector.Factory<PasswordResetFragment>
    {}
}
