package com.dorvono.peppersdk.model.order;

import serialization.ApiField;
import serialization.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serializable order record; all numeric fields are boxed and may be null when the server omits
 * them.
 */
public class Order implements Serializable {

    @ApiField("_id")
    @BasePresenter
    private String _id;

    /**
     * Starts empty, but setProducts can replace it with null.
     */
    @ApiField("products")
    @BasePresenter
    private List<BasketItem> products = new ArrayList<>();

    @ApiField("type")
    @BasePresenter
    private String type;

    @ApiField("userId")
    @BasePresenter
    private String userId;

    @ApiField("userFirstName")
    @BasePresenter
    private String userFirstName;

    @ApiField("userLastName")
    @BasePresenter
    private String userLastName;

    @ApiField("userFullName")
    @BasePresenter
    private String userFullName;

    @ApiField("tax")
    @BasePresenter
    private Double tax;

    @ApiField("subtotal")
    @BasePresenter
    private Double subtotal;

    @ApiField("tenantId")
    @BasePresenter
    private String tenantId;

    @ApiField("locationId")
    @BasePresenter
    private String locationId;

    @ApiField("totalPrice")
    @BasePresenter
    private Double totalPrice;

    @ApiField("tipAmount")
    @BasePresenter
    private Double tipAmount;

    @ApiField("state")
    @BasePresenter
    private String state;

    @ApiField("loyaltyBurned")
    @BasePresenter
    private Integer loyaltyBurned;

    @ApiField("loyaltyEarned")
    @BasePresenter
    private Integer loyaltyEarned;

    @ApiField("stateDetail")
    @BasePresenter
    private OrderStateDetail stateDetail;

    @ApiField("created")
    @BasePresenter
    private Date created;

    @ApiField("updated")
    @BasePresenter
    private Date updated;

    public String get_id() {
        return _id;
    }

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
     * Values compared against the state field.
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
