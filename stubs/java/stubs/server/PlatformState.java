/*
 * Builds an in-memory model of accounts, sessions, locations and long-running operations from a
 * JSON seed file read by load, and the package methods then read and change it. The constructor
 * copies each seeded location with the tenant id added, generates an RSA key pair, and creates
 * each seeded user already ACTIVE, with its optional mobile, balance, points and actions.
 * Credentials are trimmed and lower-cased before they are mapped to user ids, and all ids come
 * from one shared counter. An operation switches from PENDING to DONE or ERROR only when
 * operationStatus is called at least 150 ms after it was created.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the platform's data: the in-memory state behind {@link StandInServer}, seeded from
 * the data file (tenant, settings, layouts, locations, menus, award templates, causes, vouchers,
 * users) and changed by the requests. Documents are kept in the JSON shapes the app reads.
 */
public final class PlatformState {

    final SecureRandom random = new SecureRandom();
    private final AtomicLong sequence = new AtomicLong(1000);

    final JsonObject seed;
    final String tenantId;
    final String applicationId;

    final Map<String, JsonObject> locations = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> credentialOwners = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, JsonObject> checkins = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Operation> operations = new HashMap<>();
    final Map<String, String> operationsByNonce = new HashMap<>();
    final Map<String, JsonObject> referrals = new LinkedHashMap<>();
    final Map<String, Long> stampNonces = new HashMap<>();
    /** Open 3-D Secure challenges: reference to the user who must answer it. */
    final Map<String, String> threeDsChallenges = new HashMap<>();
    final KeyPair stampKeys;

    /** A user account and what the server keeps beside its public document. */
    static final class User {
        JsonObject doc;
        String passwordHash;
        String salt;
        String activationCode;
        String resetCode;
        String loginCode;
        /** The profile photo that the user uploaded (JPEG), or null. */
        byte[] photo;
        final Map<String, String> verificationCodes = new HashMap<>();
        final List<JsonObject> awards = new ArrayList<>();
        final List<JsonObject> actions = new ArrayList<>();
        final List<String> redeemedVouchers = new ArrayList<>();

        String id() {
            return doc.get("_id").getAsString();
        }
    }

    /** A long-running write: its document, when it becomes done, and whether it failed. */
    static final class Operation {
        final JsonObject doc;
        final long readyAt;

        Operation(JsonObject doc, long readyAt) {
            this.doc = doc;
            this.readyAt = readyAt;
        }
    }

    private PlatformState(JsonObject seed) {
        this.seed = seed;
        JsonObject tenant = seed.getAsJsonObject("tenant");
        this.tenantId = tenant.get("id").getAsString();
        this.applicationId = tenant.get("applicationId").getAsString();
        for (JsonElement location : seed.getAsJsonArray("locations")) {
            JsonObject doc = location.getAsJsonObject().deepCopy();
            doc.addProperty("tenantId", tenantId);
            locations.put(doc.get("_id").getAsString(), doc);
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            stampKeys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            User created = createUser(u.get("firstName").getAsString(), u.get("lastName").getAsString(),
                    u.get("email").getAsString(), "EMAIL", u.get("password").getAsString(), null);
            created.activationCode = null;
            created.doc.addProperty("state", "ACTIVE");
            if (u.has("mobile")) {
                addCredential(created, u.get("mobile").getAsString(), "MOBILE", true);
            }
            if (u.has("balance")) created.doc.addProperty("balance", u.get("balance").getAsDouble());
            if (u.has("points")) created.doc.addProperty("points", u.get("points").getAsInt());
            if (u.has("actions")) {
                for (JsonElement action : u.getAsJsonArray("actions")) {
                    JsonObject a = action.getAsJsonObject();
                    recordAction(created, a.get("type").getAsString(), a.has("locationId") ? a.get("locationId").getAsString() : null, a.getAsJsonObject("metadata"));
                    if (a.has("_displayMetadata")) created.actions.get(0).add("_displayMetadata", a.get("_displayMetadata"));
                }
            }
        }
    }

