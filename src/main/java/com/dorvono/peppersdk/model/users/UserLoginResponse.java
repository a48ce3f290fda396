package com.dorvono.peppersdk.model.users;

import json.BasePresenter;
import json.JsonField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserLoginResponse {

    @JsonField(value = "additionalProperties")
    @BasePresenter
    private Map<String, Object> additionalProperties;
    @JsonField(value = "created")
    @BasePresenter
    private String created;
    @JsonField(value = "_id")
    @BasePresenter
    private String _id;
    @JsonField(value = "permanent")
    @BasePresenter
    private Boolean permanent;
    @JsonField(value = "roles")
    @BasePresenter
    private List<String> roles;
    @JsonField(value = "tenantId")
    @BasePresenter
    private String tenantId;
    @JsonField(value = "user")
    @BasePresenter
    private User user;
    @JsonField(value = "userId")
    @BasePresenter
    private String userId;

    public UserLoginResponse() {
        this.additionalProperties = new HashMap<>();
        this.roles = new ArrayList<>();
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public String getCreated() {
        return created;
    }

    public String getId() {
        return _id;
    }

    public Boolean getPermanent() {
        return permanent;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getTenantId() {
        return tenantId;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public void setPermanent(Boolean permanent) {
        this.permanent = permanent;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
