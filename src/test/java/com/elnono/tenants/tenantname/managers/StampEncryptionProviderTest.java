/*
 * Tests StampEncryptionProvider against a real login and real nonce requests to StandInServer over
 * HttpURLConnection. The provider gets its nonces from an anonymous PepperRepository whose
 * createStampNonce counts each fetch. RxJava's computation scheduler is replaced by a
 * TestScheduler, so the provider's scheduled work runs only when a test triggers or advances it.
 * Sealed coordinates are posted as an imprint's impression, and the server's reply is checked for
 * points or for an error code.
 */
package com.elnono.tenants.tenantname.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.PointF;

import com.dorvono.peppersdk.model.stamps.CreateStampNonceResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.activity.feed.PepperRepository;
import app.checkout.ui.DetailDialog;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.StandInServer;

/**
 * A physical stamp's touch points are sealed with the key and the one-time nonce that the server
 * hands out, and the server opens them: the stand-in server checks the nonce and the stamp's shape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StampEncryptionProviderTest {

    /** The seeded tenant's stamp, pressed turned and larger on the screen. */
    private static final List<PointF> STAMP = Arrays.asList(
            new PointF(200f, 300f), new PointF(200f, 540f), new PointF(400f, 420f), new PointF(280f, 420f),
            new PointF(340f, 500f));

    private StandInServer server;
    /**
     * Session token taken from the login answer and sent as "Token …" on later calls.
     */
    private String token;
    /** The signed-in user's own copy of the seeded stamp card. */
    private String cardId;
    /**
     * Counts calls to createStampNonce; the tests assert on it to see when the provider fetches.
     */
    private final AtomicInteger nonceFetches = new AtomicInteger();
    /**
     * Installed as the computation scheduler in setUp; triggerActions and advanceTimeBy decide
     * when the provider's scheduled work runs.
     */
    private final TestScheduler scheduler = new TestScheduler();
    private StampEncryptionProvider provider;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // HTTP Basic credentials: the user and password joined by a colon, then Base64-encoded.
        String basic = Base64.getEncoder().encodeToString("ada@blueowl.example:flatwhite1".getBytes(StandardCharsets.UTF_8));
        JsonObject session = call("POST", "users/login", "Basic " + basic, null);
        token = session.get("_id").getAsString();
        // The user's card id is built from the login's userId with the stamp-card- prefix.
        cardId = "stamp-card-" + session.get("userId").getAsString();
        // Installed before the provider is built, so computation-scheduler work the provider
        // creates afterwards lands on the TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler(ignored -> scheduler);
        // The repository's nonce request, made here against the stand-in server.
        PepperRepository repository = new PepperRepository(null, null, null, null) {
            @Override
            public Single<CreateStampNonceResponse> createStampNonce(DetailDialog detailDialog) {
                return Single.fromCallable(() -> {
                    nonceFetches.incrementAndGet();
                    return new Gson().fromJson(call("POST", "stamps/nonces", "Token " + token, null), CreateStampNonceResponse.class);
                });
            }
        };
        provider = new StampEncryptionProvider(repository);
    }

    @After
    public void tearDown() {
        // Disposed before RxJavaPlugins.reset, so the provider's scheduled renewals stop before
        // the scheduler hook is cleared.
        provider.dispose();
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Subscribes, runs pending actions once and returns the single sealed string; assertComplete
     * fails if one trigger was not enough.
     */
    private String seal() {
        io.reactivex.observers.TestObserver<String> observer = provider.getEncryptedCoordinates(STAMP).test();
        scheduler.triggerActions();
        observer.assertComplete();
        return observer.values().get(0);
    }

    /**
     * Posts the sealed impression with a REWARD effect worth 1 point on the user's card, and
     * returns the server's JSON whether it is a result or an error.
     */
    private JsonObject imprint(String impression) throws Exception {
        JsonObject effect = new JsonObject();
        effect.addProperty("type", "REWARD");
        effect.addProperty("awardId", cardId);
        effect.addProperty("points", 1);
        JsonObject body = new JsonObject();
        body.addProperty("impression", impression);
        body.add("effect", effect);
        return call("POST", "stamps/imprints", "Token " + token, body);
    }

    @Test
    public void theServerOpensTheSealedStampAndAddsIt() throws Exception {
        JsonObject result = imprint(seal());

        // One imprint leaves 1 point available on the card.
        assertEquals(1, result.getAsJsonObject("result").getAsJsonObject("points").get("available").getAsInt());
    }

    @Test
    public void aNonceIsUsedOnceThenANewOneIsFetched() throws Exception {
        // start() schedules a fetch that runs when the scheduler's pending actions are triggered.
        provider.start();
        scheduler.triggerActions();
        assertEquals("start fetches a nonce at once", 1, nonceFetches.get());

        String first = seal();
        assertEquals("the fresh nonce is used without another request", 1, nonceFetches.get());
        String second = seal();
        assertEquals("a used nonce is not used again", 2, nonceFetches.get());
        assertNotEquals(first, second);

        imprint(first);
        // Posting the first impression again reuses its nonce, and the server answers with an
        // error code instead of a point. The second impression then brings the total to 2.
        JsonObject again = imprint(first);
        assertEquals("E-STP-0401", again.get("code").getAsString());
        assertEquals(2, imprint(second).getAsJsonObject("result").getAsJsonObject("points").get("available").getAsInt());
    }

    @Test
    public void theNonceIsRenewedEvery96SecondsBeforeItExpires() {
        provider.start();
        scheduler.triggerActions();
        // After 95 s there is still one fetch; the 96th second brings the second, and another 96 s
        // the third, so renewal repeats every 96 s from start.
        scheduler.advanceTimeBy(95, TimeUnit.SECONDS);
        assertEquals(1, nonceFetches.get());
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(2, nonceFetches.get());
        scheduler.advanceTimeBy(96, TimeUnit.SECONDS);
        assertEquals(3, nonceFetches.get());
    }

    /** One request to the stand-in server; an error answer is returned as its JSON body. */
    private JsonObject call(String method, String path, String authorization, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestProperty("Content-Type", "application/json");
        // A body is always written, "{}" when none is given, so every call, login included,
        // carries JSON.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write((body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // For status 400 and above, HttpURLConnection gives the body only through getErrorStream,
        // so error answers are parsed like successes.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        }
    }
}
