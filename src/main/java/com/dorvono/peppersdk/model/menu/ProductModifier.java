/*
 * Models one modifier of a menu product: bounds on how many options may be chosen, the options and
 * products on offer, and the ids currently selected among them. Options and products are nested
 * ModifierOption and ModifierProduct objects, while selections are plain id lists, so a selection
 * is changed by copying the modifier with new id lists rather than by editing the nested objects.
 * Equality and hashing use the id plus the selected options, ordering uses sort, and favourite
 * matching walks the options by title.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorvono.peppersdk.model.favourites.FavouriteItemModifier;
import com.dorvono.peppersdk.model.favourites.FavouriteItemModifierOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents MenuModifier in API for a specific Menu
 * In the SDK, selected options and products are represented as String ids
 */
public class ProductModifier implements Serializable, Comparable<ProductModifier> {

    /**
     * ProductModifier id.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * ProductModifier sort index.
     */
    @SerializedName("sort")
    @Expose
    private int sort;

    /**
     * ProductModifier title.
     */
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * ProductModifier Description.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * ProductModifier Minimum selection count.
     */
    @SerializedName("minSelect")
    @Expose
    private int minOptionSelectionCount;

    /**
     * ProductModifier maximum selection count.
     */
    @SerializedName("maxSelect")
    @Expose
    private int maxOptionSelectionCount = 1;

    /**
     * Null when the JSON has no options key; getOptions hides this by returning an empty list, and
     * both the copy constructor and the favourite check read through that getter.
     */
    @SerializedName("options")
    @Expose
    private List<ModifierOption> options;

    /**
     * Ids of the chosen options, read from the JSON key selected. Nothing in this class checks
     * that these ids appear in options.
     */
    @SerializedName("selected")
    @Expose
    private List<String> selectedOptions;

    @SerializedName("products")
    @Expose
    private List<ModifierProduct> products;

    /**
     * Carries no Gson annotations, unlike its neighbours; it is filled only through
     * setSelectedProducts, copyWithSelectedProducts or the copy constructor.
     */
    private List<String> selectedProducts;

    @SerializedName(value = "bundle")
    @Expose
    private boolean isBundleModifier;

    @SerializedName(value = "allowQuantitySelect")
    @Expose
    private boolean allowQuantitySelect;
    public ProductModifier() {

    }

    /**
     * Copy constructor.
     *
     * @param original
     */
    public ProductModifier(ProductModifier original) {
        // The original must not be null, since its fields are read directly.
        this.id = original.id;
        this.sort = original.sort;
        this.title = original.title;
        this.description = original.description;
        this.minOptionSelectionCount = original.minOptionSelectionCount;
        this.maxOptionSelectionCount = original.maxOptionSelectionCount;
        // Each list is rebuilt as a new ArrayList through its getter, so a null list in the
        // original becomes an empty list in the copy. The lists are new, but their elements are
        // the same objects, so editing a ModifierOption or ModifierProduct through the copy also
        // changes the original.
        this.options = new ArrayList<>();
        this.options.addAll(original.getOptions());
        this.selectedOptions = new ArrayList<>();
        this.selectedOptions.addAll(original.getSelectedOptions());
        this.products = new ArrayList<>();
        this.products.addAll(original.getProducts());
        this.selectedProducts = new ArrayList<>();
        this.selectedProducts.addAll(original.getSelectedProducts());
        this.isBundleModifier = original.isBundleModifier;
        this.allowQuantitySelect = original.allowQuantitySelect;
    }

    public ProductModifier copy() {
        return new ProductModifier(this);
    }

    /**
     * Makes a full copy first and then swaps in a fresh list of the given ids, so neither the
     * caller's list nor the original's selection is shared. Selected products keep the original's
     * values, and a null argument throws from the ArrayList constructor.
     */
    public ProductModifier copyWithSelectedOptions(List<String> selectedOptions) {
        ProductModifier copy = new ProductModifier(this);
        copy.selectedOptions = new ArrayList<>(selectedOptions);
        return copy;
    }

    /**
     * Follows the same pattern for products: a full copy, then a private ArrayList of the given
     * ids; options and their selection carry over unchanged.
     */
    public ProductModifier copyWithSelectedProducts(List<String> selectedProducts) {
        ProductModifier copy = new ProductModifier(this);
        copy.selectedProducts = new ArrayList<>(selectedProducts);
        return copy;
    }

