package app.tabs.starttab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import client.ApiClient;
import com.dorvono.peppersdk.model.users.Credential;
import com.elnono.tenants.blueowlcoffee.R;
import io.reactivex.observers.TestObserver;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.dorvono.peppersdk.model.cards.Card;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.bill.main.BillMainActivity;
import com.google.gson.Gson;
import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ordering.ShadowFusedLocation;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;
import venue.Venue;

/** From the app's home a user opens a café from the list and opens a tab there, or joins a friend's tab with its PIN; the tab's bill opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
public class OpenTabJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    @Test
    public void openATab() throws Exception {
        AppDriver driver = Venue.atStPauls(server);
        MainActivity main = (MainActivity) driver.home();
        driver.tapText("All caf");
        driver.tapText("Blue Owl St Paul's");
        // The café's details show its phone, and its opening times on a tap.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("020 7946 0001"));
        driver.tapText("Opening times");
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).toString().contains("Monday: 00:00"));
        driver.tapText("OK");
        driver.tapText("Open a tab");
        // A tab needs a saved card: the app asks for one first.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("Add a payment card to continue."));
        driver.tapText("Later");

        ((TenantApplication) driver.app()).getStorageHelper().savePaymentCard(
                new Gson().fromJson("{\"_id\":\"card-1\",\"last4\":\"4242\"}", Card.class));
        driver.settle();
        driver.tapText("Open a tab");
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(java.util.Arrays.asList("Open tab", "Join tab")));
        driver.tap("openTabContainer");
        Intent next = driver.nextStarted();
        assertEquals(BillMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void joinAFriendsTabWithItsPin() throws Exception {
        AppDriver driver = Venue.atStPauls(server);
        String pin = friendOpensATab(driver);
        MainActivity main = (MainActivity) driver.home();
        ((TenantApplication) driver.app()).getStorageHelper().savePaymentCard(
                new Gson().fromJson("{\"_id\":\"card-1\",\"last4\":\"4242\"}", Card.class));
        driver.tapText("All caf");
        driver.tapText("Blue Owl St Paul's");
        driver.tapText("Open a tab");
        driver.tapText(driver.app().getString(R.string.join_tab_title));
        // the PIN entry: what to do, then the field, which names what it takes
        List<String> shown = AppDriver.texts(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                driver.app().getString(R.string.join_tab_body_1), driver.app().getString(R.string.joint_tab_body_2))));
        assertEquals(driver.app().getString(R.string.hint_tab_number), String.valueOf(((TextView) driver.view("pinEt")).getHint()));
        // it covers the Open and Join cards: a finger where the Open card stands opens no tab
        touch(driver, driver.view("openTabCardView"));
        assertNull(driver.nextStarted());

        // a PIN of no open tab: the server's answer shows
        driver.type("pinEt", pin.equals("0000") ? "1111" : "0000");
        driver.tap("doneBtn");
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).toString().contains("No open tab with this pin"));
        driver.tap("buttonOne");

        driver.type("pinEt", pin);
        driver.tap("doneBtn");
        Intent next = driver.nextStarted();
        assertEquals(BillMainActivity.class.getName(), next.getComponent().getClassName());
        // the tab's bill opens at the friend's café
        assertTrue(AppDriver.texts(driver.launch(next)).toString(), AppDriver.texts(driver.current()).contains("Blue Owl St Paul's"));
    }

    /** A friend with an account of their own opens a tab at St Paul's on their phone; its PIN. */
    private String friendOpensATab(AppDriver driver) throws Exception {
        String friend = "bo@blueowl.example";
        done(driver, ApiClient.getInstance().registerUser("Bo", "Owl",
                Collections.singletonList(new Credential(friend, "EMAIL", "cortado12")), false, true, null, null).test());
        done(driver, ApiClient.getInstance().activateUser(friend, server.state().activationCode(friend)).test());
        driver.signedInBefore(friend, "cortado12");
        String pin = done(driver, ApiClient.getInstance().openTab("loc-stpauls", null).test()).getPin();
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        return pin;
    }

    /** A finger down and up on the middle of where the view stands in the window, as the user taps what shows there. */
    private static void touch(AppDriver driver, View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        driver.current().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        driver.current().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle();
    }

    private static <T> T done(AppDriver driver, TestObserver<T> call) throws Exception {
        while (call.valueCount() == 0 && call.errorCount() == 0) driver.settle();
        call.assertNoErrors();
        return call.values().get(0);
    }
}
