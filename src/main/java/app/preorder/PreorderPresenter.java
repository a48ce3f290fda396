/*
 * Actions PreorderFragment forwards from the list: basket add, favourite and product tap, each
 * taking the selected Product.
 */
package app.preorder;

import app.injection3.BaseController;
import app.menu.Product;

public abstract class PreorderPresenter extends BaseController<PreorderView> {

    public abstract void addToBasket(Product product);

    public abstract void addToFavourites(Product product);

    public abstract void onItemClicked(Product product);

}
