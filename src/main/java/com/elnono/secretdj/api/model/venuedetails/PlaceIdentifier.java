/*
 * Pairs a place id with its URL for one outside provider, read from the Place and Url keys; Places
 * holds one of these per provider.
 */
package com.elnono.secretdj.api.model.venuedetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceIdentifier implements Serializable{

    @SerializedName("Place")
    public String place;
    @SerializedName("Url")
    public String url;

    @Override
    public String toString() {
        return "PlaceIdentifier{" +
                "place='" + place + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
