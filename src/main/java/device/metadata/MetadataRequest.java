package device.metadata;

import java.util.HashMap;

/**
 * Holds the inputs for one metadata collection; each setter returns this so calls chain, as
 * MetadataCollector does.
 */
public class MetadataRequest {
    public String authorization;
    public String correlationId;
    public boolean debugEnabled;
    /**
     * Stays null unless setExtras is called; the getter returns the same map reference.
     */
    public HashMap<String, String> extras;

    public MetadataRequest() {
    }

    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    public String getAuthorization() {
        return this.authorization;
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public MetadataRequest setExtras(HashMap<String, String> extras) {
        this.extras = extras;
        return this;
    }

    public MetadataRequest setAuthorization(String authorization) {
        this.authorization = authorization;
        return this;
    }

    public MetadataRequest setCorrelationId(String correlationId) {
        // Keeps at most the first 32 characters.
        this.correlationId = correlationId.substring(0, Math.min(correlationId.length(), 32));
        return this;
    }

    public MetadataRequest setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }
}
