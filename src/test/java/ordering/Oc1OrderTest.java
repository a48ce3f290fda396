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

import app.menu.Product;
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
        Completed completed = new Completed();
        menu.getEventBus().register(completed);
        PreorderPresenterImpl presenter = (PreorderPresenterImpl) menu.getPresenter();
        for (java.util.List<Product> products : presenter.menuRepository.getAvailableItemsByCategory().values()) {
            for (Product product : products) if (!"espresso".equals(product.getProductId())) presenter.addToBasket(product);
        }
        menu.getNavigationCallback().showPreorderLocation(fetched.values().get(0));
        user.driver.settle();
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
}
