/*
 * Turns the menu held in menu into Product objects and matches the user's saved favourites against
 * it. setMenu must run first: most lookups return empty results or null while menu is null, and
 * setting it seeds selectedTags with the default-selected filter tags. computeTagSelection then
 * splits a selection into requiredTags and excludedTags, which matchesTagFilters reads when
 * getAvailableItemsByCategory builds its category map. getFavouriteMenuItems reads the user from
 * store, finds each favourite's category and product by title and modifier checks, converts the
 * product with toMenuItem and reapplies the favourite's chosen options. Tag selectors throughout
 * are strings of the form categoryId.tagId.
 */
package app.activity.feed;

import android.text.TextUtils;

import app.menu.Product;
import app.menu.Product.ProductBuilder;
import app.util2.CollectionUtils;

import com.dorvono.peppersdk.model.favourites.FavouriteItem;
import com.dorvono.peppersdk.model.favourites.FavouriteItemModifier;
import com.dorvono.peppersdk.model.favourites.FavouriteItemModifierOption;
import com.dorvono.peppersdk.model.menu.Menu;
import com.dorvono.peppersdk.model.menu.MenuCategory;
import com.dorvono.peppersdk.model.menu.MenuProduct;
import com.dorvono.peppersdk.model.menu.MenuTaxScheme;
import com.dorvono.peppersdk.model.menu.ProductModifier;
import com.dorvono.peppersdk.model.menu.TagCategory;
import com.dorvono.peppersdk.model.users.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Resolves stored favourite items and menu products into menu item objects and applies tag filters.
 */
public class FavouriteItemResolver {

    /**
     * Source of the current user for getFavouriteMenuItems; set once in the constructor.
     */
    public final PreferencesStore store;
    /**
     * Null until set; being public, assigning it directly skips the default tag seeding that
     * setMenu performs.
     */
    public Menu menu;

    // tag selection
    public List<String> excludedTags = new ArrayList<>();
    /**
     * requiredTags and excludedTags stay empty until computeTagSelection runs, so until then
     * matchesTagFilters lets every product through.
     */
    public List<String> requiredTags = new ArrayList<>();
    /**
     * Holds categoryId.tagId selectors; getSelectedTags hands out this same list, not a copy.
     */
    public List<String> selectedTags = new ArrayList<>();

    public FavouriteItemResolver(PreferencesStore store) {
        this.store = store;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
        // Appends to whatever selectedTags already holds, so calling setMenu a second time can
        // leave duplicate selectors.
        addDefaultSelectedTags();
    }

    /**
     * Splits each selector at its dots into category id and tag id: selectors c1.t1, c1.t2 and
     * c2.t9 give {c1=[t1, t2], c2=[t9]}. Each selector must contain a dot, because tokens[1] is
     * read unconditionally; tokens after the second are dropped. Hashtable keeps no key order, so
     * callers iterating the keys get an unspecified order.
     */
    public final Map<String, List<String>> groupByCategory(List<String> tagSelector) {
        Map<String, List<String>> groupedTags = new Hashtable<String, List<String>>();

        for (String selector : tagSelector) {
            String[] tokens = selector.split("\\.");
            if (groupedTags.containsKey(tokens[0])) {
                groupedTags.get(tokens[0]).add(tokens[1]);
            } else {
                List<String> tags = new ArrayList<>();
                tags.add(tokens[1]);
                groupedTags.put(tokens[0], tags);
            }
        }

        return groupedTags;
    }

    /**
     * Only filter categories are considered. In a category selected by default, each tag left out
     * of the selection becomes excluded; in any other category, each chosen tag becomes required.
     * Example: default category c1 with tags t1, t2 and non-default c2 with t3; selection [c1.t1,
     * c2.t3] gives excludedTags [c1.t2] and requiredTags [c2.t3]. Selectors for non-filter
     * categories are kept in selectedTags but affect neither list.
     */
    public void computeTagSelection(List<String> selectedTags) {
        requiredTags.clear();
        excludedTags.clear();
        // The argument must be a different list from the one getSelectedTags returns, because
        // clearing here would empty it before the loop reads it.
        this.selectedTags.clear();

        for (TagCategory filterCategory : getFilterTagCategories()) {
            for (TagCategory.Tag tag : filterCategory.getTags()) {
                String selector = filterCategory.getId() + "." + tag.getId();

                if (filterCategory.getSelectedByDefault()
                        && !selectedTags.contains(selector)) {
                    excludedTags.add(selector);
                } else if (!filterCategory.getSelectedByDefault()
                        && selectedTags.contains(selector)) {
                    requiredTags.add(selector);
                }

            }
        }

        this.selectedTags.addAll(selectedTags);
    }

