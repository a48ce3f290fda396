package favourites;

import app.menu.Product;
import app.injection3.BaseController;

/**
 * Abstract presenter for the favourites screen; the fragment calls these actions from adapter
 * callbacks and bus events.
 */
public abstract class FavouritesPresenter extends BaseController<FavouritesView> {

    public abstract void addToBasket(Product product);

    public abstract void removeItem(Product product);

    public abstract void editItem(Product product);

    public abstract void refresh();
}
