/*
 * Turns the product screen's two actions into model calls. addToBasket hands the product and count
 * to BasketModel. saveFavourite chooses between add and replace in FavouritesManager and keeps the
 * subscription with the controller.
 */
package app.productdetails;

import app.injection3.BaseController;
import app.injection3.BaseView;
import app.menu.Product;
import app.payment.BasketModel;
import app.payment.FavouritesManager;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the first-generation product screen: puts the customised product into the basket,
 * or saves it as a favourite (or as the favourite that it was opened from).
 */
public class ProductDetailsPresenter extends BaseController<BaseView> {
    public final BasketModel basketModel;
    public final FavouritesManager favouritesManager;

    public ProductDetailsPresenter(BasketModel basketModel, FavouritesManager favouritesManager) {
        this.basketModel = basketModel;
        this.favouritesManager = favouritesManager;
    }

    @Override
    public void onInitialize() {
    }

    public void addToBasket(Product product, int count) {
        // Every item added from this screen passes true as the third argument.
        basketModel.addItem(product, count, true);
    }

    /** Opened from a favourite, the product replaces it; else it is added. */
    public void saveFavourite(Product product, Product favourite) {
        // The emitted value is ignored and errors are only printed. The subscription is handed to
        // addDisposable so the controller can end it.
        Disposable disposable = (favourite == null ? favouritesManager.addFavourite(product)
                : favouritesManager.replaceFavourite(favourite, product)).subscribe(user -> { }, Throwable::printStackTrace);
        addDisposable(disposable);
    }
}
