/*
 * Dagger Android injector for HistoryFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import app.history.HistoryFragment;

import dagger.android.AndroidInjector;

public interface HistoryFragmentInjector extends AndroidInjector<HistoryFragment> {
    interface Builder extends AndroidInjector.Factory<HistoryFragment> {
    }
}
