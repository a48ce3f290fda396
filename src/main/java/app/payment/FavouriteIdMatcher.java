/*
 * One-argument predicate that reports whether a ShortLocation refers to the captured Location,
 * comparing its location id with the location's _id.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;

import app.menu.ShortLocation;

import com.dorvono.peppersdk.model.locations.Location;

import kotlin.jvm.functions.Function1;

public final class FavouriteIdMatcher extends Lambda implements Function1 {
    public final Location location;

    public FavouriteIdMatcher(Location location) {
        super(1);
        this.location = location;
    }

    public final boolean matchesLocation(ShortLocation it) {
        // Intrinsics.areEqual is a null-safe equals, so two null ids count as a match.
        return kotlin.jvm.internal.Intrinsics.areEqual(it.getLocationId(), this.location.get_id());
    }

    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(matchesLocation((ShortLocation) p1));
    }
}
