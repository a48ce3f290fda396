package reward.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.causes.Cause;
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
import java.util.List;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.util2.NetworkErrorHandler;
import client.ApiClient;
import stubs.server.StandInServer;

/** Donating an award: the causes come from the server, and the confirmed gift is thanked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardDetailsPresenterStandInTest {

    private StandInServer server;
    private PepperRepository repository;
    private NetworkErrorHandler errorHandler;
    private LocalizedResources resources;
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
        if (ApiClient.instance == null) {
            ApiClient.initialize("com.elnono.tenants.blueowlcoffee", app.getCacheDir(), 1024 * 1024);
        }
        ApiClient.setBaseUrl(server.getBaseUrl());
        ApiClient.setAccessToken(null);
        EventBus bus = EventBus.builder().build();
        resources = new LocalizedResources(app);
        errorHandler = new NetworkErrorHandler(bus, resources);
        PreferencesStore preferences = new PreferencesStore(app.getSharedPreferences("donation-test", Context.MODE_PRIVATE), new Gson());
        repository = new PepperRepository(preferences, ApiClient.getInstance(), bus, errorHandler);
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
    public void anAwardIsDonatedToTheFirstCause() throws Exception {
        List<Object> login = new ArrayList<>();
        repository.loginWithPassword("ada@blueowl.example", "flatwhite1", "device-1", null).subscribe(login::add, login::add);
        idleUntil(() -> !login.isEmpty());
        List<Award> awards = new ArrayList<>();
        repository.fetchAwards(null).subscribe(response -> awards.addAll(response.getAwards()), Throwable::printStackTrace);
        idleUntil(() -> !awards.isEmpty());
        Award treat = null;
        for (Award award : awards) {
            if (award.isDonationEnabled()) treat = award;
        }

        RewardDetailsPresenter2 presenter = new RewardDetailsPresenter2(repository, resources, errorHandler);
        presenter.setCurrent(new RewardDetailsView() {
            @Override public void showError(String message) { shown.add("error " + message); }
            @Override public void showDonationThanks(Cause donationCause) { shown.add("thanks " + donationCause.getTitle()); }
        });
        presenter.setAward(treat);
        presenter.onDonateRequested();
        idleUntil(() -> presenter.getScreenMode().getValue() == ScreenMode.DONATE_CONFIRMATION || !shown.isEmpty());
        assertEquals(ScreenMode.DONATE_CONFIRMATION, presenter.getScreenMode().getValue());

        presenter.onDonateConfirmed(presenter.getCause());
        idleUntil(() -> !shown.isEmpty());

        assertEquals("thanks City food bank", shown.get(0));
    }
}
