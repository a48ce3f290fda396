/*
 * Gson reads the four strings from the "title", "description", "image" and "url" keys, each
 * staying null when absent. Being Serializable, a message's content can be passed as a
 * Serializable extra.
 */
package com.dorvono.peppersdk.model.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The content of a message: its title, description, image and link.
 */
public class Parameters implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
