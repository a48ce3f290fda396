/*
 * Keeps the user's favourite products by changing the list taken from the stored user and sending
 * it back through PepperRepository.setFavourites. Each public mutator first turns a Product into a
 * FavouriteItem with buildFavouriteItem and finds it in the current list by equality. It then
 * changes the list and saves it, or returns an empty Maybe when nothing changes.
 */
package app.payment;

import com.dorvono.peppersdk.model.favourites.FavouriteItem;
import com.dorvono.peppersdk.model.favourites.FavouriteItemModifier;
import com.dorvono.peppersdk.model.favourites.FavouriteItemModifierOption;
import com.dorvono.peppersdk.model.menu.ProductModifier;
import com.dorvono.peppersdk.model.users.User;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.menu.Product;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class FavouritesManager {

    public final PreferencesStore storageHelper;

    public final PepperRepository userService;

    public FavouritesManager(PepperRepository userService, PreferencesStore storageHelper) {
        this.userService = userService;
        this.storageHelper = storageHelper;
    }

    public Maybe<User> addFavourite(Product product) {
        List<FavouriteItem> favouriteItems = storageHelper.getUser().getFavouriteProducts();
        FavouriteItem newFavourite = buildFavouriteItem(product);
        // Duplicates are rejected by FavouriteItem equality; in that case no save happens and the
        // Maybe completes empty.
        if (!favouriteItems.contains(newFavourite)) {
            favouriteItems.add(newFavourite);
            return saveFavourites(favouriteItems).toMaybe();
        }
        return Maybe.empty();
    }

    public final FavouriteItem buildFavouriteItem(Product product) {
        List<FavouriteItemModifier> itemModifiers = new ArrayList<>();

        for (ProductModifier productModifier : product.getModifiers()) {
            // Modifiers with no selection are left out entirely, so a product with no selected
            // options yields an empty modifier list.
            if (!productModifier.getSelectedOptions().isEmpty()) {
                List<FavouriteItemModifierOption> itemModifierOptions = new ArrayList<>();

                for (ProductModifier.ModifierOption productModifierOption : productModifier.getOptions()) {
                    // Options keep the order of getOptions(), not the order of the selection, and
                    // are stored by title only. For example, a modifier Size with options Small
                    // and Large, where only Large is selected, becomes Size with [Large].
                    if (productModifier.getSelectedOptions().contains(productModifierOption.getId())) {
                        itemModifierOptions.add(new FavouriteItemModifierOption(productModifierOption.getTitle()));
                    }
                }

                itemModifiers.add(new FavouriteItemModifier(productModifier.getTitle(), itemModifierOptions));
            }
        }

        FavouriteItem item = new FavouriteItem(product.getDescription(), product.getLabel(), itemModifiers);

        return item;
    }

    public Maybe<User> replaceFavourite(Product favourite, Product item) {
        List<FavouriteItem> favouriteItems = storageHelper.getUser().getFavouriteProducts();
        FavouriteItem oldFavourite = buildFavouriteItem(favourite);
        FavouriteItem newFavourite = buildFavouriteItem(item);

        if (favouriteItems.contains(oldFavourite)) {
            // The new item takes the old one's position: replacing B in [A, B, C] with D gives [A,
            // D, C]. If the new item is already in the list it is not inserted again, so replacing
            // B with C gives [A, C], and that shorter list is still saved.
            int oldIndex = favouriteItems.indexOf(oldFavourite);
            favouriteItems.remove(oldIndex);
            if (!favouriteItems.contains(newFavourite)) {
                favouriteItems.add(oldIndex, newFavourite);
            }
            return saveFavourites(favouriteItems).toMaybe();
        }
        return Maybe.empty();
    }

    public Maybe<User> removeFavourite(Product product) {
        List<FavouriteItem> favouriteItems = storageHelper.getUser().getFavouriteProducts();
        FavouriteItem removeFavourite = buildFavouriteItem(product);

        if (favouriteItems.contains(removeFavourite)) {
            // Removes only the first equal entry.
            favouriteItems.remove(removeFavourite);
            return saveFavourites(favouriteItems).toMaybe();
        }
        return Maybe.empty();
    }

    public final Single<User> saveFavourites(List<FavouriteItem> favouriteItems) {
        return userService.setFavourites(favouriteItems, null);
    }

}
