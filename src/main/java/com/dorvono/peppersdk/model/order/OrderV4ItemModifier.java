/*
 * Describes a modifier applied to an order item, carrying either option choices or product choices
 * alongside an id, name and external id. The static factories all funnel into create(), which
 * copies the supplied lists, and the options-only and products-only factories pass null for the
 * other list. equals() picks what to compare by which lists are populated on both sides, which is
 * why hashCode() is a constant.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
public class OrderV4ItemModifier implements Serializable {
    @Expose
    @SerializedName("externalId")
    private String externalId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Not serialized; set when creating product modifiers.
     * see {@link #create(String, String, String, List, List)} and {@link #createProductModifier(String, String, List, String)}
     */
    @Expose(serialize = false, deserialize = false)
    private List<OrderV4ItemModifierOption> products;

    @Expose
    @SerializedName("options")
    private List<OrderV4ItemModifierOption> options;

    public static OrderV4ItemModifier create(String id, String name, String externalId, List<OrderV4ItemModifierOption> options, List<OrderV4ItemModifierOption> products) {
        // The class has no constructor of its own, so the default no-argument one is used and
        // fields are filled directly.
        OrderV4ItemModifier option = new OrderV4ItemModifier();
        option.id = id;
        option.name = name;
        option.externalId = externalId;
        // Copied like products below; a null list stays null rather than becoming empty.
        option.options = options != null ? new ArrayList<>(options) : null;
        // copy the supplied list, so that it isn't the same object as the caller's
        option.products = products != null ? new ArrayList<>(products) : null;
        return option;
    }

    /**
     * Same as the four-argument form with a null external id.
     */
    public static OrderV4ItemModifier createOptionsModifier(String id, String name, List<OrderV4ItemModifierOption> options) {
        return createOptionsModifier(id, name, options, null);
    }

    /**
     * Same as the four-argument form with a null external id.
     */
    public static OrderV4ItemModifier createProductModifier(String id, String name, List<OrderV4ItemModifierOption> products) {
        return createProductModifier(id, name, products, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderV4ItemModifier that = (OrderV4ItemModifier) o;
        // Checked in order: if both sides have non-empty options, only the options lists are
        // compared, in order; else if both have non-empty products, only those are compared;
        // otherwise id, name and externalId decide. So two modifiers with different ids but equal
        // non-empty options are equal.
        if (this.options != null && !this.options.isEmpty() && that.options != null && !that.options.isEmpty()) {
            return Objects.equals(this.options, that.options);
        } else if (this.products != null && !this.products.isEmpty() && that.products != null && !that.products.isEmpty()) {
            return Objects.equals(this.products, that.products);
        } else {
            return !Objects.equals(id, that.id)
                    || !Objects.equals(name, that.name)
                    || !Objects.equals(externalId, that.externalId)
                    ? false : true;
        }
    }

    public String getExternalId() {
        return externalId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<OrderV4ItemModifierOption> getOptions() {
        return options;
    }

    public List<OrderV4ItemModifierOption> getProducts() {
        return products;
    }

    @Override
    public int hashCode() {
        // equals() may match on options, products or identity fields alone, so no field can be hashed consistently
        return 0;
    }

    /**
     * Leaves products null, so equals() can only match this on options or identity fields.
     */
    public static OrderV4ItemModifier createOptionsModifier(String id, String name, List<OrderV4ItemModifierOption> options, String externalId) {
        return OrderV4ItemModifier.create(id, name, externalId, options, null);
    }

    /**
     * Leaves options null, so equals() can only match this on products or identity fields.
     */
    public static OrderV4ItemModifier createProductModifier(String id, String name, List<OrderV4ItemModifierOption> products, String externalId) {
        return OrderV4ItemModifier.create(id, name, externalId, null, products);
    }
}
