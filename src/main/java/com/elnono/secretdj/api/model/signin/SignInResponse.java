/*
 * Holds a sign-in reply, exposing the JSON User key as userId next to the inherited token and
 * status fields.
 */
package com.elnono.secretdj.api.model.signin;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.common.SecretDjResponseBase;

import java.io.Serializable;

public class SignInResponse extends SecretDjResponseBase implements Serializable {

    @SerializedName("User")
    public String userId;

    @Override
    public String toString() {
        return "SignInResponse{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", returnCode=" + returnCode +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", elapsedTime='" + elapsedTime + '\'' +
                '}';
    }
}
