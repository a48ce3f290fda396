/*
 * Serves HTTP on the loopback address only, with a routing table that the PlatformApi and MusicApi
 * objects fill through route(), and it logs each request's method and raw path before dispatch.
 * Routes are tried in registration order, and the first whose method matches and whose template
 * matches the whole path handles the request, with its URL-decoded segments stored as params. The
 * handler's result sets the reply: null gives 204 with no body, a String gives markdown text, a
 * byte[] gives a PNG, and anything else gives Gson JSON. An ApiError sends its own status and
 * body, another RuntimeException gives a 500 error object, and an unmatched request gives a 404.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers the app talks to: the platform's REST API (the base URL of the
 * settings {@code v4_template_url_beta}/{@code _prod}), its version file ({@code version_check_url}),
 * add-on cards ({@code addon_base_url}) and the tenant's documents ({@code media_base_url}), and the
 * music-request service ({@code secret_dj_url}).
 * One JDK HTTP server on this machine with in-memory state seeded from {@code stubs/data/seed.json}.
 *
 * <p>By hand: {@code java -cp <classes and libraries> stubs.server.StandInServer [port] [seed file]};
 * it prints the port it listens on (a free one when none is given). Tests start it in-process with
 * {@link #start(int)} and point the app at {@link #getBaseUrl()}.
 */
public final class StandInServer {

    public static final String DEFAULT_SEED = "stubs/data/seed.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final PlatformState state;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(int port, Path seedFile) throws IOException {
        state = PlatformState.load(seedFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        new PlatformApi(state).register(this);
        new MusicApi(state).register(this);
    }

    /** Starts a server on the port (0: a free one) with the seed file of the project. */
    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer(port, Paths.get(DEFAULT_SEED));
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED);
        StandInServer standIn = new StandInServer(port, seed);
        standIn.server.start();
        System.out.println("Stand-in server listening on " + standIn.getBaseUrl());
        System.out.println(standIn.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The platform API's base URL, e.g. http://127.0.0.1:8787/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public PlatformState state() {
        return state;
    }

    /** The requests served so far, in order: method and path, e.g. "GET /addons/weekly-offer". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    /** Handles one request of the given method whose path matches the template ({name} = one segment). */
    void route(String method, String template, Handler handler) {
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = null;
        try {
            request = new Request(exchange);
            requests.add(exchange.getRequestMethod() + " " + request.path);
            for (Route route : routes) {
                if (!route.method.equals(exchange.getRequestMethod())) continue;
                Matcher m = route.pattern.matcher(request.path);
                if (!m.matches()) continue;
                for (int i = 0; i < route.names.size(); i++) {
                    request.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                Object result = route.handler.handle(request);
                if (result == null) {
                    send(exchange, 204, null);
                } else if (result instanceof String) {
                    sendText(exchange, (String) result);
                } else if (result instanceof byte[]) {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, ((byte[]) result).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) result);
                    }
                } else {
                    send(exchange, 200, result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                }
                return;
            }
            throw new ApiError(404, "E-GEN-0404", "No such endpoint: " + exchange.getRequestMethod() + " " + request.path);
        } catch (ApiError error) {
            send(exchange, error.status, error.body());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new ApiError(500, "E-GEN-0500", String.valueOf(e)).body());
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A document (markdown) as it is, not as JSON. */
    private static void sendText(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/markdown; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** One request: path, query, path parameters, headers and the JSON body (null when none). */
    static final class Request {
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final HttpExchange exchange;
        final JsonElement body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.put(key, value);
                }
            }
            String text = readAll(exchange.getRequestBody()).trim();
            JsonElement parsed = null;
            if (!text.isEmpty()) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "E-GEN-0400", "The body is not JSON");
                }
            }
            this.body = parsed;
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as an object; an empty body reads as an empty object. */
        JsonObject json() {
            if (body == null || body.isJsonNull()) return new JsonObject();
            if (!body.isJsonObject()) throw new ApiError(400, "E-GEN-0400", "An object body is expected");
            return body.getAsJsonObject();
        }

        private static String readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** An error answered as {message, errorCode, code} with an HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String errorCode;
        final JsonObject data;
        JsonElement replyBody;

        ApiError(int status, String errorCode, String message) {
            this(status, errorCode, message, null);
        }

        ApiError(int status, String errorCode, String message, JsonObject data) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
            this.data = data;
        }

        /** An error whose reply is the given body rather than an error object. */
        static ApiError withBody(int status, String message, JsonElement replyBody) {
            ApiError error = new ApiError(status, null, message);
            error.replyBody = replyBody;
            return error;
        }

        JsonElement body() {
            if (replyBody != null) {
                return replyBody;
            }
            JsonObject body = new JsonObject();
            body.addProperty("message", getMessage());
            body.addProperty("errorCode", errorCode);
            body.addProperty("code", errorCode);
            if (data != null) body.add("errorData", data);
            return body;
        }
    }
}