    @Override
    public int compareTo(ProductModifier other) {
        // Sorts ascending by sort only, so two modifiers with different ids but equal sort compare
        // as 0 even though equals tells them apart.
        return Integer.compare(getSort(), other.getSort());
    }

    @Override
    public boolean equals(Object thatRaw) {

        if (thatRaw instanceof ProductModifier) {

            final ProductModifier that = (ProductModifier) thatRaw;
            // Equality uses the id and the selected options as sets. Order and duplicates are
            // ignored, so [a,a,b] equals [b,a]. A null id throws. Selected products are not
            // compared.
            return that.getId().equals(this.getId()) &&
                    that.getSelectedOptions().containsAll(this.getSelectedOptions()) &&
                    this.getSelectedOptions().containsAll(that.getSelectedOptions());
        }
        // Reached only for null or another type; Object.equals then compares identity, which
        // cannot match here, so the result is false.
        return super.equals(thatRaw);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, so modifiers that equals treats as equal, which always share an id,
        // get the same hash whatever their selections; a null id hashes to 0.
        return getId() != null ? getId().hashCode() : 0;
    }

    /**
     * Get ProductModifier Description
     *
     * @return description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Get ProductModifier id
     *
     * @return id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Get ProductModifier maximum selection count
     *
     * @return maxOptionSelectionCount
     */
    public int getMaxOptionSelectionCount() {
        return this.maxOptionSelectionCount;
    }

    /**
     * Get ProductModifier Minimum selection count
     *
     * @return minOptionSelectionCount
     */
    public int getMinOptionSelectionCount() {
        return this.minOptionSelectionCount;
    }

    /**
     * Get ProductModifier Options
     *
     * @return options
     */
    public List<ModifierOption> getOptions() {
        // Returns the stored list itself when it is present, so callers who add to it change this
        // modifier; the empty fallback is immutable.
        return (options != null) ? options : Collections.emptyList();
    }

    public List<ModifierProduct> getProducts() {
        return (products != null) ? products :Collections.emptyList();
    }

    /**
     * Get the selected ProductModifier options' identifier
     *
     * @return selectedOption
     */
    public List<String> getSelectedOptions() {
        // Uses the same null guard as getOptions: the live list, or an immutable empty one.
        return (selectedOptions != null) ? selectedOptions : Collections.emptyList();
    }

    public List<String> getSelectedProducts() {
        return (selectedProducts != null) ? selectedProducts: Collections.emptyList();
    }

    /**
     * Get ProductModifier sort index
     *
     * @return sort
     */
    public int getSort() {
        return this.sort;
    }

    /**
     * Get ProductModifier title
     *
     * @return title
     */
    public String getTitle() {
        return this.title;
    }

    public boolean isBundleModifier() {
        return isBundleModifier;
    }

    /**
     * Determine whether this Favourite modifier is compatible with modifiers of the same type of the product
     *
     * @param favouriteItemModifier
     * @return whether every option of the favourite modifier matches an option of this modifier
     */
    public boolean isCompatibleWithFavouriteModifier(FavouriteItemModifier favouriteItemModifier) {
        // Titles must match exactly and case-sensitively; a null title on this modifier never
        // matches, because equals(null) is false.
        if (!favouriteItemModifier.getTitle().equals(this.title)) {
            return false;
        }

        // If any of the favourite's options are not compatible, return false.
        for (FavouriteItemModifierOption option : favouriteItemModifier.getOptions()) {
            // Each favourite option needs at least one option here that accepts it, and the inner
            // loop stops at the first match. For example, favourite [Coke, Fanta] against options
            // [Coke active, Fanta inactive] fails on Fanta and returns false. A favourite with no
            // options passes once the titles match.
            boolean compatibleOption = false;
            // Uses getOptions(), so a modifier with null options is treated as having none.
            for (ModifierOption matchingOption : getOptions()) {
                compatibleOption = matchingOption.isCompatibleWithFavouriteModifierOption(option);
                if (compatibleOption) {
                    break;
                }
            }
            if (!compatibleOption) {
                return false;
            }
        }
        return true;
    }

    /**
     * Set ProductModifier description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set ProductModifier id.
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Defaults are 0 for min and 1 for max when the JSON leaves them out; both setters accept any
     * int, with no check between the two.
     */
    public void setMaxOptionSelectionCount(int selectionCount) {
        this.maxOptionSelectionCount = selectionCount;
    }

    public void setMinOptionSelectionCount(int selectionCount) {
        this.minOptionSelectionCount = selectionCount;
    }

