package com.dorvono.peppersdk.model.cards;

import aa.ApiField;
import aa.BasePresenter;

import java.io.Serializable;

/**
 * Stored card as returned by the API; fields stay null when the response omits them.
 */
public class Card implements Serializable {

    @ApiField("autoTopUp")
    @BasePresenter
    private AutoTopUp autoTopUp;

    @ApiField("cardType")
    @BasePresenter
    private String cardType;

    @ApiField("created")
    @BasePresenter
    private String created;

    @ApiField("email")
    @BasePresenter
    private String email;

    @ApiField("expires")
    @BasePresenter
    private String expires;

    @ApiField("gateway")
    @BasePresenter
    private String gateway;

    @ApiField("gatewayId")
    @BasePresenter
    private String gatewayId;

    @ApiField("last4")
    @BasePresenter
    private String last4;

    @ApiField("methodType")
    @BasePresenter
    private String methodType;

    @ApiField("type")
    @BasePresenter
    private String type;

    @ApiField("updated")
    @BasePresenter
    private String updated;

    @ApiField("userId")
    @BasePresenter
    private String userId;

    @ApiField("_id")
    @BasePresenter
    private String _id;

    /**
     * Can be null when the response has no autoTopUp object.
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

    public String getEmail() {
        // Only this getter maps null to an empty string, so callers may use the email without a
        // null check; every other getter can return null.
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

    /**
     * Underscore name mirrors the API's "_id" key.
     */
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
