/*
 * Represents one activity event parsed by Gson: its context (location, tenant, user), display
 * metadata, a raw type string, a timing block and a free-form metadata map. Convenience getters
 * reach into these parts and return null, 0.0 or "" when a nested piece is missing. getAmount,
 * getCurrency and getTransactionCode need metadata itself to be set, and getTimestamp needs when
 * to be set. getType maps the raw string onto ActionType, and compareTo sorts actions newest first
 * by the timestamp inside When.
 */
package com.dorvono.peppersdk.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class Action implements Serializable, Comparable<Action> {

    @Expose
    @SerializedName("_displayMetadata")
    private ActionDisplayMetadata actionDisplayMetadata;
    @Expose
    @SerializedName("context")
    private ActionContext actionContext;
    @Expose
    @SerializedName("environment")
    private String environment;
    @Expose
    @SerializedName("_id")
    private String id;
    /**
     * An untyped map. getAmount reads value.amount from it, getCurrency reads value.currency, and
     * getTransactionCode reads shortCode.
     */
    @Expose
    @SerializedName("metadata")
    private Map<String, Object> metadata;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("when")
    private When when;
    @Expose
    @SerializedName("tenantId")
    private String tenantId;

    public ActionContext getActionContext() {
        return actionContext;
    }

    public ActionDisplayMetadata getActionDisplayMetadata() {
        return actionDisplayMetadata;
    }

    /**
     * Looks up metadata["value"]["amount"] and returns it only when it is a Double. For example,
     * {"value":{"amount":4.5}} gives 4.5. A missing value map gives 0.0, and so does an Integer or
     * Long amount put in via setMetadata.
     */
    public double getAmount() {
        double amount = 0.0;
        Object obj = ((Map) metadata.get("value")) != null ? ((Map) metadata.get("value")).get("amount") : null;
        if (obj instanceof Double) {
            amount = (double) obj;
        }
        return amount;
    }

    /**
     * Returns metadata["value"]["currency"], or "" when either the value map or the currency entry
     * is absent. The currency is cast to String, so any other type there throws.
     */
    public String getCurrency() {
        String currency = ((Map) metadata.get("value")) != null ? (String) ((Map) metadata.get("value")).get("currency") : "";
        return currency != null ? currency : "";
    }

    /**
     * Walks context, then user, and returns null when either link is missing.
     */
    public String getCustomerName() {
        return (actionContext != null && actionContext.getActionContextUser() != null)
                ? actionContext.getActionContextUser().getName() : null;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getId() {
        return id;
    }

    /**
     * Takes the id from the context location, or null when the context or its location is missing.
     */
    public String getLocationId() {
        return (actionContext != null && actionContext.getActionContextLocation() != null)
                ? actionContext.getActionContextLocation().getId() : null;
    }

    /**
     * Same null-safe path as getLocationId, but returns the location's title.
     */
    public String getLocationName() {
        return (actionContext != null && actionContext.getActionContextLocation() != null)
                ? actionContext.getActionContextLocation().getTitle() : null;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Takes the title from the context tenant, or null when the context or its tenant is missing.
     */
    public String getTenantName() {
        return (actionContext != null && actionContext.getActionContextTenant() != null)
                ? actionContext.getActionContextTenant().getTitle() : null;
    }

    /**
     * Delegates to When, so a null when field makes this throw instead of returning null.
     */
    public Date getTimestamp() {
        return getWhen().getTimestamp();
    }

    /**
     * Returns the "shortCode" entry from metadata, or "" when it is absent.
     */
    public String getTransactionCode() {
        String shortCode = (String) metadata.get("shortCode");
        return shortCode == null ? "" : shortCode;
    }

    /**
     * Scans the ActionType titles in order and matches case-sensitively. For example, "CAUSE_GIFT"
     * gives TYPE_DONATION, while null or any unlisted string gives TYPE_UNKNOWN.
     */
    public ActionType getType() {
        for (ActionType type : ActionType.values()) {
            if (type.title.equals(this.type)) {
                return type;
            }
        }
        return ActionType.TYPE_UNKNOWN;
    }

    public When getWhen() {
        return when;
    }

    public void setActionContext(ActionContext actionContext) {
        this.actionContext = actionContext;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhen(When when) {
        this.when = when;
    }

    /**
     * Each constant's title is the raw wire string for that type. getType matches against it, and
     * toString returns it instead of the constant name.
     */
    public enum ActionType {
        TYPE_CARD_CREATED("CARD_CREATED"),
        TYPE_CARD_DELETED("CARD_DELETED"),
        TYPE_PURCHASE("PURCHASE"),
        TYPE_REWARD_EARNED("REWARD_EARNED"),
        TYPE_REWARD_BURNED("REWARD_BURNED"),
        TYPE_REDEEM_PERK("REDEEM_PERK"),
        TYPE_TOPUP("TOPUP"),
        TYPE_DONATION("CAUSE_GIFT"),
        TYPE_USER_CREATED("USER_CREATED"),
        TYPE_USER_ACTIVATED("USER_ACTIVATED"),
        TYPE_TRANSACTION_REFUND("REFUND"),
        TYPE_TOPUP_REFUND("TOPUP_REFUNDED"),
        TYPE_USER_CREDITED("USER_CREDITED"),
        TYPE_ORDER_COMPLETED("ORDER_COMPLETED"),
        TYPE_CHECKIN("CHECKIN"),
        TYPE_ORDER_CREATED("ORDER_CREATED"),
        TYPE_MEMBER_ADDED("MEMBER_ADDED"),
        TYPE_MEMBER_REMOVED("MEMBER_REMOVED"),
        TYPE_USER_ACTIVATION_RESENT("USER_ACTIVATION_RESENT"),
        TYPE_USER_CHANGED("USER_CHANGED"),
        TYPE_ORDER_USER_JOINED("ORDER_USER_JOINED"),
        TYPE_ORDER_PAYMENT_RECIEVED("ORDER_PAYMENT_RECEIVED"),
        TYPE_ORDER_USER_BILLED("ORDER_USER_BILLED"),
        TYPE_ORDER_PAYMENT_REFUNDED("ORDER_PAYMENT_REFUNDED"),
        TYPE_VOUCHER_REDEEMED("VOUCHER_REDEEMED"),
        TYPE_CREDENTIAL_VERIFIED("CREDENTIAL_VERIFIED"),
        TYPE_REFERRAL_CLAIMED_REFEREE("REFERAL_CLAIMED_REFEREE"),
        TYPE_REFERRAL_CLAIMED_REFERER("REFERAL_CLAIMED_REFERER"),
        TYPE_UNKNOWN("UNKNOWN");

        public String title;

        ActionType(String s) {
            title = s;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    // Newest first: later timestamps sort before earlier ones.
    @Override
    public int compareTo(Action o) {
        Date current = this.getTimestamp();
        Date compare = o.getTimestamp();
        // If either timestamp is null the pair compares as 0. Otherwise the argument's date is the
        // receiver: with this at 10:00 and o at 09:00, 09:00.compareTo(10:00) is negative, so this
        // sorts first.
        int result = 0;
        if (current != null && compare != null) {
            result = compare.compareTo(current);
        }
        return result;
    }
}
