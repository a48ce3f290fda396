/*
 * Holds a places-nearby reply. Gson fills the sections and actions lists from the Sections and
 * Actions keys. The token, return code, message, success flag and elapsed time come from
 * SecretDjResponseBase, and toString prints every one of them.
 */
package com.elnono.secretdj.api.model.placesnearby;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.Action;
import com.elnono.secretdj.api.model.common.SecretDjResponseBase;
import com.elnono.secretdj.api.model.common.SectionsItem;

import java.io.Serializable;
import java.util.List;

public class PlacesNearbyResponse extends SecretDjResponseBase implements Serializable{

    @SerializedName("Sections")
    public List<SectionsItem> sections = null;
    @SerializedName("Actions")
    public List<Action> actions = null;

    @Override
    public String toString() {
        return "PlacesNearbyResponse{" +
                "sections=" + sections +
                ", actions=" + actions +
                ", token='" + token + '\'' +
                ", returnCode=" + returnCode +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", elapsedTime='" + elapsedTime + '\'' +
                '}';
    }
}
