/*
 * Holds a location's id, coordinates and title as an immutable value with field-by-field equality,
 * and builds it from either of two SDK location types. Both static entry points go through the
 * shared factory instance, which reads the id and title, checks them for null, and copies the
 * latitude and longitude unchanged.
 */
package app.menu;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;

import kotlin.jvm.internal.Intrinsics;

public final class ShortLocation {
  public final String locationId;

  public final double latitude;

  public final double longitude;

  public final String title;

  /**
   * The id and title must be non-null, because the Kotlin intrinsics throw on null. The
   * coordinates are stored as given, with no range check.
   */
  public ShortLocation(String id, double latitude, double longitude, String title) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(title, "title");
    this.locationId = id;
    this.latitude = latitude;
    this.longitude = longitude;
    this.title = title;
  }

  public final String getLocationId() {
    return locationId;
  }

  public final double getLatitude() {
    return latitude;
  }

  public final double getLongitude() {
    return longitude;
  }

  public final String getTitle() {
    return title;
  }

  /**
   * Delegates to the static factory. Class initialisation has already set that field before any
   * static method can run.
   */
  public static final ShortLocation fromSummary(LocationSummary summary) {
    return factory.fromSummary(summary);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ShortLocation)) {
      return false;
    }
    ShortLocation shortLocation = (ShortLocation) other;
    if (!Intrinsics.areEqual(locationId, shortLocation.locationId)) {
      return false;
    }
    // Boxing makes the comparison use Double.equals. So NaN equals NaN, but 0.0 and -0.0 differ,
    // which is the same rule Double.hashCode follows below.
    if (!Intrinsics.areEqual((Double) latitude, (Double) shortLocation.latitude)) {
      return false;
    }
    if (!Intrinsics.areEqual((Double) longitude, (Double) shortLocation.longitude)) {
      return false;
    }
    if (!Intrinsics.areEqual(title, shortLocation.title)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = locationId.hashCode();
    // Uses the usual 31-multiplier fold. It includes the same four fields that equals compares, so
    // equal objects hash equally.
    result = result * 31 + Double.hashCode(latitude);
    result = result * 31 + Double.hashCode(longitude);
    result = result * 31 + title.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ShortLocationRecord(id="
        + locationId
        + ", latitude="
        + latitude
        + ", longitude="
        + longitude
        + ", title="
        + title
        + ")";
  }

  public static final Factory factory = new Factory();

  public static final class Factory {

    /**
     * Reads the id through the SDK's underscore-prefixed getter. It fails fast with a null-check
     * exception if either the id or the title is null.
     */
    public final ShortLocation fromLocation(Location location) {
      Intrinsics.checkNotNullParameter(location, "location");
      String id = location.get_id();
      Intrinsics.checkNotNullExpressionValue(id, "location._id");
      String title = location.getTitle();
      Intrinsics.checkNotNullExpressionValue(title, "location.title");
      return new ShortLocation(
          id,
          location.getLatitude(),
          location.getLongitude(),
          title);
    }

    /**
     * Same as fromLocation, but reads the summary's plain id getter.
     */
    public final ShortLocation fromSummary(LocationSummary location) {
      Intrinsics.checkNotNullParameter(location, "location");
      String id = location.getId();
      Intrinsics.checkNotNullExpressionValue(id, "location.id");
      String title = location.getTitle();
      Intrinsics.checkNotNullExpressionValue(title, "location.title");
      return new ShortLocation(
          id,
          location.getLatitude(),
          location.getLongitude(),
          title);
    }
  }
}
