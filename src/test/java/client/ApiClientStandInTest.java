package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.OrderV4ItemModifier;
import com.dorvono.peppersdk.model.order.OrderV4ItemModifierOption;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.dorvono.peppersdk.model.users.UserLoginResponse;
import com.dorvono.peppersdk.model.view.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

import app.menu.VersionInfo;
import app.util3.ErrorUtils;
import app.util3.RequestIdentity;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import stubs.server.StandInServer;
import versioning.VersioningModule;

/** The API client against the stand-in server, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientStandInTest {

    private static final String TENANT = "blueowlcoffee";
    private static final String EMAIL = "ada@blueowl.example";

    private StandInServer server;
    private ApiClient api;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        if (ApiClient.instance == null) {
            ApiClient.initialize("com.elnono.tenants.blueowlcoffee", RuntimeEnvironment.getApplication().getCacheDir(), 1024 * 1024);
        }
        api = ApiClient.getInstance();
        ApiClient.setBaseUrl(server.getBaseUrl());
        ApiClient.setAccessToken(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the call, letting the main looper deliver what the client observes on it. */
    private static <T> TestObserver<T> run(Single<T> call) throws InterruptedException {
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

    private UserLoginResponse signIn() throws InterruptedException {
        UserLoginResponse login = value(api.loginWithEmail(EMAIL, "flatwhite1", "device-1"));
        ApiClient.setAccessToken(login.getId());
        return login;
    }

    @Test
    public void startupCallsReadVersionLocalizationSettingsAndLayout() throws Exception {
        VersioningModule.setBaseUrl(server.getBaseUrl() + "versions/");
        VersionInfo version = value(new VersioningModule().createVersioningService().getVersioningInfo("com.elnono.tenants.blueowlcoffee"));
        assertEquals(800, version.getMustUpdateBuild());

        Map<String, String> strings = value(api.getScreenSettings(TENANT));
        assertEquals("About Blue Owl Coffee", strings.get("ABOUT_TITLE"));

        TenantSettings settings = value(api.getTenantSettings(TENANT));
        assertTrue(settings.isPreOrderEnabled());

        Screens screens = value(api.getScreens(TENANT));
        String firstModule = screens.getAnchor().getModuleIds().get(0);
        assertEquals("Order", value(api.getModule(TENANT, firstModule)).getTitle());
    }

    @Test
    public void sessionTokenOfTheLoginIsSentOnTheNextCall() throws Exception {
        UserLoginResponse login = signIn();

        assertEquals(login.getId(), server.state().sessionOf(EMAIL));
        assertEquals(EMAIL, value(api.getUser(login.getUserId())).getEmail());
    }

    @Test
    public void wrongPasswordBecomesRestError() throws Exception {
        TestObserver<UserLoginResponse> observer = run(api.loginWithEmail(EMAIL, "not-my-password", "device-1"));

        Throwable error = ErrorUtils.unwrapHttpException(observer.errors().get(0));
        assertTrue(error instanceof RestError);
        assertEquals(401, ((RestError) error).getCode());
    }

    @Test
    public void orderOperationCompletesIntoTheOrder() throws Exception {
        signIn();
        value(api.addCard(new AddCardRequest("4242", "VISA", "12/30", "tok_visa", AddCardRequest.Provider.STRIPE, "CARD", null, null, null, "tok_visa")));
        OrderV4Item flatWhite = OrderV4Item.createItem("coffee", "flat-white", 2,
                Collections.singletonList(OrderV4ItemModifier.createOptionsModifier("milk", "Milk",
                        Collections.singletonList(OrderV4ItemModifierOption.create("oat", "Oat milk", 0.4)))), null, null);

        OrderV4 order = value(api.createOrder(OrderScenario.PREORDER, "loc-stpauls", Collections.singletonList(flatWhite),
                Collections.emptyList(), 7.2, null, null, null, null, new RequestIdentity(ApiClient::newRandomId),
                null, null, null, null, null, null));

        assertNotNull(order.getId());
        assertEquals("flat-white", order.getOrderItems().get(0).getProductId());
        assertEquals(7.2, order.getTotals().getTotal(), 0.001);
        assertEquals(0.0, order.getTotals().getBalance(), 0.001);
        assertFalse(order.getPayments().isEmpty());
    }
}
