package app.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.di.AppModule;
import app.injection3.BaseActivity;
import app.injection3.BaseController;
import app.payment.CardinalAuthManager;
import app.payment.LocalizedResources;
import app.payment.PaymentProcessor;
import app.payment.ProgressDialogHelper;
import app.theme.UiDecorator;
import app.menu.UuidKeyedMap;
import app.order.model.OrderResult;
import app.util2.NetworkErrorHandler;

import card.SavedCard;

import client.ApiClient;

import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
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
import org.robolectric.util.ReflectionHelpers;

import payment.PaymentMethodRepository;

import start.ShadowAppResources;

import stubs.server.StandInServer;

import threeds.auth.ThreeDSAuthProvider;
import threeds.auth.ThreeDSAuthProviderFactory;

import torbetix.TorbetixCardProvider;

/**
 * A payment job of a logged-in user against the stand-in server, through the app's own code: an
 * order paid with the saved card through the 3-D Secure challenge. (Adding, removing, auto top-up
 * and top-up run from the app's start in AddCardFromStartTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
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

    private StandInServer server;
    private HostActivity activity;
    private PreferencesStore preferences;
    private PepperRepository repository;
    private TenantSettingsManager settings;
    private PaymentMethodRepository cards;
    private LocalizedResources resources;
    private UiDecorator decorator;
    private ProgressDialogHelper loading;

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
        AppModule module = new AppModule();
        resources = module.provideResourceManager(app);
        preferences = new PreferencesStore(app.getSharedPreferences("payment-jobs", Context.MODE_PRIVATE), new Gson());
        repository = new PepperRepository(preferences, ApiClient.getInstance(), bus, new NetworkErrorHandler(bus, resources));
        settings = new TenantSettingsManager(resources, repository, preferences);
        // the app's start fetches the tenant settings (the provider's merchant id among them)
        value(settings.fetchTenantSettings().toSingleDefault(true));
        decorator = module.provideTemplateResolver(module.provideTemplatedUiSettings(
                module.provideUiSettingsProvider(app, new Gson(), resources)), resources);
        loading = new ProgressDialogHelper(activity, decorator);
        cards = new PaymentMethodRepository(repository, preferences, loading);
        value(repository.loginWithPassword(EMAIL, "flatwhite1", "device-1", null));
    }

    @After
    public void tearDown() {
        // the next test's Application starts the image loader again, as one process does once
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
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
    public void anOrderPaidWithTheSavedCardPassesThe3DSecureStep() throws Exception {
        preferences.savePaymentCard(addCard());
        ThreeDSAuthProvider threeDS = new ThreeDSAuthProviderFactory().createProvider(settings,
                new PaymentProcessor(activity, settings, preferences), activity, EventBus.builder().build(), resources,
                repository, new CardinalAuthManager(activity, resources, settings));
        PreOrderUseCase ordering = new PreOrderUseCase(repository, preferences, loading, resources, settings,
                null, null, null, null, () -> threeDS);
        OrderV4Item flatWhite = OrderV4Item.createItem("coffee", "flat-white", 2, Collections.emptyList(), null, null);
        PreOrderUseCase.SubmitOrderRequest request = new PreOrderUseCase.SubmitOrderRequest(OrderScenario.PREORDER,
                "loc-stpauls", Collections.singletonList(flatWhite), Collections.emptyList(), 6.4, 0.0, null, null,
                new UuidKeyedMap(), null, null, null);
        // the server asks for a challenge (E-ORD-0354); the cardholder passes it and the order is sent again
        Cardinal.setChallengeOutcome(CardinalActionCode.SUCCESS);

        OrderResult result = value(ordering.submitOrderInternal(request, null, null, null,
                value(threeDS.fetchDeviceData()).get()));

        assertTrue(result instanceof OrderResult.Standard);
        assertEquals(6.4, result.getOrder().getTotals().getTotal(), 0.001);
    }
}
