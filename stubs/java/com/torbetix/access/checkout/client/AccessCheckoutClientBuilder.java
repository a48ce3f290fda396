// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
//
// The client does not reach the provider's service: it checks the card as the service would (see
// CardRules; unlike the form, the service checks the card number's check digit) and answers a valid
// card with a CARD session, an AccessCheckoutException for any other. The session is
// "<brand>-<last 4 digits>-<MMYY>-<8 hex digits>" (brand as CardBrand names it, "unknown" if none),
// for example "visa-4242-1230-0f3c9a1b", so that the platform's stand-in server can read the card it
// stands for. The answer arrives on the main thread after the call, and not at all once the
// lifecycle owner is destroyed.
package com.torbetix.access.checkout.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.torbetix.access.checkout.brand.CardBrand;
import com.torbetix.access.checkout.card.CardDetails;
import com.torbetix.access.checkout.card.SessionType;
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException;
import com.torbetix.access.checkout.result.ValidationResult;
import com.torbetix.access.checkout.session.SessionResponseListener;
import com.torbetix.access.checkout.transformer.ToCardBrandTransformer;
import com.torbetix.access.checkout.validation.CardRules;

import stubs.cards.CardCheck;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class AccessCheckoutClientBuilder {
    private String baseUrl;
    private String merchantId;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private SessionResponseListener sessionResponseListener;

    public AccessCheckoutClientBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public AccessCheckoutClientBuilder merchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public AccessCheckoutClientBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public AccessCheckoutClientBuilder lifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    public AccessCheckoutClientBuilder sessionResponseListener(SessionResponseListener sessionResponseListener) {
        this.sessionResponseListener = sessionResponseListener;
        return this;
    }

    public AccessCheckoutClient build() {
        if (baseUrl == null || merchantId == null || context == null || lifecycleOwner == null || sessionResponseListener == null) {
            throw new IllegalArgumentException("Expected base url, merchant id, context, lifecycle owner and session response listener to be provided");
        }
        final LifecycleOwner owner = lifecycleOwner;
        final SessionResponseListener listener = sessionResponseListener;
        return (cardDetails, sessionTypes) -> {
            final CardRules rules = new CardRules();
            final ValidationResult number = rules.validateCardNumber(cardDetails.getCardNumber());
            final boolean validNumber = rules.isValidCardNumber(cardDetails.getCardNumber());
            final boolean valid = validNumber
                    && rules.isValidExpiryDate(cardDetails.getExpiryDate())
                    && rules.isValidCvv(cardDetails.getCvv(), number.getBrand());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (!validNumber) {
                    listener.onError(new AccessCheckoutException("The card number is not valid."));
                } else if (!valid) {
                    listener.onError(new AccessCheckoutException("The card details are not valid."));
                } else if (!sessionTypes.contains(SessionType.CARD)) {
                    listener.onError(new AccessCheckoutException("Unsupported session types " + sessionTypes));
                } else {
                    listener.onSuccess(Collections.singletonMap(SessionType.CARD, session(number, cardDetails.getExpiryDate(), cardDetails.getCardNumber())));
                }
            });
        };
    }

    private static String session(ValidationResult number, String expiryDate, String cardNumber) {
        CardBrand brand = new ToCardBrandTransformer().transform(number);
        String digits = CardCheck.digits(cardNumber);
        return (brand == null ? "unknown" : brand.getName())
                + "-" + digits.substring(digits.length() - 4)
                + "-" + expiryDate.replace("/", "")
                + "-" + UUID.randomUUID().toString().substring(0, 8);
    }
}
