/*
 * Holds one favourite product as Gson maps it: a category title, a title and a list of modifiers,
 * each modifier carrying its chosen options (FavouriteItemModifier and
 * FavouriteItemModifierOption). The getters turn a null title into "" and a null list into an
 * empty one, and equals and getModifierAndOptionsTitles read the fields only through them.
 * Equality goes down all three levels, matching titles exactly and modifier lists regardless of
 * order.
 */
package com.dorvono.peppersdk.model.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class FavouriteItem {
    @Expose
    @SerializedName("categoryTitle")
    private String categoryTitle;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("modifiers")
    private List<FavouriteItemModifier> modifiers;

    public FavouriteItem(String categoryTitle, String title, List<FavouriteItemModifier> modifiers) {
        this.categoryTitle = categoryTitle;
        this.title = title;
        this.modifiers = modifiers;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof FavouriteItem) {
            final FavouriteItem compare = (FavouriteItem) o;
            // The two containsAll calls make the modifier check a set comparison: order is ignored
            // and repeats are not counted, so [A, A, B] equals [B, A]. Each match uses
            // FavouriteItemModifier.equals.
            return compare.getCategoryTitle().equals(getCategoryTitle()) && compare.getTitle().equals(getTitle())
                    && compare.getModifiers().containsAll(getModifiers()) && getModifiers().containsAll(compare.getModifiers());
        }
        // For null or any other type this falls back to identity, which gives false.
        return super.equals(o);
    }

    public String getCategoryTitle() {
        return categoryTitle == null ? "" : categoryTitle;
    }

    /**
     * Keys are modifier titles and values are their option titles in list order. A later modifier
     * with the same title replaces an earlier one, and the Hashtable keeps no key order.
     */
    public Map<String, List<String>> getModifierAndOptionsTitles() {
        final Map<String, List<String>> modifierMap = new Hashtable<>();
        for(FavouriteItemModifier modifier : getModifiers()) {
            final List<String> optionTitles = new ArrayList<>();
            for(FavouriteItemModifierOption option : modifier.getOptions()) {
                optionTitles.add(option.getTitle());
            }
            modifierMap.put(modifier.getTitle(), optionTitles);
        }
        return modifierMap;
    }

    public List<FavouriteItemModifier> getModifiers() {
        // The empty list is new on each call and is not stored, so adding to it leaves the item
        // unchanged; use setModifiers instead.
        return modifiers == null ? new ArrayList<>() : modifiers;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setModifiers(List<FavouriteItemModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
