/*
 * Holds a play-history reply: the Sections and Actions JSON keys become two lists, beside the
 * token and status fields inherited from SecretDjResponseBase, and toString prints all of them.
 */
package com.elnono.secretdj.api.model.playhistory;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.Action;
import com.elnono.secretdj.api.model.common.SecretDjResponseBase;
import com.elnono.secretdj.api.model.common.SectionsItem;

import java.io.Serializable;
import java.util.List;

public class PlayHistoryResponse extends SecretDjResponseBase implements Serializable{

    @SerializedName("Sections")
    public List<SectionsItem> sections = null;
    @SerializedName("Actions")
    public List<Action> actions = null;

    @Override
    public String toString() {
        return "PlayHistoryResponse{" +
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
