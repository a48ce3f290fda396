/*
 * Response pairing a list of location summaries with a PagedListSummary; both fields are final and
 * set only in the constructor.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorvono.peppersdk.model.common.PagedListSummary;

import java.util.List;

public class LocationsSummaryResponse {
    @Expose
    @SerializedName("locations")
    private final List<LocationSummary> locations;
    @Expose
    @SerializedName("summary")
    private final PagedListSummary summary;

    /**
     * The list is kept as passed, not copied, so later changes to it show through getLocations.
     */
    public LocationsSummaryResponse(List<LocationSummary> locations, PagedListSummary summary) {
        this.locations = locations;
        this.summary = summary;
    }

    public List<LocationSummary> getLocations() {
        return locations;
    }

    public PagedListSummary getSummary() {
        return summary;
    }
}
