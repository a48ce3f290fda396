package com.elnono.secretdj.api.model.common;

import aa.c_2;

/**
 * Common envelope fields mapped on each response. Abstract, so only concrete response types are
 * built from it.
 */
public abstract class SecretDjResponseBase
{
    @c_2( "ReturnCode" )
    public int returnCode;

    @c_2( "Message" )
    public String message;

    @c_2( "ElapsedTime" )
    public String elapsedTime;

    @c_2( "Token" )
    public String token;

    /**
     * A missing Success key leaves this false, so a payload without it reads as a failure.
     */
    @c_2( "Success" )
    public boolean success;
}
