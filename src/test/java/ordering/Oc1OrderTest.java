package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorvono.peppersdk.model.locations.Location;
import com.elnono.tenants.tenantname.features.preorder.PreOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.basket.BasketFragment;
import app.basket.BasketPresenterImpl;
import app.menu.Product;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import org.robolectric.util.ReflectionHelpers;
import app.preorder.PreorderFragment;
import app.preorder.PreorderPresenterImpl;
import client.ApiClient;
import events.AppEvents;
import com.dorvono.peppersdk.model.order.Order;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.observers.TestObserver;

/** Issue 10: the first ordering generation, for a location whose settings choose it. */
@RunWith(RobolectricTestRunner.class)
public class Oc1OrderTest {
    private Ordering user;

    @Before
    public void setUp() throws Exception {
        user = new Ordering();
    }

    @After
    public void tearDown() {
        user.stop();
    }

    public static class Completed {
        volatile Order order;

        @Subscribe
        public void onCompleted(AppEvents.CompletedOrderEvent event) {
            order = event.order;
        }
    }

    @Test
    public void ordersFromTheOc1MenuAndSeesTheOrderTrackedToCompletion() throws Exception {
        PreorderFragment menu = openBasket();
        assertTrue(user.texts().toString(), user.texts().contains("£5.30"));
        // Prepaid: the balance is topped up first, then the order is confirmed and placed.
        user.tap("checkoutButton");
        user.tap("buttonOne");
        user.tap("buttonOne");
        user.tap("checkoutButton");
        user.tap("buttonOne");
        assertTrue(user.texts().toString(), user.texts().contains("Preorder success"));
        // The stand-in server completes the order a few seconds later; the tracker reads it again.
        Thread.sleep(5000);
        menu.getEventBus().post(new AppEvents.InvalidateOrderRequestEvent());
        user.driver.settle();
        assertEquals("COMPLETED", completed.order.getState());
    }

    /** Tax is worked out on the device from the menu's schemes: exclusive adds, inclusive nets off, never below nothing. */
    @Test
    public void taxOfTheMenusSchemesIsAddedOnlyWhenItNetsPositive() throws Exception {
        Map<String, JsonObject> locations = ReflectionHelpers.getField(user.server.state(), "locations");
        JsonObject menu = locations.get("loc-stpauls").getAsJsonObject("menu");
        menu.add("options", JsonParser.parseString("{\"tags\": [], \"taxSchemes\": ["
                + "{\"id\": \"vat\", \"inclusive\": false, \"rates\": [{\"name\": \"EAT_IN\", \"value\": 0.5}, {\"name\": \"TAKE_AWAY\", \"value\": 0.2}]},"
                + "{\"id\": \"incl\", \"inclusive\": true, \"rates\": [{\"name\": \"TAKE_AWAY\", \"value\": 0.2}]}]}"));
        menu.getAsJsonArray("categories").get(1).getAsJsonObject().addProperty("taxScheme", "vat");
        openBasket();
        BasketPresenterImpl basket = (BasketPresenterImpl) user.fragment(BasketFragment.class).getPresenter();
        // Croissant 2.10 at the take-away 20 %; the flat white carries no scheme.
        assertEquals(0.42, basket.calculateTaxTotal(), 1e-9);
        assertEquals(basket.getBasketSubtotal() + basket.getTipAmount() + 0.42, basket.getTotalDue(), 1e-9);

        basket.menuProvider.menu.getCategories().get(0).setTaxScheme("incl");
        // 0.42 less 20 % of the 3.20 flat white: nets negative, and the total takes none of it.
        assertEquals(-0.22, basket.calculateTaxTotal(), 1e-9);
        assertEquals(basket.getBasketSubtotal() + basket.getTipAmount(), basket.getTotalDue(), 1e-9);
    }

    private final Completed completed = new Completed();

    /** Opens the OC1 menu of St Paul's, adds a flat white and a croissant and opens the basket. */
    private PreorderFragment openBasket() throws Exception {
        user.savedCard();
        user.driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        TestObserver<Location> fetched = ApiClient.getInstance().getLocation("loc-stpauls").test();
        for (int i = 0; i < 2000 && fetched.valueCount() == 0 && fetched.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Intent intent = new Intent(user.driver.app(), PreOrderActivity.class).putExtra("location", fetched.values().get(0));
        user.open(intent);
        PreorderFragment menu = user.fragment(PreorderFragment.class);
        if (!menu.getEventBus().isRegistered(completed)) menu.getEventBus().register(completed);
        PreorderPresenterImpl presenter = (PreorderPresenterImpl) menu.getPresenter();
        for (java.util.List<Product> products : presenter.menuRepository.getAvailableItemsByCategory().values()) {
            for (Product product : products) if (!"espresso".equals(product.getProductId())) presenter.addToBasket(product);
        }
        menu.getNavigationCallback().showPreorderLocation(fetched.values().get(0));
        user.driver.settle();
        return menu;
    }
}
