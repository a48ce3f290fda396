/*
 * Loads favourites from FavouriteItemResolver, pushes them to the view and reloads after each
 * change. Adding to the basket reloads at once so badge counts update. Removing a favourite
 * reloads once the FavouritesManager call emits the updated user. An error from removal reaches
 * the view as its message through whenReady.
 */
package favourites;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PreferencesStore;
import app.menu.Product;
import app.payment.BasketModel;
import app.payment.FavouritesManager;

import com.dorvono.peppersdk.model.users.User;

import java.util.List;

public class FavouritesPresenterImpl extends FavouritesPresenter {

    public final FavouriteItemResolver repository;
    public final BasketModel basketManager;
    public final FavouritesManager userService;

    public FavouritesPresenterImpl(FavouriteItemResolver repository, BasketModel basketManager,
                                   FavouritesManager userService, PreferencesStore dataStore) {
        this.repository = repository;
        this.basketManager = basketManager;
        this.userService = userService;
    }

    @Override
    public void onInitialize() {
        loadItems();
    }

    @Override
    public void addToBasket(Product product) {
        // Reloading after the add re-binds the rows so their basket badge counts update.
        basketManager.addItem(product, true);
        loadItems();
    }

    @Override
    public void removeItem(Product product) {
        // The returned subscription is kept through addDisposable; success reloads the list and
        // failure shows the error message.
        addDisposable(userService.removeFavourite(product).subscribe(this::onUserLoaded, this::onUserError));
    }

    private void onUserLoaded(User user) {
        loadItems();
    }

    private void onUserError(Throwable throwable) {
        whenReady(view -> showError(throwable, view));
    }

    @Override
    public void editItem(Product product) {
        // Opens product details with a new Product built from the favourite, not the list's own
        // instance.
        getCurrent().openItemDetails(new Product(product));
    }

    @Override
    public void refresh() {
        loadItems();
    }

    public final void loadItems() {
        List<Product> items = repository.getFavouriteMenuItems();

        if (items == null || items.isEmpty()) {
            getCurrent().showEmpty();
        } else {
            getCurrent().showItems(items);
        }
    }

    public static void showError(Throwable throwable, FavouritesView view) {
        view.showError(throwable.getMessage());
    }
}
