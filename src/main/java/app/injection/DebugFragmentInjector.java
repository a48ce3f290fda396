/*
 * Dagger Android injector for DebugFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import app.debug.DebugFragment;

import dagger.android.AndroidInjector;

public interface DebugFragmentInjector extends AndroidInjector<DebugFragment> {
    interface Builder extends AndroidInjector.Factory<DebugFragment> {
    }
}
