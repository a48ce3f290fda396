/*
 * Holds the fixed handler order for session requests: ConfigRequestHandler first, then
 * FallbackRequestHandler, both built from the same config, in a fixed-size list backed by the
 * array.
 */
package session.handler;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class SessionRequestHandlerChain {

    public final List<SessionRequestHandler> handlers;

    public SessionRequestHandlerChain(SessionRequestHandlerConfig sessionRequestHandlerConfig) {

        handlers = ArraysKt.asList(new SessionRequestHandler[]{new ConfigRequestHandler(sessionRequestHandlerConfig), new FallbackRequestHandler(sessionRequestHandlerConfig)});

    }

    public final List<SessionRequestHandler> getHandlers() {
        return handlers;
    }
}
