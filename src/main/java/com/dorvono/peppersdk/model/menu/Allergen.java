/*
 * Gson reads an allergen's id and title from keys of the same name; both stay null when the JSON
 * lacks them, and there are no setters.
 */
package com.dorvono.peppersdk.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An allergen listed in the menu options; products name it by id.
 */
public class Allergen implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
