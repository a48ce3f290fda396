/*
 * Groups the location, tenant and user an Action refers to, parsed from the "location", "tenant"
 * and "user" JSON keys. Any of the three may be null, which is why Action's getters check each one
 * before reading its id, name or title.
 */
package com.dorvono.peppersdk.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionContext implements Serializable {
    @Expose
    @SerializedName("location")
    private Location actionContextLocation;
    @Expose
    @SerializedName("tenant")
    private ActionContextTenant actionContextTenant;
    @Expose
    @SerializedName("user")
    private ActionContextUser actionContextUser;

    public Location getActionContextLocation() {
        return actionContextLocation;
    }

    public ActionContextTenant getActionContextTenant() {
        return actionContextTenant;
    }

    public ActionContextUser getActionContextUser() {
        return actionContextUser;
    }
}
