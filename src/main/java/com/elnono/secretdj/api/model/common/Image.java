package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;

/**
 * Image reference in a list item. Uri is the location, and the ints come straight from the
 * payload.
 */
public class Image implements Serializable
{
    @c_2( "Resolutions" )
    public int resolutions;

    @c_2( "Size" )
    public int size;

    @c_2( "Uri" )
    public String uri;

    @c_2( "ItemTypeId" )
    public int itemTypeId;

    @Override
    public String toString()
    {
        return "Image{" + "resolutions=" + resolutions + ", size=" + size + ", uri='" + uri + '\''
                + ", itemTypeId=" + itemTypeId + '}';
    }
}
