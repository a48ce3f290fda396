/*
 * Carries like state from JSON: LikedByYou is a boolean that is false when the key is missing, and
 * Info is text that is null when missing.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeInfo implements Serializable
{
    @SerializedName( "LikedByYou" )
    public boolean likedByYou;

    @SerializedName( "Info" )
    public String info;

    @Override
    public String toString()
    {
        return "LikeInfo{" + "likedByYou=" + likedByYou + ", info='" + info + '\'' + '}';
    }
}
