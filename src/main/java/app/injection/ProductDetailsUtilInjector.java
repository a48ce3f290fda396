/*
 * Dagger Android injector for ProductDetailsUtil; its nested Builder factory creates the injector.
 */
package app.injection;

import util.ProductDetailsUtil;

import dagger.android.AndroidInjector;

public interface ProductDetailsUtilInjector extends AndroidInjector<ProductDetailsUtil> {
    interface Builder extends AndroidInjector.Factory<ProductDetailsUtil> {
    }
}
