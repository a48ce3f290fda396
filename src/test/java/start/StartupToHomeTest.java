package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.main.browser.BrowserActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.views.awards.AwardBaseView;
import stubs.server.StandInServer;

/**
 * A user who logged in before: the startup ends on the home screen, built from the server's layout, with
 * the rewards' pictures, once the user has agreed to share data; a pull to refresh shows the server's
 * changed layout; its story opens a content page: picture, subtitle, body, then the button; a card
 * from the add-on host reloads while the home is shown, and no longer once the user has left it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class StartupToHomeTest {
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
    public void loggedInUserReachesTheHomeFeedAndAPullShowsTheChangedLayout() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        Activity home = driver.home();
        assertTrue(AppDriver.texts(home).toString(), AppDriver.texts(home).contains("Order ahead"));
        // A reward card shows its picture from the media host, not the grey of one that failed.
        View card = AppDriver.findText(home.getWindow().getDecorView(), "Birthday treat");
        while (!(card instanceof AwardBaseView)) card = (View) card.getParent();
        assertTrue(((ImageView) ((ViewGroup) card).getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        JsonObject modules = ReflectionHelpers.<JsonObject>getField(server.state(), "seed").getAsJsonObject("modules");
        modules.getAsJsonObject("home-awards").addProperty("title", "Treats for you");
        modules.getAsJsonObject("home-locations").addProperty("title", "Find us");
        pull(driver.view("refreshLayout"));
        driver.settle();
        home = driver.follow();
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.contains("Treats for you") && texts.contains("Find us"));
        assertNull(texts.toString(), AppDriver.findByIdName(home, "gdpr_use_data"));
    }

    @Test
    public void theHomesStoryOpensItsContentPageInReadingOrder() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        driver.home();
        Activity page = driver.tapText("Our story");
        View image = AppDriver.findByIdName(page, "image");
        assertTrue(((ImageView) image).getDrawable() instanceof BitmapDrawable);
        int[] at = new int[2];
        image.getLocationOnScreen(at);
        int below = at[1] + image.getHeight();
        for (String text : new String[] {"Roasted in East London", "Blue Owl started", "Visit our roastery"}) {
            AppDriver.findText(page.getWindow().getDecorView(), text).getLocationOnScreen(at);
            assertTrue(text, at[1] >= below && at[0] > 0);
            below = at[1] + 1;
        }
        // The long body scrolls the page, the button under it.
        assertTrue(((View) image.getParent().getParent().getParent()).canScrollVertically(1));
        BrowserActivity browser = (BrowserActivity) driver.tapText("Visit our roastery");
        assertEquals("https://blueowl.example/roastery", shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
        driver.back();
        driver.back();
        assertTrue(AppDriver.texts(driver.current()).toString(), AppDriver.texts(driver.current()).contains("Order ahead"));
    }

    @Test
    public void anAddOnCardStopsReloadingWhenTheUserLeavesTheHome() throws Exception {
        // The story's carousel opens with the week's offer, a card that the add-on host reloads each minute.
        JsonObject seed = ReflectionHelpers.getField(server.state(), "seed");
        seed.getAsJsonObject("addons").getAsJsonObject("weekly-offer").addProperty("interval", 60);
        JsonArray items = new JsonArray();
        items.add(JsonParser.parseString("{\"index\": 0, \"title\": \"This week\", \"type\": \"CUSTOM\", \"action\": \"BROWSER\","
                + " \"properties\": {\"url\": \"weekly-offer\"}}"));
        JsonObject story = seed.getAsJsonObject("modules").getAsJsonObject("home-story");
        items.addAll(story.getAsJsonArray("items"));
        story.add("items", items);
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        Activity home = driver.home();
        assertTrue(AppDriver.texts(home).toString(), AppDriver.texts(home).contains("2 for 1 flat whites\nMon to Wed"));
        int fetches = addOnFetches();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        driver.settle();
        assertTrue("reloads while shown", addOnFetches() > fetches);

        // The avatar opens the settings in the home's place: the card is gone, and so are its reloads.
        driver.tap("avatar");
        assertNull(AppDriver.findText(driver.current().getWindow().getDecorView(), "2 for 1 flat whites"));
        fetches = addOnFetches();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        driver.settle();
        assertEquals("reloads after the home is left", fetches, addOnFetches());

        // Back on the home, the card is loaded again and reloads again.
        driver.back();
        assertTrue(AppDriver.texts(driver.current()).toString(), AppDriver.texts(driver.current()).contains("2 for 1 flat whites\nMon to Wed"));
        fetches = addOnFetches();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        driver.settle();
        assertTrue("reloads when shown again", addOnFetches() > fetches);
    }

    private int addOnFetches() {
        return (int) server.requests().stream().filter("GET /addons/weekly-offer"::equals).count();
    }

    /**
     * The user's finger pulls the home down from its top and lets go; the spinner's animation, which
     * Robolectric doesn't draw, then hands the pull on to the screen's listener.
     */
    private static void pull(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue(((SwipeRefreshLayout) view).isRefreshing());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(view, "mListener").onRefresh();
    }
}
