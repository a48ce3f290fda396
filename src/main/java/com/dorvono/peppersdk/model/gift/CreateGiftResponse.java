/*
 * Gson maps the reply's "_id" key onto id; getId returns null when the reply carries no id.
 */
package com.dorvono.peppersdk.model.gift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a gift; callers use it only as the sign that the gift was made.
 */
public class CreateGiftResponse {
    @Expose
    @SerializedName("_id")
    private String id;

    public String getId() {
        return id;
    }
}
