/*
 * Runs the whole 3-D Secure payment path from the home screen: the user adds a card on the payment
 * method screen, opens St Paul's menu, adds a croissant and pays. The Cardinal challenge outcome
 * is static; the test leaves it at its failing state for the first attempt and switches it to
 * success before the second. tearDown puts the failing outcome back before stopping the Ordering,
 * so the next test starts from the same state.
 */
package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import app.menu.Product;
import app.preorder.menu.PreOrderMenuFragment;

import com.cardinalcommerce.cardinalmobilesdk.Cardinal;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.ShadowAppResources;

/**
 * From the app's start: a card saved on the payment method screen pays an order ahead from
 * the menu's basket; the server lets the payment through only after the card's 3-D Secure challenge,
 * which the app runs (a failed challenge is shown, and the order is not placed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class PayOrderThreeDSFromStartTest {
    private Ordering user;

    @Before
    public void setUp() throws Exception {
        user = new Ordering();
        user.driver.home();
    }

    @After
    public void tearDown() {
        // The outcome is static, so it is reset here whether the test passed or not.
        Cardinal.setChallengeOutcome(CardinalActionCode.FAILURE);
        user.stop();
    }



    @Test
    public void anOrderIsPaidWithTheSavedCardThroughThe3DSecureStep() throws Exception {
        MainActivity home = (MainActivity) user.driver.current();
        // the card is saved on the payment method screen that the home's navigator opens
        home.getNavigator().showSwitch(false);
        user.driver.settle();
        user.driver.tap("addPaymentMethod");
        ((EditText) AppDriver.findByIdName(home, "cardNumberEt")).setText("4444 3333 2222 1111");
        ((EditText) AppDriver.findByIdName(home, "expEt")).setText("12/35");
        ((EditText) AppDriver.findByIdName(home, "cvvEt")).setText("123");
        user.driver.tap("addCardBtn");
        // Back closes the payment method screen and returns to the home's order button.
        home.onBackPressed();
        user.driver.settle();
        // the home's order button, then the café from the list that it opens
        user.driver.tapText("Order ahead");
        user.driver.tapText("Blue Owl St Paul's");
        // the category picker opens over the menu at first; tapping the dimmed menu closes it
        if (AppDriver.findByIdName(user.driver.current(), "contentOverlay") != null) user.driver.tap("contentOverlay");
        PreOrderOC2Activity screen = (PreOrderOC2Activity) user.driver.current();
        // The product is opened through the presenter; two new views that are not attached to any
        // layout fill the view parameters.
        user.fragment(PreOrderMenuFragment.class).getPresenter().openProduct(croissant(screen.getPreOrderUseCase()),
                new View(screen), new View(screen));
        user.driver.settle();
        user.driver.tap("addToBasket");
        user.driver.tap("incViewBasketButton");
        // the checkout names the saved card: its brand's logo and its last four digits
        assertTrue(user.texts().toString(), user.texts().contains("∗∗∗∗ ∗∗∗∗ ∗∗∗∗ 1111"));
        // The drawable must have been created from the Visa logo resource.
        assertEquals(com.elnono.tenants.blueowlcoffee.R.drawable.ic_visa_logo, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) user.driver.view("selectedPaymentMethodIv")).getDrawable()).getCreatedFromResId());
        // the server asks for the card's challenge (E-ORD-0354); the cardholder fails it first
        user.driver.tap("payBtn");
        user.driver.tap("buttonOne");
        user.driver.tap("buttonOne");
        assertTrue(user.texts().toString(), user.texts().contains("Authentication failed"));
        // Dismissing the failure dialog brings payBtn back for the second attempt.
        user.driver.tap("buttonOne");

        // then passes it, and the order goes through
        Cardinal.setChallengeOutcome(CardinalActionCode.SUCCESS);
        user.driver.tap("payBtn");
        user.driver.tap("buttonOne");
        user.driver.tap("buttonOne");
        assertTrue(user.texts().toString(), user.texts().contains("Your order 101 has been placed. We charged your card."));
    }

    private static Product croissant(PreOrderUseCase useCase) {
        // blockingFirst waits for the first filtered menu and searches every category for the id
        // "croissant"; none gives an AssertionError.
        for (List<Product> products : useCase.getFilteredMenuCategories().blockingFirst().values()) {
            for (Product product : products) if ("croissant".equals(product.getProductId())) return product;
        }
        throw new AssertionError("no croissant on the menu");
    }
}