    /**
     * selectedOptions maps modifier titles to option titles; for each modifier whose title is a
     * key, those titles are translated into that modifier's option ids, which replace its
     * selection. Titles with no matching option are dropped, so a key whose titles all miss leaves
     * an empty selection, while modifiers whose titles are not keys keep their current selection.
     */
    public final void applySelectedOptions(Product item, Map<String, List<String>> selectedOptions) {
        if (item == null) {
            return;
        }

        for (ProductModifier modifier : item.getModifiers()) {
            if (selectedOptions.containsKey(modifier.getTitle())) {
                List<String> optionIds = new ArrayList<>();
                List<String> optionTitles = selectedOptions.get(modifier.getTitle());

                for (ProductModifier.ModifierOption option : modifier.getOptions()) {
                    if (optionTitles.contains(option.getTitle())) {
                        optionIds.add(option.getId());
                    }
                }

                modifier.setSelectedOptions(optionIds);
            }
        }
    }

    /**
     * TextUtils.equals treats two null titles as equal, so missing titles still match each other.
     */
    public static Boolean matchesModifierTitle(final FavouriteItemModifier fim, ProductModifier pm) {
        return TextUtils.equals(pm.getTitle(), fim.getTitle());
    }

    /**
     * Same null-tolerant comparison as matchesModifierTitle, applied to option titles.
     */
    public static Boolean matchesOptionTitle(final FavouriteItemModifierOption o1, ProductModifier.ModifierOption o2) {
        return TextUtils.equals(o1.getTitle(), o2.getTitle());
    }

    /**
     * A favourite belongs to a category when the titles match and every favourite modifier has at
     * least one same-titled category modifier offering all of that favourite modifier's option
     * titles. A favourite with no modifiers matches on title alone, and a favourite modifier with
     * no options is satisfied by any same-titled modifier. It checks the category's whole modifier
     * list, not one product's, narrowing the search before matchesProduct.
     */
    public final boolean isFavouriteInCategory(final FavouriteItem favourite, final MenuCategory category) {
        // Calls equals on the favourite's category title, so unlike the TextUtils helpers this
        // requires that title to be non-null.
        if (!favourite.getCategoryTitle().equals(category.getTitle())) {
            return false;
        }

        final List<ProductModifier> modifiers = category.getModifiers();

        for (final FavouriteItemModifier f : favourite.getModifiers()) {
            List<ProductModifier> filtered = CollectionUtils.filterList(modifiers, new CollectionUtils.Predicate<ProductModifier>() {
                @Override
                public Boolean apply(ProductModifier p) {
                    return matchesModifierTitle(f, p);
                }
            });

            // No category modifier with this title means the favourite cannot come from this
            // category.
            if (filtered.isEmpty()) {
                return false;
            }

            boolean matchesModifiers = false;

            for (ProductModifier m : filtered) {
                // Every option of the favourite modifier must be found within this one candidate
                // modifier m.
                boolean matchesOptions = true;
                for (final FavouriteItemModifierOption o1 : f.getOptions()) {

                    boolean hasMatching = CollectionUtils.anyMatch(m.getOptions(), new CollectionUtils.Predicate<ProductModifier.ModifierOption>() {
                        @Override
                        public Boolean apply(ProductModifier.ModifierOption o2) {
                            return matchesOptionTitle(o1, o2);
                        }
                    });

                    matchesOptions = matchesOptions && hasMatching;
                }

                // One fully matching same-titled modifier is enough for this favourite modifier.
                matchesModifiers = matchesModifiers || matchesOptions;
            }

            if (!matchesModifiers) {
                return false;
            }
        }

        return true;
    }

