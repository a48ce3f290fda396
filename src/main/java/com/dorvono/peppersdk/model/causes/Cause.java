/*
 * A cause read by Gson: the id comes from the "_id" key, title and description from keys of the
 * same name, and all stay null when absent.
 */
package com.dorvono.peppersdk.model.causes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cause that a reward can be donated to.
 */
public class Cause {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
