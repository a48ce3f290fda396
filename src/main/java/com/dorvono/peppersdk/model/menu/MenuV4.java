/*
 * Top-level menu model bound by Gson to the keys options, categories and categoryGroups. No setter
 * exists, so the three fields keep whatever the constructors or deserialization put there.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MenuV4 implements Serializable {
    @SerializedName("options")
    @Expose
    private final MenuV4Options options;

    @SerializedName("categories")
    @Expose
    private final List<MenuV4Category> categories;

    @SerializedName(value = "categoryGroups")
    @Expose
    private final Map<String, MenuV4CategoryGroup> categoryGroups;

    public MenuV4() {
        // Collections.emptyList and emptyMap are immutable, so callers must not add to the
        // collections of a default-built menu.
        this(new MenuV4Options(), Collections.emptyList(), Collections.emptyMap());
    }

    public List<MenuV4Category> getCategories() {
        // A null categories list reads as empty here; categoryGroups and options have no such
        // guard and are returned as stored, possibly null.
        return (categories == null) ? Collections.emptyList() : categories;
    }

    public Map<String, MenuV4CategoryGroup> getCategoryGroups() {
        return categoryGroups;
    }

    public MenuV4Options getOptions() {
        return options;
    }

    public MenuV4(MenuV4Options options, List<MenuV4Category> categories, Map<String, MenuV4CategoryGroup> categoryGroups) {
        this.options = options;
        this.categories = categories;
        this.categoryGroups = categoryGroups;
    }
}
