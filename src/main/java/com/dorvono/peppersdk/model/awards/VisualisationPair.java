/*
 * A name-value pair read from JSON by Gson: @SerializedName fixes the keys "name" and "value", and
 * with no setters the fields are filled only by deserialisation.
 */
package com.dorvono.peppersdk.model.awards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A named value of an award's visualisation (a template, a media URL or a colour).
 */
public class VisualisationPair implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
