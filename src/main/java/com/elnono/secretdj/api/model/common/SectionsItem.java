/*
 * One section of a response: a title, a list of Integer template ids, the ItemsItem entries,
 * optional Custom extras, and the section's Index and ItemTypeId. When the Templates or Items key
 * is missing, Gson leaves that list null rather than empty, so any loop over it needs a null
 * check.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SectionsItem implements Serializable
{
    @SerializedName( "Title" )
    public String title;

    @SerializedName( "Templates" )
    public List<Integer> templates;

    @SerializedName( "Items" )
    public List<ItemsItem> items;

    @SerializedName( "Custom" )
    public Custom custom;

    @SerializedName( "Index" )
    public int index;

    @SerializedName( "ItemTypeId" )
    public int itemTypeId;

    @Override
    public String toString()
    {
        return "SectionsItem{" + "title='" + title + '\'' + ", templates=" + templates + ", items="
                + items + ", custom=" + custom + ", index=" + index + ", itemTypeId=" + itemTypeId
                + '}';
    }
}