    public static PlatformState load(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new PlatformState(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The tenant's admin changes one of the tenant settings (e.g. "iam": the app's login method). */
    public synchronized void changeSetting(String name, JsonElement value) {
        seed.getAsJsonObject("settings").add(name, value);
    }

    // ---- what a real server would send by e-mail or text message, read by the person (or test)

    /** The activation code last issued to the account of the credential (email or phone). */
    public synchronized String activationCode(String credential) {
        return userByCredential(credential).activationCode;
    }

    /** The one-time login code last sent to the credential. */
    public synchronized String loginCode(String credential) {
        return userByCredential(credential).loginCode;
    }

    /** The password reset code last sent to the credential. */
    public synchronized String resetCode(String credential) {
        return userByCredential(credential).resetCode;
    }

    /** The verification code last sent to a credential added to an account. */
    public synchronized String verificationCode(String credential) {
        return userByCredential(credential).verificationCodes.get(normalise(credential));
    }

    /** The session token of the last login of the user with this credential, or null. */
    public synchronized String sessionOf(String credential) {
        String userId = userByCredential(credential).id();
        String token = null;
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (session.getValue().equals(userId)) token = session.getKey();
        }
        return token;
    }

    // ---- helpers

    String nextId() {
        return String.valueOf(sequence.incrementAndGet());
    }

