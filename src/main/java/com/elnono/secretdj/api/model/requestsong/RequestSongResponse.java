/*
 * Wraps a song-request reply. The nested Response object under the Response key carries its own
 * return code and text, separate from the returnCode and message inherited from
 * SecretDjResponseBase.
 */
package com.elnono.secretdj.api.model.requestsong;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.SecretDjResponseBase;

import java.io.Serializable;

public class RequestSongResponse extends SecretDjResponseBase implements Serializable {

    @SerializedName("Response")
    public Response response;

    @Override
    public String toString() {
        return "RequestSongResponse{" +
                "response=" + response +
                ", token='" + token + '\'' +
                ", returnCode=" + returnCode +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", elapsedTime='" + elapsedTime + '\'' +
                '}';
    }
}
