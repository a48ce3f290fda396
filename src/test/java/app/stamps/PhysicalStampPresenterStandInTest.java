package app.stamps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.os.Looper;

import com.dorvono.peppersdk.model.awards.Award;
import com.elnono.tenants.tenantname.managers.StampEncryptionProvider;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.VibrationHelper;
import app.util2.NetworkErrorHandler;
import client.ApiClient;
import stubs.server.StandInServer;

/** Earning a stamp: the stamp pressed on the card is sealed with the server's key and added to the award. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhysicalStampPresenterStandInTest {

    /** The seeded tenant's stamp, pressed turned and larger on the screen. */
    private static final List<PointF> STAMP = Arrays.asList(
            new PointF(200f, 300f), new PointF(200f, 540f), new PointF(400f, 420f), new PointF(280f, 420f),
            new PointF(340f, 500f));

    private StandInServer server;
    private PepperRepository repository;
    private PreferencesStore preferences;
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsTracker.INSTANCE.initialize(app);
        server = StandInServer.start(0);
        if (ApiClient.instance == null) {
            ApiClient.initialize("com.elnono.tenants.blueowlcoffee", app.getCacheDir(), 1024 * 1024);
        }
        ApiClient.setBaseUrl(server.getBaseUrl());
        ApiClient.setAccessToken(null);
        EventBus bus = EventBus.builder().build();
        preferences = new PreferencesStore(app.getSharedPreferences("stamp-test", Context.MODE_PRIVATE), new Gson());
        repository = new PepperRepository(preferences, ApiClient.getInstance(), bus, new NetworkErrorHandler(bus, new LocalizedResources(app)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aStampPressedOnTheCardIsEarned() throws Exception {
        List<Object> login = new ArrayList<>();
        repository.loginWithPassword("ada@blueowl.example", "flatwhite1", "device-1", null).subscribe(login::add, login::add);
        idleUntil(() -> !login.isEmpty());
        List<Award> awards = new ArrayList<>();
        repository.fetchAwards(null).subscribe(response -> awards.addAll(response.getAwards()), Throwable::printStackTrace);
        idleUntil(() -> !awards.isEmpty());
        Award card = null;
        for (Award award : awards) {
            if (award.getId().startsWith("stamp-card")) card = award;
        }

        PhysicalStampPresenter presenter = new PhysicalStampPresenter(new VibrationHelper(RuntimeEnvironment.getApplication()),
                new StampEncryptionProvider(repository), repository, preferences);
        presenter.setCurrent(new StampingView() {
            @Override public void showStampingError() { shown.add("error"); }
            @Override public void showStampingSuccess(StampingMode mode, boolean stampAdded) { shown.add("success " + mode); }
        });
        presenter.setAward(card);
        presenter.stampAt(STAMP);
        idleUntil(() -> !shown.isEmpty());

        assertEquals(Arrays.asList("success EARN"), shown);
        assertEquals(card.getPointsAvailable() + 1, presenter.observeAward().getValue().getPointsAvailable());
    }
}
