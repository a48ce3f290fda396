/*
 * Describes an image reference from JSON: a Uri string plus Resolutions, Size and ItemTypeId ints,
 * each 0 when its key is missing. toString prints all four fields for logging.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable
{
    @SerializedName( "Resolutions" )
    public int resolutions;

    @SerializedName( "Size" )
    public int size;

    @SerializedName( "Uri" )
    public String uri;

    @SerializedName( "ItemTypeId" )
    public int itemTypeId;

    @Override
    public String toString()
    {
        return "Image{" + "resolutions=" + resolutions + ", size=" + size + ", uri='" + uri + '\''
                + ", itemTypeId=" + itemTypeId + '}';
    }
}
