/*
 * Holds a single instance ID for the app. loadInstanceId reuses the ID stored in PreferencesStore,
 * or creates and stores a random UUID. getInstanceId returns the cached value and only generates
 * one when nothing is cached. generateInstanceId persists every new UUID, so a later
 * loadInstanceId reads it back. Calling loadInstanceId first is what lets a stored ID be reused.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import app.activity.feed.PreferencesStore;

import io.reactivex.Single;

import java.util.UUID;

public final class InstanceIdProvider {

    public String instanceId;
    public final PreferencesStore storageHelper;

    public InstanceIdProvider(PreferencesStore storageHelper) {
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        this.storageHelper = storageHelper;
    }

    public final void loadInstanceId() {
        instanceId = !storageHelper.hasStaticInstanceId() ?
                generateInstanceId() : storageHelper.getStaticInstanceId();
    }

    public final Single<String> getInstanceId() {
        String instanceId = this.instanceId;
        // If loadInstanceId was never called, a fresh UUID replaces any stored one instead of
        // reading it.
        if (instanceId == null) {
            instanceId = generateInstanceId();
            this.instanceId = instanceId;
        }
        Single<String> u = Single.just(instanceId);
        Intrinsics.checkNotNullExpressionValue(u, "just(instanceId)");
        return u;
    }

    public final String generateInstanceId() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        storageHelper.saveStaticInstanceIdAsync(uuid);
        return uuid;
    }
}
