/*
 * Dagger Android injector for AccountFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import account.AccountFragment;

import dagger.android.AndroidInjector;

public interface AccountFragmentInjector extends AndroidInjector<AccountFragment> {
    interface Builder extends AndroidInjector.Factory<AccountFragment> {
    }
}
