package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;

/**
 * Store link parts. Page prefix and suffix are stored separately, and joining them is left to
 * callers.
 */
public class Store implements Serializable
{
    @c_2( "PageUrlSuffix" )
    public String pageUrlSuffix;

    @c_2( "SearchUrl" )
    public String searchUrl;

    @c_2( "PageUrlPrefix" )
    public String pageUrlPrefix;

    @Override
    public String toString()
    {
        return "Store{" + "pageUrlSuffix='" + pageUrlSuffix + '\'' + ", searchUrl='" + searchUrl
                + '\'' + ", pageUrlPrefix='" + pageUrlPrefix + '\'' + '}';
    }
}
