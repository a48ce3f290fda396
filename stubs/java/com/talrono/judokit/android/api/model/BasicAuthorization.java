// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.api.model;

/** An API token and secret. */
public final class BasicAuthorization implements Authorization {
    private final String apiToken;
    private final String apiSecret;

    public BasicAuthorization(String apiToken, String apiSecret) {
        this.apiToken = apiToken;
        this.apiSecret = apiSecret;
    }

    public String getApiToken() { return apiToken; }
    public String getApiSecret() { return apiSecret; }
}
