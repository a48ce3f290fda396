/*
 * Top-level menu model mapped from JSON: a title and description, its categories and bundles,
 * menu-wide options, an update timestamp and a version number. Getters hand back the stored
 * references, so the lists and options may be null when the JSON omitted them; only the version
 * gets a default.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Menu implements Serializable {

    @SerializedName("bundles")
    @Expose
    private List<MenuBundle> bundles;
    @SerializedName("categories")
    @Expose
    private List<MenuCategory> categories;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("options")
    @Expose
    private MenuOptions options;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("updated")
    @Expose
    private Date updated;
    /**
     * Boxed so a missing key leaves null rather than 0 in the field itself.
     */
    @SerializedName("version")
    @Expose
    private Integer version;

    public List<MenuBundle> getBundles() {
        return bundles;
    }

    public List<MenuCategory> getCategories() {
        return categories;
    }

    public String getDescription() {
        return description;
    }

    public MenuOptions getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdated() {
        return updated;
    }

    /**
     * Returns 0 when the version is null, for example for a menu parsed from JSON without
     * "version" or never given one through setVersion.
     */
    public int getVersion() {
        return version == null ? 0 : version;
    }

    public void setBundles(List<MenuBundle> bundles) {
        this.bundles = bundles;
    }

    public void setCategories(List<MenuCategory> categories) {
        this.categories = categories;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOptions(MenuOptions options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
