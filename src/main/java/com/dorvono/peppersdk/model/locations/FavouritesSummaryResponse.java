package com.dorvono.peppersdk.model.locations;

import json.BasePresenter;
import json.JsonName;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite locations in summary form. The list defaults to empty when the JSON has no
 * "locations".
 */
public class FavouritesSummaryResponse {
    @BasePresenter
    @JsonName("locations")
    private List<LocationSummary> locations = new ArrayList<>();

    public List<LocationSummary> getLocations() {
        return locations;
    }
}
