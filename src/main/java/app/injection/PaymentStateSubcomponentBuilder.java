/*
 * Dagger Android injector for OpenOrJoinTabFragment; the nested Builder factory's create call
 * returns the injector.
 */
package app.injection;

import app.tabs.starttab.OpenOrJoinTabFragment;

import dagger.android.AndroidInjector;

public interface PaymentStateSubcomponentBuilder extends AndroidInjector<OpenOrJoinTabFragment> {
    interface Builder extends AndroidInjector.Factory<OpenOrJoinTabFragment> {
    }
}
