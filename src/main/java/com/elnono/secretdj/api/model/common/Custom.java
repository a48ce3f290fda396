package com.elnono.secretdj.api.model.common;

import aa.c_2;

import com.elnono.secretdj.api.model.venuedetails.Places;

import java.io.Serializable;

/**
 * Optional block inside a section. Number fields missing from the payload stay at 0 and booleans
 * stay false.
 */
public class Custom implements Serializable
{
    @c_2( "Store" )
    public Store store;

    @c_2( "Places" )
    public Places places;

    @c_2( "PlacesVisited" )
    public int placesVisited;

    @c_2( "SongRequests" )
    public int songRequests;

    @c_2( "Likes" )
    public int likes;

    @c_2( "NumPeopleWhoLikeUser" )
    public int numPeopleWhoLikeUser;

    @c_2( "Batch" )
    public int batch;

    /**
     * Total arrives as a string, not a number, so any caller needing it as a number must parse it.
     */
    @c_2( "Total" )
    public String total;

    @c_2( "Hash" )
    public String hash;

    @c_2( "TopupAllowed" )
    public boolean topupAllowed;

    @c_2( "Offset" )
    public int offset;

    @Override
    public String toString()
    {
        return "Custom{" + "store=" + store + ", places=" + places + ", placesVisited="
                + placesVisited + ", songRequests=" + songRequests + ", likes=" + likes
                + ", numPeopleWhoLikeUser=" + numPeopleWhoLikeUser + ", batch=" + batch
                + ", total='" + total + '\'' + ", hash='" + hash + '\'' + ", topupAllowed="
                + topupAllowed + ", offset=" + offset + '}';
    }
}
