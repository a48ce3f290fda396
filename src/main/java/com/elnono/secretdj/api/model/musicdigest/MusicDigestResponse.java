/*
 * Holds a music-digest reply: the Sections, Actions and Hash JSON keys map onto the fields. The
 * token, return code, message, success flag and elapsed time are inherited from
 * SecretDjResponseBase.
 */
package com.elnono.secretdj.api.model.musicdigest;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.ActionsItem;
import com.elnono.secretdj.api.model.common.SecretDjResponseBase;
import com.elnono.secretdj.api.model.common.SectionsItem;

import java.io.Serializable;
import java.util.List;

public class MusicDigestResponse extends SecretDjResponseBase implements Serializable {

    @SerializedName("Sections")
    public List<SectionsItem> sections = null;
    @SerializedName("Actions")
    public List<ActionsItem> actions = null;
    @SerializedName("Hash")
    public String hash;

    @Override
    public String toString() {
        return "MusicDigestResponse{" +
                "sections=" + sections +
                ", actions=" + actions +
                ", token='" + token + '\'' +
                ", hash='" + hash + '\'' +
                ", returnCode=" + returnCode +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", elapsedTime='" + elapsedTime + '\'' +
                '}';
    }
}
