package com.dorvono.peppersdk.model.referal;

import json.BasePresenter;
import json.JsonName;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the result of creating a referral. Unlike the claim response it has no refereeId, since
 * none is mapped here.
 */
public class CreateReferalResponse {
    @BasePresenter
    @JsonName("_id")
    private String _id;
    @BasePresenter
    @JsonName("code")
    private Integer code;
    @BasePresenter
    @JsonName("created")
    private String created;
    @BasePresenter
    @JsonName("expires")
    private String expires;
    @BasePresenter
    @JsonName("refererId")
    private String refererId;
    @BasePresenter
    @JsonName("state")
    private String state;
    @BasePresenter
    @JsonName("tenantId")
    private String tenantId;
    @BasePresenter
    @JsonName("additionalProperties")
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Returns the live map itself, so changes made by a caller show up in this object.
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
     * Adds or replaces one entry; a repeated name overwrites the earlier value, as with any
     * HashMap put.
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
