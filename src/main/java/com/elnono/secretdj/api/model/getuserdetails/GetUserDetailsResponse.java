/*
 * Holds the reply to a user-details call: Gson fills the sections and actions lists from the
 * Sections and Actions keys, and the inherited status fields come from SecretDjResponseBase.
 * toString prints both lists and every inherited field.
 */
package com.elnono.secretdj.api.model.getuserdetails;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.Action;
import com.elnono.secretdj.api.model.common.SecretDjResponseBase;
import com.elnono.secretdj.api.model.common.SectionsItem;

import java.io.Serializable;
import java.util.List;

public class GetUserDetailsResponse extends SecretDjResponseBase implements Serializable {

    @SerializedName("Sections")
    public List<SectionsItem> sections = null;
    @SerializedName("Actions")
    public List<Action> actions = null;

    @Override
    public String toString() {
        return "GetUserDetailsResponse{" +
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
