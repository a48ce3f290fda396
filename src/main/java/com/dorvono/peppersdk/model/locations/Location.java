/*
 * Holds one location as Gson and Java serialization map it: identity, address, services, links,
 * hours, a geo point, contacts, images, extended key-value fields, buttons, ordering settings,
 * zones and a local checked-in flag. Derived getters read into these parts with fallbacks: the
 * phone gives "", booking ids give "" when there is no extended map, coordinates give 0, and
 * service flags defer to the Services object. equals and hashCode use the same field set, which
 * leaves out orderingProperties. The nested LocationButton turns its raw action and style strings
 * into ItemType and Style values.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorvono.peppersdk.model.view.ItemType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Location implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("services")
    private Services services;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("beacons")
    private List<Beacon> beacons = new ArrayList<>();
    @Expose
    @SerializedName("links")
    private Links links;
    @Expose
    @SerializedName("openingHours")
    private OpeningHours openingHours;
    @Expose
    @SerializedName("alternativeOpeningHoursText")
    private String alternativeOpeningHoursText;
    /**
     * Stored as [longitude, latitude]; see getLatitude and getLongitude.
     */
    @Expose
    @SerializedName("geo")
    private List<Double> geo = new ArrayList<>();
    @Expose
    @SerializedName("tenantId")
    private String tenantId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("distance")
    private Double distance;
    /**
     * Has no default, so it stays null when the JSON has no contacts; getContactPhone checks for
     * that.
     */
    @Expose
    @SerializedName("contacts")
    private Map<String, String> contacts;
    @Expose
    @SerializedName("facilities")
    private List<String> facilities = new ArrayList<>();
    @Expose
    @SerializedName("mainImageUrl")
    private String mainImageUrl;
    @Expose
    @SerializedName("listingImageUrl")
    private String listingImageUrl;
    @Expose
    @SerializedName("extended")
    private Map<String, String> extended = new HashMap<>();
    @Expose
    @SerializedName("buttons")
    private List<LocationButton> buttons = new ArrayList<>();
    @Expose
    @SerializedName("ordering")
    private OrderingProperties orderingProperties;
    @Expose
    @SerializedName("zones")
    private Map<String, List<List<String>>> zones;
    /**
     * Starts false and is changed in the shown code only by setCheckedIn or by Gson; it takes part
     * in equals and hashCode.
     */
    @Expose
    @SerializedName("checkedIn")
    private boolean checkedIn = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location location = (Location) o;
        // orderingProperties is the one field left out, so two locations that differ only in their
        // ordering settings are equal.
        return checkedIn == location.checkedIn && Objects.equals(_id, location._id) && Objects.equals(address, location.address) && Objects.equals(services, location.services) && Objects.equals(description, location.description) && Objects.equals(beacons, location.beacons) && Objects.equals(links, location.links) && Objects.equals(openingHours, location.openingHours) && Objects.equals(alternativeOpeningHoursText, location.alternativeOpeningHoursText) && Objects.equals(geo, location.geo) && Objects.equals(tenantId, location.tenantId) && Objects.equals(title, location.title) && Objects.equals(distance, location.distance) && Objects.equals(contacts, location.contacts) && Objects.equals(facilities, location.facilities) && Objects.equals(mainImageUrl, location.mainImageUrl) && Objects.equals(listingImageUrl, location.listingImageUrl) && Objects.equals(extended, location.extended) && Objects.equals(buttons, location.buttons) && Objects.equals(zones, location.zones);
    }

    public Address getAddress() {
        return address;
    }

    public String getAlternativeOpeningHoursText() {
        return alternativeOpeningHoursText;
    }

    public List<Beacon> getBeacons() {
        return beacons;
    }

    public String getBookRoomId() {
        // Returns "" only when the extended map is null. When a map exists but has no bookRoomId
        // key, the result is null, so callers must handle both; getBookTableId works the same way.
        return extended != null ? getExtendedProperty("bookRoomId") : "";
    }

    public String getBookTableId() {
        return extended != null ? getExtendedProperty("bookTableId") : "";
    }

    public List<LocationButton> getButtons() {
        return buttons;
    }

    public String getContactPhone() {
        // A null map, or a missing or null phone entry, gives "".
        return contacts != null && contacts.get("phone") != null ? contacts.get("phone") : "";
    }

    public Map<String, String> getContacts() {
        return contacts;
    }

    public String getDescription() {
        return description;
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * Reads the map directly, and a missing key gives null; the booking-id getters check the map
     * for null before calling this.
     */
    public String getExtendedProperty(String key) {
        return extended.get(key);
    }

    public List<String> getFacilities() {
        return facilities;
    }

    public List<Double> getGeo() {
        return geo;
    }

    public double getLatitude() {
        // Needs exactly two values and takes index 1. For example, geo [-0.12, 51.5] gives
        // latitude 51.5 and getLongitude -0.12, while an empty list or one with three values gives
        // 0 for both.
        return getGeo() != null && getGeo().size() == 2 ? getGeo().get(1) : 0;
    }

    public Links getLinks() {
        return links;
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

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public OrderingProperties getOrderingProperties() {
        return orderingProperties;
    }

    public Services getServices() {
        return services;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, List<List<String>>> getZones() {
        return zones;
    }

    public String get_id() {
        return _id;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal locations hash alike.
        return Objects.hash(_id, address, services, description, beacons, links, openingHours, alternativeOpeningHoursText, geo, tenantId, title, distance, contacts, facilities, mainImageUrl, listingImageUrl, extended, buttons, checkedIn, zones);
    }

    /**
     * With no services, check-in, offline check-in and tabs all read as disabled.
     */
    public boolean isCheckInEnabled() {
        return services != null && services.isCheckinEnabled();
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public boolean isOfflineCheckInEnabled() {
        return services != null && services.isOfflineCheckinEnabled();
    }

    /**
     * This has the opposite default: with no services, pre-order reads as enabled.
     */
    public boolean isPreOrderEnabled() {
        return services == null || services.isPreOrderEnabled();
    }

    public boolean isTabsEnabled() {
        return services != null && services.isTabsEnabled();
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBeacons(List<Beacon> beacons) {
        this.beacons = beacons;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    /**
     * Writes into the Services object this location holds. With no services it does nothing, so
     * isCheckInEnabled stays false.
     */
    public void setCheckinEnabled(boolean checkinEnabled) {
        if (services != null) {
            services.setCheckinEnabled(checkinEnabled);
        }
    }

    public void setContacts(Map<String, String> contacts) {
        this.contacts = contacts;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFacilities(List<String> facilities) {
        this.facilities = facilities;
    }

    public void setGeo(List<Double> geo) {
        this.geo = geo;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setOpeningHours(OpeningHours openingHours) {
        this.openingHours = openingHours;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * The button style; LocationButton.getStyle maps every string other than PRIMARY to SECONDARY.
     */
    public enum Style {
        PRIMARY,
        SECONDARY
    }

    /**
     * Ordering settings kept as an untyped map; they are not part of Location equality.
     */
    public static class OrderingProperties implements Serializable {

        @Expose
        @SerializedName("extendedFields")
        private Map<String, Object> extendedFields;

        public Map<String, Object> getExtendedFields() {
            return extendedFields;
        }
    }

    /**
     * One action button for a location, with free-form properties; only the url property has its
     * own getter.
     */
    public static class LocationButton implements Serializable {
        private static final String PROPERTY_URL = "url";
        @Expose
        @SerializedName("_id")
        private String _id;
        @Expose
        @SerializedName("action")
        private String action;
        @Expose
        @SerializedName("properties")
        private Map<String, Object> properties;
        @Expose
        @SerializedName("style")
        private String style;
        @Expose
        @SerializedName("title")
        private String title;

        public String getAction() {
            return action;
        }

        /**
         * Converts the raw action string through ItemType.from.
         */
        public ItemType getItemType() {
            return ItemType.from(action);
        }

        public Map<String, Object> getProperties() {
            return properties;
        }

        public Style getStyle() {
            final Style primary = Style.PRIMARY;
            // An exact, case-sensitive match: "PRIMARY" gives PRIMARY, while "primary", null or
            // any other text gives SECONDARY.
            return primary.name().equals(style) ? primary : Style.SECONDARY;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            // String.valueOf turns a missing url entry into the text "null", not a null reference.
            // A null result comes only when properties itself is null.
            return properties != null ? String.valueOf(properties.get(PROPERTY_URL)) : null;
        }
    }
}
