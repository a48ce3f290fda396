/*
 * Models one line of an order as a value that Gson reads from and writes to JSON, with a builder
 * for assembling new or changed lines. Items come from createItem(), from the builder, or from
 * JSON; none of the shown methods change an item after construction. To change an item, call
 * alter() to get a builder prefilled with every field, set the changes, and call
 * createOrderV4Item() for a new instance. equals() compares every field but ignores modifier
 * order, while isSameItem() compares only category, product and modifiers.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
public class OrderV4Item implements Serializable, Cloneable {
    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("categoryId")
    private final String categoryId;

    @Expose
    @SerializedName("categoryName")
    private final String categoryName;

    @Expose
    @SerializedName("productId")
    private final String productId;

    @Expose
    @SerializedName("productName")
    private final String productName;

    @Expose
    @SerializedName("modifiers")
    private final List<OrderV4ItemModifier> modifiers;

    /**
     * Boxed, so a missing cost stays null; getCost() reports null as 0.
     */
    @Expose
    @SerializedName("cost")
    private final Double cost;

    /**
     * Primitive, so it is never null; a builder that never calls setQuantity() yields 0.
     */
    @Expose
    @SerializedName("quantity")
    private final int quantity;

    @Expose
    @SerializedName("referenceId")
    private final String referenceId;

    @Expose
    @SerializedName("parentReferenceId")
    private final String parentReferenceId;

    @Expose
    @SerializedName("prepTimePadding")
    private final Integer prepTimePadding;

    /**
     * The JSON key "isClaimedBy" differs from the field name, so keep the SerializedName value
     * when renaming.
     */
    @Expose
    @SerializedName("isClaimedBy")
    private final List<String> claimedBy;

    /**
     * Null when absent; isDeleted() treats null as false.
     */
    @Expose
    @SerializedName("deleted")
    private final Boolean deleted;

    @Expose
    @SerializedName("note")
    private final String note;

    /**
     * Private, so in the shown code items are built only by createItem() and the builder; lists
     * are stored by reference, so later changes a caller makes to them show through this item.
     */
    private OrderV4Item(String id, String categoryId, String categoryName, String productId, String productName, List<OrderV4ItemModifier> modifiers, Double cost, int quantity, String referenceId, String parentReferenceId, Integer prepTimePadding, List<String> claimedBy, Boolean deleted, String note) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.productId = productId;
        this.productName = productName;
        this.modifiers = modifiers;
        this.cost = cost;
        this.quantity = quantity;
        this.referenceId = referenceId;
        this.parentReferenceId = parentReferenceId;
        this.prepTimePadding = prepTimePadding;
        this.claimedBy = claimedBy;
        this.deleted = deleted;
        this.note = note;
    }

    /**
     * Create an item with only category, product, quantity, modifiers and references set;
     * id, names, cost and the remaining properties are left unset
     */
    public static OrderV4Item createItem(String categoryId, String productId, int quantity, List<OrderV4ItemModifier> modifiers, String referenceId, String parentReferenceId) {
        // For example, createItem("c1", "p1", 2, mods, "r1", null) gives an item whose getCost()
        // is 0, isDeleted() is false and getId() is null.
        return new OrderV4Item(null, categoryId, null, productId,null, modifiers, null, quantity, referenceId, parentReferenceId, null ,null, null, null);
    }

    /**
     * True if two lists of Product Modifiers contain exactly the same modifiers in any order
     * = any member of the list has to be equal to a corresponding member of the other list
     */
    private boolean isSameModifiers(List<OrderV4ItemModifier> sourceModifiers, List<OrderV4ItemModifier> inputModifiers) {
        // Also covers both lists being null, which counts as the same.
        if (sourceModifiers == inputModifiers) {
            return true;
        }

        if (sourceModifiers == null || inputModifiers == null) {
            return false;
        }

        //the objects are the same in the same order OR in a different order
        return sourceModifiers.size() == inputModifiers.size() && sourceModifiers.containsAll(inputModifiers) && inputModifiers.containsAll(sourceModifiers);
    }

    /**
     * The builder receives the same list objects as this item, so modifiers and claimedBy are
     * shared with any item built from it unless replaced through a setter.
     */
    public OrderV4Item.OrderV4ItemBuilder alter() {
        return new OrderV4Item.OrderV4ItemBuilder()
                .setId(id)
                .setProductId(productId)
                .setProductName(productName)
                .setCategoryId(categoryId)
                .setCategoryName(categoryName)
                .setCost(cost)
                .setModifiers(modifiers)
                .setQuantity(quantity)
                .setPrepTimePadding(prepTimePadding)
                .setReferenceId(referenceId)
                .setParentReferenceId(parentReferenceId)
                .setClaimedBy(claimedBy)
                .setDeleted(deleted)
                .setNote(note);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderV4Item that = (OrderV4Item) o;
        // Any single mismatch makes the result false; modifiers go through isSameModifiers(), so
        // [A, B] and [B, A] compare equal while every other field must match exactly.
        return !Objects.equals(that.cost, cost)
                || quantity != that.quantity
                || deleted != that.deleted
                || !Objects.equals(claimedBy, that.claimedBy)
                || !Objects.equals(id, that.id)
                || !Objects.equals(categoryId, that.categoryId)
                || !Objects.equals(categoryName, that.categoryName)
                || !Objects.equals(productId, that.productId)
                || !Objects.equals(productName, that.productName)
                || !isSameModifiers(this.modifiers, that.modifiers)
                || !Objects.equals(referenceId, that.referenceId)
                || !Objects.equals(parentReferenceId, that.parentReferenceId)
                || !Objects.equals(prepTimePadding, that.prepTimePadding)
                || !Objects.equals(note, that.note)
                ? false : true;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getClaimedBy() {
        return claimedBy;
    }

    public double getCost() {
        return cost != null ? cost : 0;
    }

    public String getId() {
        return id;
    }

    public List<OrderV4ItemModifier> getModifiers() {
        return modifiers;
    }

    public String getParentReferenceId() {
        return parentReferenceId;
    }

    public Integer getPrepTimePadding() {
        return prepTimePadding;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public int hashCode() {
        // Every OrderV4ItemModifier hashes to 0, so the modifiers list contributes a hash that
        // depends only on its length; this keeps hashCode consistent with the order-independent
        // modifier check in equals().
        return Objects.hash(claimedBy, id, categoryId, categoryName, productId, productName, modifiers, cost, quantity, deleted, parentReferenceId, referenceId, prepTimePadding, note);
    }

    public boolean isDeleted() {
        // A null flag, as from createItem(), reads as not deleted.
        return deleted != null && deleted;
    }

    /**
     * Compare two items by category, product and modifiers only,
     * ignoring all other properties
     */
    public boolean isSameItem(OrderV4Item otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null) {
            return false;
        }

        // Used to spot the same product line; for example, two items with equal category, product
        // and modifiers but different quantities, notes or ids still match.
        return !Objects.equals(categoryId, otherItem.categoryId)
                || !Objects.equals(productId, otherItem.productId)
                || !isSameModifiers(this.modifiers, otherItem.modifiers)
                ? false : true;
    }

    /**
     * Fields start at null, or 0 for quantity; each setter returns this builder for chaining, and
     * each createOrderV4Item() call makes a new item that shares the builder's current list
     * objects.
     */
    public static class OrderV4ItemBuilder {
        private String id;
        private String categoryId;
        private String categoryName;
        private String productId;
        private String productName;
        private List<OrderV4ItemModifier> modifiers;
        private Double cost;
        private int quantity;
        private String referenceId;
        private String parentReferenceId;
        private Integer prepTimePadding;
        private List<String> claimedBy;
        private Boolean deleted;
        private String note;

        /**
         * Can be called repeatedly; items built earlier are not affected by later setter calls.
         */
        public OrderV4Item createOrderV4Item() {
            return new OrderV4Item(id, categoryId, categoryName, productId, productName, modifiers, cost, quantity, referenceId, parentReferenceId, prepTimePadding, claimedBy, deleted, note);
        }

        public OrderV4ItemBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public OrderV4ItemBuilder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public OrderV4ItemBuilder setClaimedBy(List<String> claimedBy) {
            this.claimedBy = claimedBy;
            return this;
        }

        public OrderV4ItemBuilder setCost(Double cost) {
            this.cost = cost;
            return this;
        }

        public OrderV4ItemBuilder setDeleted(Boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public OrderV4ItemBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public OrderV4ItemBuilder setModifiers(List<OrderV4ItemModifier> modifiers) {
            this.modifiers = modifiers;
            return this;
        }

        public OrderV4ItemBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public OrderV4ItemBuilder setParentReferenceId(String parentReferenceId) {
            this.parentReferenceId = parentReferenceId;
            return this;
        }

        public OrderV4ItemBuilder setPrepTimePadding(Integer prepTimePadding) {
            this.prepTimePadding = prepTimePadding;
            return this;
        }

        public OrderV4ItemBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public OrderV4ItemBuilder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public OrderV4ItemBuilder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public OrderV4ItemBuilder setReferenceId(String referenceId) {
            this.referenceId = referenceId;
            return this;
        }
    }
}
