/*
 * Wraps a JSON response whose payload is an "items" array and returns the list Gson filled in,
 * unchanged, through its one getter.
 */
package com.dorvono.peppersdk.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemsListResponse<T> {
    @SerializedName("items")
    @Expose
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
