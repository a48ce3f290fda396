/*
 * Declares the dagger-android injector for PreOrderMenuFragment and the factory type creating it.
 */
package preorder3;

import app.preorder.menu.PreOrderMenuFragment;

import dagger.android.AndroidInjector;

public interface PreOrderMenuSubcomponent extends AndroidInjector<PreOrderMenuFragment> {
    interface PreOrderMenuSubcomponentBuilder extends AndroidInjector.Factory<PreOrderMenuFragment> {}
}
