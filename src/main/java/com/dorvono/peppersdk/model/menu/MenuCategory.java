/*
 * Models one menu category mapped from JSON: display fields, the products it holds, the modifier
 * definitions those products use, perks, complementary category ids, and flags for active,
 * collapsed and available. Most getters replace null with an empty string or a new empty list, so
 * callers can iterate without null checks; the title gains a suffix when the category is
 * unavailable. isCompatibleWithFavourite checks a saved favourite against the active flag, the raw
 * title and the modifiers, and getModifierAndOptionTitles flattens the modifiers into plain
 * titles. Categories order by their integer sort value.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorvono.peppersdk.model.favourites.FavouriteItem;
import com.dorvono.peppersdk.model.favourites.FavouriteItemModifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import app.util3.Sortable;

/**
 * Sortable's getSort/setSort and compareTo both use the same int sort field, so collection sorting
 * and the Sortable contract agree.
 */
public class MenuCategory implements Serializable, Sortable, Comparable<MenuCategory> {

    /**
     * Starts true; when false, isCompatibleWithFavourite rejects every favourite.
     */
    @SerializedName("active")
    @Expose
    private boolean active = true;

    @SerializedName("collapsed")
    @Expose
    private boolean collapsed = true;

    @SerializedName("colour")
    @Expose
    private String colour;

    @SerializedName("complements")
    @Expose
    private List<String> complementaryCategoryIds;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("longDescription")
    @Expose
    private String longDescription;

    @SerializedName("modifiers")
    @Expose
    private List<ProductModifier> modifiers;

    @SerializedName("perks")
    @Expose
    private List<Perk> perks;

    @SerializedName("products")
    @Expose
    private List<MenuProduct> products;

    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;

    /**
     * Primitive int, so a missing "sort" leaves 0.
     */
    @SerializedName("sort")
    @Expose
    private int sort;

    @SerializedName("taxScheme")
    @Expose
    private String taxScheme;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Defaults to true; when false, getTitle appends an unavailability note.
     */
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable = true;

    public boolean getActive() {
        return active;
    }

    public boolean getAvailability() {
        return isAvailable;
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    public String getColour() {
        return colour == null ? "" : colour;
    }

    public List<String> getComplementaryCategoryIds() {
        // A null field yields a fresh empty list that is not stored, so items added to it are
        // lost; use the setter to keep changes. The same holds for getModifiers, getPerks and
        // getProducts.
        return complementaryCategoryIds == null ? new ArrayList<>() : complementaryCategoryIds;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getLongDescription() {
        return longDescription == null ? "" : longDescription;
    }

    /**
     * Example: a modifier "Milk" with options "Whole" and "Oat" gives {"Milk": ["Whole", "Oat"]}.
     * Options keep their order within each list, but Hashtable keeps no key order. A later
     * modifier with an equal title replaces an earlier one, and Hashtable rejects a null title
     * with a NullPointerException.
     */
    public Map<String, List<String>> getModifierAndOptionTitles() {
        Map<String, List<String>> modifiersMap = new Hashtable<>();
        for (ProductModifier modifier : getModifiers()) {
            List<String> options = new ArrayList<>();
            for (ProductModifier.ModifierOption option : modifier.getOptions()) {
                options.add(option.getTitle());
            }
            modifiersMap.put(modifier.getTitle(), options);
        }
        return modifiersMap;
    }

    public List<ProductModifier> getModifiers() {
        return modifiers == null ? new ArrayList<>() : modifiers;
    }

    public List<Perk> getPerks() {
        return perks == null ? new ArrayList<>() : perks;
    }

    public List<MenuProduct> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    public String getShortDescription() {
        return shortDescription == null ? "" : shortDescription;
    }

    @Override
    public int getSort() {
        return sort;
    }

    public String getTaxScheme() {
        return taxScheme;
    }

    /**
     * Example: title "Drinks" with isAvailable false returns "Drinks (currently unavailable)", and
     * a null title yields "" or " (currently unavailable)". isCompatibleWithFavourite compares the
     * raw title field, so this suffix never affects matching.
     */
    public String getTitle() {
        String titleString = title == null ? "" : title;

        if (!getAvailability()) {
            titleString += " (currently unavailable)";
        }

        return titleString;
    }

    /**
     * Returns false at once for an inactive category or a category title that differs from the
     * favourite's. After that, every favourite modifier needs at least one category modifier that
     * accepts it. A favourite with no modifiers passes whenever the active and title checks pass.
     */
    public boolean isCompatibleWithFavourite(FavouriteItem favouriteItem) {
        if (!getActive() || !favouriteItem.getCategoryTitle().equals(title)) return false;

        for (FavouriteItemModifier favouriteItemModifier : favouriteItem.getModifiers()) {
            boolean compatibleModifierFound = false;
            // Reads through getModifiers(), so a category with null modifiers is treated as
            // having none.
            for (ProductModifier productModifier : getModifiers()) {
                compatibleModifierFound =
                        productModifier.isCompatibleWithFavouriteModifier(favouriteItemModifier);
                if (compatibleModifierFound) break;
            }

            if (!compatibleModifierFound) return false;
        }

        return true;
    }

    /**
     * Takes a Boolean but stores a primitive, so passing null throws a NullPointerException on
     * unboxing.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setComplementaryCategoryIds(List<String> complementaryCategoryIds) {
        this.complementaryCategoryIds = complementaryCategoryIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setModifiers(List<ProductModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public void setPerks(List<Perk> perks) {
        this.perks = perks;
    }

    public void setProducts(List<MenuProduct> products) {
        this.products = products;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTaxScheme(String taxScheme) {
        this.taxScheme = taxScheme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ascending by sort; Integer.compare avoids the overflow a plain subtraction could hit at
     * extreme values, and equal sorts compare as 0.
     */
    @Override
    public int compareTo(MenuCategory other) {
        return Integer.compare(getSort(), other.getSort());
    }

    /**
     * A perk entry holding an id and an integer value, also used by MenuProduct's perk list; the
     * empty constructor leaves id null and value 0.
     */
    public static class Perk implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("value")
        @Expose
        private int value;

        public Perk() { }

        public Perk(String id, int value) {
            this.id = id;
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public int getValue() {
            return value;
        }

    }
}
