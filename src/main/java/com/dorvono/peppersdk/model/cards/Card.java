/*
 * Describes one stored card as returned by the server: Gson fills the private fields from JSON
 * keys, including a nested AutoTopUp object, and the getters hand the values back unchanged,
 * except email. Every value, the created, updated and expires dates included, stays a raw String
 * with no parsing. Cards arrive in lists through CardsResponse and, being Serializable, can also
 * be written out with standard Java serialization.
 */
package com.dorvono.peppersdk.model.cards;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Card implements Serializable {

    @SerializedName("autoTopUp")
    @Expose
    private AutoTopUp autoTopUp;

    @SerializedName("cardType")
    @Expose
    private String cardType;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("expires")
    @Expose
    private String expires;

    @SerializedName("gateway")
    @Expose
    private String gateway;

    @SerializedName("gatewayId")
    @Expose
    private String gatewayId;

    @SerializedName("last4")
    @Expose
    private String last4;

    @SerializedName("methodType")
    @Expose
    private String methodType;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("updated")
    @Expose
    private String updated;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("_id")
    @Expose
    private String _id;

    /**
     * Null when the JSON has no autoTopUp object, so callers must check before reading its amount
     * or trigger.
     */
    public AutoTopUp getAutoTopUp() {
        return autoTopUp;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCreated() {
        return created;
    }

    /**
     * The only getter with a default: a missing email comes back as an empty string, while every
     * other getter may return null.
     */
    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getExpires() {
        return expires;
    }

    public String getGateway() {
        return gateway;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getLast4() {
        return last4;
    }

    public String getMethodType() {
        return methodType;
    }

    public String getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public void setAutoTopUp(AutoTopUp autoTopUp) {
        this.autoTopUp = autoTopUp;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
