package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;

/**
 * Like state for an item. likedByYou defaults to false whenever the key is absent.
 */
public class LikeInfo implements Serializable
{
    @c_2( "LikedByYou" )
    public boolean likedByYou;

    @c_2( "Info" )
    public String info;

    @Override
    public String toString()
    {
        return "LikeInfo{" + "likedByYou=" + likedByYou + ", info='" + info + '\'' + '}';
    }
}
