/*
 * Holds a music-selection reply: Gson maps the Sections and Actions keys onto two lists, next to
 * the token and status fields inherited from SecretDjResponseBase, all of which toString prints.
 */
package com.elnono.secretdj.api.model.musicselection;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.ActionsItem;
import com.elnono.secretdj.api.model.common.SecretDjResponseBase;
import com.elnono.secretdj.api.model.common.SectionsItem;

import java.io.Serializable;
import java.util.List;

public class MusicSelectionResponse extends SecretDjResponseBase implements Serializable {

    @SerializedName("Sections")
    public List<SectionsItem> sections = null;
    @SerializedName("Actions")
    public List<ActionsItem> actions = null;

    @Override
    public String toString() {
        return "MusicSelectionResponse{" +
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
