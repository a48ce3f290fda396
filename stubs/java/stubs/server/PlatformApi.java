/*
 * Answers the platform's REST routes from one shared PlatformState: register binds each method and
 * path to a handler, and every handler runs under a lock on that state (through sync, or inside
 * versionFile itself), so users, sessions, orders and operations change one request at a time.
 * currentUser finds the caller in the session map by the "Authorization: Token" header, and owner
 * also requires that caller to be the user named in the path. Order items are priced from the
 * location's menu by priceItems and summed by totals; createOrder, updateOrder, addItems and join
 * keep their operation under the request's nonce header, so a repeat with that nonce gets it back.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.PlatformState.Operation;
import stubs.server.PlatformState.User;
import stubs.server.StandInServer.ApiError;
import stubs.server.StandInServer.Request;

/**
 * Stand-in for the platform's REST API (the app's {@code app/network/api} interfaces): users and
 * their credentials and sessions, app settings, layouts and localization, locations and menus,
 * baskets priced from the menu, orders and their operations, bills and tabs, check-ins, awards,
 * stamps, referrals, vouchers, cards and top-ups. Paths are those of the Retrofit interfaces under
 * the base URL; the version file is under {@code /versions/}, add-on cards under {@code /addons/},
 * the tenant's documents, award images, locations' banners and users' uploaded photos under {@code /media/}.
 */
final class PlatformApi {

    private final PlatformState state;

    PlatformApi(PlatformState state) {
        this.state = state;
    }

    void register(StandInServer server) {
        // startup
        server.route("GET", "/versions/android/{appId}.json", this::versionFile);
        server.route("GET", "/apps/localization", r -> sync(() -> tenantPart(r, "localization")));
        server.route("GET", "/applayouts/active", r -> sync(() -> tenantPart(r, "layout")));
        server.route("GET", "/appmodules/{id}", r -> sync(() -> module(r)));
        server.route("GET", "/locations/common/settings", r -> sync(() -> tenantPart(r, "settings")));
        server.route("GET", "/locations/{id}/settings", r -> sync(() -> locationSettings(r)));
        server.route("GET", "/addons/{id}", r -> sync(() -> addOn(r)));
        server.route("GET", "/media/tenants/{tenant}/app_media/{file}", r -> sync(() -> document(r)));
        server.route("GET", "/media/tenants/{tenant}/perks/{perk}/{file}", r -> sync(() -> perkImage(r)));
        server.route("GET", "/media/tenants/{tenant}/locations/{id}/banner.jpg", r -> sync(() -> banner(r)));
        server.route("GET", "/media/users/avatars/{file}", r -> sync(() -> avatar(r)));
        // users
        server.route("POST", "/users", r -> sync(() -> register(r)));
        server.route("POST", "/users/activate", r -> sync(() -> activate(r)));
        server.route("POST", "/users/login", r -> sync(() -> login(r)));
        server.route("POST", "/users/reset", r -> sync(() -> reset(r)));
        server.route("GET", "/users/{id}", r -> sync(() -> owner(r).doc));
        server.route("PUT", "/users/{id}", r -> sync(() -> updateUser(r)));
        server.route("GET", "/users/{id}/logout", r -> sync(() -> logout(r)));
        server.route("GET", "/users/{id}/checkins", r -> sync(() -> userCheckins(r)));
        server.route("GET", "/users/{id}/actions", r -> sync(() -> userActions(r)));
        server.route("POST", "/users/{id}/loyalty", r -> sync(() -> enrollLoyalty(r)));
        server.route("POST", "/credentials", r -> sync(() -> addCredential(r)));
        server.route("POST", "/credentials/{id}/verification", r -> sync(() -> verifyCredential(r)));
        server.route("GET", "/awards", r -> sync(() -> awards(r)));
        // cards, top-ups, gifts
        server.route("POST", "/cards/setup", r -> sync(() -> cardSetup(r)));
        server.route("POST", "/cards", r -> sync(() -> cards(r)));
        server.route("DELETE", "/cards/{id}", r -> sync(() -> deleteCard(r)));
        server.route("PUT", "/cards/{id}", r -> sync(() -> updateCard(r)));
        server.route("POST", "/topups", r -> sync(() -> topUp(r)));
        server.route("GET", "/causes", r -> sync(() -> causes()));
        server.route("POST", "/gifts", r -> sync(() -> gift(r)));
        // locations, check-ins, menus, time slots
        server.route("GET", "/locations", r -> sync(() -> locations(r)));
        server.route("GET", "/locations/{id}", r -> sync(() -> location(r.param("id"))));
        server.route("GET", "/locations/{id}/menu", r -> sync(() -> legacyMenu(r)));
        server.route("GET", "/menu", r -> sync(() -> menu(r)));
        server.route("GET", "/timeslots", r -> sync(() -> timeSlots(r)));
        server.route("POST", "/checkins", r -> sync(() -> checkIn(r)));
        server.route("PUT", "/checkins/{id}", r -> sync(() -> checkOut(r)));
        // orders
        server.route("POST", "/baskets", r -> sync(() -> basket(r)));
        server.route("POST", "/orders", r -> sync(() -> createOrder(r)));
        server.route("GET", "/orders", r -> sync(() -> listOrders(r)));
        server.route("GET", "/orders/{id}", r -> sync(() -> order(r)));
        server.route("PUT", "/orders/{id}", r -> sync(() -> updateOrder(r)));
        server.route("POST", "/orders/{id}/checkout", r -> sync(() -> checkout(r)));
        server.route("PUT", "/orders/{id}/users/claims", r -> sync(() -> claim(r)));
        server.route("DELETE", "/orders/{id}/users", r -> sync(() -> leave(r)));
        server.route("POST", "/orders/{id}/items", r -> sync(() -> addItems(r)));
        server.route("POST", "/orders/users", r -> sync(() -> join(r)));
        server.route("GET", "/operations/{id}", r -> sync(() -> operation(r)));
        server.route("POST", "/Torbetix/devicedata", r -> sync(() -> deviceData(r)));
        server.route("POST", "/eventBus/consumers/notifications", r -> sync(() -> resendReceipt(r)));
        // loyalty
        server.route("POST", "/stamps/nonces", r -> sync(() -> stampNonce(r)));
        server.route("POST", "/stamps/imprints", r -> sync(() -> stampImprint(r)));
        server.route("POST", "/referals", r -> sync(() -> createReferral(r)));
        server.route("PUT", "/referals/{code}", r -> sync(() -> claimReferral(r)));
        server.route("POST", "/vouchers/redemption", r -> sync(() -> redeemVoucher(r)));
    }

    private interface Work {
        Object run();
    }

    private Object sync(Work work) {
        synchronized (state) {
            return work.run();
        }
    }

