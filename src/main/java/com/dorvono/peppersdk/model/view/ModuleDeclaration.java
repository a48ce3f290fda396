/*
 * Lists which module ids a layout uses, together with UI colour properties and a style name.
 * getStyle resolves the style name to Style, falling back to BESPOKE. Gson fills all three fields,
 * and equals and hashCode cover all of them.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ModuleDeclaration {

    @Expose
    @SerializedName("moduleIds")
    private List<String> moduleIds;

    @Expose
    @SerializedName("properties")
    private UIProperties properties;

    @Expose
    @SerializedName("style")
    private String style;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModuleDeclaration that = (ModuleDeclaration) o;
        return Objects.equals(moduleIds, that.moduleIds) &&
                Objects.equals(properties, that.properties) &&
                Objects.equals(style, that.style);
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up here too.
     */
    public List<String> getModuleIds() {
        return moduleIds;
    }

    public UIProperties getProperties() {
        return properties;
    }

    /**
     * Missing or unknown style names resolve to BESPOKE.
     */
    public Style getStyle() {
        return Style.from(style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleIds, properties, style);
    }
}
