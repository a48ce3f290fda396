/*
 * Holds the JSON answer to an activation call: top-level identifiers and roles, plus a nested User
 * parsed in the same Gson pass. The constructor gives additionalProperties a HashMap and roles an
 * ArrayList, so both stay usable when their keys are missing; an explicit JSON null still replaces
 * them.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserActivateResponse {

    @SerializedName(value = "additionalProperties")
    @Expose
    private Map<String, Object> additionalProperties;
    @SerializedName(value = "created")
    @Expose
    private String created;
    /**
     * This class holds two distinct identifiers: this one is read from "_id", while userId below
     * comes from the separate key "userId".
     */
    @SerializedName(value = "_id")
    @Expose
    private String id;
    /**
     * This is a boxed Boolean, so an absent "permanent" key reads back as null, and unboxing it
     * into a boolean would then throw NullPointerException.
     */
    @SerializedName(value = "permanent")
    @Expose
    private Boolean permanent;
    @SerializedName(value = "roles")
    @Expose
    private List<String> roles;
    @SerializedName(value = "tenantId")
    @Expose
    private String tenantId;
    @SerializedName(value = "user")
    @Expose
    private User user;
    @SerializedName(value = "userId")
    @Expose
    private String userId;

    public UserActivateResponse() {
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
        return id;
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

    /**
     * Adds one entry to the existing map rather than replacing the map. A repeated name overwrites
     * the earlier value, and if the JSON set the map to null, this call throws
     * NullPointerException.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(String id) {
        this.id = id;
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
