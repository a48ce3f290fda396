/*
 * Carries the single hasImage flag of a message from JSON, and the getter reports false when the
 * key was absent or null.
 */
package com.dorvono.peppersdk.model.messages;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Appearance implements Serializable {
    @SerializedName("hasImage")
    @Expose
    private Boolean hasImage;

    public boolean getHasImage(){
        return hasImage == null ? false : hasImage;
    }

    public void setHasImage(boolean hasImage){
        this.hasImage = hasImage;
    }
}
