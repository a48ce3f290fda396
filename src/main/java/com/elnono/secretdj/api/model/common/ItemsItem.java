package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;

/**
 * One entry in a section's item list. Data, text and image may each be missing, in which case they
 * are null.
 */
public class ItemsItem implements Serializable
{
    @c_2( "Data" )
    public Data data;

    @c_2( "Text" )
    public String text;

    @c_2( "Index" )
    public int index;

    @c_2( "Image" )
    public Image image;

    @Override
    public String toString()
    {
        return "ItemsItem{" + "data=" + data + ", text='" + text + '\'' + ", index=" + index
                + ", image=" + image + '}';
    }
}