    // ---- helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0.0 : e.getAsDouble();
    }

    private static ApiError badRequest(String message) {
        return new ApiError(400, "E-GEN-0400", message);
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, "E-GEN-0404", what + " not found");
    }

    private void checkTenant(Request r) {
        String tenant = r.query("tenantId");
        if (tenant != null && !tenant.isEmpty() && !tenant.equals(state.tenantId)) {
            throw new ApiError(404, "E-TEN-0404", "Unknown tenant " + tenant);
        }
    }

    /** The user of the session token the request carries ("Authorization: Token ..."). */
    private User currentUser(Request r) {
        String header = r.header("Authorization");
        String token = header != null && header.startsWith("Token ") ? header.substring(6).trim() : null;
        String userId = token != null ? state.sessions.get(token) : null;
        if (userId == null) {
            throw new ApiError(401, "E-AUTH-0401", "Not signed in");
        }
        return state.users.get(userId);
    }

    /** The signed-in user, who must be the user named in the path. */
    private User owner(Request r) {
        User user = currentUser(r);
        if (!user.id().equals(r.param("id"))) {
            throw new ApiError(403, "E-AUTH-0403", "Not allowed for another user");
        }
        return user;
    }

    // ---- startup

    private Object versionFile(Request r) {
        synchronized (state) {
            JsonObject version = state.seed.getAsJsonObject("version");
            if (version == null || !state.applicationId.equals(r.param("appId"))) {
                throw notFound("Version file");
            }
            return version;
        }
    }

    private Object tenantPart(Request r, String key) {
        checkTenant(r);
        return state.seed.get(key);
    }

    private Object module(Request r) {
        checkTenant(r);
        JsonObject module = state.seed.getAsJsonObject("modules").getAsJsonObject(r.param("id"));
        if (module == null) throw notFound("Module " + r.param("id"));
        return onHostAsked(r, module);
    }

    /** The document with the seed's /media/ paths (pictures that the app loads as named) on the host asked. */
    private static JsonElement onHostAsked(Request r, JsonElement document) {
        return JsonParser.parseString(document.toString().replace("\"/media/", "\"http://" + r.header("Host") + "/media/"));
    }

    private Object locationSettings(Request r) {
        checkTenant(r);
        JsonObject location = locationDoc(r.param("id"));
        JsonObject settings = state.seed.getAsJsonObject("settings").deepCopy();
        JsonObject overrides = location.getAsJsonObject("settings");
        if (overrides != null) merge(settings, overrides);
        return settings;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement existing = into.get(e.getKey());
            if (existing != null && existing.isJsonObject() && e.getValue().isJsonObject()) {
                merge(existing.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private Object addOn(Request r) {
        JsonObject addOns = state.seed.getAsJsonObject("addons");
        JsonObject addOn = addOns == null ? null : addOns.getAsJsonObject(r.param("id"));
        if (addOn == null) throw notFound("Add-on " + r.param("id"));
        return addOn;
    }

    /** The tenant's documents (about, terms, privacy, FAQ): markdown from the seed, by file name. */
    private Object document(Request r) {
        JsonObject documents = state.seed.getAsJsonObject("documents");
        String text = state.tenantId.equals(r.param("tenant")) ? str(documents, r.param("file")) : null;
        if (text == null) throw notFound("Document " + r.param("file"));
        return text;
    }

    /** An image of an award's perk (the app's Award.getAwardImage): one placeholder picture. */
    private Object perkImage(Request r) {
        boolean known = false;
        for (JsonElement award : state.seed.getAsJsonArray("awards")) {
            known |= r.param("perk").equals(str(award.getAsJsonObject(), "perkId"));
        }
        if (!state.tenantId.equals(r.param("tenant")) || !known) throw notFound("Image " + r.param("file"));
        try {
            return Files.readAllBytes(Paths.get("stubs/data/reward.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A location's banner (the app's bannerUrl): one placeholder picture. */
    private Object banner(Request r) {
        if (!state.tenantId.equals(r.param("tenant"))) throw notFound("Image banner.jpg");
        locationDoc(r.param("id"));
        try {
            return Files.readAllBytes(Paths.get("stubs/data/banner.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The photo that a user uploaded, under the user's id (the app's AvatarManager.AvatarUrlBuilder). */
    private Object avatar(Request r) {
        String file = r.param("file");
        User user = file.endsWith(".jpg") ? state.users.get(file.substring(0, file.length() - 4)) : null;
        if (user == null || user.photo == null) throw notFound("Image " + file);
        return user.photo;
    }

    // ---- users

    private Object register(Request r) {
        JsonObject body = r.json();
        JsonArray credentials = body.getAsJsonArray("credentials");
        if (credentials == null || credentials.size() == 0) throw badRequest("A credential is required");
        JsonObject first = credentials.get(0).getAsJsonObject();
        String password = str(first, "password");
        if (password == null || password.length() < 6) {
            throw new ApiError(400, "E-USR-0400", "The password must have at least 6 characters");
        }
        JsonObject appSettings = state.seed.getAsJsonObject("settings").getAsJsonObject("app");
        if (appSettings != null && bool(appSettings, "ageRequestEnabled") && str(body, "birthdate") == null) {
            throw new ApiError(400, "E-USR-0413", "A birth date is required");
        }
        for (JsonElement c : credentials) {
            if (state.credentialOwners.containsKey(PlatformState.normalise(str(c.getAsJsonObject(), "id")))) {
                throw new ApiError(409, "E-USR-0409", "An account with " + str(c.getAsJsonObject(), "id") + " already exists");
            }
        }
        User user = state.createUser(nonNull(str(body, "firstName")), nonNull(str(body, "lastName")),
                str(first, "id"), providerOf(first), password, str(body, "birthdate"));
        for (int i = 1; i < credentials.size(); i++) {
            JsonObject c = credentials.get(i).getAsJsonObject();
            state.addCredential(user, str(c, "id"), providerOf(c), true);
        }
        user.doc.addProperty("hasAgreedToShareData", bool(body, "hasAgreedToShareData"));
        user.doc.addProperty("hasAgreedToReceiveMarketing", bool(body, "hasAgreedToReceiveMarketing"));
        JsonObject response = user.doc.deepCopy();
        JsonObject tokens = new JsonObject();
        tokens.addProperty("activation", user.activationCode);
        response.add("tokens", tokens);
        return response;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String providerOf(JsonObject credential) {
        String provider = str(credential, "provider");
        if (provider != null) return provider;
        return str(credential, "id").contains("@") ? "EMAIL" : "MOBILE";
    }

    /** {id, token} activates the account with its code; {id} alone sends a new code. */
    private Object activate(Request r) {
        JsonObject body = r.json();
        User user = state.userByCredential(str(body, "id"));
        String token = str(body, "token");
        if (token == null) {
            if ("ACTIVE".equals(str(user.doc, "state"))) throw new ApiError(400, "E-USR-0410", "The account is already active");
            user.activationCode = state.code(6);
            System.out.println("[stand-in] activation code " + user.activationCode);
            return null;
        }
        if (user.activationCode == null || !user.activationCode.equals(token)) {
            throw new ApiError(422, "E-USR-0411", "The activation code is not valid");
        }
        user.activationCode = null;
        user.doc.addProperty("state", "ACTIVE");
        state.recordAction(user, "USER_ACTIVATED", null, null);
        return state.loginResponse(user);
    }

    /** The Basic credential of a login: [credential, password]. */
    private static String[] basic(Request r) {
        String header = r.header("Authorization");
        if (header == null || !header.startsWith("Basic ")) return null;
        String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        return colon < 0 ? new String[]{decoded, ""} : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    /**
     * No body: password login. {id}: send a one-time login code. {token}: login with that code.
     */
    private Object login(Request r) {
        JsonObject body = r.json();
        if (body.has("id") && !body.has("token")) {
            User user = state.userByCredential(str(body, "id"));
            user.loginCode = state.code(6);
            System.out.println("[stand-in] login code for " + str(body, "id") + ": " + user.loginCode);
            return null;
        }
        String[] credential = basic(r);
        if (credential == null) throw new ApiError(401, "E-USR-0401", "Credentials are required");
        User user;
        try {
            user = state.userByCredential(credential[0]);
        } catch (ApiError e) {
            throw new ApiError(401, "E-USR-0401", "The email or password is not correct");
        }
        if (body.has("token") && (user.loginCode == null || !user.loginCode.equals(str(body, "token")))) {
            throw new ApiError(401, "E-USR-0402", "The code is not correct");
        }
        if (!state.passwordMatches(user, credential[1])) {
            // the app tells a wrong password by the legacy code "InvalidCredentials" (the reply's code)
            JsonObject wrong = (JsonObject) new ApiError(401, "E-USR-0401", "The email or password is not correct").body();
            wrong.addProperty("code", "InvalidCredentials");
            throw ApiError.withBody(401, str(wrong, "message"), wrong);
        }
        if (body.has("token")) user.loginCode = null;
        if (!"ACTIVE".equals(str(user.doc, "state"))) {
            throw new ApiError(403, "E-USR-0403", "The account is pending activation");
        }
        return state.loginResponse(user);
    }

    /** {id}: send a reset code. {resettoken, id, password}: set the new password and sign in. */
    private Object reset(Request r) {
        JsonObject body = r.json();
        User user = state.userByCredential(str(body, "id"));
        if (!body.has("resettoken")) {
            user.resetCode = state.code(6);
            System.out.println("[stand-in] reset code for " + str(body, "id") + ": " + user.resetCode);
            return null;
        }
        if (user.resetCode == null || !user.resetCode.equals(str(body, "resettoken"))) {
            throw new ApiError(400, "E-USR-0412", "The reset code is not valid");
        }
        String password = str(body, "password");
        if (password == null || password.length() < 6) {
            throw new ApiError(400, "E-USR-0400", "The password must have at least 6 characters");
        }
        user.resetCode = null;
        state.setPassword(user, password);
        user.doc.addProperty("state", "ACTIVE");
        return state.loginResponse(user);
    }

    /** Details, default tip, photo and favourites share this call: the given fields are merged. */
    private Object updateUser(Request r) {
        User user = owner(r);
        JsonObject body = r.json();
        for (String key : new String[]{"firstName", "lastName", "birthdate", "gcmDeviceToken", "phoneNumberLastUsedToOrder",
                "hasAgreedToReceiveMarketing", "hasAgreedToShareData", "extended", "favouriteLocations", "favouriteProducts", "defaultTip"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) user.doc.add(key, body.get(key).deepCopy());
        }
        if (body.has("firstName") || body.has("lastName")) {
            user.doc.addProperty("fullName", (nonNull(str(user.doc, "firstName")) + " " + nonNull(str(user.doc, "lastName"))).trim());
        }
        if (body.has("fullName") && !body.get("fullName").isJsonNull()) user.doc.add("fullName", body.get("fullName"));
        if (body.has("photo")) {
            String photo = str(body, "photo");
            user.photo = photo == null || photo.isEmpty() ? null : Base64.getMimeDecoder().decode(photo);
            user.doc.addProperty("hasProfilePhoto", user.photo != null);
        }
        return user.doc;
    }

    private Object logout(Request r) {
        User user = owner(r);
        state.sessions.values().removeIf(id -> id.equals(user.id()));
        return null;
    }

    private Object userCheckins(Request r) {
        User user = owner(r);
        JsonArray list = new JsonArray();
        for (JsonObject checkin : state.checkins.values()) {
            if (user.id().equals(str(checkin, "userId")) && "CHECKEDIN".equals(str(checkin, "state"))) list.add(checkin);
        }
        JsonObject response = new JsonObject();
        response.add("checkins", list);
        return response;
    }

    private Object userActions(Request r) {
        User user = owner(r);
        List<String> omit = new ArrayList<>();
        if (r.query("omit") != null) {
            for (String type : r.query("omit").split(",")) omit.add(type.trim());
        }
        JsonArray list = new JsonArray();
        for (JsonObject action : user.actions) {
            if (!omit.contains(str(action, "type"))) list.add(action);
        }
        JsonObject response = new JsonObject();
        response.add("actions", list);
        return response;
    }

    private Object enrollLoyalty(Request r) {
        User user = owner(r);
        user.doc.addProperty("externalLoyaltyId", "L" + user.id());
        return user.doc;
    }

    /** Adds an email or phone to the signed-in user; a code is sent unless verification is skipped. */
    private Object addCredential(Request r) {
        User user = currentUser(r);
        JsonObject body = r.json();
        String value = str(body, "id");
        if (value == null || value.trim().isEmpty()) throw badRequest("A credential is required");
        boolean skip = bool(body, "skipVerification");
        JsonObject credential = state.addCredential(user, value, providerOf(body), skip);
        if (!skip) {
            String code = state.code(6);
            user.verificationCodes.put(PlatformState.normalise(value), code);
            System.out.println("[stand-in] verification code for " + value + ": " + code);
        }
        return credential;
    }

    private Object verifyCredential(Request r) {
        User user = currentUser(r);
        String credentialId = r.param("id");
        for (JsonElement c : user.doc.getAsJsonArray("credentials")) {
            JsonObject credential = c.getAsJsonObject();
            if (!credentialId.equals(str(credential, "_id"))) continue;
            String expected = user.verificationCodes.get(PlatformState.normalise(str(credential, "id")));
            if (expected == null || !expected.equals(str(r.json(), "verificationCode"))) {
                throw new ApiError(400, "E-USR-0413", "The verification code is not valid");
            }
            credential.addProperty("isVerified", true);
            user.verificationCodes.remove(PlatformState.normalise(str(credential, "id")));
            return null;
        }
        throw notFound("Credential " + credentialId);
    }

    private Object awards(Request r) {
        User user = currentUser(r);
        JsonArray list = new JsonArray();
        for (JsonObject award : user.awards) list.add(award);
        JsonObject response = new JsonObject();
        response.add("awards", list);
        return response;
    }

    // ---- cards, top-ups, gifts

    private Object cardSetup(Request r) {
        currentUser(r);
        String id = "seti_" + state.randomToken().substring(0, 24);
        JsonObject stripe = new JsonObject();
        stripe.addProperty("setupIntentId", id);
        stripe.addProperty("setupIntentClientSecret", id + "_secret_" + state.randomToken().substring(0, 24));
        JsonObject response = new JsonObject();
        response.add("stripe", stripe);
        return response;
    }

    /** A card session of the card provider: "<brand>-<last 4 digits>-<MMYY>-<8 hex digits>". */
    private static final Pattern PROVIDER_SESSION = Pattern.compile("([a-z_]+)-(\\d{4})-(\\d{4})-[0-9a-f]{8}");

    /** A body with only cardType asks for a client token; any other body saves a card. */
    private Object cards(Request r) {
        User user = currentUser(r);
        JsonObject body = r.json();
        if (body.size() == 1 && body.has("cardType")) {
            JsonObject token = new JsonObject();
            token.addProperty("clientToken", "ct_" + state.randomToken());
            return token;
        }
        String token = str(body, "token") != null ? str(body, "token") : str(body, "gatewayId");
        if (token == null || token.isEmpty()) throw new ApiError(400, "E-CRD-0400", "The card has no provider token");
        JsonObject card = new JsonObject();
        card.addProperty("_id", "card" + state.nextId());
        card.addProperty("userId", user.id());
        card.addProperty("cardType", str(body, "cardType"));
        // The platform records a card saved without a method type as a card (PayPal comes as "PAYPAL").
        card.addProperty("methodType", str(body, "methodType") != null ? str(body, "methodType") : "CARD");
        card.addProperty("type", str(body, "type"));
        card.addProperty("last4", str(body, "last4"));
        card.addProperty("expires", str(body, "expires"));
        Matcher session = PROVIDER_SESSION.matcher(token);
        if (session.matches()) {
            // The provider's card session names the card it stands for: brand, last 4 digits, MMYY.
            card.addProperty("type", session.group(1).toUpperCase(Locale.ROOT));
            card.addProperty("last4", session.group(2));
            card.addProperty("expires", session.group(3).substring(0, 2) + "/" + session.group(3).substring(2));
        }
        card.addProperty("gateway", str(body, "cardType"));
        card.addProperty("gatewayId", token);
        card.addProperty("email", str(user.doc, "email"));
        card.addProperty("created", PlatformState.now());
        card.addProperty("updated", PlatformState.now());
        JsonObject autoTopUp = new JsonObject();
        autoTopUp.addProperty("enabled", false);
        autoTopUp.addProperty("amount", 10);
        autoTopUp.addProperty("trigger", 10);
        card.add("autoTopUp", autoTopUp);
        user.doc.add("card", card);
        user.doc.addProperty("hasPaymentCard", true);
        return card;
    }

    private JsonObject cardOf(User user, String cardId) {
        JsonObject card = user.doc.getAsJsonObject("card");
        if (card == null || !card.get("_id").getAsString().equals(cardId)) throw notFound("Card " + cardId);
        return card;
    }

    private Object deleteCard(Request r) {
        User user = currentUser(r);
        cardOf(user, r.param("id"));
        user.doc.remove("card");
        user.doc.addProperty("hasPaymentCard", false);
        return null;
    }

    private Object updateCard(Request r) {
        User user = currentUser(r);
        JsonObject card = cardOf(user, r.param("id"));
        JsonObject autoTopUp = r.json().getAsJsonObject("autoTopUp");
        if (autoTopUp != null) card.add("autoTopUp", autoTopUp.deepCopy());
        card.addProperty("updated", PlatformState.now());
        return null;
    }

    /** Charges the saved card and credits the balance. */
    private Object topUp(Request r) {
        User user = currentUser(r);
        JsonObject card = user.doc.getAsJsonObject("card");
        if (card == null) throw new ApiError(400, "E-PAY-0401", "No payment card is saved");
        int value = (int) num(r.json(), "value");
        if (value <= 0) throw badRequest("The amount must be positive");
        user.doc.addProperty("balance", PlatformState.money(num(user.doc, "balance") + value));
        JsonObject payment = new JsonObject();
        payment.addProperty("id", "pay" + state.nextId());
        payment.addProperty("amount", String.valueOf(value));
        payment.addProperty("cardId", str(card, "_id"));
        payment.addProperty("cardLast4", str(card, "last4"));
        payment.addProperty("cardBrand", str(card, "type"));
        payment.addProperty("cardExp", str(card, "expires"));
        payment.addProperty("currency", state.seed.getAsJsonObject("tenant").get("currency").getAsString());
        payment.addProperty("description", "Top-up");
        payment.addProperty("paid", true);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        JsonObject topUp = new JsonObject();
        topUp.addProperty("_id", "t" + state.nextId());
        topUp.addProperty("created", PlatformState.now());
        topUp.addProperty("date", PlatformState.now());
        topUp.addProperty("updated", PlatformState.now());
        topUp.addProperty("state", "COMPLETED");
        topUp.addProperty("tenantId", state.tenantId);
        topUp.addProperty("userId", user.id());
        topUp.addProperty("userFullName", str(user.doc, "fullName"));
        topUp.addProperty("value", value);
        topUp.addProperty("loyaltyBurned", 0);
        topUp.addProperty("loyaltyEarned", 0);
        topUp.add("payments", payments);
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", value);
        amount.addProperty("currency", state.seed.getAsJsonObject("tenant").get("currency").getAsString());
        JsonObject metadata = new JsonObject();
        metadata.add("value", amount);
        metadata.addProperty("shortCode", str(topUp, "_id"));
        state.recordAction(user, "TOPUP", null, metadata);
        JsonObject method = new JsonObject();
        method.addProperty("brand", str(card, "type"));
        method.addProperty("last4", str(card, "last4"));
        JsonObject display = new JsonObject();
        display.add("paymentMethod", method);
        user.actions.get(0).add("_displayMetadata", display);
        return topUp;
    }

    private Object causes() {
        JsonObject response = new JsonObject();
        response.add("causes", state.seed.getAsJsonArray("causes"));
        return response;
    }

    /** Donates points of the signed-in user to a cause. */
    private Object gift(Request r) {
        User user = currentUser(r);
        JsonObject body = r.json();
        String causeId = str(body, "causeId");
        JsonObject known = null;
        for (JsonElement cause : state.seed.getAsJsonArray("causes")) {
            if (cause.getAsJsonObject().get("_id").getAsString().equals(causeId)) known = cause.getAsJsonObject();
        }
        if (known == null) throw notFound("Cause " + causeId);
        int points = (int) num(body, "pointsValue");
        int available = (int) num(user.doc, "points");
        if (points <= 0 || points > available) throw new ApiError(400, "E-GFT-0400", "Not enough points");
        user.doc.addProperty("points", available - points);
        JsonObject gift = new JsonObject();
        gift.addProperty("_id", "g" + state.nextId());
        gift.addProperty("causeId", causeId);
        gift.addProperty("pointsValue", points);
        JsonObject metadata = gift.deepCopy();
        metadata.addProperty("causeTitle", str(known, "title"));
        state.recordAction(user, "CAUSE_GIFT", null, metadata);
        return gift;
    }

    // ---- locations, check-ins, menus, time slots

    private JsonObject locationDoc(String id) {
        JsonObject location = state.locations.get(id);
        if (location == null) throw notFound("Location " + id);
        return location;
    }

    private Object location(String id) {
        JsonObject location = locationDoc(id).deepCopy();
        location.remove("settings");
        location.remove("menu");
        location.remove("menuV4");
        location.remove("pins");
        return location;
    }

    /** GET locations: a filtered, paged search; favourites=1 keeps the user's favourites only. */
    private Object locations(Request r) {
        JsonArray found = new JsonArray();
        JsonObject response = new JsonObject();
        JsonArray favourites = "1".equals(r.query("favourites")) ? currentUser(r).doc.getAsJsonArray("favouriteLocations") : null;
        String services = r.query("services");
        String search = r.query("search") != null ? r.query("search").toLowerCase(Locale.ROOT) : null;
        String tags = r.query("tags");
        boolean openOnly = "1".equals(r.query("open"));
        Double lat = r.query("lat") != null ? Double.valueOf(r.query("lat")) : null;
        Double lng = r.query("long") != null ? Double.valueOf(r.query("long")) : null;
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject location : state.locations.values()) {
            if (services != null && !hasServices(location, services)) continue;
            if (search != null && !matchesSearch(location, search)) continue;
            if (tags != null && !hasTags(location, tags)) continue;
            if (openOnly && !isOpenNow(location)) continue;
            if (favourites != null && !favourites.contains(location.get("_id"))) continue;
            matches.add(summary(location, lat, lng));
        }
        if (lat != null && lng != null) {
            matches.sort((a, b) -> Double.compare(num(a, "distance"), num(b, "distance")));
        }
        int perPage = r.query("per_page") != null ? Integer.parseInt(r.query("per_page")) : 20;
        int page = r.query("page") != null ? Integer.parseInt(r.query("page")) : 1;
        int from = Math.min((page - 1) * perPage, matches.size());
        int to = Math.min(from + perPage, matches.size());
        for (JsonObject m : matches.subList(from, to)) found.add(m);
        JsonObject summary = new JsonObject();
        summary.addProperty("total", matches.size());
        summary.addProperty("count", to - from);
        summary.addProperty("pages", (matches.size() + perPage - 1) / perPage);
        summary.addProperty("page", page);
        response.add("locations", found);
        response.add("summary", summary);
        return response;
    }

    private static boolean hasServices(JsonObject location, String services) {
        JsonObject offered = location.getAsJsonObject("services");
        for (String service : services.split(",")) {
            if (!service.isEmpty() && !bool(offered, service.trim())) return false;
        }
        return true;
    }

    private static boolean matchesSearch(JsonObject location, String search) {
        String title = nonNull(str(location, "title")).toLowerCase(Locale.ROOT);
        JsonObject address = location.getAsJsonObject("address");
        String full = nonNull(str(address, "fullAddress")).toLowerCase(Locale.ROOT);
        return title.contains(search) || full.contains(search);
    }

    private static boolean hasTags(JsonObject location, String tags) {
        JsonArray facilities = location.getAsJsonArray("facilities");
        for (String tag : tags.split(",")) {
            boolean has = false;
            if (facilities != null) {
                for (JsonElement f : facilities) has |= f.getAsString().equalsIgnoreCase(tag.trim());
            }
            if (!has) return false;
        }
        return true;
    }

    /** Opening hours are "HH:mm-HH:mm" per lower-case day name, in the tenant's time zone. */
    static boolean isOpenNow(JsonObject location) {
        JsonObject hours = location.getAsJsonObject("openingHours");
        if (hours == null) return true;
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
        String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
        String today = str(hours, days[now.get(Calendar.DAY_OF_WEEK) - 1]);
        if (today == null || !today.contains("-")) return false;
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        String[] range = today.split("-");
        return minute >= minutes(range[0]) && minute < minutes(range[1]);
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The summary form of a location; distance in metres from the given point when one is given. */
    private static JsonObject summary(JsonObject location, Double lat, Double lng) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"_id", "title", "services", "geo", "mainImageUrl", "listingImageUrl", "extended"}) {
            if (location.has(key)) summary.add(key, location.get(key).deepCopy());
        }
        JsonObject address = location.getAsJsonObject("address");
        summary.addProperty("address", address != null ? str(address, "summary") : null);
        JsonArray geo = location.getAsJsonArray("geo");
        if (lat != null && lng != null && geo != null && geo.size() == 2) {
            summary.addProperty("distance", Math.round(distance(lat, lng, geo.get(1).getAsDouble(), geo.get(0).getAsDouble())));
        }
        return summary;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object legacyMenu(Request r) {
        JsonObject menu = locationDoc(r.param("id")).getAsJsonObject("menu");
        if (menu == null) throw notFound("Menu of location " + r.param("id"));
        JsonObject response = new JsonObject();
        response.add("menu", menu);
        return onHostAsked(r, response);
    }

    private JsonObject menuOf(String locationId) {
        JsonObject menu = locationDoc(locationId).getAsJsonObject("menuV4");
        if (menu == null) throw notFound("Menu of location " + locationId);
        return menu;
    }

    private Object menu(Request r) {
        checkTenant(r);
        return menuOf(r.query("locationId"));
    }

    /** Quarter-hour slots of the asked day, from the asked time (or now), within the location's opening hours that day. */
    private Object timeSlots(Request r) {
        checkTenant(r);
        JsonObject hours = locationDoc(r.query("locationId")).getAsJsonObject("openingHours");
        Calendar asked = Calendar.getInstance();
        if (r.query("date") != null) {
            try {
                // ISO 8601 text, whose digits are ASCII (the parser alone would take other scripts' digits too)
                if (!r.query("date").matches("[0-9T:.+-]+")) throw new java.text.ParseException(r.query("date"), 0);
                asked.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(r.query("date")));
            } catch (java.text.ParseException e) {
                throw new ApiError(400, "E-TSL-0400", "Unreadable date " + r.query("date"));
            }
        }
        // The app's format of a day's hours (OpeningHours): "HH:mm - HH:mm", closing past midnight when earlier.
        String day = asked.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US).toLowerCase(Locale.US);
        Matcher bounds = Pattern.compile("([0-9]{1,2}):([0-9]{2}) - ([0-9]{1,2}):([0-9]{2})").matcher(nonNull(str(hours, day)));
        JsonArray items = new JsonArray();
        if (bounds.find()) {
            Calendar start = (Calendar) asked.clone(), close = (Calendar) asked.clone();
            start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(bounds.group(1)));
            start.set(Calendar.MINUTE, Integer.parseInt(bounds.group(2)));
            close.set(Calendar.HOUR_OF_DAY, Integer.parseInt(bounds.group(3)));
            close.set(Calendar.MINUTE, Integer.parseInt(bounds.group(4)));
            for (Calendar c : new Calendar[]{start, close}) {
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
            }
            if (close.before(start)) close.add(Calendar.DAY_OF_MONTH, 1);
            while (start.before(asked)) start.add(Calendar.MINUTE, 15);
            Calendar end = (Calendar) start.clone();
            for (end.add(Calendar.MINUTE, 15); !end.after(close); start.add(Calendar.MINUTE, 15), end.add(Calendar.MINUTE, 15)) {
                JsonObject slot = new JsonObject();
                slot.addProperty("start", PlatformState.format(start.getTime()));
                slot.addProperty("end", PlatformState.format(end.getTime()));
                slot.addProperty("available", true);
                items.add(slot);
            }
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }

    private Object checkIn(Request r) {
        User user = currentUser(r);
        JsonObject body = r.json();
        JsonObject location = locationDoc(str(body, "locationId"));
        if (!bool(location.getAsJsonObject("services"), "checkins")) {
            throw new ApiError(400, "E-CHK-0400", "This location takes no check-ins");
        }
        for (JsonObject existing : state.checkins.values()) {
            if (user.id().equals(str(existing, "userId")) && "CHECKEDIN".equals(str(existing, "state"))) {
                existing.addProperty("state", "CHECKEDOUT");
                existing.addProperty("updated", PlatformState.now());
            }
        }
        JsonObject checkin = new JsonObject();
        checkin.addProperty("_id", "ck" + state.nextId());
        checkin.addProperty("userId", user.id());
        checkin.addProperty("userFullName", str(user.doc, "fullName"));
        checkin.addProperty("tenantId", state.tenantId);
        checkin.addProperty("locationId", str(location, "_id"));
        checkin.addProperty("locationTitle", str(location, "title"));
        checkin.addProperty("type", str(body, "type"));
        checkin.addProperty("trigger", str(body, "trigger"));
        checkin.addProperty("state", "CHECKEDIN");
        checkin.addProperty("created", PlatformState.now());
        checkin.addProperty("updated", PlatformState.now());
        state.checkins.put(str(checkin, "_id"), checkin);
        state.recordAction(user, "CHECKIN", str(location, "_id"), null);
        return checkin;
    }

    private Object checkOut(Request r) {
        User user = currentUser(r);
        JsonObject checkin = state.checkins.get(r.param("id"));
        if (checkin == null || !user.id().equals(str(checkin, "userId"))) throw notFound("Check-in " + r.param("id"));
        checkin.addProperty("state", str(r.json(), "state") != null ? str(r.json(), "state") : "CHECKEDOUT");
        checkin.addProperty("updated", PlatformState.now());
        return null;
    }

    // ---- orders

    /** Finds a product of the menu: [category, product]. */
    private static JsonObject[] findProduct(JsonObject menu, String productId) {
        for (JsonElement c : menu.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            for (JsonElement p : category.getAsJsonArray("products")) {
                if (productId.equals(str(p.getAsJsonObject(), "id"))) return new JsonObject[]{category, p.getAsJsonObject()};
            }
        }
        return null;
    }

    /** The category's modifier and its option (or product) of the ids. */
    private static JsonObject[] menuOption(JsonObject category, String modifierId, String optionId) {
        JsonArray modifiers = category.getAsJsonArray("modifiers");
        if (modifiers != null) {
            for (JsonElement m : modifiers) {
                JsonObject modifier = m.getAsJsonObject();
                if (modifierId != null && !modifierId.equals(str(modifier, "id"))) continue;
                for (String list : new String[]{"options", "products"}) {
                    JsonArray options = modifier.getAsJsonArray(list);
                    if (options == null) continue;
                    for (JsonElement o : options) {
                        if (optionId.equals(str(o.getAsJsonObject(), "id"))) return new JsonObject[]{modifier, o.getAsJsonObject()};
                    }
                }
            }
        }
        throw new ApiError(400, "E-ORD-0402", "Unknown option " + optionId);
    }

    /** The menu's tax scheme of the product (its own, else its category's), or null. */
    private static JsonObject taxScheme(JsonObject menu, JsonObject[] found) {
        String id = str(found[1], "taxScheme") != null ? str(found[1], "taxScheme") : str(found[0], "taxScheme");
        JsonArray schemes = menu.has("options") ? menu.getAsJsonObject("options").getAsJsonArray("taxSchemes") : null;
        for (int i = 0; id != null && schemes != null && i < schemes.size(); i++) {
            if (id.equals(str(schemes.get(i).getAsJsonObject(), "id"))) return schemes.get(i).getAsJsonObject();
        }
        return null;
    }

    /** The scheme's take-away rate, the one that the app reads (FavouriteItemResolver.getTakeAwayTaxRate). */
    private static double takeAwayRate(JsonObject scheme) {
        for (JsonElement rate : scheme.getAsJsonArray("rates")) {
            if ("TAKE_AWAY".equals(str(rate.getAsJsonObject(), "name"))) return num(rate.getAsJsonObject(), "value");
        }
        return 0;
    }

    /** Prices items from the location's menu: names, the product's cost and each option's, numeric ids. */
    private JsonArray priceItems(String locationId, JsonArray items) {
        JsonObject menu = menuOf(locationId);
        JsonArray priced = new JsonArray();
        if (items == null) return priced;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String productId = str(item, "productId");
            JsonObject[] found = productId == null ? null : findProduct(menu, productId);
            if (found == null) throw new ApiError(400, "E-ORD-0401", "Unknown product " + productId);
            if (found[1].has("isAvailable") && !bool(found[1], "isAvailable")) {
                throw new ApiError(400, "E-ORD-0403", str(found[1], "title") + " is not available");
            }
            double cost = num(found[1], "price");
            JsonArray modifiers = item.getAsJsonArray("modifiers");
            if (modifiers != null) {
                for (JsonElement m : modifiers) {
                    JsonObject modifier = m.getAsJsonObject();
                    JsonArray options = modifier.getAsJsonArray("options");
                    if (options == null) continue;
                    for (JsonElement o : options) {
                        JsonObject option = o.getAsJsonObject();
                        JsonObject[] menuOption = menuOption(found[0], str(modifier, "id"), str(option, "id"));
                        modifier.addProperty("name", str(menuOption[0], "title"));
                        option.addProperty("name", str(menuOption[1], "title"));
                        option.addProperty("cost", num(menuOption[1], "price"));
                    }
                }
            }
            if (!item.has("quantity") || item.get("quantity").getAsInt() <= 0) item.addProperty("quantity", 1);
            item.addProperty("id", state.nextId());
            item.addProperty("categoryId", str(found[0], "id"));
            item.addProperty("categoryName", str(found[0], "title"));
            item.addProperty("productName", str(found[1], "title"));
            item.addProperty("cost", PlatformState.money(cost));
            JsonObject scheme = taxScheme(menu, found);
            if (scheme != null) {
                JsonObject tax = new JsonObject();
                tax.addProperty("name", str(scheme, str(scheme, "title") != null ? "title" : "id"));
                tax.addProperty("rate", takeAwayRate(scheme));
                tax.addProperty("inclusive", bool(scheme, "inclusive"));
                item.add("tax", tax);
            }
            item.add("isClaimedBy", new JsonArray());
            priced.add(item);
        }
        return priced;
    }

    /**
     * cost, discounts, charges, tips and taxes of the order (one part a scheme, from each item's tax:
     * exclusive ones add to the total); balance is what is left to pay.
     */
    private static JsonObject totals(JsonArray items, JsonArray adjustments, JsonArray payments) {
        double cost = 0, discounts = 0, charges = 0, tips = 0, paid = 0, taxToAdd = 0;
        Map<String, JsonObject> taxes = new java.util.LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (bool(item, "deleted")) continue;
            // The app's item price (PreorderHelper.getItemTotal): the product's cost and each option's cost times its quantity.
            double unit = num(item, "cost");
            for (JsonElement m : item.has("modifiers") ? item.getAsJsonArray("modifiers") : new JsonArray()) {
                JsonArray options = m.getAsJsonObject().getAsJsonArray("options");
                for (JsonElement o : options == null ? new JsonArray() : options) {
                    JsonObject option = o.getAsJsonObject();
                    unit += num(option, "cost") * (option.has("quantity") && !option.get("quantity").isJsonNull() ? option.get("quantity").getAsInt() : 1);
                }
            }
            double itemCost = unit * item.get("quantity").getAsInt();
            cost += itemCost;
            JsonObject tax = item.getAsJsonObject("tax");
            if (tax == null) continue;
            boolean inclusive = bool(tax, "inclusive");
            double amount = inclusive ? itemCost - itemCost / (1 + num(tax, "rate")) : itemCost * num(tax, "rate");
            if (!inclusive) taxToAdd += amount;
            JsonObject part = taxes.computeIfAbsent(str(tax, "name") + inclusive, k -> new JsonObject());
            part.addProperty("name", str(tax, "name"));
            part.addProperty("inclusive", inclusive);
            part.addProperty("amount", PlatformState.money(num(part, "amount") + amount));
        }
        if (adjustments != null) {
            for (JsonElement e : adjustments) {
                JsonObject adjustment = e.getAsJsonObject();
                if (bool(adjustment, "deleted")) continue;
                double value = Math.abs(num(adjustment, "value"));
                String type = nonNull(str(adjustment, "type"));
                if ("TIP".equals(type)) tips += value;
                else if ("CHARGE".equals(type)) charges += value;
                else if ("DISCOUNT".equals(type)) discounts += value;
            }
        }
        if (payments != null) {
            for (JsonElement e : payments) {
                if (!bool(e.getAsJsonObject(), "deleted")) paid += num(e.getAsJsonObject(), "amount");
            }
        }
        double total = Math.max(0, cost - discounts + charges + tips + taxToAdd);
        JsonObject totals = new JsonObject();
        totals.addProperty("cost", PlatformState.money(cost));
        totals.addProperty("discounts", PlatformState.money(discounts));
        totals.addProperty("charges", PlatformState.money(charges));
        totals.addProperty("tips", PlatformState.money(tips));
        totals.addProperty("total", PlatformState.money(total));
        totals.addProperty("balance", PlatformState.money(Math.max(0, total - paid)));
        totals.addProperty("splittableTotal", PlatformState.money(total - tips));
        JsonArray taxParts = new JsonArray();
        taxes.values().forEach(taxParts::add);
        totals.add("taxes", taxParts);
        return totals;
    }

    /** POST baskets: the priced order the request would make, stored nowhere. */
    private Object basket(Request r) {
        checkTenant(r);
        currentUser(r);
        JsonObject body = r.json();
        String locationId = r.query("locationId");
        JsonArray items = priceItems(locationId, body.getAsJsonArray("items"));
        JsonArray adjustments = adjustments(body);
        JsonObject order = new JsonObject();
        order.addProperty("locationId", locationId);
        order.addProperty("scenario", str(body, "scenario"));
        order.addProperty("deliveryLocation", str(body, "deliveryLocation"));
        order.addProperty("isOpen", false);
        order.add("items", items);
        order.add("adjustments", adjustments);
        order.add("payments", new JsonArray());
        order.add("users", new JsonArray());
        order.add("total", totals(items, adjustments, null));
        return order;
    }

    private JsonObject orderUser(User user, String orderId, boolean primary) {
        JsonObject orderUser = new JsonObject();
        orderUser.addProperty("id", "ou" + state.nextId());
        orderUser.addProperty("userId", user.id());
        orderUser.addProperty("orderId", Integer.parseInt(orderId));
        orderUser.addProperty("isPrimary", primary);
        orderUser.addProperty("hasLeft", false);
        orderUser.addProperty("firstName", str(user.doc, "firstName"));
        orderUser.addProperty("lastName", str(user.doc, "lastName"));
        orderUser.add("claimedItemIds", new JsonArray());
        return orderUser;
    }

    private JsonObject newOrder(User user, String scenario, String locationId, String deliveryLocation, boolean open) {
        JsonObject location = locationDoc(locationId);
        String id = state.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("_id", id);
        order.addProperty("primaryUserId", user.id());
        order.addProperty("userId", user.id());
        order.addProperty("tenantId", state.tenantId);
        order.addProperty("locationId", str(location, "_id"));
        order.addProperty("deliveryLocation", deliveryLocation);
        order.addProperty("scenario", scenario);
        order.addProperty("isOpen", open);
        order.addProperty("checkId", String.valueOf(100 + state.orders.size() + 1));
        order.addProperty("createdAt", PlatformState.now());
        order.addProperty("nonce", state.randomToken());
        JsonArray users = new JsonArray();
        users.add(orderUser(user, id, true));
        order.add("users", users);
        order.add("items", new JsonArray());
        order.add("adjustments", new JsonArray());
        order.add("payments", new JsonArray());
        order.add("availableAdjustments", new JsonArray());
        state.orders.put(id, order);
        return order;
    }

    /** The request's adjustments as an order keeps them: each with an id and, where it has none, a description ("Tip"). */
    private JsonArray adjustments(JsonObject body) {
        JsonArray adjustments = body.has("adjustments") && body.get("adjustments").isJsonArray() ? body.getAsJsonArray("adjustments") : new JsonArray();
        for (JsonElement e : adjustments) {
            JsonObject adjustment = e.getAsJsonObject();
            String type = nonNull(str(adjustment, "type")).toLowerCase(Locale.ROOT);
            if (!adjustment.has("id")) adjustment.addProperty("id", "adj" + state.nextId());
            if (!adjustment.has("description")) adjustment.addProperty("description", type.isEmpty() ? "Adjustment" : Character.toUpperCase(type.charAt(0)) + type.substring(1));
        }
        return adjustments;
    }

    private void retotal(JsonObject order) {
        order.add("total", totals(order.getAsJsonArray("items"), order.getAsJsonArray("adjustments"), order.getAsJsonArray("payments")));
    }

    /**
     * Takes a payment block: a saved card pays; other methods are declined by this stand-in.
     * Returns null when paid, else the operation error code.
     */
    private String pay(User user, JsonObject order, JsonObject payment) {
        String type = nonNull(str(payment, "type"));
        if (!"CARD_ON_FILE".equals(type)) return "E-PAY-0402";
        if (user.doc.getAsJsonObject("card") == null) return "E-PAY-0401";
        double amount = num(payment, "amount");
        if (amount <= 0) return "E-PAY-0403";
        JsonObject paid = new JsonObject();
        paid.addProperty("id", "p" + state.nextId());
        paid.addProperty("userId", user.id());
        paid.addProperty("type", type);
        paid.addProperty("amount", PlatformState.money(amount));
        paid.addProperty("currencyCode", state.seed.getAsJsonObject("tenant").get("currency").getAsString());
        paid.addProperty("deleted", false);
        JsonArray itemIds = new JsonArray();
        if (payment.has("itemIds") && payment.get("itemIds").isJsonArray()) {
            for (JsonElement id : payment.getAsJsonArray("itemIds")) itemIds.add(id.getAsString());
        }
        paid.add("itemIds", itemIds);
        order.getAsJsonArray("payments").add(paid);
        retotal(order);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("orderId", str(order, "id"));
        metadata.addProperty("amount", PlatformState.money(amount));
        state.recordAction(user, "PURCHASE", str(order, "locationId"), metadata);
        return null;
    }

    /**
     * A saved card of the Torbetix gateway pays only after 3-D Secure: a payment that brings device
     * data (auth.threeDSecureData.deviceData) but no challenge answer is refused with E-ORD-0354 and
     * a challenge {reference, payload}; the payment that names that reference
     * (auth.threeDSecureData.challenge.reference) passes, once.
     */
    private void requireThreeDSecure(User user, JsonArray payments) {
        JsonObject card = user.doc.getAsJsonObject("card");
        if (payments == null || card == null || !"TORBETIX".equals(str(card, "cardType"))) return;
        for (JsonElement payment : payments) {
            JsonObject auth = payment.isJsonObject() ? payment.getAsJsonObject().getAsJsonObject("auth") : null;
            JsonObject secure = auth != null && auth.get("threeDSecureData") instanceof JsonObject ? auth.getAsJsonObject("threeDSecureData") : null;
            if (secure == null) continue;
            JsonObject answer = secure.get("challenge") instanceof JsonObject ? secure.getAsJsonObject("challenge") : null;
            String reference = answer != null ? str(answer, "reference") : null;
            if (reference != null && user.id().equals(state.threeDsChallenges.remove(reference))) continue;
            if (reference != null) throw new ApiError(400, "E-ORD-0355", "The 3-D Secure authentication failed");
            if (!(secure.get("deviceData") instanceof JsonObject)) continue;
            reference = "3ds" + state.nextId();
            state.threeDsChallenges.put(reference, user.id());
            JsonObject challenge = new JsonObject();
            challenge.addProperty("reference", reference);
            challenge.addProperty("payload", Base64.getEncoder().encodeToString(("{\"acsTransactionId\":\"" + reference
                    + "\",\"card\":\"" + str(card, "last4") + "\"}").getBytes(StandardCharsets.UTF_8)));
            JsonObject torbetix = new JsonObject();
            torbetix.add("challenge", challenge);
            JsonObject data = new JsonObject();
            data.add("torbetix", torbetix);
            throw new ApiError(400, "E-ORD-0354", "3-D Secure authentication is required", data);
        }
    }

    private static String paymentError(String code) {
        switch (code) {
            case "E-PAY-0401":
                return "No payment card is saved";
            case "E-PAY-0402":
                return "The payment was declined";
            default:
                return "The payment amount is not valid";
        }
    }

    /** The same nonce gets the same operation back, so a retried write is done only once. */
    private JsonObject byNonce(Request r) {
        String nonce = r.header("x-pepper-req-nonce");
        String operationId = nonce != null ? state.operationsByNonce.get(nonce) : null;
        return operationId != null ? state.operations.get(operationId).doc : null;
    }

    private JsonObject remember(Request r, Operation operation) {
        String nonce = r.header("x-pepper-req-nonce");
        if (nonce != null) state.operationsByNonce.put(nonce, operation.doc.get("id").getAsString());
        return operation.doc;
    }

    /**
     * POST orders: a basket is a legacy pre-order; payments create and pay an order; a TAB with
     * no items opens a tab.
     */
    private Object createOrder(Request r) {
        User user = currentUser(r);
        JsonObject body = r.json();
        if (body.has("basket")) {
            return legacyPreorder(user, body);
        }
        JsonObject repeated = byNonce(r);
        if (repeated != null) return repeated;
        String scenario = str(body, "scenario");
        String locationId = str(body, "locationId");
        if ("TAB".equals(scenario) && !body.has("payments")) {
            JsonObject order = newOrder(user, "TAB", locationId, str(body, "deliveryLocation"), true);
            order.addProperty("pin", state.code(4));
            return remember(r, state.newOperation(str(order, "id"), null, null, null));
        }
        requireThreeDSecure(user, body.getAsJsonArray("payments"));
        JsonArray items = priceItems(locationId, body.getAsJsonArray("items"));
        JsonObject order = newOrder(user, scenario, locationId, str(body, "deliveryLocation"), false);
        order.add("items", items);
        order.add("adjustments", adjustments(body));
        if (body.has("timeSlot") && body.get("timeSlot").isJsonObject()) order.add("timeSlot", body.getAsJsonObject("timeSlot"));
        if (body.has("note")) order.add("note", body.get("note"));
        retotal(order);
        String error = null;
        JsonArray payments = body.getAsJsonArray("payments");
        if (payments != null) {
            for (JsonElement payment : payments) {
                if (payment.isJsonObject() && error == null) error = pay(user, order, payment.getAsJsonObject());
            }
        }
        if (error != null) {
            state.orders.remove(str(order, "id"));
            return remember(r, state.newOperation(null, error, paymentError(error), null));
        }
        return remember(r, state.newOperation(str(order, "id"), null, null, null));
    }

    /** The legacy pre-order: priced from the legacy menu, completed a little later. */
    private Object legacyPreorder(User user, JsonObject body) {
        String locationId = str(body, "locationId");
        JsonObject menu = locationDoc(locationId).getAsJsonObject("menu");
        if (menu == null) throw notFound("Menu of location " + locationId);
        double total = 0, tax = 0;
        JsonArray products = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("basket")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject[] found = findProduct(menu, nonNull(str(item, "id")));
            if (found == null) throw new ApiError(400, "E-ORD-0401", "Unknown product " + str(item, "id"));
            // Tax as the app works it out: exclusive schemes add, inclusive ones are already in the price.
            JsonObject scheme = taxScheme(menu, found);
            if (scheme != null && !bool(scheme, "inclusive")) tax += num(found[1], "price") * takeAwayRate(scheme);
            item.addProperty("price", num(found[1], "price"));
            item.addProperty("title", str(found[1], "title"));
            item.addProperty("categoryTitle", str(found[0], "title"));
            total += num(found[1], "price");
            products.add(item);
        }
        total += num(body, "tipAmount") + Math.max(0, tax);
        String id = state.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("_id", id);
        order.addProperty("id", id);
        order.addProperty("type", "PREORDER");
        order.addProperty("userId", user.id());
        order.addProperty("userFullName", str(user.doc, "fullName"));
        order.addProperty("tenantId", state.tenantId);
        order.addProperty("locationId", locationId);
        order.addProperty("totalPrice", PlatformState.money(total));
        order.addProperty("tipAmount", num(body, "tipAmount"));
        order.addProperty("tax", PlatformState.money(Math.max(0, tax)));
        order.addProperty("state", user.doc.getAsJsonObject("card") != null ? "PENDING" : "ERROR");
        JsonObject detail = new JsonObject();
        detail.addProperty("message", user.doc.getAsJsonObject("card") != null ? "Your order is being prepared" : "No payment card is saved");
        order.add("stateDetail", detail);
        order.add("products", products);
        order.addProperty("created", PlatformState.now());
        order.addProperty("updated", PlatformState.now());
        order.addProperty("completeAt", System.currentTimeMillis() + 5000);
        state.orders.put(id, order);
        JsonObject response = new JsonObject();
        response.addProperty("orderId", id);
        response.addProperty("_id", id);
        return response;
    }

    private JsonObject orderDoc(String id) {
        JsonObject order = state.orders.get(id);
        if (order == null) throw notFound("Order " + id);
        return order;
    }

    private static boolean isMember(JsonObject order, User user) {
        if (user.id().equals(str(order, "userId"))) return true;
        JsonArray users = order.getAsJsonArray("users");
        if (users == null) return false;
        for (JsonElement u : users) {
            if (user.id().equals(str(u.getAsJsonObject(), "userId"))) return true;
        }
        return false;
    }

    private JsonObject memberOrder(Request r) {
        User user = currentUser(r);
        JsonObject order = orderDoc(r.param("id"));
        if (!isMember(order, user)) throw new ApiError(403, "E-ORD-0403", "Not an order of this user");
        return order;
    }

    private Object order(Request r) {
        JsonObject order = memberOrder(r);
        if (order.has("completeAt") && "PENDING".equals(str(order, "state")) && System.currentTimeMillis() >= order.get("completeAt").getAsLong()) {
            order.addProperty("state", "COMPLETED");
            order.getAsJsonObject("stateDetail").addProperty("message", "Your order is ready");
            order.addProperty("updated", PlatformState.now());
        }
        return order;
    }

    private Object listOrders(Request r) {
        User user = currentUser(r);
        List<String> scenarios = new ArrayList<>();
        if (r.query("scenario") != null) {
            for (String s : r.query("scenario").split(",")) scenarios.add(s.trim());
        }
        String isOpen = r.query("isOpen");
        int limit = r.query("limit") != null ? Integer.parseInt(r.query("limit")) : Integer.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : state.orders.values()) {
            if (!order.has("items") || !isMember(order, user)) continue;
            if (!scenarios.isEmpty() && !scenarios.contains(str(order, "scenario"))) continue;
            if (isOpen != null && Boolean.parseBoolean(isOpen) != bool(order, "isOpen")) continue;
            found.add(order);
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
        JsonArray items = new JsonArray();
        for (int i = 0; i < found.size() && i < limit; i++) items.add(found.get(i));
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }

    /** PUT orders/{id}: payments pay, isOpen closes or reopens, splitNumber changes the covers. */
    private Object updateOrder(Request r) {
        User user = currentUser(r);
        JsonObject order = memberOrder(r);
        JsonObject body = r.json();
        JsonObject repeated = byNonce(r);
        if (repeated != null) return repeated;
        if (body.has("payments")) {
            requireThreeDSecure(user, body.getAsJsonArray("payments"));
            order.getAsJsonArray("adjustments").addAll(adjustments(body));
            retotal(order);
            for (JsonElement payment : body.getAsJsonArray("payments")) {
                String error = pay(user, order, payment.getAsJsonObject());
                if (error != null) return remember(r, state.newOperation(str(order, "id"), error, paymentError(error), null));
            }
            if (num(order.getAsJsonObject("total"), "balance") <= 0 && "TABLE".equals(str(order, "scenario"))) {
                order.addProperty("isOpen", false);
            }
        }
        if (body.has("isOpen") && !body.get("isOpen").isJsonNull()) {
            if (!body.get("isOpen").getAsBoolean() && num(order.getAsJsonObject("total"), "balance") > 0) {
                return remember(r, state.newOperation(str(order, "id"), "E-ORD-0409", "The bill is not paid yet", null));
            }
            order.addProperty("isOpen", body.get("isOpen").getAsBoolean());
        }
        if (body.has("splitNumber") && !body.get("splitNumber").isJsonNull()) {
            int splits = body.get("splitNumber").getAsInt();
            if (splits < 1) throw badRequest("The number of covers must be at least 1");
            order.addProperty("splitNumber", splits);
        }
        if (body.has("deliveryLocation") && !body.get("deliveryLocation").isJsonNull()) {
            order.add("deliveryLocation", body.get("deliveryLocation"));
        }
        return remember(r, state.newOperation(str(order, "id"), null, null, null));
    }

    /** The totals for paying some items, a number of splits, or the rest of the bill. */
    private Object checkout(Request r) {
        JsonObject order = memberOrder(r).deepCopy();
        JsonObject body = r.json();
        order.getAsJsonArray("adjustments").addAll(adjustments(body));
        retotal(order);
        JsonArray itemIds = body.has("itemIds") && body.get("itemIds").isJsonArray() ? body.getAsJsonArray("itemIds") : null;
        JsonObject splitTotal;
        if (itemIds != null && itemIds.size() > 0) {
            JsonArray chosen = new JsonArray();
            for (JsonElement item : order.getAsJsonArray("items")) {
                for (JsonElement id : itemIds) {
                    if (id.getAsString().equals(str(item.getAsJsonObject(), "id"))) chosen.add(unitOf(item));
                }
            }
            splitTotal = totals(chosen, null, null);
        } else {
            splitTotal = order.getAsJsonObject("total").deepCopy();
            int splits = body.has("splits") && !body.get("splits").isJsonNull() ? body.get("splits").getAsInt() : 1;
            // With the order's covers set (splitNumber), splits is how many of them the user pays.
            boolean byCovers = order.has("splitNumber") && !order.get("splitNumber").isJsonNull();
            int covers = byCovers ? order.get("splitNumber").getAsInt() : splits;
            if (covers > 1) {
                double share = PlatformState.money(num(splitTotal, "balance") / covers * (byCovers ? splits : 1));
                splitTotal.addProperty("cost", PlatformState.money(num(splitTotal, "cost") / covers * (byCovers ? splits : 1)));
                splitTotal.addProperty("total", share);
                splitTotal.addProperty("balance", share);
            }
        }
        order.add("splitTotal", splitTotal);
        return order;
    }

    /** Claims items for the user; items another user holds make a 409 carrying the order. */
    private Object claim(Request r) {
        User user = currentUser(r);
        JsonObject order = memberOrder(r);
        JsonArray itemIds = r.json().getAsJsonArray("itemIds");
        if (itemIds == null) throw badRequest("itemIds is required");
        for (JsonElement id : itemIds) {
            JsonObject item = itemOf(order, id.getAsString());
            for (JsonElement claimant : item.getAsJsonArray("isClaimedBy")) {
                if (!claimant.getAsString().equals(user.id())) throw ApiError.withBody(409, "Already claimed", order);
            }
        }
        JsonObject orderUser = null;
        for (JsonElement u : order.getAsJsonArray("users")) {
            if (user.id().equals(str(u.getAsJsonObject(), "userId"))) orderUser = u.getAsJsonObject();
        }
        JsonArray claimed = new JsonArray();
        JsonArray claimedItems = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonArray by = item.getAsJsonArray("isClaimedBy");
            by.remove(new com.google.gson.JsonPrimitive(user.id()));
            for (JsonElement id : itemIds) {
                if (id.getAsString().equals(str(item, "id"))) {
                    by.add(user.id());
                    claimed.add(str(item, "id"));
                    claimedItems.add(unitOf(item));
                }
            }
        }
        orderUser.add("claimedItemIds", claimed);
        orderUser.add("claimedItemTotal", totals(claimedItems, null, null));
        return order;
    }

    /** One unit of a bill line: the app names a line's id once for each unit it claims or pays. */
    private static JsonObject unitOf(JsonElement item) {
        JsonObject unit = item.getAsJsonObject().deepCopy();
        unit.addProperty("quantity", 1);
        return unit;
    }

    private static JsonObject itemOf(JsonObject order, String itemId) {
        for (JsonElement item : order.getAsJsonArray("items")) {
            if (itemId.equals(str(item.getAsJsonObject(), "id"))) return item.getAsJsonObject();
        }
        throw new ApiError(400, "E-ORD-0404", "No item " + itemId + " on this order");
    }

    private Object leave(Request r) {
        User user = currentUser(r);
        JsonObject order = memberOrder(r);
        for (JsonElement u : order.getAsJsonArray("users")) {
            if (user.id().equals(str(u.getAsJsonObject(), "userId"))) u.getAsJsonObject().addProperty("hasLeft", true);
        }
        return state.newOperation(str(order, "id"), null, null, null).doc;
    }

    private Object addItems(Request r) {
        JsonObject order = memberOrder(r);
        JsonObject repeated = byNonce(r);
        if (repeated != null) return repeated;
        if (!bool(order, "isOpen")) throw new ApiError(400, "E-ORD-0410", "The order is closed");
        if (r.body == null || !r.body.isJsonArray()) throw badRequest("A list of items is expected");
        for (JsonElement item : priceItems(str(order, "locationId"), r.body.getAsJsonArray())) {
            order.getAsJsonArray("items").add(item);
        }
        retotal(order);
        return remember(r, state.newOperation(str(order, "id"), null, null, null));
    }

    /** Joins a tab by its pin, or the table's open bill (created when asked and none is open). */
    private Object join(Request r) {
        User user = currentUser(r);
        JsonObject repeated = byNonce(r);
        if (repeated != null) return repeated;
        JsonObject body = r.json();
        String locationId = str(body, "locationId");
        locationDoc(locationId);
        String pin = str(body, "pin");
        String table = str(body, "deliveryLocation");
        String checkId = str(body, "checkId");
        JsonObject found = null;
        for (JsonObject order : state.orders.values()) {
            if (!bool(order, "isOpen") || !locationId.equals(str(order, "locationId"))) continue;
            if (pin != null && "TAB".equals(str(order, "scenario")) && pin.equals(str(order, "pin"))) found = order;
            if (pin == null && "TABLE".equals(str(order, "scenario"))
                    && ((table != null && table.equals(str(order, "deliveryLocation"))) || (checkId != null && checkId.equals(str(order, "checkId"))))) {
                found = order;
            }
        }
        if (found == null) {
            if (pin == null && bool(body, "createIfNotFound") && table != null) {
                found = newOrder(user, "TABLE", locationId, table, true);
                JsonArray tableItems = locationDoc(locationId).getAsJsonObject("tables") != null
                        ? locationDoc(locationId).getAsJsonObject("tables").getAsJsonArray(table) : null;
                if (tableItems != null) {
                    for (JsonElement item : priceItems(locationId, tableItems)) found.getAsJsonArray("items").add(item);
                }
                retotal(found);
            } else {
                return remember(r, state.newOperation(null, "E-ORD-0404", pin != null ? "No open tab with this pin" : "No open bill at this table", null));
            }
        } else if (!isMember(found, user)) {
            found.getAsJsonArray("users").add(orderUser(user, str(found, "id"), false));
        } else {
            for (JsonElement u : found.getAsJsonArray("users")) {
                if (user.id().equals(str(u.getAsJsonObject(), "userId"))) u.getAsJsonObject().addProperty("hasLeft", false);
            }
        }
        return remember(r, state.newOperation(str(found, "id"), null, null, null));
    }

    private Object operation(Request r) {
        currentUser(r);
        Operation operation = state.operations.get(r.param("id"));
        if (operation == null) throw notFound("Operation " + r.param("id"));
        return state.operationStatus(operation);
    }

    /** Device data for 3-D Secure: a signed JWT and a transaction reference. */
    private Object deviceData(Request r) {
        User user = currentUser(r);
        String reference = "tx" + state.nextId();
        String header = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = base64Url("{\"iss\":\"" + state.tenantId + "\",\"sub\":\"" + user.id() + "\",\"jti\":\"" + reference
                + "\",\"iat\":" + (System.currentTimeMillis() / 1000) + "}");
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(state.tenantId.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        JsonObject deviceData = new JsonObject();
        deviceData.addProperty("jwt", header + "." + payload + "." + signature);
        JsonObject response = new JsonObject();
        response.add("deviceData", deviceData);
        response.addProperty("transactionReference", reference);
        return response;
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private Object resendReceipt(Request r) {
        User user = currentUser(r);
        String actionId = str(r.json(), "actionId");
        for (JsonObject action : user.actions) {
            if (action.get("_id").getAsString().equals(actionId)) {
                System.out.println("[stand-in] receipt of " + actionId + " sent to " + str(r.json(), "userEmail"));
                return null;
            }
        }
        throw notFound("Action " + actionId);
    }

    // ---- stamps, referrals, vouchers

    /** A fresh nonce (valid two minutes) and the public key that stamp impressions are sealed with. */
    private Object stampNonce(Request r) {
        currentUser(r);
        String nonce = state.randomToken();
        state.stampNonces.put(nonce, System.currentTimeMillis() + 120000);
        JsonObject response = new JsonObject();
        response.addProperty("key", Base64.getEncoder().encodeToString(state.stampKeys.getPublic().getEncoded()));
        response.addProperty("nonce", nonce);
        return response;
    }

    /**
     * Opens the sealed impression of a physical stamp: the nonce must be fresh and unused and the
     * touch points must match the tenant's stamp; then the effect is applied to the stamp card.
     */
    private Object stampImprint(Request r) {
        User user = currentUser(r);
        JsonObject body = r.json();
        JsonObject impression;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, state.stampKeys.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(nonNull(str(body, "impression"))));
            impression = com.google.gson.JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(400, "E-STP-0400", "The impression cannot be read");
        }
        Long expires = state.stampNonces.remove(str(impression, "nonce"));
        if (expires == null || expires < System.currentTimeMillis()) {
            throw new ApiError(400, "E-STP-0401", "The stamp has expired, please try again");
        }
        if (!StampPattern.matches(impression.getAsJsonArray("coordinates"), state.seed.getAsJsonObject("tenant").getAsJsonArray("stamp"))) {
            throw new ApiError(400, "E-STP-0402", "This stamp is not recognised");
        }
        JsonObject effect = body.getAsJsonObject("effect");
        String awardId = str(effect, "awardId");
        JsonObject award = null;
        for (JsonObject a : user.awards) {
            if (a.get("_id").getAsString().equals(awardId)) award = a;
        }
        if (award == null) throw notFound("Award " + awardId);
        JsonObject points = award.getAsJsonObject("points");
        int available = (int) num(points, "available");
        if ("REWARD".equals(str(effect, "type"))) {
            int add = effect.has("points") ? effect.get("points").getAsInt() : 1;
            points.addProperty("available", Math.min(available + add, (int) num(points, "max")));
        } else if ("REDEEM".equals(str(effect, "type"))) {
            int cost = (int) num(points, "redemption");
            if (available < cost) throw new ApiError(400, "E-STP-0403", "The card is not full yet");
            points.addProperty("available", available - cost);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("loyaltyBurned", cost);
            state.recordAction(user, "REWARD_BURNED", null, metadata);
        } else {
            throw badRequest("Unknown effect " + str(effect, "type"));
        }
        JsonObject response = new JsonObject();
        response.add("result", award);
        return response;
    }

    private Object createReferral(Request r) {
        User user = currentUser(r);
        int code = 100000 + state.random.nextInt(900000);
        JsonObject referral = new JsonObject();
        referral.addProperty("_id", "rf" + state.nextId());
        referral.addProperty("code", code);
        referral.addProperty("refererId", user.id());
        referral.addProperty("tenantId", state.tenantId);
        referral.addProperty("state", "PENDING");
        referral.addProperty("created", PlatformState.now());
        referral.addProperty("expires", PlatformState.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
        state.referrals.put(String.valueOf(code), referral);
        return referral;
    }

    /** Claims a referral for the signed-in user; each side's stamp card gets the tenant's stamps. */
    private Object claimReferral(Request r) {
        User user = currentUser(r);
        JsonObject referral = state.referrals.get(r.param("code"));
        if (referral == null) throw notFound("Referral " + r.param("code"));
        if (!"PENDING".equals(str(referral, "state"))) throw new ApiError(400, "E-REF-0400", "This referral has been used");
        if (user.id().equals(str(referral, "refererId"))) throw new ApiError(400, "E-REF-0401", "You cannot claim your own referral");
        referral.addProperty("state", "CLAIMED");
        referral.addProperty("refereeId", user.id());
        JsonObject settings = state.seed.getAsJsonObject("settings").getAsJsonObject("referral");
        addStamps(user, settings != null ? (int) num(settings, "stampsPerReferee") : 0);
        addStamps(state.users.get(str(referral, "refererId")), settings != null ? (int) num(settings, "stampsPerReferer") : 0);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("referralId", str(referral, "_id"));
        state.recordAction(user, "REFERAL_CLAIMED_REFEREE", null, metadata);
        state.recordAction(state.users.get(str(referral, "refererId")), "REFERAL_CLAIMED_REFERER", null, metadata.deepCopy());
        return referral;
    }

    private static void addStamps(User user, int stamps) {
        for (JsonObject award : user.awards) {
            if ("STAMP_CARD".equals(str(award, "template"))) {
                JsonObject points = award.getAsJsonObject("points");
                points.addProperty("available", Math.min((int) num(points, "available") + stamps, (int) num(points, "max")));
                return;
            }
        }
    }

    private Object redeemVoucher(Request r) {
        User user = currentUser(r);
        String code = nonNull(str(r.json(), "code")).trim();
        JsonObject voucher = state.seed.getAsJsonObject("vouchers").getAsJsonObject(code.toUpperCase(Locale.ROOT));
        if (voucher == null) throw new ApiError(404, "E-VOU-0404", "This code is not valid");
        if (user.redeemedVouchers.contains(code.toUpperCase(Locale.ROOT))) throw new ApiError(400, "E-VOU-0400", "This code has been used");
        user.redeemedVouchers.add(code.toUpperCase(Locale.ROOT));
        if (voucher.has("points")) user.doc.addProperty("points", (int) num(user.doc, "points") + voucher.get("points").getAsInt());
        JsonObject response = new JsonObject();
        response.addProperty("_id", "vr" + state.nextId());
        response.addProperty("voucherId", str(voucher, "_id"));
        response.addProperty("userId", user.id());
        response.addProperty("tenantId", state.tenantId);
        response.addProperty("dateRedeemed", PlatformState.now());
        JsonObject metadata = new JsonObject();
        metadata.addProperty("voucherId", str(voucher, "_id"));
        metadata.addProperty("voucherTitle", str(voucher, "title"));
        state.recordAction(user, "VOUCHER_REDEEMED", null, metadata);
        return response;
    }
}