    /**
     * Matches by product title, then checks the favourite's modifiers against only the modifiers
     * this product uses, as getModifiersForProduct picks them from the category.
     */
    public final boolean matchesProduct(FavouriteItem favourite, MenuProduct product, MenuCategory category) {
        if (!favourite.getTitle().equals(product.getTitle())) {
            return false;
        }

        return allModifiersCompatible(getModifiersForProduct(category, product), favourite.getModifiers());
    }

    /**
     * Every favourite modifier needs at least one product modifier that passes
     * isCompatibleWithFavouriteModifier. An empty favourite list returns true, while any favourite
     * modifier checked against an empty product list returns false.
     */
    public final boolean allModifiersCompatible(List<ProductModifier> modifiers, List<FavouriteItemModifier> favouriteModifiers) {
        for (FavouriteItemModifier fim : favouriteModifiers) {
            boolean compatible = false;
            for (ProductModifier pm : modifiers) {
                // The assignment keeps the latest result in compatible, so an early break leaves
                // it true and running out of modifiers leaves it false.
                if (compatible = pm.isCompatibleWithFavouriteModifier(fim)) {
                    break;
                }
            }

            if (!compatible) {
                return false;
            }
        }

        return true;
    }

    /**
     * Yields at most one Product per favourite, in the user's favourite order: categories are
     * scanned in menu order and the first matching product ends the search for that favourite.
     * Favourites with no match add nothing, repeated favourites add repeated items, and a missing
     * user gives an empty list.
     */
    public List<Product> getFavouriteMenuItems() {
        if (this.menu == null) {
            return new ArrayList<>();
        }

        List<Product> results = new ArrayList<>();

        User user = this.store.getUser();

        List<FavouriteItem> favourites = user != null ? user.getFavouriteProducts() : Collections.<FavouriteItem>emptyList();

        for (FavouriteItem favourite : favourites) {
            for (MenuCategory category : this.menu.getCategories()) {
                boolean found = false;
                if (isFavouriteInCategory(favourite, category)) {
                    for (MenuProduct product : category.getProducts()) {
                        if (matchesProduct(favourite, product, category)) {
                            Product menuItem = toMenuItem(product, category);
                            // Runs before the null check because applySelectedOptions returns
                            // early on a null item; it restores the favourite's chosen options by
                            // title.
                            applySelectedOptions(menuItem, favourite.getModifierAndOptionsTitles());

                            if (menuItem != null) {
                                results.add(menuItem);
                                found = true;
                                break;
                            }
                        }
                    }
                }

                // Stops scanning categories once this favourite has produced an item.
                if (found) {
                    break;
                }
            }
        }

        return results;
    }

    /**
     * Converts every product of the first category whose id matches, with no tag or availability
     * filtering; later categories with the same id are ignored, and an unknown id gives an empty
     * list.
     */
    public List<Product> getMenuItemsInCategory(String categoryId) {
        List<Product> items = new ArrayList<>();

        if (menu == null) {
            return items;
        }

        for (MenuCategory category : this.menu.getCategories()) {
            if (!category.getId().equals(categoryId)) {
                continue;
            }

            for (MenuProduct product : category.getProducts()) {
                items.add(toMenuItem(product, category));
            }
            break;
        }

        return items;
    }

    /**
     * Category ids come first, then product ids, with duplicates kept; toMenuItem stores this list
     * as the item's tags.
     */
    public final List<String> getComplementaryIds(MenuProduct product, MenuCategory category) {
        List<String> complementaries = new ArrayList<>();
        complementaries.addAll(category.getComplementaryCategoryIds());
        complementaries.addAll(product.getComplementaryProductIds());

        return complementaries;
    }

