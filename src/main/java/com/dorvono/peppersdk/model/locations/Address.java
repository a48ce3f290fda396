/*
 * Holds an address as Gson maps it: separate lines, town, postcode and country, plus ready-made
 * full and summary texts and a maps link. It is also Java-serializable. The extra-properties map
 * is left out of that form and rebuilt empty by readObject. Getters return the fields as stored,
 * null included.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Address implements Serializable {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("fullAddress")
    private String fullAddress;
    @Expose
    @SerializedName("googleMapsShortUrl")
    private String googleMapsShortUrl;
    @Expose
    @SerializedName("postcode")
    private String postcode;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("town")
    private String town;
    /**
     * Transient, so Java serialization skips it; readObject gives a deserialized address an empty
     * map.
     */
    @Expose
    @SerializedName("additionalProperties")
    private transient Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Java deserialization doesn't run field initializers for this class, so without the
     * reassignment the transient map would come back null and setAdditionalProperty would throw.
     * defaultReadObject must run first to restore the other fields from the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        additionalProperties = new HashMap<>();
    }

    /**
     * Returns the live map, so changes made by callers alter this address.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCountry() {
        return country;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getGoogleMapsShortUrl() {
        return googleMapsShortUrl;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getSummary() {
        return summary;
    }

    public String getTown() {
        return town;
    }

    /**
     * Adds or replaces one entry; a repeated name keeps the last value.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setGoogleMapsShortUrl(String googleMapsShortUrl) {
        this.googleMapsShortUrl = googleMapsShortUrl;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
