/*
 * Stateless Dagger factory for LocationCache. A shared factory instance comes from InstanceHolder,
 * and every get() constructs a new LocationCache.
 */
package app.activity.feed;

import dagger.internal.Factory;

public final class LocationCacheProvider implements Factory<LocationCache> {

    public static LocationCacheProvider getInstance() {
        return LocationCacheProvider.InstanceHolder.getInstance();
    }

    public static LocationCache newLocationCache() {
        return new LocationCache();
    }

    @Override
    public LocationCache get() {
        // Returns a new LocationCache on each call, so any sharing has to come from the caller's
        // scope.
        return newLocationCache();
    }

    /**
     * The holder class creates the single factory instance when the holder class is first
     * initialized.
     */
    public static final class InstanceHolder {
        public static final LocationCacheProvider instance = new LocationCacheProvider();

        public static LocationCacheProvider getInstance() {
            return instance;
        }
    }
}
