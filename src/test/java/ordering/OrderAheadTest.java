package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.menu.MenuV4Category;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.elnono.tenants.tenantname.TenantApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import android.view.View;

import app.menu.Product;
import app.activeorder.ActiveOrderFragment;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import app.order.model.TimeSlot;
import io.reactivex.subjects.BehaviorSubject;
import app.preorder.checkout.PreOrderCheckoutFragment;
import app.preorder.menu.PreOrderMenuFragment;
import product.ui.ProductDetailsOc2Fragment;

/** Issue 9: ordering ahead and to a table at St Paul's, through the OC2 screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderAheadTest {
    private Ordering user;

    @Before
    public void setUp() throws Exception {
        user = new Ordering();
    }

    @After
    public void tearDown() {
        user.stop();
    }

    private PreOrderOC2Activity openMenu(OrderScenario scenario, String table) throws Exception {
        Location location = new Gson().fromJson("{\"_id\":\"loc-stpauls\"}", Location.class);
        return (PreOrderOC2Activity) user.open(PreOrderOC2Activity.Companion.createIntent(
                user.driver.app(), scenario, location, table, null, null));
    }

    private static Product product(PreOrderUseCase useCase, String id) {
        for (List<Product> products : useCase.getFilteredMenuCategories().blockingFirst().values()) {
            for (Product product : products) if (id.equals(product.getProductId())) return product;
        }
        throw new AssertionError("no product " + id);
    }

    /** Opens the product from the menu, picks the options, adds it and confirms its longer preparation. */
    private void addFromDetails(PreOrderOC2Activity screen, String productId, String... options) throws Exception {
        PreOrderUseCase useCase = screen.getPreOrderUseCase();
        user.fragment(PreOrderMenuFragment.class).getPresenter()
                .openProduct(product(useCase, productId), new View(screen), new View(screen));
        user.driver.settle();
        ProductDetailsOc2Fragment details = user.fragment(ProductDetailsOc2Fragment.class);
        Product chosen = ((BehaviorSubject<Product>) details.getPresenter().observeProduct()).getValue();
        if (options.length > 0) chosen.getModifiers().get(0).setSelectedOptions(Arrays.asList(options));
        user.tap("addToBasket");
        if (user.texts().contains("Preorder prep time confirmation")) user.tap("buttonOne");
    }

    /** Opens the basket from the menu and pays with the saved card, confirming the tip and the order. */
    private List<String> checkOut() throws Exception {
        user.fragment(PreOrderMenuFragment.class).getPresenter().openBasket();
        user.driver.settle();
        user.tap("payBtn");
        user.tap("buttonOne");
        user.tap("buttonOne");
        return user.texts();
    }

    @Test
    public void ordersTwoProductsAheadForATimeSlotAndSeesTheActiveOrder() throws Exception {
        user.savedCard();
        PreOrderOC2Activity screen = openMenu(OrderScenario.PREORDER, null);
        addFromDetails(screen, "flat-white", "oat");
        addFromDetails(screen, "croissant");
        // 3.20 + 0.40 oat milk + 2.10, and the default 10 % tip.
        List<String> shown = checkOut();
        assertTrue(shown.toString(), shown.contains("Confirm and pay £6.27"));
        assertTrue(shown.toString(), shown.contains("Your order 101 has been placed. We charged your card."));
        OrderV4 active = ((TenantApplication) user.driver.app()).getStorageHelper().getCurrentPreOrder();
        assertEquals(2, active.getOrderItems().size());
        user.tap("buttonOne");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theChosenTimeSlotReachesTheOrderAndTheActiveOrderScreen() throws Exception {
        user.savedCard();
        PreOrderOC2Activity screen = openMenu(OrderScenario.PREORDER, null);
        // St Paul's is open and serves slots: as soon as possible first, then the stand-in's quarter hours.
        List<TimeSlot> slots = screen.getPreOrderUseCase().getAvailableTimeSlots().getValue();
        assertEquals(TimeSlot.Companion.getASAP(), slots.get(0));
        assertEquals(9, slots.size());
        screen.getPresenter().selectTimeSlot(slots.get(3));
        addFromDetails(screen, "croissant");
        checkOut();
        OrderV4 active = ((TenantApplication) user.driver.app()).getStorageHelper().getCurrentPreOrder();
        assertEquals(slots.get(3).getStart().getTimeInMillis(), active.getOrderTimeSlot().getStart().getTime());
        // From the start, the home screen shows the active order.
        user.tap("buttonOne");
        user.driver.launch(user.driver.launcherIntent());
        user.driver.follow();
        user.tap("gdpr_use_data");
        user.tap("submit");
        MainActivity home = (MainActivity) user.driver.follow();
        home.getNavigator().showOrder(active);
        user.driver.settle();
        user.fragment(ActiveOrderFragment.class);
        assertTrue(user.texts().toString(), user.texts().contains("Order 101"));
        assertTrue(user.texts().toString(), user.texts().stream().anyMatch(t -> t.startsWith("Ready at ")));
    }

    @Test
    public void ordersToATable() throws Exception {
        user.savedCard();
        PreOrderOC2Activity screen = openMenu(OrderScenario.ORDER_TO_TABLE, "12");
        addFromDetails(screen, "croissant");
        List<String> shown = checkOut();
        assertTrue(shown.toString(), shown.contains("Your order 101 is on its way to your table. We charged your card."));
        assertEquals("12", ((TenantApplication) user.driver.app()).getStorageHelper().getCurrentOtt().getDeliveryLocation());
    }

    @Test
    public void moreMilksThanTheModifierAllowsAreNotAdded() throws Exception {
        PreOrderOC2Activity screen = openMenu(OrderScenario.PREORDER, null);
        addFromDetails(screen, "flat-white", "whole", "oat");
        assertTrue(screen.getPreOrderUseCase().getBasketItemsStream().getValue().isEmpty());
        user.fragment(ProductDetailsOc2Fragment.class);
    }

    @Test
    public void emptyBasketAndClosedTimeGetTheAppsMessages() throws Exception {
        Map<String, JsonObject> locations = ReflectionHelpers.getField(user.server.state(), "locations");
        // Without slots, only as soon as possible is left, and the closed location has none.
        locations.get("loc-stpauls").getAsJsonObject("settings").addProperty("timeSlotsEnabled", false);
        PreOrderOC2Activity screen = openMenu(OrderScenario.PREORDER, null);
        user.fragment(PreOrderMenuFragment.class).getPresenter().openBasket();
        user.driver.settle();
        assertTrue(user.texts().toString(), user.texts().contains("Basket empty"));
        screen.finish();

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        JsonObject hours = new JsonObject();
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            hours.addProperty(day, hour < 12 ? "20:00 - 20:01" : "04:00 - 04:01");
        }
        locations.get("loc-stpauls").add("openingHours", hours);
        screen = openMenu(OrderScenario.PREORDER, null);
        user.fragment(PreOrderMenuFragment.class).getPresenter().addProductToBasket(product(screen.getPreOrderUseCase(), "banana-bread"), 1);
        user.driver.settle();
        assertTrue(user.texts().toString(), user.texts().contains("This time slot is no longer available."));
        assertTrue(user.texts().toString(), user.texts().contains("Location closed error."));
        assertTrue(screen.getPreOrderUseCase().getBasketItemsStream().getValue().isEmpty());
    }
}
