/*
 * Checks the static CurrencyFormatter helpers against the LocalizedResources of the test
 * application. Every expected string assumes that the currency code in those resources gives the
 * pound sign.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.payment.LocalizedResources;

/**
 * Prices, balances and top-ups show in the tenant's currency (region_currencyCode); whole amounts,
 * as on the top-up buttons, round half to even.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyFormatterTest {

    @Test
    public void amountsShowInTheTenantCurrency() {
        LocalizedResources resources = new LocalizedResources(RuntimeEnvironment.getApplication());

        // Two decimal places are kept, so 12.5 shows as 12.50.
        assertEquals("£12.50", CurrencyFormatter.formatCurrency(resources, 12.5));
        assertEquals("£", CurrencyFormatter.getCurrencySymbol(resources));
        // 2.5 goes down to 2 and 3.5 goes up to 4, the nearest even whole number in each case;
        // half-up rounding would give £3 on this line.
        assertEquals("£2", CurrencyFormatter.formatWholeCurrency(resources, 2.5));
        assertEquals("£4", CurrencyFormatter.formatWholeCurrency(resources, 3.5));
    }
}
