/*
 * Zero-argument function that reads the tenant's maximum favourites count. GeofenceManager wraps
 * it in a Lazy, so the setting is read once, on first use.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceLimitProvider extends Lambda implements Function0 {
    public final TenantSettingsManager configDataManager;

    public GeofenceLimitProvider(TenantSettingsManager configDataManager) {
        super(0);
        this.configDataManager = configDataManager;
    }

    /**
     * Boxes the int result, because Function0 returns Object.
     */
    @Override
    public Object invoke() {
        return getFavouriteLimit();
    }

    public final int getFavouriteLimit() {
        return this.configDataManager.getMaxFavouritesCount();
    }
}
