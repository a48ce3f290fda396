/*
 * Holds one option title of a favourite's modifier. getTitle turns null into "", so an option
 * built with null equals one built with "", and otherwise equals compares titles exactly, case
 * included.
 */
package com.dorvono.peppersdk.model.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteItemModifierOption {
    @Expose
    @SerializedName("title")
    private String title;

    public FavouriteItemModifierOption(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof FavouriteItemModifierOption) {
            final FavouriteItemModifierOption compare = (FavouriteItemModifierOption) o;
            return compare.getTitle().equals(getTitle());
        }

        return super.equals(o);
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
