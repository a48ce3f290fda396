/*
 * Wraps the SDK's add and remove card calls so each one shows a loading indicator and reports
 * analytics on its outcome. removeCard reads the stored payment card, classifies it as PayPal or
 * not, and attaches the matching success or failure logging to the SDK's Completable; addCard does
 * the same with a Single and the add events. addCardFromModel converts a SavedCard into an
 * AddCardRequest and goes through addCard, so it gets the same loading and logging. The doOn hooks
 * fire only on the returned stream's events, but showLoading runs as soon as either method is
 * called.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;

import card.SavedCard;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.cards.Card;

import app.payment.AnalyticsTracker;
import app.payment.ProgressDialogHelper;

import kotlin.TuplesKt;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

public final class PaymentMethodRepository {
    /**
     * Each dependency is checked for null up front, so a missing one fails here rather than at the
     * first card operation.
     */
    public PaymentMethodRepository(PepperRepository sdkHelper, PreferencesStore storageHelper, ProgressDialogHelper uiLoadingManager) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(uiLoadingManager, "uiLoadingManager");
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.uiLoadingManager = uiLoadingManager;
    }

    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper uiLoadingManager;
    public final PreferencesStore storageHelper;


    public final Completable removeCard() {
        Card card = storageHelper.getPaymentCard();
        // Compared ignoring case, so "PayPal" or "PAYPAL" also counts; a null method type gives
        // false and is logged as a card.
        boolean isPayPal = StringsKt.equals("paypal", card.getMethodType(), true);
        // The showLoading handle is created now, while the chain is built, and isPayPal is fixed
        // here, so the logged event kind follows the card read above even if storage changes
        // before the call finishes.
        Completable completable = sdkHelper.removeCard(card.get_id(), uiLoadingManager.showLoading(R.string.progress_remove_payment_method)).doOnComplete(() -> onPaymentMethodRemoved(isPayPal)).doOnError((error) -> onRemoveCardError(isPayPal, error));
        Intrinsics.checkNotNullExpressionValue(completable, "sdkHelper.removeCard(\n            paymentMethod._id,\n            uiLoadingManager.showLoading(R.string.progress_remove_payment_method)\n        )\n            .doOnComplete {\n                AnalyticsManager.logCustomEvent(\n                    if (isPayPal)\n                        AnalyticsManager.LogKeys.PAYPAL_REMOVE_SUCCESS\n                    else\n                        AnalyticsManager.LogKeys.PAYMENT_METHOD_REMOVE_SUCCESS\n                )\n            }\n            .doOnError { error ->\n                AnalyticsManager.logCustomEvent(\n                    if (isPayPal) AnalyticsManager.LogKeys.PAYPAL_REMOVE_ERROR else AnalyticsManager.LogKeys.PAYMENT_METHOD_REMOVE_ERROR,\n                    AnalyticsManager.LogParams.PARAM_ERROR_MESSAGE to (error.message ?: \"Error\")\n                )\n            }");
        return completable;
    }

    public static final void onPaymentMethodRemoved(boolean isPayPal) {
        AnalyticsTracker.INSTANCE.logEvent(isPayPal ? "PayPal_Removed" : "Payment_Card_Removed");
    }

    public static final void onRemoveCardError(boolean isPayPal, Throwable error) {
        String message = error.getMessage();
        // A failure with a null message is logged under "Error" with the value "Error", so the
        // parameter always has text.
        AnalyticsTracker.INSTANCE.logEvent(isPayPal ? "PayPal_Remove_Failed" : "Payment_Card_Remove_Failed", TuplesKt.to("Error", message != null ? message : "Error"));
    }

    public final Single<Card> addCard(AddCardRequest addCardRequest) {
        Single<Card> single = sdkHelper.addCard(addCardRequest, uiLoadingManager.showLoading(R.string.progress_add_payment_method)).doOnSuccess((card) -> onAddCardSuccess(card)).doOnError((error) -> onAddCardError(error));
        Intrinsics.checkNotNullExpressionValue(single, "sdkHelper.addCard(\n            addCardRequest,\n            uiLoadingManager.showLoading(R.string.progress_add_payment_method)\n        )\n            .doOnSuccess { AnalyticsManager.logPaymentMethodAddSuccess() }\n            .doOnError { AnalyticsManager.logPaymentMethodAddError(it.message) }");
        return single;
    }

    public static final void onAddCardSuccess(Card card) {
        AnalyticsTracker.INSTANCE.trackPaymentMethodAddSuccess();
    }

    public static final void onAddCardError(Throwable error) {
        // Unlike the remove path, the message is passed on as is, even when it is null.
        AnalyticsTracker.INSTANCE.trackPaymentMethodAddFailed(error.getMessage());
    }

    public final Single<Card> addCardFromModel(SavedCard card) {
        Intrinsics.checkNotNullParameter(card, "card");
        // Map the saved card's provider onto the SDK's provider
        AddCardRequest.Provider provider;
        // Each SavedCard provider maps to the SDK provider of the same name; any other value
        // throws NoWhenBranchMatchedException, and a null provider fails in the switch itself.
        switch (card.getProvider()) {
            case BRAINTREE:
                provider = AddCardRequest.Provider.BRAINTREE;
                break;
            case JUDO:
                provider = AddCardRequest.Provider.JUDO;
                break;
            case SQUARE:
                provider = AddCardRequest.Provider.SQUARE;
                break;
            case STRIPE:
                provider = AddCardRequest.Provider.STRIPE;
                break;
            case TORBETIX:
                provider = AddCardRequest.Provider.TORBETIX;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The arguments are positional, so their order must match the AddCardRequest constructor.
        return addCard(new AddCardRequest(card.getLast4(), card.getType(), card.getExpires(), card.getClientToken(), provider, card.getMethodType(), card.getConsumerId(), card.getConsumerReference(), card.getCardId(), card.getToken()));
    }

}
