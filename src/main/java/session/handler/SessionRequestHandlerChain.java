package session.handler;

import collections.ArrayUtils;

import java.util.List;

public final class SessionRequestHandlerChain {

    public final List<SessionRequestHandler> handlers;

    public SessionRequestHandlerChain(SessionRequestHandlerConfig sessionRequestHandlerConfig) {

        // Order matters: ConfigRequestHandler is placed before FallbackRequestHandler, both
        // sharing the same config.
        handlers = ArrayUtils.asList(new SessionRequestHandler[]{new ConfigRequestHandler(sessionRequestHandlerConfig), new FallbackRequestHandler(sessionRequestHandlerConfig)});

    }

    public final List<SessionRequestHandler> getHandlers() {
        return handlers;
    }
}
