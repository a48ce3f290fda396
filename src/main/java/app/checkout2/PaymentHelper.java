/*
 * Helps the checkout with payment methods: it maps each PaymentMethod2 to an icon resource and a
 * label, saves the user's tip and preferred payment method after checkout, and updates the last
 * phone number used to order. The icon and label methods only inspect a Card for CARD. Saving the
 * payment choice sends the tip to the server without waiting for a result, but stores the method
 * preference locally. updateLastUsedPhone returns a Completable that does nothing until the caller
 * subscribes.
 */
package app.checkout2;

import android.content.res.Resources;

import app.activity.feed.PreferencesStore;
import app.activity.feed.PepperRepository;
import app.payment.TipCalculator;
import app.util.AppExtensionsKt;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.PaymentMethodType;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.users.Tip;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentHelper {
    public final PepperRepository sdkHelper;

    /**
     * Source of the stored user and the local store for the preferred payment method.
     */
    public final PreferencesStore storageHelper;

    /**
     * Decides whether tipping is enabled and whether a tip is custom or already the selected one.
     */
    public final TipCalculator tipManager;

    public PaymentHelper(PepperRepository sdkHelper, PreferencesStore storageHelper, TenantSettingsManager configDataManager, TipCalculator tipManager) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(tipManager, "tipManager");

        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.tipManager = tipManager;
    }

    /**
     * Within CARD, a card whose method type is "CARD" is matched on brand without regard to case.
     * For example, "visa debit" gives the Visa logo and "amex" the Amex logo; an unknown brand or
     * a null card gives the generic card icon, and a PayPal method gives the PayPal logo.
     */
    public final int getPaymentIcon(PaymentMethod2 method, Card card) {
        Intrinsics.checkNotNullParameter(method, "method");
        switch (method) {
            case PAY_BY_BANK:
                return R.drawable.ic_pay_by_bank;
            case CARD:
                int defaultIconResId = R.drawable.ic_card;
                String cardType = card == null ? null : card.getType();
                String methodType = card == null ? null : card.getMethodType();
                if (Intrinsics.areEqual(methodType, "CARD")) {
                    if (StringsKt.equals(cardType, "VISA", true) || StringsKt.equals(cardType, "VISA_DEBIT", true) || StringsKt.equals(cardType, "VISA DEBIT", true)) {
                        return R.drawable.ic_visa_logo;
                    } else if (StringsKt.equals(cardType, "MASTERCARD", true)) {
                        return R.drawable.ic_mastercard_logo;
                    } else if (StringsKt.equals(cardType, "American Express", true) || StringsKt.equals(cardType, "AMEX", true)) {
                        return R.drawable.ic_amex_logo;
                    } else {
                        return defaultIconResId;
                    }
                } else if (Intrinsics.areEqual(methodType, "PAYPAL")) {
                    return R.drawable.ic_paypal_logo_small;
                } else {
                    return defaultIconResId;
                }
            case GPAY:
                return R.drawable.google_pay_logo_white;
            case FREE:
                return R.drawable.ic_money_off;
            default:
                // Reached only for an enum value that has no case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getPaymentLabel(PaymentMethod2 method, Resources resources, Card card) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(resources, "resources");

        String methodType;
        switch (method) {
            case PAY_BY_BANK:
                methodType = resources.getString(R.string.bill_checkout_pbba_payment_option);
                Intrinsics.checkNotNullExpressionValue(methodType, "resources.getString(R.string.bill_checkout_pbba_payment_option)");

                return methodType;
            case CARD:
                methodType = card == null ? null : card.getMethodType();
                if (Intrinsics.areEqual(methodType, "CARD")) {
                    // When the method type is "CARD", card cannot be null, because a null card
                    // makes methodType null. For example, last4 "1234" gives "∗∗∗∗ ∗∗∗∗ ∗∗∗∗
                    // 1234".
                    return Intrinsics.stringPlus("∗∗∗∗ ∗∗∗∗ ∗∗∗∗ ", card.getLast4());
                } else if (Intrinsics.areEqual(methodType, "PAYPAL")) {
                    return "PayPal";
                } else {
                    return "N/A";
                }
            case GPAY:
                methodType = resources.getString(R.string.bill_checkout_gpay_payment_option);
                Intrinsics.checkNotNullExpressionValue(methodType, "resources.getString(R.string.bill_checkout_gpay_payment_option)");
                return methodType;
            case FREE:
                methodType = resources.getString(R.string.bill_checkout_free_payment_option);
                Intrinsics.checkNotNullExpressionValue(methodType, "resources.getString(R.string.bill_checkout_free_payment_option)");
                return methodType;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A tip is sent as the user's new default only when tipping is enabled and the tip is neither
     * custom nor already selected. The request is subscribed and its result ignored. FREE or null
     * methods are never saved as the preferred method.
     */
    public void savePaymentChoice(CheckoutTip tip, PaymentMethod2 lastUsedPaymentMethod) {
        if (tip != null && tipManager.isTipEnabled()) {
            Tip newTip = new Tip(tip.getScheme(), tip.getValue());
            if (!(tipManager.isCustomTip(newTip) || tipManager.isSelectedTip(newTip))) {
                Single<User> updateTipStatus = sdkHelper.updateUserDefaultTip(newTip, null);
                Intrinsics.checkNotNullExpressionValue(updateTipStatus, "sdkHelper.updateUserDefaultTip(tip, null)");
                AppExtensionsKt.subscribeIgnoringSingle(updateTipStatus);
            }
        }

        if (lastUsedPaymentMethod != null && lastUsedPaymentMethod != PaymentMethod2.FREE) {
            storageHelper.savePreferredPaymentMethodAsync(mapPreferredType(lastUsedPaymentMethod));
        }
    }

    /**
     * FREE maps to CARD here, but savePaymentChoice never passes FREE.
     */
    private static PaymentMethodType mapPreferredType(PaymentMethod2 method) {
        switch (method) {
            case CARD:
            case FREE:
                return PaymentMethodType.CARD;
            case GPAY:
                return PaymentMethodType.GPAY;
            case PAY_BY_BANK:
                return PaymentMethodType.PAY_BY_BANK;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Sends an update only when the number differs from the stored user's last-used phone; a
     * missing user always counts as different. Nothing is sent until the returned Completable is
     * subscribed, and an equal number gives an already-completed Completable.
     */
    public Completable updateLastUsedPhone(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        User user = storageHelper.getUser();
        String lastUsedPhone = user == null ? null : user.getPhoneNumberLastUsedToOrder();
        if (!Intrinsics.areEqual(number, lastUsedPhone)) {
            Completable update = sdkHelper.updateUserDetails(
                    UpdateUserDetailsRequest.createLastUsedPhoneNumberRequest(number), null).ignoreElement();

            Intrinsics.checkNotNullExpressionValue(update, "{\n            sdkHelper.updateUserDetails(\n                UpdateUserDetailsRequest.createLastUsedPhoneNumberRequest(\n                    number\n                ), null\n            )\n                .ignoreElement()\n        }");
            return update;
        } else {
            Completable complete = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(complete, "{\n            Completable.complete()\n        }");
            return complete;
        }
    }
}
