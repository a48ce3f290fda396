/*
 * Read by Gson from JSON: holds only the tenant's title, from the "title" key, null when missing.
 */
package com.dorvono.peppersdk.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionContextTenant implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
