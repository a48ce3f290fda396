/*
 * Fixed set of location filters, each pairing a plain text label with a string resource for its
 * on-screen title. The adapter displays the resource and uses the label to tell rows apart when
 * lists change.
 */
package app.locations.ui;

import com.elnono.tenants.blueowlcoffee.R;

public enum LocationFilter {
  GARDEN_TERRACE("Garden / Terrace", R.string.locations_filter_garden_terrace),
  BURGER_SHACK("Burger Shack", R.string.locations_filter_burger_shack),
  HOTEL("Hotel", R.string.locations_filter_hotel),
  CAR_PARK("Car Park", R.string.locations_filter_car_park),
  DOG_FRIENDLY("Dog Friendly", R.string.locations_filter_dog_friendly ),
  SKY_SPORTS("Sky Sports", R.string.locations_filter_sky_sports);

  public final String label;
  public final int labelResId;

  private LocationFilter(String label, int labelResId) {
    this.label = label;
    this.labelResId = labelResId;
  }

  public final String getLabel() {
    return this.label;
  }

  public final int getLabelResId() {
    return this.labelResId;
  }

  /**
   * Builds a fresh array in declaration order on each call, so a caller may change it without
   * affecting others.
   */
  public static final LocationFilter[] getAll() {
    return new LocationFilter[] {GARDEN_TERRACE, BURGER_SHACK, HOTEL, CAR_PARK, DOG_FRIENDLY, SKY_SPORTS};
  }
}
