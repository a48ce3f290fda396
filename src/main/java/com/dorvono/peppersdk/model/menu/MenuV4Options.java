/*
 * Menu-wide allergen and tag category lists bound by Gson; there is no setter, and a list stays
 * null when its JSON key is absent.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MenuV4Options implements Serializable {
    @SerializedName("allergens")
    @Expose
    private List<Allergen> allergens;

    /**
     * The JSON key is tags, although the field and getter say tag categories.
     */
    @SerializedName("tags")
    @Expose
    private List<TagCategory> tagCategories;

    public List<Allergen> getAllergens() {
        return allergens;
    }

    public List<TagCategory> getTagCategories() {
        return tagCategories;
    }
}
