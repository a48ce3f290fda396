/*
 * Menu category bound by Gson that carries its products, modifiers, image and sort index. It
 * orders itself by sort and marks its title when it is unavailable.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.util3.Sortable;

public class MenuV4Category implements Serializable, Sortable, Comparable<MenuV4Category> {

    /**
     * Starts as true, so when the default constructor builds the object and the JSON has no
     * isAvailable key, the category counts as available.
     */
    @SerializedName(value = "isAvailable")
    @Expose
    private boolean isAvailable = true;

    @SerializedName("visible")
    @Expose
    private boolean visible = true;

    @SerializedName(value = "id")
    @Expose
    private String id;

    @SerializedName(value = "imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName(value = "modifiers")
    @Expose
    private List<ProductModifier> modifiers;

    @SerializedName(value = "products")
    @Expose
    private List<MenuV4Product> products;

    @SerializedName(value = "sort")
    @Expose
    private int sort;

    @SerializedName(value = "title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ProductModifier> getModifiers() {
        return modifiers;
    }

    public List<MenuV4Product> getProducts() {
        return products;
    }

    @Override
    public int getSort() {
        return sort;
    }

    public String getTitle() {
        // A null title becomes empty before the suffix is added. An unavailable untitled category
        // reads " (currently unavailable)", and an available "Drinks" stays "Drinks".
        String title = (this.title == null) ? "" : this.title;
        return !isAvailable() ? title + " (currently unavailable)" : title;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int compareTo(MenuV4Category menuV4Category) {
        // Sorts ascending by sort, so sort 2 comes before sort 5; equal sorts compare as 0
        // whatever the ids.
        return Integer.compare(getSort(), menuV4Category.getSort());
    }
}
