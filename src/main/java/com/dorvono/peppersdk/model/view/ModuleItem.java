/*
 * Describes one entry inside a module, read by Gson or built in code. It holds title, type and
 * action names, an index and properties. Type and action stay raw strings and are resolved to
 * ItemType and ItemAction on each read, falling back to UNKNOWN. Items sort by index through
 * compareTo.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ModuleItem implements Comparable<ModuleItem> {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("index")
    private int index;
    @Expose
    @SerializedName("properties")
    private ModuleItemProperties properties;

    public ModuleItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModuleItem that = (ModuleItem) o;
        return index == that.index &&
                Objects.equals(title, that.title) &&
                Objects.equals(type, that.type) &&
                Objects.equals(action, that.action) &&
                Objects.equals(properties, that.properties);
    }

    /**
     * Each call with an unknown action logs an error again, because the string is resolved anew
     * every time.
     */
    public ItemAction getAction() {
        return ItemAction.from(action);
    }

    public int getIndex() {
        return index;
    }

    public ModuleItemProperties getProperties() {
        return properties;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unknown or null type names give UNKNOWN.
     */
    public ItemType getType() {
        return ItemType.from(type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, type, action, index, properties);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the enum name, which getType maps back. Action and properties stay null.
     */
    public ModuleItem(String title, ItemType type, int index) {
        this.title = title;
        this.type = type.name();
        this.index = index;
    }

    /**
     * Integer.compare avoids the overflow that a subtraction would hit, e.g. Integer.MIN_VALUE
     * minus 1. This ordering looks only at the index, so it returns 0 for items that equals treats
     * as different.
     */
    @Override
    public int compareTo(ModuleItem another) {
        return Integer.compare(this.getIndex(), another.getIndex());
    }
}
