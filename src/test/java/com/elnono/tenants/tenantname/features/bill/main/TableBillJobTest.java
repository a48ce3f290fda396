/*
 * Drives the app end to end under Robolectric against a server started for each test. One test
 * reaches pay-at-table from the home's row of actions. The other enters through a table deep link,
 * splits the bill first by covers and then by items, and pays what remains. tearDown clears the
 * split-by-percentage flag override that the second test sets, stops the server and ends the
 * AppDriver process. Private helpers find views by text or id name and tap text across the
 * activity window and its dialogs. They also poll RxJava TestObservers for the server's copy of
 * the order while driver.settle() lets the app run.
 */
package com.elnono.tenants.tenantname.features.bill.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkCatcherActivity;
import com.elnono.tenants.tenantname.managers.FeatureFlags.FeatureFlag;
import com.elnono.tenants.tenantname.managers.FeatureFlags;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import client.ApiClient;
import ordering.ShadowFusedLocation;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;
import venue.Venue;

/** A user at St Paul's follows table 7's link, joins the table and pays its bill split by covers and by items, then the rest, with tips. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the split dialog's counters measure real text
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
public class TableBillJobTest {
    // One server per test, started in setUp and stopped in tearDown.
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        // Reset unconditionally, because joinTableAndPayItsBillSplit sets this override partway
        // through and may fail before it could undo it itself.
        FeatureFlags.setOverride(FeatureFlag.BILL_SPLITTING_BY_PERCENTAGE, null);
        server.stop();
        // A static call, so it runs even when a test failed before it had a driver of its own.
        AppDriver.endProcess();
    }

    @Test
    public void payAtTableFromTheHome() throws Exception {
        AppDriver driver = Venue.atStPauls(server);
        driver.home();
        // The user swipes the home's row of actions to its third card.
        View card = AppDriver.findText(driver.current().getWindow().getDecorView(), "Order ahead");
        while (!(card instanceof androidx.viewpager.widget.ViewPager)) card = (View) card.getParent();
        ((androidx.viewpager.widget.ViewPager) card).setCurrentItem(2, false);
        // setCurrentItem(…, false) skips the scroll animation, so one settle is enough for the
        // third card's text to be findable.
        driver.settle();
        driver.tapText("Pay at table");
        driver.tapText("Blue Owl St Paul's");
        // The table number goes into tableNumberEt, and the settle that follows lets the typed
        // text be processed before doneBtn confirms it.
        driver.type("tableNumberEt", "7");
        driver.settle();
        driver.tap("doneBtn");
        // The user confirms paying at St Paul's table 7.
        assertTrue(AppDriver.texts(driver.current()).contains("Pay your table's bill at Blue Owl St Paul's?"));
        // buttonOne accepts the confirmation; follow() then takes the activity that accepting
        // started.
        driver.tap("buttonOne");
        driver.follow();
        // The screen's texts are collected once and reused by the contains checks below.
        List<String> shown = AppDriver.texts(driver.current());
        // The table's bill shows its lines before it is split.
        assertTrue(shown.toString(), shown.contains("Table 7") && shown.contains("Flat white") && shown.contains("Butter croissant"));
        // it reads top to bottom: the café and table, the bill's lines, then Pay
        assertTrue(top(driver, "Blue Owl St Paul's") < top(driver, "Table 7") && top(driver, "Table 7") < top(driver, "Flat white")
                && top(driver, "Flat white") < top(driver, "Pay £"));
    }


    /** Where each order-more button that the user sees stands on the screen. */
    private static List<Rect> orderMoreButtons(View view, List<Rect> out) {
        // A view counts only when its id is orderMoreBtn and AppDriver.seen accepts it; children
        // are walked whether or not the parent matched.
        if (view.getId() == R.id.orderMoreBtn && AppDriver.seen(view)) out.add(at(view));
        // The instanceof test sits in the loop condition, so a leaf view ends the recursion
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) orderMoreButtons(((ViewGroup) view).getChildAt(i), out);
        // Returns the list it was given, letting the caller pass a new ArrayList inline.
        return out;
    }

    private static Rect at(View view) {
        Rect rect = new Rect();
        // The visible part of the view in root-view coordinates, which the overlap checks compare
        // with Rect.intersects.
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /** Where the shown text stands on the screen, from the top. */
    private static int top(AppDriver driver, String text) {
        View view = AppDriver.findText(driver.current().getWindow().getDecorView(), text);
        // Fails with the screen's texts when the text is missing, rather than with a
        // NullPointerException from getLocationOnScreen.
        assertNotNull(text + " in " + AppDriver.texts(driver.current()), view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // at[1] is the y coordinate: a smaller value sits higher, which the top-to-bottom checks
        // rely on.
        return at[1];
    }

    @Test
    public void joinTableAndPayItsBillSplit() throws Exception {
        AppDriver driver = Venue.signedIn(server);
        // Permission and a position are set before the link is launched, so both already exist
        // when the deep link is handled.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5139);
        here.setLongitude(-0.0998);
        // Stamps the fix with the current time instead of leaving it at zero.
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) driver.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The scheme comes from the tenant's string resource, so the link matches the scheme this
        // build uses.
        String scheme = driver.app().getString(R.string.app_appURLScheme);
        // setClass sends the intent straight to DeepLinkCatcherActivity instead of resolving it
        // through intent filters; the link carries the location id and table 7.
        driver.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://table?locationId=loc-stpauls&table=7"))
                .setClass(driver.app(), DeepLinkCatcherActivity.class));
        // The link names the café and the table: the start of paying there asks the user to confirm.
        Activity start = driver.follow();
        // Accepts paying at the table; settle lets the navigation that follows run.
        AppDriver.findByIdName(start, "buttonOne").performClick();
        driver.settle();
        // The cast fails the test if the next activity is not the bill.
        BillMainActivity bill = (BillMainActivity) driver.follow();
        // The order's id arrives in the order_id extra; serverOrder later fetches the order by it.
        String orderId = bill.getIntent().getStringExtra("order_id");
        List<String> shown = AppDriver.texts(bill);
        // £8.50 is the table's whole bill before any split.
        assertTrue(shown.toString(), shown.contains("View bill") && shown.contains("Pay £8.50") && shown.contains("Table 7"));
        // one order-more button, clear of Pay and Split
        List<Rect> orderMore = orderMoreButtons(bill.getWindow().getDecorView(), new ArrayList<>());
        // Exactly one visible order-more button, and its rect must overlap neither payBtn nor
        // splitBtn.
        assertEquals(1, orderMore.size());
        assertTrue(!Rect.intersects(orderMore.get(0), at(AppDriver.findByIdName(bill, "payBtn")))
                && !Rect.intersects(orderMore.get(0), at(AppDriver.findByIdName(bill, "splitBtn"))));

        // With no override of BILL_SPLITTING_BY_PERCENTAGE, Split opens the covers dialog that
        // holds splitCoversTv.
        AppDriver.findByIdName(bill, "splitBtn").performClick();
        driver.settle();
        // The table's bill splits by covers: the dialog opens on the order's total.
        assertNotNull(AppDriver.findByIdName(bill, "splitCoversTv"));
        assertEquals("£8.50", ((android.widget.TextView) AppDriver.findByIdName(bill, "orderPriceTv")).getText().toString());

        // The user saved a card earlier and pays 1 of 2 covers: the server's bill keeps the other half.
        savedCard(driver);
        // The first dialog root is the split dialog that was just opened.
        View dialog = AppDriver.dialogRoots(bill).get(0);
        View moreCovers = dialog.findViewById(R.id.incSplitCoversBtn);
        // One press on incSplitCoversBtn, sent as raw touch events: down at 0 ms, up at 10 ms.
        moreCovers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        moreCovers.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        dialog.findViewById(R.id.payBtn).performClick();
        driver.settle();
        // the checkout's share is the half paid
        List<String> checkout = AppDriver.texts(bill);
        // Reads the text that follows the split-by-percentage label in screen order. Half of £8.50
        // is £4.25.
        assertEquals(checkout.toString(), "£4.25",
                checkout.get(checkout.indexOf(driver.app().getString(R.string.bill_checkout_payment_info_split_by_percentage)) + 1));
        // 10% of £4.25 is 0.425, shown as £0.43, and 4.25 + 0.43 gives the -£4.68 payment line
        // checked below.
        pay(driver, bill, "10%");
        // The server's balance after half is paid: 8.50 − 4.25 = 4.25, compared within 0.001
        // because it is a double.
        assertEquals(4.25, serverOrder(driver, orderId).getTotals().getBalance(), 0.001);
        // the bill reads the tip that the user gave, and the payment with it
        assertTrue(AppDriver.texts(bill).toString(), java.util.Collections.indexOfSubList(AppDriver.texts(bill), java.util.Arrays.asList("Tip", "£0.43")) >= 0
                && AppDriver.texts(bill).contains("-£4.68"));

        // Split by items (the tenant without split by covers): the user claims one of the two flat whites and pays it.
        FeatureFlags.setOverride(FeatureFlag.BILL_SPLITTING_BY_PERCENTAGE, false);
        AppDriver.findByIdName(bill, "splitBtn").performClick();
        driver.settle();
        // each line reads its name, then its price
        assertTrue(AppDriver.texts(bill).toString(), java.util.Collections.indexOfSubList(AppDriver.texts(bill), java.util.Arrays.asList("Flat white", "£3.20")) >= 0);
        RecyclerView items = (RecyclerView) AppDriver.findByIdName(bill, "mainItemsRv");
        // Clicking the first row claims that line, and the balance check below expects it to be a
        // £3.20 flat white.
        items.getChildAt(0).performClick();
        driver.settle();
        // the claimed line shows its claimer's initials, as tall as the line's name
        View avatar = items.getChildAt(0).findViewById(R.id.userIv);
        assertTrue(AppDriver.seen(avatar) && avatar.getHeight() >= items.getChildAt(0).findViewById(R.id.productNameTv).getHeight());
        // Pay reads on the colour that the decorator gives it, not Material's purple
        View pay = AppDriver.findByIdName(bill, "confirmBtn");
        // Draws confirmBtn into an ARGB_8888 bitmap, which holds real pixels under the class's
        // native graphics mode.
        Bitmap drawn = Bitmap.createBitmap(pay.getWidth(), pay.getHeight(), Bitmap.Config.ARGB_8888);
        pay.draw(new Canvas(drawn));
        // Samples one pixel a tenth of the way across and halfway down, clear of a centred label.
        assertEquals(driver.app().getColor(R.color.uiProperties_primaryActionBackgroundColour), drawn.getPixel(pay.getWidth() / 10, pay.getHeight() / 2));
        AppDriver.findByIdName(bill, "confirmBtn").performClick();
        driver.settle();
        // No tip: only the claimed £3.20 is paid, so 4.25 − 3.20 = 1.05 stays on the server's
        // bill.
        pay(driver, bill, "0%");
        assertEquals(4.25 - 3.20, serverOrder(driver, orderId).getTotals().getBalance(), 0.001);
        // The user pays the rest with a tip: the bill closes.
        AppDriver.findByIdName(bill, "payBtn").performClick();
        driver.settle();
        pay(driver, bill, "15%");
        // Paying in full both finishes the bill activity and closes the order on the server.
        assertTrue(bill.isFinishing() && !serverOrder(driver, orderId).isOpen());
    }

    // Picks the tip by its label and taps the checkout's payBtn. It dismisses the first-tip notice
    // when one is shown, then requires the success texts and closes them with OK.
    private static void pay(AppDriver driver, BillMainActivity bill, String tip) throws Exception {
        tap(driver, bill, tip);
        AppDriver.findByIdName(bill, "payBtn").performClick();
        driver.settle();
        // the user's first tip asks to be confirmed
        if (AppDriver.texts(bill).contains("A tip of " + tip + " will be added to your order. You can change it any time.")) tap(driver, bill, "OK");
        assertTrue(AppDriver.texts(bill).toString(), AppDriver.texts(bill).containsAll(java.util.Arrays.asList("Payment successful", "You paid with your card.")));
        tap(driver, bill, "OK");
    }

    /** Taps the shown text, in the window or its dialogs. */
    private static void tap(AppDriver driver, BillMainActivity bill, String text) throws Exception {
        // Up to ten attempts with a settle between them, since the text may only appear after
        // pending work runs. The activity's own window is searched before its dialogs.
        for (int attempt = 0; attempt < 10; attempt++, driver.settle()) {
            List<View> roots = new ArrayList<>(AppDriver.dialogRoots(bill));
            roots.add(0, bill.getWindow().getDecorView());
            for (View root : roots) {
                ArrayList<View> found = new ArrayList<>();
                root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                for (View view : found) {
                    // findViewsWithText matches text that merely contains the target, ignoring
                    // case, so the exact-text and isShown checks keep a short label such as OK
                    // from hitting a longer or hidden view. The cast assumes every match is a
                    // TextView.
                    if (view.isShown() && ((android.widget.TextView) view).getText().toString().equals(text)) {
                        view.performClick();
                        driver.settle();
                        return;
                    }
                }
            }
        }
        // After ten misses, the error lists the texts on screen.
        throw new AssertionError("no " + text + " in " + AppDriver.texts(bill));
    }

    // Adds a card through ApiClient and stores the returned Card with the app's storage helper, so
    // checkout has a saved card to pay with.
    private static void savedCard(AppDriver driver) throws Exception {
        TestObserver<Card> added = ApiClient.getInstance().addCard(new AddCardRequest("4242", "VISA", "12/30", "tok_visa",
                AddCardRequest.Provider.STRIPE, "CARD", null, null, null, "tok_visa")).test();
        while (added.valueCount() == 0 && added.errorCount() == 0) driver.settle();
        // The wait above ends on an error as well as on a value, so a failed add is reported here
        // instead of hanging.
        added.assertNoErrors();
        ((TenantApplication) driver.app()).getStorageHelper().savePaymentCard(added.values().get(0));
    }

    // Fetches the order as the server now holds it, settling until a value or an error arrives.
    private static OrderV4 serverOrder(AppDriver driver, String id) throws Exception {
        TestObserver<OrderV4> order = ApiClient.getInstance().getOrderV4(id).test();
        while (order.valueCount() == 0 && order.errorCount() == 0) driver.settle();
        return order.values().get(0);
    }
}
