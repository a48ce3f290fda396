/*
 * Picks a SessionService by the runtime type of the request. A NewSessionRequest gets a
 * NewSessionService and an ExistingSessionRequest gets an HttpSessionService. Each is built with
 * its own type's serializer and deserializer and a new HttpClient, so no client is shared between
 * the returned services.
 */
package app.session;

import app.async.HttpClient;

import request.ExistingSessionRequest;
import request.NewSessionRequest;
import request.SessionRequest;
import serializers.ExistingSessionDeserializer;
import serializers.ExistingSessionSerializer;
import serializers.NewSessionDeserializer;
import serializers.NewSessionSerializer;

public final class SessionServiceFactory {

    public final SessionService createSessionService(final SessionRequest sessionRequest) {
        if (sessionRequest instanceof NewSessionRequest) {
            return new NewSessionService(
                    new NewSessionDeserializer(),
                    new NewSessionSerializer(),
                    new HttpClient());
        } else if (sessionRequest instanceof ExistingSessionRequest) {
            return new HttpSessionService(
                    new ExistingSessionDeserializer(),
                    new ExistingSessionSerializer(),
                    new HttpClient());
        } else {
            // Also reached for a null request, since instanceof is false for null.
            throw new IllegalArgumentException("unknown session request type found");
        }
    }

}
