/*
 * Groups the Google and Facebook PlaceIdentifier entries of a venue; either stays null when its
 * key is missing from the JSON.
 */
package com.elnono.secretdj.api.model.venuedetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Places implements Serializable{

    @SerializedName("Google")
    public PlaceIdentifier google;

    @SerializedName("Facebook")
    public PlaceIdentifier facebook;

    @Override
    public String toString() {
        return "Places{" +
                "google=" + google +
                ", facebook=" + facebook +
                '}';
    }
}
