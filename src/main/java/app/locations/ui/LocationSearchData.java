/*
 * Immutable bundle of one list request: query, selected filters, favourites-only flag, item type
 * and center. buildRequestData fills it from the presenter's latest inputs, and createPagedData
 * reads it to build the paging source.
 */
package app.locations.ui;

import android.location.Location;

import com.dorvono.peppersdk.model.view.ItemType;

import java.util.Set;

public final class LocationSearchData {
  public final ItemType itemType;

  public final String searchQ;

  public final Set<String> filters;

  public final boolean showFavsOnly;

  public final Location location;

  public LocationSearchData(ItemType itemType, String searchQ, Set<String> filters,
      boolean showFavsOnly, Location location) {
    this.itemType = itemType;
    this.searchQ = searchQ;
    this.filters = filters;
    this.showFavsOnly = showFavsOnly;
    // The set and the location are stored as given; location is null when no center is known.
    this.location = location;
  }

  public final Set<String> getFilters() {
    return this.filters;
  }

  public final ItemType getItemType() {
    return this.itemType;
  }

  public final Location getLocation() {
    return this.location;
  }

  public final String getSearchQ() {
    return this.searchQ;
  }

  public final boolean getShowFavsOnly() {
    return this.showFavsOnly;
  }
}
