/*
 * Checks BasketAward and Award arithmetic on SDK models parsed from JSON with Gson, with no
 * screens and a plain Application. adjustment builds one award adjustment, always for award-7, and
 * each test reads totals or the adjustment sent back from it.
 */
package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.order.model.BasketAward;

import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An award in the basket is worth its value plus the tax it adds, for each unit; sending the
 * basket back to the order carries only which award and how many.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketAwardTest {

    /**
     * The doubles are written into the JSON with Java's default formatting, e.g. 2.50 becomes 2.5.
     */
    private static OrderV4Adjustment adjustment(double value, double tax, int quantity) {
        return new Gson().fromJson("{\"id\":\"adj-1\",\"awardId\":\"award-7\",\"description\":\"Free coffee\",\"type\":\"AWARD\","
                + "\"value\":" + value + ",\"taxToAdd\":" + tax + ",\"quantity\":" + quantity + "}", OrderV4Adjustment.class);
    }

    @Test
    public void awardTotalIsValuePlusTaxTimesQuantity() {
        // (2.50 + 0.50) × 3 = 9.00, and with quantity 0 the total is 0.
        assertEquals(9.00, BasketAward.companion.fromAdjustment(adjustment(2.50, 0.50, 3)).getTotalValue(), 1e-9);
        assertEquals(0.00, BasketAward.companion.fromAdjustment(adjustment(2.50, 0.50, 0)).getTotalValue(), 1e-9);
    }

    /** A points award prices an item at its whole pence: 1.15 costs 115 points, not 114. */
    @Test
    public void aPointsAwardCostsTheItemsPriceInPence() {
        Award award = new Gson().fromJson("{\"_id\":\"award-7\",\"template\":\"PSEUDO_CURRENCY\"}", Award.class);
        BasketItem latte = new BasketItem.Builder().withProductId("latte").withCategoryId("coffee").withPrice(1.15)
                .withModifiers(java.util.Collections.emptyList()).build();
        // In double arithmetic 1.15 × 100 is 114.99999999999999, so truncating it would give 114.
        assertEquals(115, award.getRedemptionForProduct(latte).getQuantity());
    }

    @Test
    public void onlyAwardAndQuantityGoBackToTheOrder() {
        OrderV4Adjustment sent = BasketAward.companion.fromAdjustment(adjustment(2.50, 0.50, 2)).toOrderAdjustment();
        assertEquals("award-7", sent.getAwardId());
        assertEquals(2, sent.getQuantity());
        // The description is dropped from the adjustment sent back.
        assertNull(sent.getDescription());
    }
}
