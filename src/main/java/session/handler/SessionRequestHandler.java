/*
 * Handlers report through canHandle whether session events suit them, then handle requests.
 */
package session.handler;

import java.util.List;

public interface SessionRequestHandler {

    boolean canHandle(List<? extends session.SessionEvent> sessions);

    void handle(session.SessionRequest sessionRequest);

}
