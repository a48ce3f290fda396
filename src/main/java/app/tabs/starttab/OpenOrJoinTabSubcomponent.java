/*
 * Dagger Android injector for JoinTabFragment, with a Builder factory that creates it.
 */
package app.tabs.starttab;

import dagger.android.AndroidInjector;

import pinentry.JoinTabFragment;

public interface OpenOrJoinTabSubcomponent extends AndroidInjector<JoinTabFragment> {
    interface Builder extends AndroidInjector.Factory<JoinTabFragment> {
    }
}
