/*
 * Runs loyalty flows end to end under Robolectric for a returning user. setUp starts a fresh test
 * server, points the driver at it, signs the user in and keeps the home activity. tearDown undoes
 * all three and also clears the physical-stamps flag override. Tests act through the driver's taps
 * and read results with shown, which lists the home activity's texts, and shownFragment, which
 * looks a fragment up by class. Where a tap cannot reach something, the code goes to the API:
 * await pumps the main looper until an RxJava observer answers, and tapAwardCard uses it to fetch
 * the awards before building and clicking an award's card.
 */
package loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvono.peppersdk.model.awards.Award;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.managers.FeatureFlags;
import com.elnono.tenants.tenantname.ui.customViews.StampDetectorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import app.checkin2.MainFragment;
import app.stamps.PhysicalStampAwardDialog;
import app.stamps.PhysicalStampPresenter;
import client.ApiClient;
import reward.details.RewardDetailsDialogFragment;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;

/**
 * The loyalty jobs of a user who logged in before, from the app's start to its home: the award cards
 * that the home makes, the home's voucher and referral items and the account hub's history, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class LoyaltyJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private StandInServer server;
    private final AppDriver driver = new AppDriver();
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // The driver is pointed at the server before signing in, so the sign-in and the home that
        // follows it are both served by this test's server.
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        home = (MainActivity) driver.home();
    }

    @After
    public void tearDown() {
        // Stops the server and ends the app process through the driver. It also passes null for
        // the flag override that aStampCardOpensThePlainAwardDetailsWhenPhysicalStampsAreOff
        // forces to false, so the next test does not start with it forced.
        server.stop();
        AppDriver.endProcess();
        FeatureFlags.setOverride(FeatureFlags.FeatureFlag.PHYSICAL_STAMPS_ENABLED, null);
    }

    /**
     * Waits for the observer's first value with up to 500 passes of idling the main looper and
     * then sleeping 10 ms, about 5 s in all, and stops early at a value or an error. An error
     * fails assertNoErrors, and a timeout with no value fails on get(0) with an index error. For
     * example, a value that arrives on the third pass returns after about 30 ms.
     */
    private static <T> T await(io.reactivex.observers.TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            // Robolectric's main looper runs posted work only when idled, so results delivered on
            // the main thread would otherwise never arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private List<String> shown() {
        return AppDriver.texts(home);
    }

    /**
     * Finds the view by its resource id name in the home activity, then settles the driver so the
     * work the click posts has run before the caller reads the screen.
     */
    private void click(String idName) throws Exception {
        AppDriver.findByIdName(home, idName).performClick();
        driver.settle();
    }

    private <T extends Fragment> T shownFragment(Class<T> type) {
        // Only the home's own fragment manager is searched and the first fragment of the class
        // wins; null means none is shown, which callers assert on.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** Taps the home's card of the signed-in user's award of the given template. */
    private void tapAwardCard(String template) throws Exception {
        // The award list comes from the API rather than the screen, and templates are compared by
        // the award type's enum name, e.g. STAMP_CARD.
        for (Award award : await(ApiClient.getInstance().getAwards().test()).getAwards()) {
            if (template.equals(award.getAwardType().name())) {
                // A new card is built for the award by the home fragment's ctaView, on a throwaway
                // FrameLayout parent, and clicked, so the card's own click handling opens the
                // award.
                shownFragment(MainFragment.class).ctaView.createAwardView(award, new FrameLayout(home)).performClick();
                driver.settle();
                return;
            }
        }
        // Reached only when the signed-in user holds no award of that template.
        throw new AssertionError("no award " + template);
    }

    /** A pull on History refreshes it and lets the spinner go, so that the next pull is taken (it turned for good before). */
    @Test
    public void aPullOnHistoryRefreshesItAndStopsTheSpinner() throws Exception {
        driver.tap("avatar");
        driver.tapText("History");
        SwipeRefreshLayout pull = (SwipeRefreshLayout) driver.view("refreshLayout");
        pull.setRefreshing(true); // what a finger's pull leaves, as in StartupToHomeTest
        // setRefreshing(true) does not call the listener, so the listener held in
        // SwipeRefreshLayout's private mListener field is fetched by reflection and called as a
        // pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        driver.settle();
        // After settling, the refresh must have ended with the spinner off and the history still
        // listing the order.
        assertFalse(pull.isRefreshing());
        assertTrue(shown().toString(), shown().contains("Order paid"));
    }

    @Test
    public void historyShowsTheOrdersWithTheirAmountsAndOpensTheirDetails() throws Exception {
        driver.tap("avatar");
        driver.tapText("History");
        assertTrue(shown().toString(), shown().contains("Order paid"));
        assertTrue(shown().toString(), shown().toString().contains("£7.40 at Blue Owl St Paul's"));
        // Climbs from the text to its nearest clickable ancestor, the whole row, so the arrow is
        // searched for only within that row.
        View orderRow = AppDriver.findText(home.getWindow().getDecorView(), "Order paid");
        while (!orderRow.isClickable()) orderRow = (View) orderRow.getParent();
        assertTrue("the row's arrow", AppDriver.seen(orderRow.findViewById(R.id.rightArrow)));

        driver.tapText("Order paid");
        List<String> resend = shown();
        List<String> reading = Arrays.asList("Resend receipt", "We will email the receipt to this address.", "ada@blueowl.example", "OK", "Cancel");
        // The dialog's texts from its title through Cancel must match this list exactly and in
        // this order, so a missing line or a reordered button fails.
        assertEquals(reading, resend.subList(resend.indexOf("Resend receipt"), resend.indexOf("Cancel") + 1));
        driver.tapText("OK");
        assertTrue(shown().toString(), shown().contains("Receipt sent"));

        // A history row of another kind opens ActionDetailsFragment, which shows its amount.
        driver.tapText("Balance top-up");
        assertTrue(shownFragment(app.actiondetails.ActionDetailsFragment.class) != null);
        assertTrue(shown().toString(), shown().toString().contains("£10.00 topped up"));
    }

    @Test
    public void anAwardIsOpenedFromTheHomeAndDonated() throws Exception {
        tapAwardCard("AD_HOC");
        assertTrue(shown().toString(), shown().contains("Birthday treat"));

        // The first Donate opens the cause's confirmation, where the cause's name must come before
        // its Donate button and Cancel must be present; the second Donate confirms.
        driver.tapText("Donate");
        List<String> cause = shown();
        assertTrue(cause.toString(), cause.indexOf("City food bank") < cause.indexOf("Donate") && cause.contains("Cancel"));
        driver.tapText("Donate");
        assertTrue(shown().toString(), shown().contains("Thank you for supporting City food bank"));
        // the history names the cause
        driver.tapText("OK");
        driver.tap("avatar");
        driver.tapText("History");
        // The match includes the separator after the name, so the name must lead a history detail,
        // not merely appear in it.
        assertTrue(shown().toString(), shown().toString().contains("City food bank | "));
    }

    @Test
    public void stampsPressedOnTheCardAreEarnedAndAFullCardIsRedeemed() throws Exception {
        tapAwardCard("STAMP_CARD");
        // Kept so that its presenter's award can be read after stamps are pressed.
        PhysicalStampAwardDialog dialog = shownFragment(PhysicalStampAwardDialog.class);
        assertTrue(shown().toString(), shown().contains("Collect a stamp") && shown().contains("Stamp here"));
        assertTrue("the card's stamps", AppDriver.findByIdName(home, "stampsLine1") != null);

        StampDetectorView stampView = (StampDetectorView) AppDriver.findByIdName(home, "stampView");
        // Four corners of a 200-pixel square and its centre: a pattern the detector must reject.
        stampView.dispatchPoints(Arrays.asList(new PointF(100f, 100f), new PointF(300f, 100f),
                new PointF(100f, 300f), new PointF(300f, 300f), new PointF(200f, 200f)));
        driver.settle();
        assertTrue(shown().toString(), shown().contains("Stamp not recognised. Please try again."));

        // The tenant's stamp, pressed turned and larger on the screen, until the card of nine is full.
        List<PointF> stamp = Arrays.asList(new PointF(200f, 300f),
                new PointF(200f, 540f), new PointF(400f, 420f), new PointF(280f, 420f), new PointF(340f, 500f));
        // One press earns one stamp, so pointsAvailable reads 1 after it.
        stampView.dispatchPoints(stamp);
        driver.settle();
        assertEquals(1, ((PhysicalStampPresenter) dialog.getPresenter()).observeAward().getValue().getPointsAvailable());
        // Eight more presses, with i running from 1 to 8, bring the card to nine.
        for (int i = 1; i < 9; i++) {
            stampView.dispatchPoints(stamp);
            driver.settle();
        }
        // switchModeButton changes the dialog's mode, so the next press brings up the reward
        // screen that is asserted below.
        driver.tap("switchModeButton");
        stampView.dispatchPoints(stamp);
        driver.settle();
        assertTrue(shown().toString(), shown().containsAll(Arrays.asList("Enjoy your reward", "Show this screen to a member of staff.")));

        // Closes the reward screen; the history must then show the redemption, with the nine
        // stamps it used on the line after its title.
        driver.tap("burnSuccessFAB");
        driver.tap("avatar");
        driver.tapText("History");
        List<String> history = shown();
        assertTrue(history.toString(), history.get(history.indexOf("Reward redeemed") + 1).startsWith("9 | "));
    }

    @Test
    public void aStampCardOpensThePlainAwardDetailsWhenPhysicalStampsAreOff() throws Exception {
        // Forced off before the tap, so the card must open RewardDetailsDialogFragment and no
        // physical-stamp dialog.
        FeatureFlags.setOverride(FeatureFlags.FeatureFlag.PHYSICAL_STAMPS_ENABLED, false);
        tapAwardCard("STAMP_CARD");

        assertTrue(shownFragment(RewardDetailsDialogFragment.class) != null);
        assertTrue(shownFragment(PhysicalStampAwardDialog.class) == null);
    }

    @Test
    public void aReferralCodeIsCreatedAndShared() throws Exception {
        driver.tapText("Refer a friend");
        driver.tap("referButton");

        // The share goes out as a chooser, and the text sits on the intent it wraps under
        // EXTRA_INTENT; it must carry a six-digit code.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("Join me on Blue Owl Coffee with my code \\d{6}: .*"));
    }

    @Test
    public void aVoucherIsRedeemedAndAnUnknownCodeIsRefused() throws Exception {
        // FREECOFFEE must be accepted by the server, and NOSUCHCODE below must be refused.
        driver.tapText("Redeem a voucher");
        driver.type("voucherCode", "FREECOFFEE");
        driver.tapText("Submit");
        assertTrue(shown().toString(), shown().contains("Your voucher has been redeemed"));
        // buttonOne closes the result dialog, leaving the code field ready for the next entry.
        click("buttonOne");

        driver.type("voucherCode", "NOSUCHCODE");
        driver.tapText("Submit");
        assertTrue(shown().toString(), shown().toString().contains("This code is not valid"));
        String unknownError = driver.app().getString(com.elnono.tenants.blueowlcoffee.R.string.dialog_unknown_error_title);
        // Every screen the driver has opened is checked, not only the home, so a generic
        // unknown-error dialog shown anywhere besides the server's refusal fails the test.
        for (android.app.Activity screen : driver.screens) {
            assertTrue("one error, the server's", !AppDriver.texts(screen).contains(unknownError));
        }
        // the history names the redeemed voucher
        click("buttonOne");
        // Back leaves the voucher screen for the home before History is opened.
        driver.back();
        driver.tap("avatar");
        driver.tapText("History");
        assertTrue(shown().toString(), shown().toString().contains("A free coffee | "));
    }
}
