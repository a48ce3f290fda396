/*
 * Gson fills this from a JSON object with the keys Value, Id, ItemId, ItemTypeId and Url. A
 * missing int key leaves 0 and a missing string key leaves null. It is Serializable so that Data,
 * which holds it, can be serialized whole.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Action implements Serializable
{
    @SerializedName( "Value" )
    public String value;

    @SerializedName( "Id" )
    public int id;

    @SerializedName( "ItemId" )
    public int itemId;

    @SerializedName( "ItemTypeId" )
    public int itemTypeId;

    @SerializedName( "Url" )
    public String url;

    @Override
    public String toString()
    {
        return "Action{" + "value='" + value + '\'' + ", id=" + id + ", itemId=" + itemId
                + ", itemTypeId=" + itemTypeId + ", url='" + url + '\'' + '}';
    }
}
