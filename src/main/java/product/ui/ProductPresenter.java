/*
 * Abstract presenter contract for a product screen bound to a ProductView. Subclasses expose the
 * product, the product list, price and availability as Observables, and accept quantity and
 * selection changes.
 */
package product.ui;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

import app.injection3.BaseController;

import app.menu.Product;

public abstract class ProductPresenter extends BaseController<ProductView> {

    public abstract void addToBasket();

    public abstract Observable<Product> observeProduct();

    /**
     * Returned as a Subject, so callers can both push quantity values and observe them.
     */
    public abstract Subject<Integer> getQuantitySubject();

    public abstract Observable<List<Product>> observeProducts();

    public abstract Observable<Double> observePrice();

    public abstract void setQuantity(int quantity);

    public abstract boolean isValid();

    public abstract void selectProduct(Product product);

    public abstract Observable<Boolean> observeAvailability();

    /**
     * Recomputes the values that observePrice and observeAvailability emit.
     */
    public abstract void updatePriceAndAvailability();

    public abstract boolean canSelect(Product product);

    /**
     * Whether the product comes in variants that the view lets the user pick from.
     */
    public abstract boolean hasVariants();
}
