package product.ui;

import io.reactivex.q_2;

import java.util.List;

import app.injection3.BaseController;

import app.menu.Product;

/**
 * Contract for the product screen controller, which exposes product, products, price and
 * availability as streams, along with quantity and selection actions.
 */
public abstract class ProductPresenter extends BaseController<ProductView> {

    public abstract void reset();

    public abstract q_2<Product> observeProduct();

    public abstract io.reactivex.subjects.e_2<Integer> getQuantitySubject();

    public abstract q_2<List<Product>> observeProducts();

    public abstract q_2<Double> observePrice();

    public abstract void setQuantity(int quantity);

    public abstract boolean isValid();

    public abstract void selectProduct(Product product);

    public abstract q_2<Boolean> observeAvailability();

    public abstract void addToBasket();

    /**
     * Lets the view ask whether a product may be chosen before calling selectProduct.
     */
    public abstract boolean canSelect(Product product);
}
