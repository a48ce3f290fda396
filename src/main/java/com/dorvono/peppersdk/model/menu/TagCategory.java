/*
 * Holds one menu tag category read from JSON through Gson field annotations, with its nested Tag
 * values listed under the "values" key. Getters for the boxed flags and the sort order turn a
 * missing value into false or 0, so callers get primitives without null checks. copyWithTags
 * builds a second category that keeps every scalar field and swaps in a new tag list, leaving the
 * original untouched.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class TagCategory implements Serializable {


    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("isFilter")
    @Expose
    private Boolean isFilter;

    /**
     * The JSON key "selected" fills this field, and it has no setter, so outside deserialization
     * it is carried over only by copyWithTags.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selectedByDefault;

    @SerializedName("sort")
    @Expose
    private Integer sort;

    @SerializedName("values")
    @Expose
    private List<Tag> tags;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getFilter() {
        return isFilter == null ? false : isFilter;
    }

    public boolean getSelectedByDefault() {
        return selectedByDefault == null ? false : selectedByDefault;
    }

    /**
     * A category with no sort value sorts as 0, the same as one sent with an explicit 0.
     */
    public int getSort() {
        return sort == null ? 0 : sort;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilter(Boolean filter) {
        isFilter = filter;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * The given list is stored as the same reference, not copied, so later changes to it show in
     * the copy; passing null gives a category with no tags.
     */
    public TagCategory copyWithTags(List<Tag> tags) {
        TagCategory category = new TagCategory();
        category.id = id;
        category.title = title;
        category.isFilter = isFilter;
        category.selectedByDefault = selectedByDefault;
        category.sort = sort;
        category.tags = tags;
        return category;
    }

    public static class Tag implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("title")
        @Expose
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
