/*
 * Holds one modifier of a favourite product: its title and the options chosen for it. The getters
 * replace a null title with "" and a null option list with a fresh empty one. equals compares the
 * title and the two option lists as sets, and getOptionTitleList flattens the options to their
 * titles.
 */
package com.dorvono.peppersdk.model.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavouriteItemModifier {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("options")
    private List<FavouriteItemModifierOption> options;

    public FavouriteItemModifier(String title, List<FavouriteItemModifierOption> options) {
        this.title = title;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof FavouriteItemModifier) {
            final FavouriteItemModifier compare = (FavouriteItemModifier) o;
            // Options must match in both directions, so order and repeats don't matter: options
            // [x, y] equal [y, x, x].
            return compare.getTitle().equals(getTitle())
                    && compare.getOptions().containsAll(getOptions())
                    && getOptions().containsAll(compare.getOptions());
        }

        return super.equals(o);
    }

    public List<String> getOptionTitleList() {
        final List<String> optionTitles = new ArrayList<>();
        for(FavouriteItemModifierOption option : getOptions()) {
            optionTitles.add(option.getTitle());
        }
        return optionTitles;
    }

    public List<FavouriteItemModifierOption> getOptions() {
        // The empty list isn't kept, so changes made to it are lost; set a list with setOptions
        // first.
        return options == null ? new ArrayList<>() : options;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setOptions(List<FavouriteItemModifierOption> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
