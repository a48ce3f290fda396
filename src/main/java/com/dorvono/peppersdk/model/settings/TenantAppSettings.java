/*
 * Holds tenant app display and registration options, each read from the JSON key of its field name
 * and fixed at construction. ageRequestEnabled is a primitive boolean, while the other flags and
 * the minimum age are boxed, so they can be null.
 */
package com.dorvono.peppersdk.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TenantAppSettings {
    // Determines if age should be requested
    @Expose
    @SerializedName("ageRequestEnabled")
    private final boolean ageRequestEnabled;
    // Minimum registration age for ageRequest
    @Expose
    @SerializedName("registrationMinimumAge")
    private final Integer registrationMinimumAge;
    // Determines whether copyright is displayed
    @Expose
    @SerializedName("showCopyright")
    private final Boolean showCopyright;
    // Determines whether recent orders are displayed
    @Expose
    @SerializedName("showRecentOrders")
    private final Boolean showRecentOrders;
    // Determines whether category groups are displayed
    @Expose
    @SerializedName("showCategoryGroups")
    private final Boolean showCategoryGroups;

    public TenantAppSettings(
            boolean ageRequestEnabled,
            Integer registrationMinimumAge,
            Boolean showCopyright,
            Boolean showRecentOrders,
            Boolean showCategoryGroups
    ) {
        this.ageRequestEnabled = ageRequestEnabled;
        this.registrationMinimumAge = registrationMinimumAge;
        this.showCopyright = showCopyright;
        this.showRecentOrders = showRecentOrders;
        this.showCategoryGroups = showCategoryGroups;
    }

    /**
     * May return null; unboxing it into an int, for example when comparing it with a user's age,
     * throws NullPointerException.
     */
    public Integer getRegistrationMinimumAge() {
        return registrationMinimumAge;
    }

    /**
     * These Boolean getters can return null too, so a check like if (getShowCopyright()) throws
     * when the value is unset, while Boolean.TRUE.equals treats null as false.
     */
    public Boolean getShowCategoryGroups() {
        return showCategoryGroups;
    }

    public Boolean getShowCopyright() {
        return showCopyright;
    }

    public Boolean getShowRecentOrders() {
        return showRecentOrders;
    }

    public boolean isAgeRequestEnabled() {
        return ageRequestEnabled;
    }
}
