/*
 * View contract for the product screen: reports a product's availability asynchronously as a
 * Single and accepts added or removed modifiers.
 */
package product.ui;

import com.dorvono.peppersdk.model.menu.ProductModifier;

import io.reactivex.Single;

import app.injection3.BaseView;

import app.menu.Product;

public interface ProductView extends BaseView {

    public Single<Boolean> isProductAvailable(Product product);

    public void addModifier(ProductModifier modifier);

    public void removeModifier(ProductModifier modifier);


}
