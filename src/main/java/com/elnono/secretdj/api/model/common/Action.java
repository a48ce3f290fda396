package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;

/**
 * JSON model. Each annotation gives the key name in the payload, and the Java field name does not
 * affect mapping.
 */
public class Action implements Serializable
{
    @c_2( "Value" )
    public String value;

    @c_2( "Id" )
    public int id;

    @c_2( "ItemId" )
    public int itemId;

    @c_2( "ItemTypeId" )
    public int itemTypeId;

    @c_2( "Url" )
    public String url;

    @Override
    public String toString()
    {
        return "Action{" + "value='" + value + '\'' + ", id=" + id + ", itemId=" + itemId
                + ", itemTypeId=" + itemTypeId + ", url='" + url + '\'' + '}';
    }
}
