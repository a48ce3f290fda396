/*
 * Checks the JSON that GooglePayRequests builds for the Google Pay API from a
 * TenantSettingsManager read from the app's resources. setUp creates settings with a plain
 * Application and its own shared preferences, then each test builds one request and reads its
 * fields. The payment data request carries the amount, currency, card networks and gateway
 * tokenization; the ready-to-pay request carries only the cards.
 */
package payment.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Google Pay API requests that the app builds from the tenant's settings (the shipped
 * provider is Torbetix).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePayRequestsTest {
    private TenantSettingsManager settings;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The second constructor argument is null; settings come from the resources and this
        // preferences store.
        settings = new TenantSettingsManager(new LocalizedResources(context), null,
                new PreferencesStore(context.getSharedPreferences("google_pay_test", Context.MODE_PRIVATE), new Gson()));
    }

    @Test
    public void thePaymentDataRequestChargesTheExactAmountWithTheTenantsGateway() throws Exception {
        // 1999 cents should appear as totalPrice "19.99".
        JSONObject request = GooglePayRequests.INSTANCE.getPaymentDataRequest(1999, settings);

        assertEquals(2, request.getInt("apiVersion"));
        assertEquals(0, request.getInt("apiVersionMinor"));
        JSONObject transaction = request.getJSONObject("transactionInfo");
        assertEquals("19.99", transaction.getString("totalPrice"));
        assertEquals("FINAL", transaction.getString("totalPriceStatus"));
        assertEquals("COMPLETE_IMMEDIATE_PURCHASE", transaction.getString("checkoutOption"));
        assertEquals("GBP", transaction.getString("currencyCode"));
        assertEquals("GB", transaction.getString("countryCode"));
        assertTrue(request.getBoolean("emailRequired"));
        assertEquals("Blue Owl Coffee", request.getJSONObject("merchantInfo").getString("merchantName"));
        // The merchant info names the merchant but carries no merchantId.
        assertFalse(request.getJSONObject("merchantInfo").has("merchantId"));

        JSONArray methods = request.getJSONArray("allowedPaymentMethods");
        assertEquals(1, methods.length());
        JSONObject card = methods.getJSONObject(0);
        assertEquals("CARD", card.getString("type"));
        JSONObject parameters = card.getJSONObject("parameters");
        // Array order matters here, as the JSON text is compared whole.
        assertEquals("[\"PAN_ONLY\",\"CRYPTOGRAM_3DS\"]", parameters.getJSONArray("allowedAuthMethods").toString());
        assertEquals("[\"VISA\",\"MASTERCARD\",\"AMEX\"]", parameters.getJSONArray("allowedCardNetworks").toString());
        assertTrue(parameters.getBoolean("billingAddressRequired"));
        assertEquals("MIN", parameters.getJSONObject("billingAddressParameters").getString("format"));
        JSONObject tokenization = card.getJSONObject("tokenizationSpecification");
        assertEquals("PAYMENT_GATEWAY", tokenization.getString("type"));
        assertEquals("torbetix", tokenization.getJSONObject("parameters").getString("gateway"));
    }

    @Test
    public void theReadyToPayRequestAsksForTheSameCardsWithoutTokenization() throws Exception {
        JSONObject request = GooglePayRequests.INSTANCE.getIsReadyToPayRequest(settings);

        assertEquals(2, request.getInt("apiVersion"));
        JSONObject card = request.getJSONArray("allowedPaymentMethods").getJSONObject(0);
        assertEquals("CARD", card.getString("type"));
        assertEquals("[\"VISA\",\"MASTERCARD\",\"AMEX\"]", card.getJSONObject("parameters").getJSONArray("allowedCardNetworks").toString());
        // Neither tokenization nor transaction info belong in the ready-to-pay request.
        assertFalse(card.has("tokenizationSpecification"));
        assertFalse(request.has("transactionInfo"));
    }

    @Test
    public void amountsInCentsAreWrittenWithTwoDecimals() {
        // Cents become two decimals: 5 gives "0.05", 100 gives "1.00", 123456 gives "1234.56".
        assertEquals("0.05", GooglePayRequests.INSTANCE.formatAmount(5));
        assertEquals("1.00", GooglePayRequests.INSTANCE.formatAmount(100));
        assertEquals("1234.56", GooglePayRequests.INSTANCE.formatAmount(123456));
    }
}
