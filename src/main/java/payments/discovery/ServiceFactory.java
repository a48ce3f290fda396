/*
 * Singleton that builds a DiscoveryService from a new DiscoveryRequestFactory, with mask 2
 * defaulting the second argument.
 */
package payments.discovery;

public final class ServiceFactory {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public final DiscoveryService createService() {
        return new DiscoveryService(new DiscoveryRequestFactory(), null, 2, null);
    }
}
