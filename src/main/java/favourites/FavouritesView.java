package favourites;

import app.menu.Product;
import app.injection3.BaseView;

import java.util.List;

/**
 * What the presenter can ask of the favourites screen: show products, the empty state, an error
 * message, or one product's details.
 */
public interface FavouritesView extends BaseView {

    void showItems(List<Product> products);

    void showError(String message);

    void showEmpty();

    void openItemDetails(Product product);
}
