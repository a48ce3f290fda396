/*
 * Maps the JSON reply to a top-up onto a plain Gson model. It holds ids, timestamps kept as
 * strings, loyalty points burned and earned, a state string, owner and tenant fields, the value,
 * and the list of Payment records. Each field has a getter and setter, and the accessors for the
 * "_id" key keep the underscore in their names. Numeric fields are boxed Integers, so absent
 * values read as null rather than zero.
 */
package com.dorvono.peppersdk.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopupResponse {

    @Expose @SerializedName("_id")
    private String _id;

    /**
     * Created, date and updated stay raw strings; nothing here parses them, so callers must handle
     * whatever format the reply uses.
     */
    @Expose @SerializedName("created")
    private String created;

    @Expose @SerializedName("date")
    private String date;

    /**
     * Boxed so a missing count stays null. Assigning it to an int without a null check throws
     * NullPointerException, and the same holds for loyaltyEarned and value.
     */
    @Expose @SerializedName("loyaltyBurned")
    private Integer loyaltyBurned;

    @Expose @SerializedName("loyaltyEarned")
    private Integer loyaltyEarned;

    /**
     * Starts as an empty list, so a reply without "payments" still yields a non-null list. A JSON
     * null, or setPayments(null), replaces it with null.
     */
    @Expose @SerializedName("payments")
    private List<Payment> payments = new ArrayList<>();

    @Expose @SerializedName("shortCode")
    private String shortCode;

    @Expose @SerializedName("state")
    private String state;

    @Expose @SerializedName("tenantId")
    private String tenantId;

    @Expose @SerializedName("updated")
    private String updated;

    @Expose @SerializedName("userFullName")
    private String userFullName;

    @Expose @SerializedName("userId")
    private String userId;

    @Expose @SerializedName("value")
    private Integer value;

    /**
     * Filled only from a JSON object under the literal key "additionalProperties"; Gson skips
     * unknown top-level keys instead of gathering them here.
     */
    @Expose @SerializedName("additionalProperties")
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getCreated() {
        return created;
    }

    public String getDate() {
        return date;
    }

    public Integer getLoyaltyBurned() {
        return loyaltyBurned;
    }

    public Integer getLoyaltyEarned() {
        return loyaltyEarned;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getState() {
        return state;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getValue() {
        return value;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Adds or overwrites one entry in the map that getAdditionalProperties returns.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLoyaltyBurned(Integer loyaltyBurned) {
        this.loyaltyBurned = loyaltyBurned;
    }

    public void setLoyaltyEarned(Integer loyaltyEarned) {
        this.loyaltyEarned = loyaltyEarned;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getPayments.
     */
    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
