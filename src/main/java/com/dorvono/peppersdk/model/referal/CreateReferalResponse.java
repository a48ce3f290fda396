/*
 * Holds the reply to creating a referral, with the same fields as the claim reply except
 * refereeId, plus a free-form map. Gson maps each field from its @SerializedName key; the map sits
 * under the key "additionalProperties" itself rather than taking in unknown top-level keys.
 */
package com.dorvono.peppersdk.model.referal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CreateReferalResponse {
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
    @Expose
    @SerializedName("refererId")
    private String refererId;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    /**
     * Starts as an empty HashMap, so a freshly built object returns an empty map here rather than
     * null, and setAdditionalProperty can put into it at once.
     */
    @Expose
    @SerializedName("additionalProperties")
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by the caller show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public Integer getCode() {
        return code;
    }

    public String getCreated() {
        return created;
    }

    public String getExpires() {
        return expires;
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

    public String get_id() {
        return _id;
    }

    /**
     * Putting an existing name replaces its old value, as HashMap.put does.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setExpires(String expires) {
        this.expires = expires;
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
