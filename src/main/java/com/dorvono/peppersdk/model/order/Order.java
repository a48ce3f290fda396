/*
 * Models an order as Gson reads it: its id, products as BasketItems, owner names, money totals,
 * loyalty points, state with its detail, and created and updated times. Every field except the
 * product list starts null, and every field has a matching getter; all except tipAmount also have
 * setters. The state is a plain string, and the STATE_ constants give PENDING, COMPLETED and ERROR
 * to compare against it.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Order implements Serializable {

    /**
     * The JSON key "_id" is kept as the field name, so the accessors are get_id and set_id.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    /**
     * A newly constructed order starts with an empty product list, and setProducts can replace it
     * with any list, null included.
     */
    @SerializedName("products")
    @Expose
    private List<BasketItem> products = new ArrayList<>();

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("userFirstName")
    @Expose
    private String userFirstName;

    @SerializedName("userLastName")
    @Expose
    private String userLastName;

    @SerializedName("userFullName")
    @Expose
    private String userFullName;

    /**
     * Money amounts are boxed Doubles, so tax, subtotal, totalPrice and tipAmount are null when
     * absent and must be checked before unboxing.
     */
    @SerializedName("tax")
    @Expose
    private Double tax;

    @SerializedName("subtotal")
    @Expose
    private Double subtotal;

    @SerializedName("tenantId")
    @Expose
    private String tenantId;

    @SerializedName("locationId")
    @Expose
    private String locationId;

    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    @SerializedName("tipAmount")
    @Expose
    private Double tipAmount;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Point counts are boxed too, so a missing count reads as null, not 0, unlike the defaults
     * TagCategory applies.
     */
    @SerializedName("loyaltyBurned")
    @Expose
    private Integer loyaltyBurned;

    @SerializedName("loyaltyEarned")
    @Expose
    private Integer loyaltyEarned;

    @SerializedName("stateDetail")
    @Expose
    private OrderStateDetail stateDetail;

    @SerializedName("created")
    @Expose
    private Date created;

    @SerializedName("updated")
    @Expose
    private Date updated;

    public String get_id() {
        return _id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter the order.
     */
    public List<BasketItem> getProducts() {
        return products;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getState() {
        return state;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public Date getCreated() {
        return created;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public Date getUpdated() {
        return updated;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public OrderStateDetail getStateDetail() {
        return stateDetail;
    }

    public Integer getLoyaltyBurned() {
        return loyaltyBurned;
    }

    public Integer getLoyaltyEarned() {
        return loyaltyEarned;
    }

    /**
     * Comparing as STATE_PENDING.equals(getState()) yields false for a null state instead of
     * throwing.
     */
    public static final String STATE_PENDING = "PENDING";
    public static final String STATE_COMPLETED = "COMPLETED";
    public static final String STATE_ERROR = "ERROR";

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setProducts(List<BasketItem> products) {
        this.products = products;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The setter takes any string, and nothing limits state to the three constants.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setStateDetail(OrderStateDetail stateDetail) {
        this.stateDetail = stateDetail;
    }

    public void setLoyaltyBurned(Integer loyaltyBurned) {
        this.loyaltyBurned = loyaltyBurned;
    }

    public void setLoyaltyEarned(Integer loyaltyEarned) {
        this.loyaltyEarned = loyaltyEarned;
    }
}