    String randomToken() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    String code(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0000'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static double money(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    static String normalise(String credential) {
        return credential == null ? null : credential.trim().toLowerCase(Locale.ROOT);
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] out = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte b : out) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    User userByCredential(String credential) {
        String id = credentialOwners.get(normalise(credential));
        User user = id != null ? users.get(id) : users.get(credential);
        if (user == null) {
            throw new StandInServer.ApiError(404, "E-USR-0404", "No account for " + credential);
        }
        return user;
    }

    User createUser(String firstName, String lastName, String credential, String provider, String password, String birthdate) {
        String id = "u" + nextId();
        JsonObject doc = new JsonObject();
        doc.addProperty("_id", id);
        doc.addProperty("tenantId", tenantId);
        doc.addProperty("firstName", firstName);
        doc.addProperty("lastName", lastName);
        doc.addProperty("fullName", (firstName + " " + lastName).trim());
        doc.addProperty("state", "PENDING");
        doc.addProperty("created", now());
        doc.addProperty("balance", 0.0);
        doc.addProperty("points", 0);
        doc.addProperty("hasPaymentCard", false);
        doc.addProperty("hasProfilePhoto", false);
        doc.addProperty("hasAgreedToShareData", false);
        doc.addProperty("hasAgreedToReceiveMarketing", false);
        doc.addProperty("subscribed", false);
        doc.addProperty("demo", false);
        doc.add("roles", roles("USER"));
        doc.add("credentials", new JsonArray());
        doc.add("favouriteLocations", new JsonArray());
        doc.add("favouriteProducts", new JsonArray());
        doc.add("contacts", new JsonArray());
        if (birthdate != null) doc.addProperty("birthdate", birthdate);
        User user = new User();
        user.doc = doc;
        setPassword(user, password);
        user.activationCode = code(6);
        users.put(id, user);
        addCredential(user, credential, provider, true);
        for (JsonElement award : seed.getAsJsonArray("awards")) {
            JsonObject copy = award.getAsJsonObject().deepCopy();
            copy.addProperty("_id", copy.get("_id").getAsString() + "-" + id);
            copy.addProperty("tenantId", tenantId);
            copy.addProperty("userId", id);
            user.awards.add(copy);
        }
        System.out.println("[stand-in] account " + credential + " activation code " + user.activationCode);
        return user;
    }

    void setPassword(User user, String password) {
        user.salt = randomToken();
        user.passwordHash = password == null ? null : hash(user.salt, password);
    }

    boolean passwordMatches(User user, String password) {
        return user.passwordHash != null && password != null && user.passwordHash.equals(hash(user.salt, password));
    }

    JsonObject addCredential(User user, String value, String provider, boolean verified) {
        String key = normalise(value);
        String owner = credentialOwners.get(key);
        if (owner != null && !owner.equals(user.id())) {
            throw new StandInServer.ApiError(409, "E-USR-0409", "This " + provider.toLowerCase(Locale.ROOT) + " is already in use");
        }
        JsonArray credentials = user.doc.getAsJsonArray("credentials");
        for (JsonElement c : credentials) {
            if (key.equals(normalise(c.getAsJsonObject().get("id").getAsString()))) return c.getAsJsonObject();
        }
        JsonObject credential = new JsonObject();
        credential.addProperty("_id", "c" + nextId());
        credential.addProperty("id", value);
        credential.addProperty("provider", provider);
        credential.addProperty("isPrimary", credentials.size() == 0);
        credential.addProperty("isVerified", verified);
        credentials.add(credential);
        credentialOwners.put(key, user.id());
        if ("EMAIL".equals(provider) && !user.doc.has("email")) user.doc.addProperty("email", value);
        if ("MOBILE".equals(provider) && !user.doc.has("mobile")) user.doc.addProperty("mobile", value);
        return credential;
    }

    String startSession(User user) {
        String token = randomToken();
        sessions.put(token, user.id());
        return token;
    }

    /** The login reply: the session id is the access token the app sends from then on. */
    JsonObject loginResponse(User user) {
        JsonObject response = new JsonObject();
        response.addProperty("_id", startSession(user));
        response.addProperty("userId", user.id());
        response.addProperty("tenantId", tenantId);
        response.addProperty("created", now());
        response.addProperty("permanent", true);
        response.add("roles", roles("USER"));
        response.add("user", user.doc);
        return response;
    }

    static JsonArray roles(String... names) {
        JsonArray array = new JsonArray();
        for (String name : names) array.add(name);
        return array;
    }

    void recordAction(User user, String type, String locationId, JsonObject metadata) {
        JsonObject action = new JsonObject();
        action.addProperty("_id", "a" + nextId());
        action.addProperty("type", type);
        action.addProperty("tenantId", tenantId);
        action.addProperty("environment", "BETA");
        JsonObject when = new JsonObject();
        when.addProperty("timestamp", now());
        action.add("when", when);
        JsonObject context = new JsonObject();
        JsonObject tenant = new JsonObject();
        tenant.addProperty("title", seed.getAsJsonObject("tenant").get("title").getAsString());
        context.add("tenant", tenant);
        JsonObject u = new JsonObject();
        u.addProperty("id", user.id());
        u.addProperty("name", user.doc.get("fullName").getAsString());
        context.add("user", u);
        if (locationId != null && locations.containsKey(locationId)) {
            JsonObject location = new JsonObject();
            location.addProperty("id", locationId);
            location.addProperty("title", locations.get(locationId).get("title").getAsString());
            context.add("location", location);
        }
        action.add("context", context);
        action.add("metadata", metadata != null ? metadata : new JsonObject());
        user.actions.add(0, action);
    }

    Operation newOperation(String resultId, String errorCode, String errorMessage, JsonObject errorData) {
        JsonObject doc = new JsonObject();
        String id = "op" + nextId();
        long eta = 150;
        doc.addProperty("id", id);
        doc.addProperty("status", "PENDING");
        doc.addProperty("etaMs", eta);
        doc.addProperty("href", "operations/" + id);
        doc.addProperty("createdAt", now());
        doc.addProperty("updatedAt", now());
        doc.addProperty("isRetryable", false);
        if (resultId != null) {
            doc.addProperty("resultId", resultId);
            doc.addProperty("resultHref", "orders/" + resultId);
        }
        if (errorCode != null) {
            doc.addProperty("errorCode", errorCode);
            doc.addProperty("errorMessage", errorMessage);
            if (errorData != null) doc.add("errorData", errorData);
        }
        Operation operation = new Operation(doc, System.currentTimeMillis() + eta);
        operations.put(id, operation);
        return operation;
    }

    /** A pending operation turns DONE (or ERROR, when its work failed) once its time has come. */
    JsonObject operationStatus(Operation operation) {
        if ("PENDING".equals(operation.doc.get("status").getAsString()) && System.currentTimeMillis() >= operation.readyAt) {
            operation.doc.addProperty("status", operation.doc.has("errorCode") ? "ERROR" : "DONE");
            operation.doc.addProperty("etaMs", 0);
            operation.doc.addProperty("updatedAt", now());
        }
        return operation.doc;
    }
}
