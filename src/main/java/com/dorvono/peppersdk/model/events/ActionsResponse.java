/*
 * Gson creates the object through its no-arg constructor, so the empty-list default is already in
 * place and an absent key leaves it there.
 */
package com.dorvono.peppersdk.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's activity history; a missing key yields an empty list.
 */
public class ActionsResponse {
    @Expose
    @SerializedName("actions")
    private List<Action> actions = new ArrayList<>();

    public List<Action> getActions() {
        return actions;
    }
}
