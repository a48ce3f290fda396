package app.checkin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.users.User;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.activity.feed.PreferencesStore;
import client.ApiClient;
import start.AppDriver;
import stubs.server.StandInServer;
import venue.Venue;

/** From the home screen a user checks in at a café (as its check-in dialog asks) and checks out again. */
@RunWith(RobolectricTestRunner.class)
public class CheckInAndOutJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checkInThenOut() throws Exception {
        AppDriver driver = Venue.signedIn(server);
        PreferencesStore session = ((TenantApplication) driver.app()).getStorageHelper();
        // Checking in takes a profile photo, which this user added on an earlier run.
        List<User> withPhoto = new ArrayList<>();
        ApiClient.getInstance().updateAvatar(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888), session.getUserId())
                .subscribe(withPhoto::add, Throwable::printStackTrace);
        while (withPhoto.isEmpty()) driver.settle();
        session.saveUser(withPhoto.get(0));
        MainActivity main = Venue.open(driver, MainActivity.class, new Intent(driver.app(), MainActivity.class));
        main.getNavigator().showCallbackSheet(null);
        driver.settle();
        MainFragment home = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = (MainFragment) f;
        }
        CheckInPresenter presenter = (CheckInPresenter) home.getPresenter();
        // The phone's position: at the café's door.
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(51.5139);
        here.setLongitude(-0.0998);
        presenter.checkInManager.currentSession.setGpsLocation(here);
        List<String> results = new ArrayList<>();
        presenter.resolveLocation("loc-stpauls", new BasePresenter.ResultCallback() {
            @Override public void onSuccess(Checkin checkin) { results.add("in " + checkin.getLocationId()); }
            @Override public void onError(String error) { results.add("error " + error); }
        });
        driver.settle();
        assertEquals("[in loc-stpauls]", results.toString());
        assertEquals("loc-stpauls", session.getCurrentCheckin().getLocationId());

        presenter.checkInManager.checkOut(session.getCurrentCheckin()).subscribe(() -> results.add("out"), e -> results.add("error " + e));
        driver.settle();
        assertEquals("out", results.get(1));
        assertNull(session.getCurrentCheckin());
    }
}
