/*
 * Holds the reply to a create-user call. Gson maps the JSON keys User and Image onto the fields
 * below. The token, return code, message, success flag and elapsed time are inherited from
 * SecretDjResponseBase.
 */
package com.elnono.secretdj.api.model.createuser;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.Image;
import com.elnono.secretdj.api.model.common.SecretDjResponseBase;

import java.io.Serializable;
import java.util.List;

public class CreateUserResponse extends SecretDjResponseBase implements Serializable {

    @SerializedName("User")
    public String user;

    @SerializedName("Image")
    public List<Image> image = null;

    @Override
    public String toString() {
        return "CreateUserResponse{" +
                "user='" + user + '\'' +
                ", token='" + token + '\'' +
                ", image=" + image +
                ", returnCode=" + returnCode +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", elapsedTime='" + elapsedTime + '\'' +
                '}';
    }
}
