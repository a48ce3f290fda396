package app.tabs.starttab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.GraphicsMode;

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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the friend's avatar is drawn as the user sees it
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
        // the join's answer can come after the screen has stood still a while (a slow machine)
        for (int i = 0; next == null && i < 10; i++) {
            driver.settle();
            next = driver.nextStarted();
        }
        assertEquals(BillMainActivity.class.getName(), next.getComponent().getClassName());
        // the tab's bill opens at the friend's café
        assertTrue(AppDriver.texts(driver.launch(next)).toString(), AppDriver.texts(driver.current()).contains("Blue Owl St Paul's"));
        // the users row: the friend who opened the tab, without a photo, shows the initials in a colour that reads on the circle
        View friend = ((RecyclerView) driver.view("usersRv")).getChildAt(0).findViewById(R.id.userIv);
        Bitmap seen = Bitmap.createBitmap(friend.getWidth(), friend.getHeight(), Bitmap.Config.ARGB_8888);
        friend.draw(new Canvas(seen));
        int circle = seen.getPixel(seen.getWidth() / 2, seen.getHeight() / 8), initials = 0;
        for (int x = seen.getWidth() / 4; x < seen.getWidth() * 3 / 4; x++)
            for (int y = seen.getHeight() / 3; y < seen.getHeight() * 2 / 3; y++)
                if (Math.abs(Color.luminance(seen.getPixel(x, y)) - Color.luminance(circle)) > 0.4f) initials++;
        assertTrue("pixels of the initials: " + initials, initials > 10);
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
