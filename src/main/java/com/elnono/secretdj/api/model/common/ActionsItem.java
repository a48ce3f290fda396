package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;

/**
 * Action entry tied to a button. Index presumably gives its position, and id and url come straight
 * from the payload.
 */
public class ActionsItem implements Serializable
{
    @c_2( "Button" )
    public int button;

    @c_2( "Value" )
    public String value;

    @c_2( "Index" )
    public int index;

    @c_2( "Id" )
    public int id;

    @c_2( "Url" )
    public String url;

    @Override
    public String toString()
    {
        return "ActionsItem{" + "button=" + button + ", value='" + value + '\'' + ", index="
                + index + ", id=" + id + ", url='" + url + '\'' + '}';
    }
}
