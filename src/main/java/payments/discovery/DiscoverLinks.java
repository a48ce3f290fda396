/*
 * Defines fixed, ordered chains of discovery links used as inputs to discovery requests and as
 * cache keys. Each chain's first link uses default empty headers. Its second link carries matching
 * Accept and Content-Type values with a versioned HAL+JSON media type. The two chains are built
 * once as static fields and reached through the static getters or the companion instance.
 * DiscoverLinksCache keys every entry on a chain's first endpoint, so each chain must hold at
 * least one link.
 */
package payments.discovery;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class DiscoverLinks implements Serializable {

    /**
     * Order matters: index 0 is the cache key, and DiscoveryRequestFactory hands the whole list to
     * DiscoveryRequest in this order.
     */
    public final List<DiscoverLink> endpoints;

    public DiscoverLinks(List<DiscoverLink> endpoints) {
        Intrinsics.checkParameterIsNotNull(endpoints, "endpoints");
        this.endpoints = endpoints;
    }

    public final List<DiscoverLink> getEndpoints() {
        return endpoints;
    }

    /**
     * The first link's endpoint "service:sessions" is the key this chain uses in
     * DiscoverLinksCache.
     */
    public static final DiscoverLinks sessionsLinks = new DiscoverLinks(
            CollectionsKt.listOf(new DiscoverLink[]{
                    new DiscoverLink("service:sessions", null, 2, null),
                    new DiscoverLink("sessions:paymentsCvc", MapsKt.mapOf(
                            TuplesKt.to("Accept", "application/vnd.torbetix.sessions-v1.hal+json"),
                            TuplesKt.to("Content-Type", "application/vnd.torbetix.sessions-v1.hal+json")))}));

    /**
     * Keyed in DiscoverLinksCache by "service:verifiedTokens", so it never shares an entry with
     * sessionsLinks.
     */
    public static final DiscoverLinks verifiedTokensLinks = new DiscoverLinks(
            CollectionsKt.listOf(new DiscoverLink[]{
                    new DiscoverLink("service:verifiedTokens", null, 2, null),
                    new DiscoverLink("verifiedTokens:sessions", MapsKt.mapOf(
                            TuplesKt.to("Accept", "application/vnd.torbetix.verified-tokens-v1.hal+json"),
                            TuplesKt.to("Content-Type", "application/vnd.torbetix.verified-tokens-v1.hal+json")))}));

    public static final DiscoverLinks getSessionsLinks() {
        return sessionsLinks;
    }

    public static final DiscoverLinks getVerifiedTokensLinks() {
        return verifiedTokensLinks;
    }


    /**
     * Gives instance-style access to the same two static chains. It holds no state of its own, so
     * every call returns the shared objects.
     */
    public static final class Companion {

        private Companion() {
        }

        public final DiscoverLinks sessionsLinks() {
            return DiscoverLinks.getSessionsLinks();
        }

        public final DiscoverLinks verifiedTokensLinks() {
            return DiscoverLinks.getVerifiedTokensLinks();
        }


    }

    public static final Companion companion = new Companion();
}
