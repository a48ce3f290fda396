package com.dorvono.peppersdk.model.referal;

import json.BasePresenter;
import json.JsonName;

/**
 * Holds the result of claiming a referral, mapped field by field from the JSON keys named in each
 * annotation. Every field is a nullable wrapper, so any key absent from the response stays null.
 */
public class ClaimReferalResponse {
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
    @JsonName("refereeId")
    private String refereeId;
    @BasePresenter
    @JsonName("refererId")
    private String refererId;
    @BasePresenter
    @JsonName("state")
    private String state;
    @BasePresenter
    @JsonName("tenantId")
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

    public String get_id() {
        return _id;
    }

    /**
     * The parameter is named type but it sets code; the value is stored as given, null included.
     */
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
