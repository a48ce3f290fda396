/*
 * Dagger Android injector for ProductDetailsFragment; the nested Builder factory takes the
 * fragment and returns its injector.
 */
package app.injection;

import app.productdetails.ProductDetailsFragment;

import dagger.android.AndroidInjector;

public interface ProductDetailsFragmentInjector extends AndroidInjector<ProductDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<ProductDetailsFragment> {
    }
}
