/*
 * Holds the short form of a location: id, title, a one-line address string, services, a geo point,
 * images, extended fields and distance. It mirrors Location's derived getters for coordinates and
 * booking ids but keeps the address as plain text. equals and hashCode cover all nine fields.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LocationSummary implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("services")
    private Services services;
    @Expose
    @SerializedName("geo")
    private List<Double> geo;
    @Expose
    @SerializedName("mainImageUrl")
    private String mainImageUrl;
    @Expose
    @SerializedName("listingImageUrl")
    private String listingImageUrl;
    /**
     * Has no default, so it is null when the JSON omits it; getExtendedProperty checks for that.
     */
    @Expose
    @SerializedName("extended")
    private Map<String, String> extended;
    @Expose
    @SerializedName("distance")
    private Double distance;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationSummary that = (LocationSummary) o;
        return Objects.equals(_id, that._id) && Objects.equals(title, that.title) && Objects.equals(address, that.address) && Objects.equals(services, that.services) && Objects.equals(geo, that.geo) && Objects.equals(mainImageUrl, that.mainImageUrl) && Objects.equals(listingImageUrl, that.listingImageUrl) && Objects.equals(extended, that.extended) && Objects.equals(distance, that.distance);
    }

    public String getAddress() {
        return address;
    }

    /**
     * Unlike Location.getBookRoomId, missing data gives null here rather than ""; getBookTableId
     * behaves the same.
     */
    public String getBookRoomId() {
        return getExtendedProperty("bookRoomId");
    }

    public String getBookTableId() {
        return getExtendedProperty("bookTableId");
    }

    public Double getDistance() {
        return distance;
    }

    public Map<String, String> getExtended() {
        return extended;
    }

    /**
     * Returns null for a null map, an absent key, or a key stored with a null value.
     */
    public String getExtendedProperty(String key) {
        return extended != null && extended.containsKey(key) ? extended.get(key) : null;
    }

    public List<Double> getGeo() {
        return geo;
    }

    public String getId() {
        return _id;
    }

    /**
     * Follows the same rule as Location: geo is [longitude, latitude], and any size other than two
     * gives 0 for both coordinates.
     */
    public double getLatitude() {
        return getGeo() != null && getGeo().size() == 2 ? getGeo().get(1) : 0;
    }

    public String getListingImageUrl() {
        return listingImageUrl;
    }

    public double getLongitude() {
        return getGeo() != null && getGeo().size() == 2 ? getGeo().get(0) : 0;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public Services getServices() {
        return services;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(_id, title, address, services, geo, mainImageUrl, listingImageUrl, extended, distance);
    }
}
