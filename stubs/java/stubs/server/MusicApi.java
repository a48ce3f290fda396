package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.StandInServer.Request;

/**
 * Stand-in for the music-request service (the app's {@code com.elnono.secretdj.api.SecretDjService}
 * under the setting {@code secret_dj_url}): accounts by screen name and password hash, signed calls
 * (an HMAC-SHA1 of the session token keyed with the password hash), the venues' jukeboxes and
 * songs, song requests and what each venue has played. Replies carry Success, ReturnCode, Message
 * and the Token the next signature is made from, empty where there is no session (the app's
 * SecretDj reads the token of every reply).
 */
final class MusicApi {

    /** A section of jukeboxes (the app's SecretDj.COLLECTION_ID), shown with template 602. */
    static final int JUKEBOX_SECTION = 67108864;
    /** A jukebox item (SecretDj.JUKEBOX_ITEM): musicselection's item and type; images under "jukeboxes". */
    static final int JUKEBOX_ITEM = 134217728;
    /** A song; images under "songcovers" (the app's SecretDjUriResolver). */
    static final int SONG = 2;

    private final PlatformState state;
    private final JsonObject music;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> accountsById = new HashMap<>();
    private final Map<String, List<String>> played = new HashMap<>();
    private final Map<String, Long> lastRequest = new HashMap<>();

    private static final class Account {
        String id;
        String screenName;
        String passwordHash;
        String firstName;
        String lastName;
        String email;
        /** Every session's token (each sign-in opens one and keeps the others); the last is current. */
        final List<String> tokens = new ArrayList<>();
        int requests;
    }

    MusicApi(PlatformState state) {
        this.state = state;
        this.music = state.seed.getAsJsonObject("music");
        for (Map.Entry<String, JsonElement> venue : music.getAsJsonObject("venues").entrySet()) {
            List<String> history = new ArrayList<>();
            JsonArray seeded = venue.getValue().getAsJsonObject().getAsJsonArray("played");
            if (seeded != null) for (JsonElement song : seeded) history.add(song.getAsString());
            played.put(venue.getKey(), history);
        }
    }

    void register(StandInServer server) {
        server.route("GET", "/secretdj/createuser", r -> sync(() -> createUser(r)));
        server.route("GET", "/secretdj/signin", r -> sync(() -> signIn(r)));
        server.route("GET", "/secretdj/userdetails", r -> sync(() -> signed(r, a -> userDetails(a))));
        server.route("GET", "/secretdj/musicdigest", r -> sync(() -> signed(r, a -> digest(r))));
        server.route("GET", "/secretdj/musicselection", r -> sync(() -> signed(r, a -> selection(r))));
        server.route("GET", "/secretdj/venuedetails", r -> sync(() -> signed(r, a -> venueDetails(r))));
        server.route("GET", "/secretdj/placesnearby", r -> sync(() -> signed(r, a -> placesNearby(r))));
        server.route("GET", "/secretdj/requestsong", r -> sync(() -> signed(r, a -> requestSong(r, a))));
        server.route("GET", "/secretdj/playhistory", r -> sync(() -> signed(r, a -> playHistory(r))));
        server.route("GET", "/secretdj/media/{type}/{size}/{folder}/{file}", this::image);
    }