    public void setOptions(List<ModifierOption> options) {
        this.options = options;
    }


    public void setProducts(List<ModifierProduct> products) {
        this.products = products;
    }

    /**
     * Stores the caller's list by reference, unlike copyWithSelectedOptions, which copies it; a
     * null reads back as empty.
     */
    public void setSelectedOptions(List<String> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    /**
     * Stores the caller's list by reference, as setSelectedOptions does; a null reads back as
     * empty.
     */
    public void setSelectedProducts(List<String> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean shouldUseQuantitySelect() {
        return allowQuantitySelect;
    }

    /**
     * Class to represent Product Modifier Options
     */
    public static class ModifierOption implements Serializable, Comparable<ModifierOption> {
        /**
         * Option title e.g (Coke, Fanta, Sprite)
         */
        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Option id
         */
        @SerializedName("id")
        @Expose
        private String id;

        /**
         * Optional image for option
         */
        @SerializedName("imageUrl")
        @Expose
        private String image;

        /**
         * Option price.
         */
        @SerializedName("price")
        @Expose
        private double price;

        /**
         * Option active (availability) status
         */
        @SerializedName("active")
        @Expose
        private boolean active = true;

        /**
         * Option sort index
         */
        @SerializedName("sort")
        @Expose
        private int sort;

        /**
         * Read from the JSON key selected and exposed as isSelectedByDefault; it is separate from
         * the modifier's selectedOptions id list.
         */
        @SerializedName("selected")
        @Expose
        private boolean selected;

        public boolean getActive() {
            return active;
        }

        /**
         * Get option id.
         *
         * @return id
         */
        public String getId() {
            return this.id;
        }

        /**
         * Get image url for option
         *
         * @return image
         */
        public String getImage() {
            return this.image;
        }

        /**
         * Get option price
         *
         * @return price
         */
        public double getPrice() {
            return this.price;
        }

        /**
         * Get option sort index
         *
         * @return sort
         */
        public int getSort() {
            return this.sort;
        }

        /**
         * Get option title
         *
         * @return title
         */
        public String getTitle() {
            // A null title reads as empty here, but the compatibility check below uses the raw
            // field.
            return this.title == null ? "" : this.title;
        }

        public boolean isCompatibleWithFavouriteModifierOption(FavouriteItemModifierOption favouriteItemModifierOption) {
            // Inactive options never match. Because the raw title field is compared, an option
            // with a null title matches no favourite.
            return getActive() && favouriteItemModifierOption.getTitle().equals(this.title);
        }

        public boolean isSelectedByDefault() {
            return selected;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Takes a boxed Double for a primitive field, so passing null throws NullPointerException
         * on unboxing.
         */
        public void setPrice(Double price) {
            this.price = price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int compareTo(ModifierOption other) {
            return Integer.compare(getSort(), other.getSort());
        }
    }

    /**
     * A product offered inside a modifier, with its own price, category id, availability flags and
     * default-selection flag; like ModifierOption, it orders ascending by sort.
     */
    public static class ModifierProduct implements Serializable, Comparable<ModifierProduct> {
        @SerializedName("active")
        @Expose
        private boolean active = true;

        /**
         * Has no initializer, so unlike active it reads false when the JSON has no available key.
         */
        @SerializedName(value = "available")
        @Expose
        private boolean available;

        @SerializedName("categoryId")
        @Expose
        private String categoryId;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("imageUrl")
        @Expose
        private String image;
        @SerializedName("prepTimePadding")
        public Integer prepTimePadding;


        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("sort")
        @Expose
        private int sort;

        @SerializedName("selected")
        @Expose
        private boolean selected;

        @SerializedName("title")
        @Expose
        private String title;

        public boolean getActive() {
            return this.active;
        }

        public boolean isAvailable() {
            return this.available;
        }

        public String getCategoryId() {
            return this.categoryId;
        }

        public String getId() {
            return this.id;
        }

        public String getImage() {
            return this.image;
        }

        public Integer getPrepTimePadding() {
            return prepTimePadding;
        }

        public double getPrice() {
            return this.price;
        }

        public int getSort() {
            return this.sort;
        }

        public boolean isSelectedByDefault() {
            return this.selected;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Passing null throws on unboxing into the primitive price.
         */
        public void setPrice(Double price) {
            this.price = price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int compareTo(ProductModifier.ModifierProduct other) {
            return Integer.compare(getSort(), other.getSort());
        }
    }
}
