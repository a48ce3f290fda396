/*
 * Creates a session by sending a request through the given HttpClient. Each call builds a fresh
 * header map that sets the vendor session media type as both Content-Type and Accept and adds an
 * SDK identification header. It then passes the request, with the stored serializer and
 * deserializer, to HttpClient.send and returns that result unchanged.
 */
package app.session;

import app.async.HttpClient;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import request.SessionRequest;
import response.SessionResponse;
import serialization.Deserializer;
import serialization.Serializer;

public final class HttpSessionService implements SessionService {

    public final Serializer<SessionRequest> serializer;
    public final Deserializer<SessionResponse> deserializer;
    public final HttpClient httpClient;


    /**
     * Takes the deserializer before the serializer, the reverse of the field order.
     */
    public HttpSessionService(
            final Deserializer<SessionResponse> deserializer,
            final Serializer<SessionRequest> serializer,
            final HttpClient httpClient) {

        super();
        this.deserializer = deserializer;
        this.serializer = serializer;
        this.httpClient = httpClient;
    }

    @Override
    public SessionResponse createSession(
            final URL url,
            final SessionRequest sessionRequest) {

        // A new map on each call keeps headers from carrying over between requests, and the
        // service holds no state beyond its three final fields.
        final Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/vnd.torbetix.sessions-v1.hal+json");
        headers.put("Accept", "application/vnd.torbetix.sessions-v1.hal+json");
        headers.put("X-WP-SDK", "access-checkout-android/2.1.0");

        return httpClient.send(
                url,
                sessionRequest,
                headers,
                serializer,
                deserializer);
    }


}