    /** An image that a song or jukebox of the data names (the app's SecretDjUriResolver): one placeholder picture. */
    private Object image(Request r) {
        String uri = r.param("folder") + "/" + r.param("file");
        List<JsonElement> named = new ArrayList<>();
        for (Map.Entry<String, JsonElement> song : music.getAsJsonObject("songs").entrySet()) {
            named.add(song.getValue().getAsJsonObject().get("image"));
        }
        for (Map.Entry<String, JsonElement> venue : music.getAsJsonObject("venues").entrySet()) {
            for (JsonElement jukebox : venue.getValue().getAsJsonObject().getAsJsonArray("jukeboxes")) {
                named.add(jukebox.getAsJsonObject().get("image"));
            }
        }
        if (!named.contains(new JsonPrimitive(uri))) throw new StandInServer.ApiError(404, "E-SDJ-0404", "No image " + uri);
        try {
            return Files.readAllBytes(Paths.get("stubs/data/cover.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Work {
        Object run();
    }

    private interface Call {
        JsonObject run(Account account);
    }

    private Object sync(Work work) {
        synchronized (this) {
            return work.run();
        }
    }

    private static JsonObject reply(boolean success, int returnCode, String message, String token) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Success", success);
        reply.addProperty("ReturnCode", returnCode);
        reply.addProperty("Message", message);
        reply.addProperty("Token", token == null ? "" : token);
        reply.addProperty("ElapsedTime", "0");
        return reply;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        state.random.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static String sign(String token, String passwordHash) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(passwordHash.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(Base64.getMimeDecoder().decode(token)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object createUser(Request r) {
        String screenName = r.query("screenname");
        String password = r.query("password");
        if (screenName == null || screenName.isEmpty() || password == null || password.isEmpty()) {
            return reply(false, 3, "A screen name and password are required", null);
        }
        if (accounts.containsKey(screenName)) {
            return reply(false, 2, "This screen name is taken", null);
        }
        Account account = new Account();
        account.id = "sdj" + state.nextId();
        account.screenName = screenName;
        account.passwordHash = password;
        account.firstName = r.query("firstname");
        account.lastName = r.query("lastname");
        account.email = r.query("email");
        accounts.put(screenName, account);
        accountsById.put(account.id, account);
        JsonObject reply = reply(true, 0, "Account created", null);
        reply.addProperty("User", account.id);
        return reply;
    }

    private Object signIn(Request r) {
        Account account = accounts.get(r.query("screenname"));
        if (account == null || !account.passwordHash.equals(r.query("password"))) {
            return reply(false, 1, "The screen name or password is not correct", null);
        }
        String token = newToken();
        account.tokens.add(token);
        JsonObject reply = reply(true, 0, "Signed in", token);
        reply.addProperty("User", account.id);
        return reply;
    }

    /**
     * Runs a call whose signature matches one of the account's session tokens, and answers with that
     * token to sign the next call. Otherwise it answers with the current token to sign again (the
     * app retries once with it).
     */
    private Object signed(Request r, Call call) {
        Account account = accountsById.get(r.query("user"));
        if (account == null) {
            return reply(false, 1, "Unknown user", null);
        }
        String sig = r.query("sig");
        String token = null;
        for (String t : account.tokens) {
            if (sig != null && sign(t, account.passwordHash).equals(sig)) token = t;
        }
        if (token == null) {
            String current = account.tokens.isEmpty() ? null : account.tokens.get(account.tokens.size() - 1);
            return reply(false, 4, "The signature is not valid", current);
        }
        JsonObject reply = call.run(account);
        JsonObject base = reply(true, 0, "OK", token);
        for (Map.Entry<String, JsonElement> e : base.entrySet()) {
            if (!reply.has(e.getKey())) reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    private JsonObject venue(String id) {
        JsonObject venue = id == null ? null : music.getAsJsonObject("venues").getAsJsonObject(id);
        if (venue == null) throw new StandInServer.ApiError(404, "E-SDJ-0404", "Unknown venue " + id);
        return venue;
    }

    private static JsonObject section(String title, int itemTypeId, int template, JsonArray items) {
        JsonObject section = new JsonObject();
        section.addProperty("Title", title);
        section.addProperty("ItemTypeId", itemTypeId);
        JsonArray templates = new JsonArray();
        templates.add(template);
        section.add("Templates", templates);
        section.add("Items", items);
        section.addProperty("Index", 0);
        return section;
    }

    private static JsonObject withSections(JsonObject... sections) {
        JsonArray list = new JsonArray();
        for (JsonObject s : sections) list.add(s);
        JsonObject reply = new JsonObject();
        reply.add("Sections", list);
        reply.add("Actions", new JsonArray());
        return reply;
    }

    private JsonObject songItem(String songKey, int index) {
        JsonObject song = music.getAsJsonObject("songs").getAsJsonObject(songKey);
        JsonObject data = new JsonObject();
        data.addProperty("Id", song.get("id").getAsInt());
        data.addProperty("SongId", songKey);
        data.addProperty("Title", song.get("title").getAsString());
        data.addProperty("Artist", song.get("artist").getAsString());
        data.addProperty("Preview", song.get("preview").getAsString());
        data.addProperty("ItemTypeId", SONG);
        JsonObject image = new JsonObject();
        image.addProperty("Uri", song.get("image").getAsString());
        image.addProperty("ItemTypeId", SONG);
        JsonObject item = new JsonObject();
        item.addProperty("Index", index);
        item.addProperty("Text", song.get("title").getAsString());
        item.add("Data", data);
        item.add("Image", image);
        return item;
    }

    private static JsonObject venueItem(String id, JsonObject venue, double distance) {
        JsonObject data = new JsonObject();
        data.addProperty("Venue", id);
        data.addProperty("VenueName", venue.get("name").getAsString());
        data.addProperty("VenueAddress", venue.get("address").getAsString());
        data.addProperty("Telephone", venue.has("telephone") ? venue.get("telephone").getAsString() : "");
        data.addProperty("Lat", venue.get("lat").getAsDouble());
        data.addProperty("Lng", venue.get("lng").getAsDouble());
        data.addProperty("Distance", (int) Math.round(distance));
        JsonObject item = new JsonObject();
        item.addProperty("Index", 0);
        item.addProperty("Text", venue.get("name").getAsString());
        item.add("Data", data);
        return item;
    }

    private JsonObject userDetails(Account account) {
        JsonObject custom = new JsonObject();
        custom.addProperty("SongRequests", account.requests);
        custom.addProperty("PlacesVisited", 0);
        custom.addProperty("Likes", 0);
        JsonObject data = new JsonObject();
        data.addProperty("Title", account.screenName);
        data.addProperty("Description", ((account.firstName == null ? "" : account.firstName) + " " + (account.lastName == null ? "" : account.lastName)).trim());
        JsonObject item = new JsonObject();
        item.add("Data", data);
        item.addProperty("Text", account.screenName);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject section = section("User", 1, 100, items);
        section.add("Custom", custom);
        return withSections(section);
    }

    /** The venue's jukeboxes. */
    private JsonObject digest(Request r) {
        JsonObject venue = venue(r.query("venue"));
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement j : venue.getAsJsonArray("jukeboxes")) {
            JsonObject jukebox = j.getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("Id", jukebox.get("id").getAsInt());
            data.addProperty("Title", jukebox.get("title").getAsString());
            data.addProperty("ItemTypeId", JUKEBOX_ITEM);
            JsonObject image = new JsonObject();
            image.addProperty("Uri", jukebox.get("image").getAsString());
            image.addProperty("ItemTypeId", JUKEBOX_ITEM);
            JsonObject item = new JsonObject();
            item.addProperty("Index", index++);
            item.addProperty("Text", jukebox.get("title").getAsString());
            item.add("Data", data);
            item.add("Image", image);
            items.add(item);
        }
        JsonObject reply = withSections(section("Jukeboxes", JUKEBOX_SECTION, 602, items));
        reply.addProperty("Hash", Integer.toHexString(items.toString().hashCode()));
        return reply;
    }

    /** Songs of one jukebox (item), a page at a time; without item, every song of the venue. */
    private JsonObject selection(Request r) {
        JsonObject venue = venue(r.query("venue"));
        List<String> songs = new ArrayList<>();
        String item = r.query("item");
        for (JsonElement j : venue.getAsJsonArray("jukeboxes")) {
            JsonObject jukebox = j.getAsJsonObject();
            if (item != null && !item.equals(jukebox.get("id").getAsString())) continue;
            for (JsonElement s : jukebox.getAsJsonArray("songs")) songs.add(s.getAsString());
        }
        int offset = r.query("offset") != null ? Integer.parseInt(r.query("offset")) : 0;
        int count = r.query("numentries") != null ? Integer.parseInt(r.query("numentries")) : songs.size();
        JsonArray items = new JsonArray();
        for (int i = offset; i < songs.size() && i < offset + count; i++) items.add(songItem(songs.get(i), i));
        JsonObject section = section("Songs", SONG, 603, items);
        JsonObject custom = new JsonObject();
        custom.addProperty("Offset", offset);
        custom.addProperty("Total", String.valueOf(songs.size()));
        section.add("Custom", custom);
        return withSections(section);
    }

    private JsonObject venueDetails(Request r) {
        String id = r.query("venue");
        JsonObject venue = venue(id);
        JsonArray items = new JsonArray();
        items.add(venueItem(id, venue, 0));
        return withSections(section("Venue", 4, 400, items));
    }

    /** Venues nearest first from "lng%lat", the form the app's SecretDj sends coordinates in. */
    private JsonObject placesNearby(Request r) {
        double lat = 0;
        double lng = 0;
        String coords = r.query("coords");
        if (coords != null && coords.contains("%")) {
            lng = Double.parseDouble(coords.split("%")[0]);
            lat = Double.parseDouble(coords.split("%")[1]);
        }
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : music.getAsJsonObject("venues").entrySet()) {
            JsonObject venue = e.getValue().getAsJsonObject();
            double d = Math.hypot(venue.get("lat").getAsDouble() - lat, venue.get("lng").getAsDouble() - lng) * 111000;
            found.add(venueItem(e.getKey(), venue, d));
        }
        found.sort((a, b) -> Integer.compare(a.getAsJsonObject("Data").get("Distance").getAsInt(), b.getAsJsonObject("Data").get("Distance").getAsInt()));
        JsonArray items = new JsonArray();
        for (JsonObject f : found) items.add(f);
        return withSections(section("Places", 4, 401, items));
    }

    /** Queues a song at the venue; the same song again within ten minutes is refused. */
    private JsonObject requestSong(Request r, Account account) {
        String venueId = r.query("venue");
        venue(venueId);
        String songId = r.query("songid");
        JsonObject response = new JsonObject();
        if (songId == null || !music.getAsJsonObject("songs").has(songId)) {
            response.addProperty("ReturnCode", 2);
            response.addProperty("Text", "This song is not on the jukebox");
        } else {
            String key = venueId + "/" + songId;
            Long last = lastRequest.get(key);
            if (last != null && System.currentTimeMillis() - last < 10 * 60 * 1000) {
                response.addProperty("ReturnCode", 1);
                response.addProperty("Text", "This song was requested a moment ago");
            } else {
                lastRequest.put(key, System.currentTimeMillis());
                played.get(venueId).add(0, songId);
                account.requests++;
                response.addProperty("ReturnCode", 0);
                response.addProperty("Text", "Your song is next in the queue");
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Response", response);
        return reply;
    }

    /** What the venue played, most recent first, and the venue itself. */
    private JsonObject playHistory(Request r) {
        String venueId = r.query("venue");
        JsonObject venue = venue(venueId);
        int count = r.query("numentries") != null ? Integer.parseInt(r.query("numentries")) : Integer.MAX_VALUE;
        JsonArray songs = new JsonArray();
        List<String> history = played.get(venueId);
        for (int i = 0; i < history.size() && i < count; i++) songs.add(songItem(history.get(i), i));
        JsonArray venueItems = new JsonArray();
        venueItems.add(venueItem(venueId, venue, 0));
        return withSections(section("Recently Played", SONG, 603, songs), section("Venue", 4, 400, venueItems));
    }
}
