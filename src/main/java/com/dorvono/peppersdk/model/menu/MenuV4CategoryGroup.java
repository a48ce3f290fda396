/*
 * Immutable group of categories: each field is final and set once by the constructor, and
 * categories are referenced by id strings rather than held as objects. The display code is kept as
 * the raw JSON string and becomes a MenuCategoryGroupDisplayCode only when it is read.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorvono.peppersdk.model.common.MenuCategoryGroupDisplayCode;

import java.io.Serializable;
import java.util.List;

public class MenuV4CategoryGroup implements Serializable {
    @SerializedName("id")
    @Expose
    private final String id;

    @SerializedName("title")
    @Expose
    private final String title;

    @SerializedName("categoryIds")
    @Expose
    private final List<String> categoryIds;

    @SerializedName("sort")
    @Expose
    private final int sort;

    @SerializedName("imageUrl")
    @Expose
    private final String imageUrl;

    @SerializedName("displayCode")
    @Expose
    private final String displayCode;

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getCategoryIds.
     */
    public MenuV4CategoryGroup(String id, String title, List<String> categoryIds, int sort, String imageUrl, String displayCode) {
        this.id = id;
        this.title = title;
        this.categoryIds = categoryIds;
        this.sort = sort;
        this.imageUrl = imageUrl;
        this.displayCode = displayCode;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public final MenuCategoryGroupDisplayCode getDisplayCode() {
        // Converts on every call through forKey, so the stored string is never checked when the
        // group is built.
        return MenuCategoryGroupDisplayCode.forKey(displayCode);
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }
}
