/*
 * Gson maps a JSON object with the keys Button, Value, Index, Id and Url onto these public fields.
 * Missing ints stay 0 and missing strings stay null, and toString prints every field for logging.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionsItem implements Serializable
{
    @SerializedName( "Button" )
    public int button;

    @SerializedName( "Value" )
    public String value;

    @SerializedName( "Index" )
    public int index;

    @SerializedName( "Id" )
    public int id;

    @SerializedName( "Url" )
    public String url;

    @Override
    public String toString()
    {
        return "ActionsItem{" + "button=" + button + ", value='" + value + '\'' + ", index="
                + index + ", id=" + id + ", url='" + url + '\'' + '}';
    }
}
