package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * One section of a response, holding a title, template ids and its items, plus an optional custom
 * block.
 */
public class SectionsItem implements Serializable
{
    @c_2( "Title" )
    public String title;

    /**
     * Boxed Integers, so single entries can be null if the payload holds nulls.
     */
    @c_2( "Templates" )
    public List<Integer> templates;

    @c_2( "Items" )
    public List<ItemsItem> items;

    @c_2( "Custom" )
    public Custom custom;

    @c_2( "Index" )
    public int index;

    @c_2( "ItemTypeId" )
    public int itemTypeId;

    @Override
    public String toString()
    {
        return "SectionsItem{" + "title='" + title + '\'' + ", templates=" + templates + ", items="
                + items + ", custom=" + custom + ", index=" + index + ", itemTypeId=" + itemTypeId
                + '}';
    }
}
