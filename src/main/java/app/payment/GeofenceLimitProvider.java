package app.payment;

import al.m_2;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import zk.a_2;

/**
 * Lazy source of the favourites limit, read from the tenant settings on invoke.
 */
public final class GeofenceLimitProvider extends m_2 implements a_2 {
    public final TenantSettingsManager configDataManager;

    public GeofenceLimitProvider(TenantSettingsManager configDataManager) {
        super(0);
        this.configDataManager = configDataManager;
    }

    @Override
    public Object invoke() {
        return getFavouriteLimit();
    }

    public final int getFavouriteLimit() {
        // The value is boxed as an Integer when returned through invoke.
        return this.configDataManager.getMaxFavouritesCount();
    }
}
