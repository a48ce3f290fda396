/*
 * Dagger Android injector for PreOrderFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import preorder2.PreOrderFragment;

import dagger.android.AndroidInjector;

public interface PreOrderFragmentInjector extends AndroidInjector<PreOrderFragment> {
    interface Builder extends AndroidInjector.Factory<PreOrderFragment> {
    }
}
