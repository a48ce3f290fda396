/*
 * Wraps a message's action name and its nested Parameters, and offers shortcut getters for the
 * image, description, title and URL. Each shortcut returns an empty string when no parameters
 * object is present, and otherwise passes on whatever Parameters returns.
 */
package com.dorvono.peppersdk.model.messages;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Properties implements Serializable{
    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("parameters")
    @Expose
    private Parameters parameters;

    public String getAction() {
        return action;
    }

    /**
     * Only a missing parameters object is mapped to ""; a value from a present object is returned
     * as it is.
     */
    public String getImageUrl(){
        return parameters == null ? "" : parameters.getImage();
    }

    public String getMessageDescription(){
        return parameters == null ? "" :parameters.getDescription();
    }

    public String getMessageTitle(){
        return parameters == null ? "" :parameters.getTitle();
    }

    public String getMessageUrl(){
        return parameters == null ? "" :parameters.getUrl();
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }
}
