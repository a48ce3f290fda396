/*
 * Dagger Android injector for PreorderFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import app.preorder.PreorderFragment;

import dagger.android.AndroidInjector;

public interface PreorderFragmentInjector extends AndroidInjector<PreorderFragment> {
    interface Builder extends AndroidInjector.Factory<PreorderFragment> {
    }
}
