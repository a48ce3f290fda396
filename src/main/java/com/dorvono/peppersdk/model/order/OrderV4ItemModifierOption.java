/*
 * Describes one selectable option within an item modifier, with cost, quantity, tax amounts and
 * identifiers, read from and written to JSON. Getters turn missing numbers into defaults (cost and
 * taxes 0, quantity 1), and getTotalPrice() combines them. Equality and hashing use only id, cost
 * and quantity.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("unused")
public class OrderV4ItemModifierOption implements Serializable {
    @Expose
    @SerializedName("cost")
    private Double cost;

    @Expose
    @SerializedName("externalId")
    private String externalId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    @Expose
    @SerializedName("taxAdded")
    private Double taxAdded;

    @Expose
    @SerializedName("taxToAdd")
    private Double taxToAdd;

    /**
     * Excluded from JSON in both directions, so only the six-argument create() sets it; it takes
     * no part in equals().
     */
    @Expose(deserialize = false, serialize = false)
    private Integer prepTimePadding;

    public static OrderV4ItemModifierOption create(String id, String name, double cost) {
        // Leaves quantity null, which getQuantity() reports as 1.
        return OrderV4ItemModifierOption.create(id, name, cost, null, null, null);
    }

    public static OrderV4ItemModifierOption create(String id, String name, double cost, Integer quantity, String externalId, Integer prepTimePadding) {
        OrderV4ItemModifierOption option = new OrderV4ItemModifierOption();
        option.id = id;
        option.name = name;
        option.cost = cost;
        option.externalId = externalId;
        option.quantity = quantity;
        option.prepTimePadding = prepTimePadding;
        return option;
    }

    /**
     * Create an option just using the Product Modifier Option ID
     */
    public static OrderV4ItemModifierOption create(String id) {
        // All other fields stay null, so getCost() is 0 and getQuantity() is 1.
        OrderV4ItemModifierOption option = new OrderV4ItemModifierOption();
        option.id = id;
        return option;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OrderV4ItemModifierOption that = (OrderV4ItemModifierOption) o;

        // Compares the raw fields, so a null quantity and an explicit 1 are not equal even though
        // getQuantity() returns 1 for both.
        return !Objects.equals(this.id, that.id)
                || !Objects.equals(this.cost, that.cost)
                || !Objects.equals(this.quantity, that.quantity)
                ? false : true;
    }

    public double getCost() {
        return cost != null ? cost : 0;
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

    public Integer getPrepTimePadding() {
        return prepTimePadding;
    }

    public int getQuantity() {
        return quantity != null ? quantity : 1;
    }

    public double getTaxAdded() {
        return taxAdded != null ? taxAdded : 0;
    }

    public double getTaxToAdd() {
        return taxToAdd != null ? taxToAdd : 0;
    }

    public double getTotalPrice() {
        // Uses taxToAdd but not taxAdded; for example, cost 2.5, taxToAdd 0.5 and a null quantity
        // give (2.5 + 0.5) * 1 = 3.0, and quantity 2 gives 6.0.
        return (getCost() + getTaxToAdd()) * getQuantity();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals() compares.
        return Objects.hash(id, cost, quantity);
    }
}
