package com.dorvono.peppersdk.model.view;

import serialization.BasePresenter;
import serialization.JsonField;

import java.util.List;
import java.util.Objects;

/**
 * Groups module ids with shared UI properties and a layout style string.
 */
public class ModuleDeclaration {

    @BasePresenter
    @JsonField("moduleIds")
    private List<String> moduleIds;

    @BasePresenter
    @JsonField("properties")
    private UIProperties properties;

    @BasePresenter
    @JsonField("style")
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

    public List<String> getModuleIds() {
        return moduleIds;
    }

    public UIProperties getProperties() {
        return properties;
    }

    /**
     * Unknown or missing styles resolve to BESPOKE.
     */
    public Style getStyle() {
        return Style.from(style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleIds, properties, style);
    }
}