    /**
     * Reads menu.getOptions() directly, so menu must be set; each call inside this class is
     * guarded by a null check on menu. An item is available only when both its product and its
     * category are, and tag categories stay unset when the menu has no options.
     */
    public final Product toMenuItem(MenuProduct product, MenuCategory category) {
        if (product == null)
            return null;

        // Copied into a new list so adding the category perks after the product perks leaves the
        // product's own list untouched.
        List<MenuCategory.Perk> perks = new ArrayList<>(product.getPerks());
        perks.addAll(category.getPerks());

        ProductBuilder builder = Product.builder()
                .setName(category.getId())
                .setCode(product.getTaxScheme())
                .setDescription(category.getTitle())
                .setProductId(product.getId())
                .setLabel(product.getTitle())
                .setBrand(product.getShortDescription())
                .setIngredients(product.getLongDescription())
                .setDetail(product.getImageUrl())
                .setUnit(product.getColour())
                .setPrice(product.getPrice())
                .setAvailable(product.getAvailability() && category.getAvailability())
                .setNutritionFromMenuProduct(product.getNutritionalInformation())
                .setModifiers(getModifiersByIds(product.getProductModifierIds(), category))
                .setPerks(perks)
                .setTags(getComplementaryIds(product, category));

        if (menu.getOptions() != null) {
            // Keeps only the product's own tags, grouped under their menu tag categories by
            // filterTagCategories.
            builder.setTagCategories(
                    filterTagCategories(
                            product.getTagIds(),
                            menu.getOptions().getTagCategories()));
        }

        return builder.build();
    }

    /**
     * Unlike getMenuItemsInCategory, keeps scanning later categories with the same id when the
     * first lacks the product; null when nothing matches or no menu is set.
     */
    public Product findMenuItem(String categoryId, String productId) {
        if (menu == null) {
            return null;
        }

        for (MenuCategory category : this.menu.getCategories()) {
            if (!category.getId().equals(categoryId)) {
                continue;
            }

            for (MenuProduct product : category.getProducts()) {
                if (product.getId().equals(productId)) {
                    return toMenuItem(product, category);
                }

            }
        }

        return null;
    }

    public Product findMenuItemByKey(String key) {
        // Key format is categoryId.productId: c1.p7 looks up product p7 in category c1, parts
        // after the second are ignored, and a key with no dot gives null.
        String[] tokens = key.split("\\.");
        if (tokens.length > 1) {
            return findMenuItem(tokens[0], tokens[1]);
        }

        return null;
    }

    /**
     * Keeps menu order; empty when no menu or no menu options are set.
     */
    public List<TagCategory> getFilterTagCategories() {
        List<TagCategory> filterTagCategories = new ArrayList<>();
        if (this.menu == null || this.menu.getOptions() == null) {
            return filterTagCategories;
        }

        for (TagCategory tagCategory : menu.getOptions().getTagCategories()) {
            if (tagCategory.getFilter()) {
                filterTagCategories.add(tagCategory);
            }
        }

        return filterTagCategories;
    }

    /**
     * Returns a map from available categories to their product items (with filtered tags)
     *
     * @return the map of category -> item[]
     */
    public Map<MenuCategory, List<Product>> getAvailableItemsByCategory() {
        // TreeMap orders categories by MenuCategory's natural ordering, so MenuCategory must be
        // Comparable, and two categories that compare as equal share one entry.
        Map<MenuCategory, List<Product>> categoryMapping = new TreeMap<>();

        if (menu == null) {
            return categoryMapping;
        }

        for (MenuCategory category : this.menu.getCategories()) {
            List<Product> products = new ArrayList<>();

            for (MenuProduct product : category.getProducts()) {
                // Uses the selection from the last computeTagSelection call; availability is not
                // checked, so unavailable products still appear, marked unavailable by toMenuItem.
                if (!matchesTagFilters(product)) {
                    continue;
                }

                products.add(toMenuItem(product, category));
            }

            // Categories with no products left after filtering are omitted from the map.
            if (products.size() > 0) {
                categoryMapping.put(category, products);
            }
        }

        return categoryMapping;
    }

    public final List<ProductModifier> getModifiersForProduct(MenuCategory category, MenuProduct product) {
        return getModifiersByIds(product.getProductModifierIds(), category);
    }

    /**
     * Keeps the category's modifiers whose ids are listed, copies each and sorts its options, then
     * sorts the result by ProductModifier's natural order. Ids absent from the category are
     * ignored, and a repeated id does not repeat a modifier, because the loop runs over the
     * category's modifiers.
     */
    public final List<ProductModifier> getModifiersByIds(List<String> modifierIds, MenuCategory category) {
        List<ProductModifier> modifiers = new ArrayList<>();

        for (ProductModifier categoryModifier : category.getModifiers()) {
            if (modifierIds.contains(categoryModifier.getId())) {

                ProductModifier modifier = new ProductModifier(categoryModifier);
                Collections.sort(modifier.getOptions());

                modifiers.add(modifier);
            }
        }

        Collections.sort(modifiers);

        return modifiers;
    }

