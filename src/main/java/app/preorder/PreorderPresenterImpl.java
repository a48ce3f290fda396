/*
 * Drives the preorder screen: it fetches available products grouped by category, wraps each group
 * in a MenuSection and pushes the list to the view. Adding to the basket rebuilds and resends the
 * whole list so header and row counts refresh. A tap opens details for products with
 * customizations and otherwise adds straight to the basket. Favouriting runs asynchronously and
 * reports success over the event bus.
 */
package app.preorder;

import com.dorvono.peppersdk.model.menu.MenuCategory;
import com.dorvono.peppersdk.model.users.User;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PreferencesStore;
import app.menu.MenuSection;
import app.menu.Product;
import app.payment.BasketModel;
import app.payment.FavouritesManager;

import events.AppEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PreorderPresenterImpl extends PreorderPresenter {

    public final FavouriteItemResolver menuRepository;
    public final BasketModel preorderManager;
    public final FavouritesManager favouriteRepository;
    public final EventBus analyticsTracker;

    public PreorderPresenterImpl(FavouriteItemResolver repository, BasketModel preorderManager, FavouritesManager favouritesManager, PreferencesStore userRepository, EventBus eventBus) {
        menuRepository = repository;
        this.preorderManager = preorderManager;
        favouriteRepository = favouritesManager;
        analyticsTracker = eventBus;
    }

    @Override
    public void onInitialize() {
        getCurrent().showCategories(toCategories(menuRepository.getAvailableItemsByCategory()));
    }

    @Override
    public void addToBasket(Product product) {
        preorderManager.addItem(product, false);
        // Refetched instead of patched: the new list makes the adapter rebind every header and row
        // with fresh counts.
        getCurrent().showCategories(toCategories(menuRepository.getAvailableItemsByCategory()));
    }

    @Override
    public void addToFavourites(Product product) {
        // The subscription is tracked through addDisposable. Success posts FavouritesUpdated, which
        // the Favourites tab refreshes on; failure shows the message once the view is ready.
        addDisposable(favouriteRepository.addFavourite(product)
                .subscribe(this::onUserLoaded, this::handleError));
    }

    /**
     * The User value is not read; only the broadcast matters.
     */
    private void onUserLoaded(User user) {
        analyticsTracker.post(new AppEvents.FavouritesUpdated());
    }

    private void handleError(Throwable error) {
        whenReady(view -> showErrorOnView(error, view));
    }

    public static void showErrorOnView(Throwable error, PreorderView view) {
        view.showError(error.getMessage());
    }

    @Override
    public void onItemClicked(Product product) {
        // The details screen receives a Product built from the tapped one, not the menu's own
        // instance.
        if (product.hasCustomizations()) getCurrent().showProductDetails(new Product(product));
        else addToBasket(product);
    }

    /**
     * Section order follows the map's key iteration order, so menu order depends on the map
     * implementation the resolver returns; an empty map gives an empty list.
     */
    public final List<MenuSection> toCategories(Map<MenuCategory, List<Product>> itemsByCategory) {
        List<MenuSection> categories = new ArrayList<>();

        for (MenuCategory category : itemsByCategory.keySet()) categories.add(new MenuSection(category, itemsByCategory.get(category)));

        return categories;
    }
}
