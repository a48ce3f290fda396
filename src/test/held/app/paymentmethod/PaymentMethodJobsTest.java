package app.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.injection3.BaseActivity;
import app.injection3.BaseController;
import app.payment.CardinalAuthManager;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;
import app.payment.ProgressDialogHelper;
import app.theme.UiDecorator;
import app.util.Optional;
import app.menu.UuidKeyedMap;
import app.util2.NetworkErrorHandler;

import card.SavedCard;

import client.ApiClient;

import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;
import com.dorvono.peppersdk.model.users.User;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import com.google.gson.Gson;
import com.torbetix.access.checkout.card.CardDetails;
import com.torbetix.access.checkout.card.SessionType;
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException;
import com.torbetix.access.checkout.session.SessionResponseListener;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import payment.PaymentMethodRepository;

import stubs.server.StandInServer;

import threeds.auth.TorbetixThreeDSHandler;

import torbetix.TorbetixCardProvider;

/**
 * The payment-method jobs of a logged-in user against the stand-in server, through the app's own
 * code: a card entered in the Torbetix card form becomes a provider session, then the user's saved
 * card; top up now; auto top-up; remove the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodJobsTest {
    private static final String EMAIL = "ada@blueowl.example";

    /** The activity that the payment code hangs its dialogs and card form on. */
    public static final class HostActivity extends BaseActivity<Object, BaseController<Object>, ViewBinding> {
        @Override
        protected Function1<LayoutInflater, ViewBinding> getBindingInflater() {
            return null;
        }

        @Override
        public void initViews() {
        }
    }

    /** Records what the presenter shows. */
    private static final class Screen implements SplitOrderView {
        Integer toppedUp;
        boolean topUpOffered;
        String message;

        @Override public void close() { }
        @Override public void showMessage(String message) { this.message = message; }
        @Override public void showCount(int count) { toppedUp = count; }
        @Override public void showInfo(String message) { this.message = message; }
        @Override public void showSplitDialog() { topUpOffered = true; }
        @Override public void setSplitEnabled(boolean enabled) { }
        @Override public void showWarning(String message) { this.message = message; }
        @Override public void onSplitDone() { }
        @Override public void showError(String message) { this.message = message; }
        @Override public void hideSplitDialog() { }
    }

    private StandInServer server;
    private HostActivity activity;
    private PreferencesStore preferences;
    private PepperRepository repository;
    private TenantSettingsManager settings;
    private PaymentMethodRepository cards;
    private TopUpPresenter presenter;
    private final Screen screen = new Screen();
    private LocalizedResources resources;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        activity = Robolectric.buildActivity(HostActivity.class).get();
        Application app = (Application) activity.getApplicationContext();
        if (ApiClient.instance == null) {
            ApiClient.initialize("com.elnono.tenants.blueowlcoffee", app.getCacheDir(), 1024 * 1024);
        }
        ApiClient.setBaseUrl(server.getBaseUrl());
        ApiClient.setAccessToken(null);
        EventBus bus = EventBus.builder().build();
        resources = new LocalizedResources(app);
        preferences = new PreferencesStore(app.getSharedPreferences("payment-jobs", Context.MODE_PRIVATE), new Gson());
        repository = new PepperRepository(preferences, ApiClient.getInstance(), bus, new NetworkErrorHandler(bus, resources));
        settings = new TenantSettingsManager(resources, null, preferences);
        ProgressDialogHelper loading = new ProgressDialogHelper(activity, new UiDecorator(null, resources));
        cards = new PaymentMethodRepository(repository, preferences, loading);
        presenter = new TopUpPresenter(repository, preferences, new TopUpManager(activity, repository, loading, preferences, settings),
                loading, settings, resources, new PaymentMethodManager(() -> null, () -> cards));
        presenter.setCurrent(screen);
        value(repository.loginWithPassword(EMAIL, "flatwhite1", "device-1", null));
    }

    @After
    public void tearDown() {
        Cardinal.setChallengeOutcome(CardinalActionCode.FAILURE);
        server.stop();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private static <T> T value(Single<T> call) throws InterruptedException {
        TestObserver<T> observer = call.test();
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            idle();
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /** The user as the server has them now. */
    private User serverUser() throws InterruptedException {
        return value(repository.syncUser(null));
    }

    /** Submits a card to the provider through the app's Torbetix form builder; the session or the error. */
    private Object session(String number, String expiry, String cvv) throws InterruptedException {
        Object[] answer = new Object[1];
        PaymentProcessor processor = new PaymentProcessor(activity, settings, preferences);
        processor.getPaymentHelper().buildForm(new SessionResponseListener() {
            @Override
            public void onSuccess(Map<SessionType, String> sessions) {
                answer[0] = sessions.get(SessionType.CARD);
            }

            @Override
            public void onError(AccessCheckoutException error) {
                answer[0] = error;
            }
        }, activity).requestSessions(new CardDetails.Builder().cardNumber(number).expiryDate(expiry).cvv(cvv).build(),
                Collections.singletonList(SessionType.CARD));
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            idle();
        }
        return answer[0];
    }

    private Card addCard() throws InterruptedException {
        String session = (String) session("4444 3333 2222 1111", "12/35", "123");
        SavedCard saved = new TorbetixCardProvider(null, activity, null, preferences).extractAbstractCardData(session);
        return value(cards.addCardFromModel(saved));
    }

    @Test
    public void aCardEnteredInTheFormBecomesTheUsersSavedCard() throws Exception {
        Card card = addCard();

        assertEquals("1111", card.getLast4());
        assertEquals("12/35", card.getExpires());
        assertEquals("1111", serverUser().getCard().getLast4());
        assertTrue(session("4444 3333 2222 1112", "12/35", "123") instanceof AccessCheckoutException);
    }

    @Test
    public void topUpNowChargesTheSavedCard() throws Exception {
        preferences.savePaymentCard(addCard());
        double before = serverUser().getBalance();

        presenter.topUp();
        for (int i = 0; i < 500 && screen.toppedUp == null && screen.message == null; i++) {
            idle();
        }

        assertNull(screen.message);
        assertEquals(Integer.valueOf(settings.getTopupAmountDefault()), screen.toppedUp);
        assertEquals(before + settings.getTopupAmountDefault(), serverUser().getBalance(), 0.001);
    }

    @Test
    public void turningAutoTopUpOnIsSavedWithTheCard() throws Exception {
        preferences.savePaymentCard(addCard());

        presenter.enableAutoTopUp();
        for (int i = 0; i < 500 && !screen.topUpOffered && screen.message == null; i++) {
            idle();
        }

        assertNull(screen.message);
        assertTrue(serverUser().getCard().getAutoTopUp().getEnabled());
        // the balance is under the top-up trigger, so the screen offers to top up now
        assertTrue(screen.topUpOffered);
    }

    @Test
    public void removingTheCardDeletesItOnTheServer() throws Exception {
        preferences.savePaymentCard(addCard());

        presenter.removePaymentMethod();
        for (int i = 0; i < 500 && presenter.getPaymentMethodSubject().getValue().isPresent() && screen.message == null; i++) {
            idle();
        }

        assertNull(screen.message);
        assertFalse(presenter.getPaymentMethodSubject().getValue().isPresent());
        assertFalse(serverUser().getHasPaymentCard());
    }

    private Single<OrderV4> order(ThreeDSClientAuth clientAuth, ThreeDSDeviceData deviceData) {
        OrderV4Item flatWhite = OrderV4Item.createItem("coffee", "flat-white", 2, Collections.emptyList(), null, null);
        return repository.createOrderFull(OrderScenario.PREORDER, "loc-stpauls", Collections.singletonList(flatWhite),
                Collections.emptyList(), 6.4, 0.0, null, new UuidKeyedMap(), null, null, null, null, null, null, null,
                clientAuth, deviceData, null);
    }

    @Test
    public void anOrderPaidWithTheSavedCardPassesThe3DSecureStep() throws Exception {
        addCard();
        TorbetixThreeDSHandler threeDS = new TorbetixThreeDSHandler(repository,
                new CardinalAuthManager(activity, resources, settings), activity);
        ThreeDSDeviceData deviceData = value(threeDS.fetchDeviceData()).get();

        TestObserver<OrderV4> refused = order(null, deviceData).test();
        for (int i = 0; i < 1000 && refused.errorCount() == 0 && refused.valueCount() == 0; i++) {
            idle();
        }
        RestError challenge = (RestError) refused.errors().get(0);
        assertEquals("E-ORD-0354", challenge.getErrorCode());
        Cardinal.setChallengeOutcome(CardinalActionCode.SUCCESS);
        Optional<ThreeDSClientAuth> auth = value(threeDS.fetchClientAuth(challenge.getAdditionalData()));

        OrderV4 order = value(order(auth.get(), deviceData));

        assertEquals(6.4, order.getTotals().getTotal(), 0.001);
    }
}
