/*
 * Holds the reply to claiming a referral: Gson fills each field from the JSON key named in its
 * @SerializedName, and callers read the values through plain getters. Dates stay as raw strings
 * and are not parsed here, and code is a boxed Integer, so it can be null.
 */
package com.dorvono.peppersdk.model.referal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimReferalResponse {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("expires")
    private String expires;
    /**
     * refereeId and refererId differ by one letter and map to separate keys; this reply carries
     * both, while the create reply carries only refererId.
     */
    @Expose
    @SerializedName("refereeId")
    private String refereeId;
    @Expose
    @SerializedName("refererId")
    private String refererId;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("tenantId")
    private String tenantId;

    public Integer getCode() {
        return code;
    }

    public String getCreated() {
        return created;
    }

    public String getExpires() {
        return expires;
    }

    public String getRefereeId() {
        return refereeId;
    }

    public String getRefererId() {
        return refererId;
    }

    public String getState() {
        return state;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * The underscore in get_id and set_id follows the "_id" JSON key rather than the usual Java
     * naming.
     */
    public String get_id() {
        return _id;
    }

    public void setCode(Integer type) {
        this.code = type;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setRefereeId(String refereeId) {
        this.refereeId = refereeId;
    }

    public void setRefererId(String refererId) {
        this.refererId = refererId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void set_id(String id) {
        this._id = id;
    }
}
