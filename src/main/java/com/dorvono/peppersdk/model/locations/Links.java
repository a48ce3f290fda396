/*
 * Holds a location's optional links to outside services, one LocationExternalLink per service, any
 * of which may be null. Each of the seven enabled-check methods tests for null before asking the
 * link, so callers can check a service without a null test of their own, while the getters return
 * the raw field. The citymapper link is set through setLocationExternalLink.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Links implements Serializable {
    @Expose
    @SerializedName("citymapper")
    private LocationExternalLink citymapper;
    @Expose
    @SerializedName("facebook")
    private LocationExternalLink facebook;
    @Expose
    @SerializedName("foursquare")
    private LocationExternalLink foursquare;
    @Expose
    @SerializedName("hailo")
    private LocationExternalLink hailo;
    @Expose
    @SerializedName("instagram")
    private LocationExternalLink instagram;
    @Expose
    @SerializedName("twitter")
    private LocationExternalLink twitter;
    @Expose
    @SerializedName("uber")
    private LocationExternalLink uber;

    /**
     * Gives false both when the link is absent and when it is present but isEnabled reports false;
     * the other enabled-check methods follow the same rule.
     */
    public boolean citymapperEnabled() {
        return citymapper != null && citymapper.isEnabled();
    }

    public boolean facebookEnabled() {
        return facebook != null && facebook.isEnabled();
    }

    public boolean foursquareEnabled() {
        return foursquare != null && foursquare.isEnabled();
    }

    public LocationExternalLink getCitymapper() {
        return citymapper;
    }

    public LocationExternalLink getFacebook() {
        return facebook;
    }

    public LocationExternalLink getFoursquare() {
        return foursquare;
    }

    public LocationExternalLink getHailo() {
        return hailo;
    }

    public LocationExternalLink getInstagram() {
        return instagram;
    }

    public LocationExternalLink getTwitter() {
        return twitter;
    }

    public LocationExternalLink getUber() {
        return uber;
    }

    public boolean hailoEnabled() {
        return hailo != null && hailo.isEnabled();
    }

    public boolean instagramEnabled() {
        return instagram != null && instagram.isEnabled();
    }

    public void setFacebook(LocationExternalLink facebook) {
        this.facebook = facebook;
    }

    public void setFoursquare(LocationExternalLink foursquare) {
        this.foursquare = foursquare;
    }

    public void setHailo(LocationExternalLink hailo) {
        this.hailo = hailo;
    }

    public void setInstagram(LocationExternalLink instagram) {
        this.instagram = instagram;
    }

    /**
     * This sets the citymapper field; no other setter writes it.
     */
    public void setLocationExternalLink(LocationExternalLink citymapper) {
        this.citymapper = citymapper;
    }

    public void setTwitter(LocationExternalLink twitter) {
        this.twitter = twitter;
    }

    public void setUber(LocationExternalLink uber) {
        this.uber = uber;
    }

    public boolean twitterEnabled() {
        return twitter != null && twitter.isEnabled();
    }

    public boolean uberEnabled() {
        return uber != null && uber.isEnabled();
    }
}
