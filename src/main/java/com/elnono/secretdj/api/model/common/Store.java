/*
 * Holds three URL strings from JSON, a page prefix, a page suffix and a search URL, each null when
 * its key is missing. toString prints all three for logging.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Store implements Serializable
{
    @SerializedName( "PageUrlSuffix" )
    public String pageUrlSuffix;

    @SerializedName( "SearchUrl" )
    public String searchUrl;

    @SerializedName( "PageUrlPrefix" )
    public String pageUrlPrefix;

    @Override
    public String toString()
    {
        return "Store{" + "pageUrlSuffix='" + pageUrlSuffix + '\'' + ", searchUrl='" + searchUrl
                + '\'' + ", pageUrlPrefix='" + pageUrlPrefix + '\'' + '}';
    }
}
