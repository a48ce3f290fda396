/*
 * Drives the app end to end through AppDriver against a StandInServer, with the user signed in
 * before each test, and reads the visible screen as text. The payment method screen is reached
 * either through the avatar and the payments menu, or by calling the navigator's
 * showSwitch(false). enterCard() then opens the add-card sheet, finds its fields by their hints
 * through field() and descendants(), and submits. read() lists the sheet's texts in reading order
 * for the layout check, while shown() lists AppDriver's texts of the whole home for the outcome
 * checks. Each test starts a new server and ends the app's process afterwards.
 */
package app.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;
import com.google.android.material.textfield.TextInputLayout;

import com.elnono.tenants.tenantname.features.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;

/**
 * From the app's start as a signed-in user: the payment method screen (from the account hub, or
 * as the home's navigator opens it): a card added in the app's card sheet (a wrong number first) and removed; auto top-up and
 * the top-up that it offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class AddCardFromStartTest {
    /**
     * Started in setUp and stopped in tearDown; the driver is pointed at it before any sign-in.
     */
    private StandInServer server;
    private final AppDriver driver = new AppDriver();
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        // The home screen that every helper and assertion reads from.
        home = (MainActivity) driver.home();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    private List<String> shown() {
        return AppDriver.texts(home);
    }

    /**
     * Clicks a view by its id name, then settles so the result is on screen before the next
     * assertion.
     */
    private void click(String idName) throws Exception {
        AppDriver.findByIdName(home, idName).performClick();
        driver.settle();
    }

    private String text(int id) {
        return driver.app().getString(id);
    }

    /** The open sheet as a user reads it, top to bottom: its texts and, for each field, its hint. */
    private static List<String> read(View view, List<String> out) {
        // A view that is not seen adds nothing, and neither do its children.
        if (!AppDriver.seen(view)) return out;
        // A text field adds its layout's hint, never its EditText's content, so typed values stay
        // out of the list. A TextView with empty text is skipped. Children are walked in order
        // after their parent, which keeps top-to-bottom reading order.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            out.add(((TextInputLayout) view).getHint().toString());
        } else if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            read(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The field of the open sheet whose hint reads so. */
    private EditText field(String hint) {
        // Searches every open dialog root. String.valueOf turns a missing hint into "null", so a
        // layout without a hint never matches and never throws.
        for (View root : AppDriver.dialogRoots(home)) {
            for (View layout : descendants(root, new java.util.ArrayList<>())) {
                if (layout instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) layout).getHint()))) {
                    return ((TextInputLayout) layout).getEditText();
                }
            }
        }
        // The failure lists everything shown on the home, to reveal what was open instead.
        throw new AssertionError("no field " + hint + " in " + AppDriver.texts(home));
    }

    /**
     * Collects the view and all its descendants depth first, including views that are not seen.
     */
    private static List<View> descendants(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            descendants(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Opens the sheet from the add-payment-method text each time, because the sheet closes after
     * every attempt. Expiry and CVV are fixed, so only the number decides the outcome.
     */
    private void enterCard(String number) throws Exception {
        driver.tapText(text(R.string.add_payment_method));
        field(text(R.string.acc_label_card_number)).setText(number);
        field(text(R.string.expiry_date_hint)).setText("12/35");
        field(text(R.string.bt_cvv)).setText("123");
        // Settles after typing so the entered values are processed before the add button is
        // tapped.
        driver.settle();
        driver.tapText(text(R.string.button_add_card));
    }

    @Test
    public void aCardIsAddedOnThePaymentMethodScreenAndRemoved() throws Exception {
        // the account hub (the home's avatar), then its payment methods
        driver.tap("avatar");
        driver.tapText(text(R.string.menu_payments));

        // the sheet reads its title and what it is for, the fields by their hints, then the buttons
        driver.tapText(text(R.string.add_payment_method));
        // The newest dialog root is the add-card sheet just opened, so the list is read from the
        // last root.
        List<View> sheets = AppDriver.dialogRoots(home);
        assertEquals(java.util.Arrays.asList(text(R.string.add_payment_method), text(R.string.register_card_explanation),
                        text(R.string.acc_label_card_number), text(R.string.expiry_date_hint), text(R.string.bt_cvv),
                        text(R.string.button_add_card), text(R.string.register_card_scan), text(R.string.cancel)),
                read(sheets.get(sheets.size() - 1), new java.util.ArrayList<>()));
        driver.tapText(text(R.string.cancel));

        // This number differs from the accepted one only in its last digit, and the screen must
        // show "Card problem". buttonOne closes that dialog before the next attempt.
        enterCard("4444 3333 2222 1112");
        assertTrue(shown().toString(), shown().contains("Card problem"));
        click("buttonOne");

        enterCard("4444 3333 2222 1111");
        // The added card appears with "1111" somewhere in the shown texts.
        assertTrue(shown().toString(), shown().toString().contains("1111"));

        // Removal asks for confirmation. buttonOne confirms it, after which the empty state shows
        // and the digits are gone.
        click("removePaymentMethod");
        click("buttonOne");
        assertTrue(shown().toString(), shown().contains("No payment method"));
        assertTrue(shown().toString(), !shown().toString().contains("1111"));
    }

    @Test
    public void autoTopUpIsTurnedOnAndTheOfferedTopUpIsMade() throws Exception {
        // showSwitch(false) opens the payment method screen the way the navigator does, without
        // passing through the account hub.
        home.getNavigator().showSwitch(false);
        driver.settle();
        enterCard("4444 3333 2222 1111");

        // Turning the switch on asks for confirmation, which buttonTwo accepts.
        click("autoTopupSwitch");
        click("buttonTwo");
        // the balance is under the trigger, so the screen offers to top up now
        assertTrue(shown().toString(), shown().contains("Top up now"));
        // buttonTwo accepts the offered top-up, after which a notice that the money was added
        // appears.
        click("buttonTwo");
        assertTrue(shown().toString(), shown().toString().contains("has been added to your balance"));

        // back on the home and into payments again: the switch shows the server's state
        click("buttonOne");
        driver.back();
        home.getNavigator().showSwitch(false);
        driver.settle();
        assertTrue(((android.widget.CompoundButton) driver.view("autoTopupSwitch")).isChecked());
    }

    @Test
    public void theHomeShowsTheBalanceAndTopsUpTheAmountChosenInItsDialog() throws Exception {
        home.getNavigator().showSwitch(false);
        driver.settle();
        enterCard("4444 3333 2222 1111");
        driver.back();
        // With a card saved and no top-up yet, the home's balance reads £0.00.
        assertTrue(shown().toString(), shown().contains("£0.00"));

        click("accBalanceContainer");
        // Tapping the balance opens the top-up dialog, which offers £20 among its amounts;
        // choosing £50 makes the home show £50.00.
        assertTrue(shown().toString(), shown().contains("£20"));
        driver.tapText("£50");
        assertTrue(shown().toString(), shown().contains("£50.00"));
        // The balance is then read back from the server. The user is fetched through ApiClient,
        // driver.settle is pumped until the call emits or fails, and the stored balance must be
        // 50.0 within 0.001.
        io.reactivex.observers.TestObserver<com.dorvono.peppersdk.model.users.User> onServer = client.ApiClient.getInstance()
                .getUser(((com.elnono.tenants.tenantname.TenantApplication) driver.app()).getStorageHelper().getUserId()).test();
        while (onServer.valueCount() == 0 && onServer.errorCount() == 0) driver.settle();
        assertEquals(50.0, onServer.values().get(0).getBalance(), 0.001);
    }
}
