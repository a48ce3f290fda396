package app.payment;

import al.m_2;

import app.menu.ShortLocation;

import com.dorvono.peppersdk.model.locations.Location;

import zk.l_2;

/**
 * Predicate that matches a stored short location by id against the given location.
 */
public final class FavouriteIdMatcher extends m_2 implements l_2 {
    public final Location location;

    public FavouriteIdMatcher(Location location) {
        super(1);
        this.location = location;
    }

    public final boolean matchesLocation(ShortLocation it) {
        // Equality check that allows nulls on either side.
        return al.l_2.c(it.getLocationId(), this.location.get_id());
    }

    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(matchesLocation((ShortLocation) p1));
    }
}
