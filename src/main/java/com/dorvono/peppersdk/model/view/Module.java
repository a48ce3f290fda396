/*
 * Describes one screen module as read by Gson: an id, a position index, a type name, a title, the
 * banner display, a secondary action, the item list and properties. The type is kept as a raw
 * string and turned into ModuleType only when read, so unknown types survive parsing and come back
 * as null from getType. Value equality spans every field, and the nested objects compare through
 * their own equals methods.
 */
package com.dorvono.peppersdk.model.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Module {

    public Module() {
    }

    /**
     * Stores the type by its enum name, so a null type throws NullPointerException. The items list
     * is stored as passed, not copied.
     */
    public Module(String id,
                  int index,
                  ModuleType type,
                  String title,
                  Display display,
                  SecondaryAction secondaryAction,
                  List<ModuleItem> items,
                  ModuleProperties properties) {
        this.id = id;
        this.index = index;
        this.type = type.name();
        this.title = title;
        this.display = display;
        this.secondaryAction = secondaryAction;
        this.items = items;
        this.properties = properties;
    }

    /**
     * Starts as an empty Display, which the no-argument path keeps unless the JSON supplies one.
     * The full constructor replaces it with its argument, even if that argument is null.
     */
    @Expose
    @SerializedName("display")
    private Display display = new Display();
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("index")
    private int index;
    @Expose
    @SerializedName("items")
    private List<ModuleItem> items;
    @Expose
    @SerializedName("properties")
    private ModuleProperties properties;
    @Expose
    @SerializedName("secondaryAction")
    private SecondaryAction secondaryAction;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The index is compared as a primitive and the rest with Objects.equals. Item lists compare
     * element by element, in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Module module = (Module) o;
        return index == module.index &&
                Objects.equals(id, module.id) &&
                Objects.equals(type, module.type) &&
                Objects.equals(title, module.title) &&
                Objects.equals(display, module.display) &&
                Objects.equals(secondaryAction, module.secondaryAction) &&
                Objects.equals(items, module.items) &&
                Objects.equals(properties, module.properties);
    }

    public Display getDisplay() {
        return display;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public List<ModuleItem> getItems() {
        return items;
    }

    public ModuleProperties getProperties() {
        return properties;
    }

    public SecondaryAction getSecondaryAction() {
        return secondaryAction;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unknown or missing type strings give null, and switching on that null result throws.
     */
    public ModuleType getType() {
        return ModuleType.from(type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, index, type, title, display, secondaryAction, items, properties);
    }

    /**
     * Nested objects print through their own toString. Display and SecondaryAction do not override
     * it, so they print as a class name and hash.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Module{");
        sb.append("id='").append(id).append('\'');
        sb.append(", index=").append(index);
        sb.append(", type='").append(type).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", display=").append(display);
        sb.append(", secondaryAction=").append(secondaryAction);
        sb.append(", items=").append(items);
        sb.append(", properties=").append(properties);
        sb.append('}');
        return sb.toString();
    }
}
