package app.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
 * From the app's start as a signed-in user: the payment method screen that the home's navigator
 * opens: a card added in the app's card sheet (a wrong number first) and removed; auto top-up and
 * the top-up that it offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class AddCardFromStartTest {
    private StandInServer server;
    private final AppDriver driver = new AppDriver();
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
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

    private void click(String idName) throws Exception {
        AppDriver.findByIdName(home, idName).performClick();
        driver.settle();
    }

    private void enterCard(String number) throws Exception {
        click("addPaymentMethod");
        ((EditText) AppDriver.findByIdName(home, "cardNumberEt")).setText(number);
        ((EditText) AppDriver.findByIdName(home, "expEt")).setText("12/35");
        ((EditText) AppDriver.findByIdName(home, "cvvEt")).setText("123");
        driver.settle();
        click("addCardBtn");
    }

    @Test
    public void aCardIsAddedOnThePaymentMethodScreenAndRemoved() throws Exception {
        home.getNavigator().showSwitch(false);
        driver.settle();

        enterCard("4444 3333 2222 1112");
        assertTrue(shown().toString(), shown().contains("Card problem"));
        click("buttonOne");

        enterCard("4444 3333 2222 1111");
        assertTrue(shown().toString(), shown().toString().contains("1111"));

        click("removePaymentMethod");
        click("buttonOne");
        assertTrue(shown().toString(), shown().contains("No payment method"));
        assertTrue(shown().toString(), !shown().toString().contains("1111"));
    }

    @Test
    public void autoTopUpIsTurnedOnAndTheOfferedTopUpIsMade() throws Exception {
        home.getNavigator().showSwitch(false);
        driver.settle();
        enterCard("4444 3333 2222 1111");

        click("autoTopupSwitch");
        click("buttonTwo");
        // the balance is under the trigger, so the screen offers to top up now
        assertTrue(shown().toString(), shown().contains("Top up now"));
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
        assertTrue(shown().toString(), shown().contains("£0.00"));

        click("accBalanceContainer");
        assertTrue(shown().toString(), shown().contains("£20"));
        driver.tapText("£50");
        assertTrue(shown().toString(), shown().contains("£50.00"));
        io.reactivex.observers.TestObserver<com.dorvono.peppersdk.model.users.User> onServer = client.ApiClient.getInstance()
                .getUser(((com.elnono.tenants.tenantname.TenantApplication) driver.app()).getStorageHelper().getUserId()).test();
        while (onServer.valueCount() == 0 && onServer.errorCount() == 0) driver.settle();
        assertEquals(50.0, onServer.values().get(0).getBalance(), 0.001);
    }
}
