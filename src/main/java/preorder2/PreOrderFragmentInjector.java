/*
 * Sets the fragment's basket field, which updateFilterItem later reads.
 */
package preorder2;

import app.activity.feed.FavouriteItemResolver;

public final class PreOrderFragmentInjector {
    public static void injectBasket(PreOrderFragment fragment, FavouriteItemResolver basket) {
        fragment.basket = basket;
    }
}
