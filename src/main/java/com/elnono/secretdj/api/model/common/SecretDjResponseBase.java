/*
 * Abstract base class for response models. It holds the ReturnCode, Message, ElapsedTime, Token
 * and Success keys, which Gson fills on every subclass along with the subclass's own fields.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class SecretDjResponseBase implements Serializable
{
    @SerializedName( "ReturnCode" )
    public int returnCode;

    @SerializedName( "Message" )
    public String message;

    @SerializedName( "ElapsedTime" )
    public String elapsedTime;

    @SerializedName( "Token" )
    public String token;

    @SerializedName( "Success" )
    public boolean success;
}
