/*
 * Creates a session by sending a request to a URL, returning the response.
 */
package app.session;

import java.net.URL;

import request.SessionRequest;
import response.SessionResponse;

public interface SessionService {
    SessionResponse createSession(URL url, SessionRequest sessionRequest);
}
