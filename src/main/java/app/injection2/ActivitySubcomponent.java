/*
 * Declares an injector for ForgotPasswordFragment, with a factory type that creates one per
 * fragment instance.
 */
package app.injection2;

import app.forgotpassword.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent
        extends AndroidInjector<ForgotPasswordFragment>
{
    interface Builder
            extends AndroidInjector.Factory<ForgotPasswordFragment>
    {}
}
