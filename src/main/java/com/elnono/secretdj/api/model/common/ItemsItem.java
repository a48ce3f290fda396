/*
 * One entry in a section's Items list, pairing a Data payload with display text, an Index position
 * and an Image. Gson leaves data and image null when their keys are missing, so they must be
 * checked before use.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemsItem implements Serializable
{
    @SerializedName( "Data" )
    public Data data;

    @SerializedName( "Text" )
    public String text;

    @SerializedName( "Index" )
    public int index;

    @SerializedName( "Image" )
    public Image image;

    @Override
    public String toString()
    {
        return "ItemsItem{" + "data=" + data + ", text='" + text + '\'' + ", index=" + index
                + ", image=" + image + '}';
    }
}