    /**
     * Find the take-away tax rate of the given tax scheme
     *
     * @return tax rate value
     */
    public double getTakeAwayTaxRate(MenuTaxScheme taxScheme) {
        if (taxScheme == null || taxScheme.getRates() == null) {
            return 0.0d;
        }

        // Only the first rate named TAKE_AWAY counts; a scheme without one yields 0.0, the same as
        // a missing scheme.
        for (MenuTaxScheme.TaxRate rate : taxScheme.getRates()) {
            if (rate.getName().equals("TAKE_AWAY")) {
                return rate.getValue();
            }
        }

        return 0.0d;
    }

    public List<String> getSelectedTags() {
        return this.selectedTags;
    }

    /**
     * For each category id among the selectors, takes the first tag category with that id and
     * copies it holding only the listed tags. Example: selectors c1.t1, c1.t2, c2.t9, where c2 has
     * no tag t9, give one copy of c1 with t1 and t2, and c2 is dropped. Output order follows the
     * Hashtable keys, not the menu.
     */
    public final List<TagCategory> filterTagCategories(List<String> tagSelectors, List<TagCategory> tagCategories) {
        List<TagCategory> filteredTagCategories = new ArrayList<>();

        Map<String, List<String>> groupedTags = groupByCategory(tagSelectors);

        for (String categoryId : groupedTags.keySet()) {
            for (TagCategory category : tagCategories) {
                if (category.getId().equals(categoryId)) {
                    List<TagCategory.Tag> filteredTags = new ArrayList<>();
                    for (TagCategory.Tag tag : category.getTags()) {
                        if (groupedTags.get(categoryId).contains(tag.getId())) {
                            filteredTags.add(tag);
                        }
                    }

                    if (!filteredTags.isEmpty()) {
                        filteredTagCategories.add(
                                category.copyWithTags(filteredTags));
                    }

                    break;
                }
            }
        }

        return filteredTagCategories;
    }

    /**
     * Returns the first scheme with a matching id; null when there is no menu, no options or no
     * match.
     */
    public MenuTaxScheme findTaxScheme(String id) {
        if (menu != null && menu.getOptions() != null) {
            for (MenuTaxScheme scheme : menu.getOptions().getTaxSchemes()) {
                if (scheme.getId().equals(id)) {
                    return scheme;
                }
            }
        }

        return null;
    }

    /**
     * Returns the tax scheme string stored on the first category with this id, or null.
     */
    public String findCategoryTaxScheme(String categoryId) {
        if (menu != null && menu.getCategories() != null) {
            for (MenuCategory category : menu.getCategories()) {
                if (category.getId().equals(categoryId)) {
                    return category.getTaxScheme();
                }
            }
        }

        return null;
    }

    /**
     * False whenever no menu or no menu options are set.
     */
    public boolean hasFilterTags() {
        return getFilterTagCategories().size() > 0;
    }

    public boolean hasMenu() {
        return menu != null;
    }

    /**
     * Adds every tag of each default-selected filter category as categoryId.tagId, the form that
     * computeTagSelection and matchesTagFilters compare against.
     */
    public final void addDefaultSelectedTags() {
        for (TagCategory filterCategory : getFilterTagCategories()) {
            if (filterCategory.getSelectedByDefault()) {
                for (TagCategory.Tag tag : filterCategory.getTags()) {
                    String selector = filterCategory.getId() + "." + tag.getId();
                    selectedTags.add(selector);
                }
            }
        }
    }

    /**
     * Product tag ids are compared as whole categoryId.tagId strings. Example: with requiredTags
     * [c2.t3] and excludedTags [c1.t2], tags [c1.t1, c2.t3] pass, but adding c1.t2 makes the
     * product fail.
     */
    public final boolean matchesTagFilters(MenuProduct product) {
        List<String> productTags = product.getTagIds();

        if (!productTags.containsAll(requiredTags)) {
            return false;
        }

        for (String excluded : excludedTags) {
            if (productTags.contains(excluded)) {
                return false;
            }
        }

        return true;
    }

}
