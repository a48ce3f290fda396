/*
 * Response holding a list of location summaries. The list starts empty, so getLocations gives an
 * empty list when the JSON has no locations key.
 */
package com.dorvono.peppersdk.model.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavouritesSummaryResponse {
    @Expose
    @SerializedName("locations")
    private List<LocationSummary> locations = new ArrayList<>();

    public List<LocationSummary> getLocations() {
        return locations;
    }
}
