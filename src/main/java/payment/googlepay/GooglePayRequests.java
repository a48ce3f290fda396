/*
 * Builds the JSON request bodies for Google Pay, API version 2.0, from tenant settings read
 * through TenantSettingsManager. getIsReadyToPayRequest wraps the card payment method without any
 * tokenization block. getPaymentDataRequest formats the cent amount and adds the tokenized card
 * method, transaction info and merchant info. The tokenization block is chosen by the tenant's
 * payments provider, and each gateway branch reads its own merchant id setting. The methods hold
 * no state, and each call builds fresh JSON objects.
 */
package payment.googlepay;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.stripe.android.GooglePayConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayRequests {

    public static final GooglePayRequests INSTANCE = new GooglePayRequests();


    public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100.0);

    /**
     * Scale is set to 2 before dividing because divide(divisor, mode) keeps the dividend's scale:
     * 1234 becomes 1234.00 and then "12.34", and 5 gives "0.05"; at scale 0 the result would round
     * to 12.
     */
    public final String formatAmount(long cents) {
        return new BigDecimal(cents)
                .setScale(2, RoundingMode.HALF_EVEN)
                .divide(CENTS_IN_A_UNIT, RoundingMode.HALF_EVEN)
                .toString();
    }

    public final JSONArray getAuthMethods() {
        JSONArray it = new JSONArray()
                .put("PAN_ONLY")
                .put("CRYPTOGRAM_3DS");
        return it;
    }

    /**
     * Networks are added in the order VISA, MASTERCARD, AMEX, each only when the tenant enables
     * it; with none enabled the array is empty.
     */
    public final JSONArray getAllowedCardNetworks(TenantSettingsManager manager) {
        JSONArray it = new JSONArray();
        if (manager.isVisaSupported()) {
            it.put("VISA");
        }
        if (manager.isMastercardSupported()) {
            it.put("MASTERCARD");
        }
        if (manager.isAmexSupported()) {
            it.put("AMEX");
        }

        return it;
    }

    /**
     * Card method without tokenizationSpecification, as the ready-to-pay check uses it; a billing
     * address in MIN format with a phone number is required.
     */
    public final JSONObject getCardPaymentMethod(TenantSettingsManager manager) throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks(manager));
        parameters.put("billingAddressRequired", true);


        JSONObject billingAddressParamters = new JSONObject();
        billingAddressParamters.put("format", "MIN");
        billingAddressParamters.put("phoneNumberRequired", true);

        parameters.put("billingAddressParameters", billingAddressParamters);

        cardPaymentMethod.put("parameters", parameters);
        return cardPaymentMethod;
    }

    public final JSONObject getBaseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    /**
     * Extends the card method from getCardPaymentMethod with the gateway block, which the payment
     * data request needs and the ready-to-pay request leaves out.
     */
    public final JSONObject getTokenizedPaymentMethod(TenantSettingsManager manager) throws JSONException {
        JSONObject cardPaymentMethod = getCardPaymentMethod(manager);
        cardPaymentMethod.put("tokenizationSpecification", INSTANCE.getTokenizationSpecification(manager));
        return cardPaymentMethod;
    }

    public final JSONObject getTokenizationSpecification(TenantSettingsManager manager) throws JSONException {
        // The block is picked by payments provider; any other provider throws a RuntimeException,
        // and a null provider fails the enum switch with a NullPointerException.
        switch (manager.getPaymentsProvider()) {
            case STRIPE:
                return getStripeTokenization(manager);
            case TALRONO:
                return getTalronoTokenization(manager);
            case TORBETIX:
                return getTorbetixTokenization(manager);
            case SQUARE:
                return getSquareTokenization(manager);
            default:
                throw new RuntimeException("Payment Provider Not Supported");
        }
    }
    public final JSONObject getIsReadyToPayRequest(TenantSettingsManager configDataManager) {
        try {
            JSONObject baseRequest = getBaseRequest();
            baseRequest.put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod(configDataManager)));
            return baseRequest;
        } catch (JSONException e) {
            // sneakyThrow never returns; it rethrows the original JSONException unchecked, and the
            // throw here only ends the path for the compiler, so the method declares no checked
            // exception.
            throw sneakyThrow(e);
        }

    }


    public final JSONObject getTalronoTokenization(TenantSettingsManager manager) throws JSONException {
        JSONObject tokenizationSpec = new JSONObject();
        tokenizationSpec.put("type", "PAYMENT_GATEWAY");
        JSONObject it = new JSONObject();
        // The parameters object is attached before it is filled; org.json keeps the reference, so
        // the later puts still appear in the spec, as in the square and torbetix branches.
        tokenizationSpec.put("parameters", it);
        it.put("gateway", "talrono");
        it.put("gatewayMerchantId", manager.getJudoId());
        return tokenizationSpec;
    }

    public final JSONObject getMerchantInfo(TenantSettingsManager manager) throws JSONException {
        JSONObject merchantInfo = new JSONObject();
        String merch = manager.getGooglePayMerchantIdentifier();
        // merchantId is left out when the tenant has no identifier, while merchantName is always
        // written.
        if (merch != null) {
            merchantInfo.put("merchantId", merch);
        }
        merchantInfo.put("merchantName", manager.getGooglePayMerchantTitle());
        return merchantInfo;
    }

    public final JSONObject getPaymentDataRequest(long amount, TenantSettingsManager manager) throws JSONException {
        // amount is in cents, so 2599 becomes totalPrice "25.99".
        String price = this.formatAmount(amount);

        JSONObject extras = INSTANCE.getBaseRequest();

        extras.put("allowedPaymentMethods", new JSONArray().put(getTokenizedPaymentMethod(manager)));

        extras.put("transactionInfo", INSTANCE.getTransactionInfo(price, manager));
        extras.put("merchantInfo", INSTANCE.getMerchantInfo(manager));

        // Email is requested and a shipping address is not, yet the shipping parameters, with an
        // empty country list, are still sent.
        extras.put("emailRequired", true);
        extras.put("shippingAddressRequired", false);
        JSONObject shippingAddressParamters = new JSONObject();
        shippingAddressParamters.put("phoneNumberRequired", true);
        shippingAddressParamters.put("allowedCountryCodes", new JSONArray());
        shippingAddressParamters.put("phoneNumberRequired", true);

        extras.put("shippingAddressParameters", shippingAddressParamters);

        return extras;
    }

    public final JSONObject getSquareTokenization(TenantSettingsManager manager) throws JSONException {
        JSONObject tokenizationSpec = new JSONObject();
        tokenizationSpec.put("type", "PAYMENT_GATEWAY");
        JSONObject it = new JSONObject();
        tokenizationSpec.put("parameters", it);
        it.put("gateway", "square");
        it.put("gatewayMerchantId", manager.getSquareLocationId());
        return tokenizationSpec;
    }

    public final JSONObject getStripeTokenization(TenantSettingsManager manager) throws JSONException {
        String publishableKey = manager.getStripePublishableKey();
        // A missing publishable key becomes an empty string before Stripe's GooglePayConfig builds
        // the tokenization spec.
        return new GooglePayConfig(publishableKey == null ? "" : publishableKey, null).getTokenizationSpecification();
    }

    public final JSONObject getTransactionInfo(String price, TenantSettingsManager manager) throws JSONException {
        JSONObject extras = new JSONObject();
        extras.put("totalPrice", price);
        // Status and checkout option are fixed; only the country and currency codes vary by
        // tenant.
        extras.put("totalPriceStatus", "FINAL");
        extras.put("countryCode", manager.getGooglePayCountryCode());
        extras.put("currencyCode", manager.getCurrencyCode());
        extras.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return extras;
    }

    public final JSONObject getTorbetixTokenization(TenantSettingsManager manager) throws JSONException {
        JSONObject tokenizationSpec = new JSONObject();
        tokenizationSpec.put("type", "PAYMENT_GATEWAY");
        JSONObject it = new JSONObject();
        tokenizationSpec.put("parameters", it);
        it.put("gateway", "torbetix");
        // Torbetix takes its gateway merchant id from getGooglePayMerchantId, not from
        // getGooglePayMerchantIdentifier used in merchantInfo.
        it.put("gatewayMerchantId", manager.getGooglePayMerchantId());
        return tokenizationSpec;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail, and callers receive the
        // original exception type.
        throw (T) thrown;
    }

}
