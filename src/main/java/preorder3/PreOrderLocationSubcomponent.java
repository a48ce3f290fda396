/*
 * Declares the dagger-android injector for ProductDetailsOc2Fragment and the factory type creating
 * it.
 */
package preorder3;

import dagger.android.AndroidInjector;

import product.ui.ProductDetailsOc2Fragment;

public interface PreOrderLocationSubcomponent extends AndroidInjector<ProductDetailsOc2Fragment> {
    interface PreOrderLocationSubcomponentBuilder extends AndroidInjector.Factory<ProductDetailsOc2Fragment> {}
}
