package app.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.users.UserLoginResponse;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.UiSettingsProvider;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.layouts.LayoutManager;
import app.localization.LocalizationManager;
import app.localization.LocalizedContextWrapper;
import app.menu.UuidKeyedMap;
import app.payment.LocalizedResources;
import app.util2.NetworkErrorHandler;
import client.ApiClient;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import stubs.server.StandInServer;
import versioning.VersionChecker;
import versioning.VersioningModule;

/** The app's repository, through the API client, against the stand-in server started on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PepperRepositoryStandInTest {

    private static final String EMAIL = "ada@blueowl.example";

    private StandInServer server;
    private PreferencesStore preferences;
    private PepperRepository repository;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 takes any free port, so every URL below is read back from the server rather than
        // fixed.
        server = StandInServer.start(0);
        // ApiClient is a static singleton, and the null check keeps it from being initialised a
        // second time when an earlier test already did so; the base URL and token are still reset
        // on every test.
        if (ApiClient.instance == null) {
            ApiClient.initialize("com.elnono.tenants.blueowlcoffee", app.getCacheDir(), 1024 * 1024);
        }
        ApiClient.setBaseUrl(server.getBaseUrl());
        // A null token means no session from an earlier test goes out with the first request.
        ApiClient.setAccessToken(null);
        // One private bus, shared by the repository and its error handler, rather than the default
        // bus.
        EventBus bus = EventBus.builder().build();
        preferences = new PreferencesStore(app.getSharedPreferences("repository-test", Context.MODE_PRIVATE), new Gson());
        repository = new PepperRepository(preferences, ApiClient.getInstance(), bus,
                new NetworkErrorHandler(bus, new LocalizedResources(app)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the call, letting the main looper deliver what the client observes on it. */
    private static <T> TestObserver<T> run(Single<T> call) throws InterruptedException {
        // Polls at most 1000 rounds of 10 ms, about 10 s, idling the main looper each round and
        // stopping at the first value or error; on timeout it returns an empty observer, so
        // callers fail on their assertions instead of hanging.
        TestObserver<T> observer = call.test();
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return observer;
    }

    private static <T> T value(Single<T> call) throws InterruptedException {
        TestObserver<T> observer = run(call);
        observer.assertNoErrors();
        observer.assertValueCount(1);
        return observer.values().get(0);
    }

    @Test
    public void loginStoresTheSessionAndTheNextCallCarriesIt() throws Exception {
        UserLoginResponse login = value(repository.loginWithPassword(EMAIL, "flatwhite1", "device-1", null));

        assertTrue(preferences.isLoggedIn());
        // The stored token must be the exact session the server issued for this account, not
        // merely some token.
        assertEquals(server.state().sessionOf(EMAIL), preferences.getToken());
        assertEquals(login.getUserId(), preferences.getUserId());
        // The follow-up call returns the logged-in account, which checks that the stored session
        // goes out with the next request.
        assertEquals(EMAIL, value(repository.syncUser(null)).getEmail());
    }

    @Test
    public void wrongPasswordComesBackAsRestError() throws Exception {
        TestObserver<UserLoginResponse> observer = run(repository.loginWithPassword(EMAIL, "not-my-password", "device-1", null));

        // If the call timed out with no error, get(0) throws instead of asserting.
        Throwable error = observer.errors().get(0);
        assertTrue(error instanceof RestError);
        assertEquals(401, ((RestError) error).getCode());
        // A failed login must not leave a session in the store.
        assertFalse(preferences.isLoggedIn());
    }

    @Test
    public void preorderOperationCompletesIntoTheStoredOrder() throws Exception {
        // The order is placed as a logged-in user with a card on file, so both are set up first.
        value(repository.loginWithPassword(EMAIL, "flatwhite1", "device-1", null));
        value(repository.addCard(new AddCardRequest("4242", "VISA", "12/30", "tok_visa", AddCardRequest.Provider.STRIPE, "CARD",
                null, null, null, "tok_visa"), null));
        OrderV4Item flatWhite = OrderV4Item.createItem("coffee", "flat-white", 2, Collections.emptyList(), null, null);

        // The 6.4 passed here is the total that the returned order is checked against below.
        OrderV4 order = value(repository.createOrderFull(OrderScenario.PREORDER, "loc-stpauls", Collections.singletonList(flatWhite),
                Collections.emptyList(), 6.4, 0.0, null, new UuidKeyedMap(), null, null, null, null, null, null, null, null, null, null));

        assertEquals("flat-white", order.getOrderItems().get(0).getProductId());
        assertEquals(6.4, order.getTotals().getTotal(), 0.001);
        // The store writes the order off the main thread and commits it on the main looper.
        for (int i = 0; i < 500 && !preferences.hasPreOrder(); i++) {
            // Sleeping before idling gives the background write time to finish, so that its commit
            // is already queued when the looper runs; 500 rounds allow about 5 s.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(order.getId(), preferences.getCurrentPreOrder().getId());
    }

    /** The startup's calls as StartupPresenter makes them: version, texts, tenant settings, home layout. */
    @Test
    public void startupReadsVersionLocalizationSettingsAndLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalizedResources resources = new LocalizedResources(app);
        TenantSettingsManager settings = new TenantSettingsManager(resources, repository, preferences);
        SdkHelper content = new SdkHelper(ApiClient.getInstance());

        // The version service takes its own static base URL, so it is pointed at the server's
        // "versions/" path apart from ApiClient.
        VersioningModule.setBaseUrl(server.getBaseUrl() + "versions/");
        assertEquals(VersionChecker.CheckVersionResponse.SUCCESS,
                value(new VersionChecker(new VersioningModule().createVersioningService(), settings).checkVersion()));

        // init must come before load; the completion callback finishes once loading is done and is
        // turned into a Single so that value can wait on it.
        LocalizationManager.instance.init(app, content, settings);
        LocalizationManager.instance.load();
        value(LocalizationManager.instance.getInitCompleteCallback().toSingleDefault(true));
        // This string is read through the wrapper only after loading has completed.
        assertEquals("About Blue Owl Coffee", new LocalizedContextWrapper(app).getString(R.string.about_screen_title));

        // fetchTenantSettings completes without a value, so toSingleDefault lets the same helper
        // wait on it.
        value(settings.fetchTenantSettings().toSingleDefault(true));
        assertTrue(settings.getSettings().isPreOrderEnabled());

        LayoutCache cache = new LayoutCache(app, new Gson());
        LayoutManager layouts = new LayoutManager(resources, new UiSettingsProvider(app, new Gson(), resources).getSettings(),
                content, cache, EventBus.builder().build());
        assertTrue(value(layouts.loadScreens()));
        // loadScreens must both report true and fill the cache: the first module of the anchor
        // screen resolves to the "Order" module.
        assertEquals("Order", cache.getModule(cache.getScreens().getAnchor().getModuleIds().get(0)).getTitle());
    }
}
