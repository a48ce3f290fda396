/*
 * Gathers a section's optional extras from JSON: a Store, a Places object, several counters, batch
 * and offset ints, a total, a hash and a topup flag. Gson sets only the keys that are present, so
 * readers should expect null objects and zero counts for anything a response leaves out. Java
 * serialization of the whole object needs every non-null referenced object to be Serializable too.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import com.elnono.secretdj.api.model.venuedetails.Places;

import java.io.Serializable;

public class Custom implements Serializable
{
    @SerializedName( "Store" )
    public Store store;

    @SerializedName( "Places" )
    public Places places;

    @SerializedName( "PlacesVisited" )
    public int placesVisited;

    @SerializedName( "SongRequests" )
    public int songRequests;

    @SerializedName( "Likes" )
    public int likes;

    @SerializedName( "NumPeopleWhoLikeUser" )
    public int numPeopleWhoLikeUser;

    @SerializedName( "Batch" )
    public int batch;

    /**
     * Total arrives as a string rather than a number, so a caller must parse it before doing
     * arithmetic with it.
     */
    @SerializedName( "Total" )
    public String total;

    @SerializedName( "Hash" )
    public String hash;

    @SerializedName( "TopupAllowed" )
    public boolean topupAllowed;

    @SerializedName( "Offset" )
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
