/*
 * Defines two immutable value types under one abstract base: a location summary with favourite and
 * closest flags, and a divider carrying a text label. Both reject a null reference argument at
 * construction and define equals, hashCode and toString over all their fields, so two instances
 * with the same contents compare equal.
 */
package location.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorvono.peppersdk.model.locations.LocationSummary;

public abstract class LocationState {
  public LocationState() {
  }

  /**
   * The marker is ignored and only chains to the no-argument constructor; both subclasses pass
   * null for it.
   */
  public LocationState(DefaultConstructorMarker marker) {
    this();
  }

  public static final class SummarisedLocation extends LocationState {

    public final boolean closest;
    
    public final boolean favourite;
    
    public final LocationSummary location;

    public final LocationSummary component1() {
      return this.location;
    }

    public final boolean component2() {
      return this.favourite;
    }

    /**
     * Intrinsics.areEqual is a null-safe equals; fields are compared location first, then
     * favourite, then closest, and any mismatch returns false.
     */
    @Override
  public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else { 
        if (!(other instanceof SummarisedLocation)) {
          return false;
        } else { 
          SummarisedLocation that = (SummarisedLocation)other;
          if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
          } else if (this.favourite != that.favourite) {
            return false;
          } else {
            return this.closest == that.closest;
          } 
        } 
      } 
    }

    public final LocationSummary getLocation() {
      return this.location;
    }

    public final boolean isClosest() {
      return this.closest;
    }

    @Override
  public int hashCode() {
      // For a location hashing to h with favourite true and closest false this gives
      // (h*31+1)*31+0, that is 961h+31, wrapping on int overflow; it uses the same three fields as
      // equals, so equal objects hash alike.
      int result = this.location.hashCode();
      int favouriteBit = this.favourite ? 1 : 0;

      result = result * 31 + favouriteBit;
      int closestBit = this.closest ? 1 : 0;

      return result * 31 + closestBit;
    }

    @Override
    public String toString() {
      return "SummarisedLocationData(location=" + this.location + ", isFavourite=" + this.favourite + ", isClosest=" + this.closest + ")";
    }

    public SummarisedLocation(LocationSummary location, boolean favourite, boolean closest) {
      super((DefaultConstructorMarker)null);
      // A null location fails here with the parameter name instead of later in hashCode.
      Intrinsics.checkNotNullParameter(location, "location");
      this.location = location;
      this.favourite = favourite;
      this.closest = closest;
    }

    // Flags whose bit is set in mask fall back to false.
    public SummarisedLocation(LocationSummary locationSimple, boolean flag, boolean flag1,  int mask,DefaultConstructorMarker defaultconstructormarker) {
      // Mask 2 clears favourite and mask 4 clears closest, so mask 6 yields both false; other bits
      // are ignored and the location always passes through unchanged.
      this(locationSimple, (mask & 2) != 0 ? false : flag, (mask & 4) != 0 ? false : flag1);
    }

  }

  public static final class CategoryDivider extends LocationState {
    public final String text;

    @Override
  public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof CategoryDivider)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.text, ((CategoryDivider)other).text);
      }
    }

    public final String getText() {
      return this.text;
    }

    @Override
  public int hashCode() {
      // text is never null here because the constructor rejects it, and equals compares only text,
      // so dividers with the same label are equal and hash alike.
      return this.text.hashCode();
    }

    @Override
    public String toString() {
      return "CategoryDivider(text=" + this.text + ")";
    }

    public CategoryDivider(String text) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
    }
  }

}
