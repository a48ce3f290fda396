package app.location.internal;

/**
 * Hands out the connected service from the wrapped client by casting the client's binder
 * interface.
 */
public final class ServiceSupplierImpl implements ServiceSupplier<GoogleLocationManagerService> {
    public final LocationClient client;

    /**
     * The cast holds because LocationClient.createServiceInterface always returns a GoogleLocationManagerService or
     * null.
     */
    public final GoogleLocationManagerService getService() throws android.os.DeadObjectException {
        return (GoogleLocationManagerService) this.client.getService();
    }

    public ServiceSupplierImpl(LocationClient client) {
        this.client = client;
    }
}
