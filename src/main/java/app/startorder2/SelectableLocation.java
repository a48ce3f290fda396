/*
 * Immutable row model pairing a LocationSummary with favourite and selected flags. equals and
 * hashCode cover all three fields, while the adapter's diff callback compares only chosen location
 * fields.
 */
package app.startorder2;

import kotlin.jvm.internal.Intrinsics;

import com.dorvono.peppersdk.model.locations.LocationSummary;

public final class SelectableLocation {

	public final LocationSummary location;
	public final boolean favourite;
	public final boolean selected;

	public SelectableLocation(final LocationSummary location, final boolean favourite, final boolean selected) {
		Intrinsics.checkNotNullParameter(location, "location");
		this.location = location;
		this.favourite = favourite;
		this.selected = selected;
	}

	public final LocationSummary getLocation() {
		return location;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final boolean isFavourite() {
		return favourite;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SelectableLocation)) return false;

		SelectableLocation that = (SelectableLocation) o;

		if (!Intrinsics.areEqual(location, that.location)) return false;
		if (favourite != that.favourite) return false;
		return selected == that.selected;
	}

	@Override
	public int hashCode() {
		// Example: with location hash h, favourite true and selected false, the result is
		// 31*(31*h+1)+0 = 961h+31.
		int result = location.hashCode();
		result = 31 * result + (favourite ? 1 : 0);
		result = 31 * result + (selected ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SelectableLocation(location=" + location + ", isFavourite=" + favourite + ", selected=" +
				selected + ')';
	}
}
