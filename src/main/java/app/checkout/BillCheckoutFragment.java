/*
 * Shows the bill checkout screen and serves as its BillCheckoutView. The fragment forwards back
 * presses and view teardown to its BasePaymentPresenter. The presenter calls back into it to close
 * the screen, show toasts, confirm a first-time tip or show a payment outcome as a dialog. The
 * toolbar title is resolved lazily from resources, since getString needs the fragment to be
 * attached to a context. New instances come from Companion.newInstance.
 */
package app.checkout;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import app.fenrotec.binding.BaseCheckoutFragment;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutTip;
import io.reactivex.Single;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.strings.StringPlaceholderData;
import app.ui.binding.NewOrderCheckoutBinding;

import com.elnono.tenants.blueowlcoffee.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import order.model.PaymentResult;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BillCheckoutFragment extends BaseCheckoutFragment<BillCheckoutView, BasePaymentPresenter, NewOrderCheckoutBinding> implements BillCheckoutView {

    /**
     * Holds the factory method for the fragment. A single Companion is created when the class
     * loads.
     */
    public static final BillCheckoutFragment.Companion Companion = new BillCheckoutFragment.Companion();
    public final String TAG = "BillCheckoutFragment";
    public final Lazy<String> title;
    public final BillCheckoutFragment self;
    /**
     * This class never assigns the field, so createItemSelectedListener returns null unless other
     * code sets this public field first.
     */
    public Function1<CheckoutOrderItem, Unit> resultListener;

    @Override
    public Function1<CheckoutOrderItem, Unit> createItemSelectedListener() {
        return this.resultListener;
    }

    @Override
    public String getToolbarTitle() {
        Lazy lazyTitle = this.title;
        return (String)lazyTitle.getValue();
    }

    @Override
    public void showPaymentResult(PaymentResult paymentResult) {
        // Each branch assigns the dialog to show. A PaymentResult subtype not handled here throws
        // NoWhenBranchMatchedException instead of showing nothing.
        Object result = null;
        // Idle and Completed both produce the card-payment success dialog with its default text.
        if (paymentResult instanceof PaymentResult.Idle) {
            // With the $default helper, mask 2 marks the second parameter as defaulted, so the
            // null passed in that slot is ignored and the default is used.
            result = CustomDialog.CustomDialogFactory.createWithDefaults$default(CustomDialog.factory, DialogType.DIALOG_TAB_PAYMENT_WITH_CARD_SUCCESSFUL, null, 2, null);
        } else {
            if (paymentResult instanceof PaymentResult.Completed) {
                result = CustomDialog.CustomDialogFactory.createWithDefaults$default(CustomDialog.factory, DialogType.DIALOG_TAB_PAYMENT_WITH_CARD_SUCCESSFUL, null, 2, null);
            } else if (paymentResult instanceof PaymentResult.Paying) {
                // Builds the card phrase from the Paying result's card network and card details.
                // This exact string is then searched for in the full message to place the bold
                // span.
                String gPayText = this.getLocalizedResources().getString(R.string.google_pay_result_placeholder, new Object[]{((PaymentResult.Paying)paymentResult).getPayment().getCardNetwork(), ((PaymentResult.Paying)paymentResult).getPayment().getCardDetails()});
                String successText = this.getLocalizedResources().getString(R.string.dialog_tab_payment_with_gpay_successful_body, new Object[]{StringPlaceholderData.FACTORY.payment(gPayText)});
                // Show the Google Pay card text in bold within the success message.
                SpannableStringBuilder resultMessage = new SpannableStringBuilder(successText);
                // The span covers the first occurrence of the card phrase. With
                // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not become bold.
                resultMessage.setSpan(new StyleSpan(Typeface.BOLD), successText.indexOf(gPayText), successText.indexOf(gPayText) + gPayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result = CustomDialog.factory.createWithTitle(DialogType.DIALOG_TAB_PAYMENT_WITH_GPAY_SUCCESSFUL, resultMessage);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        // Every branch that does not throw reaches here with a dialog. The cast is needed because
        // result is declared as Object.
        this.showDismissableDialog((CustomDialog)result);
    }

    @Override
    public void onBackRequested() {
        this.getPresenter().onCloseRequested();
    }

    @Override
    public BillCheckoutView getView2() {
        return this;
    }

    @Override
    public String getScreenName() {
        return this.TAG;
    }

    @Override
    public void close() {
        this.getNavigationCallback().goBack();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    // The bill's tip check is the checkout's first-time tip confirmation.
    @Override
    public Single<Boolean> checkPayment(CheckoutTip tip) {
        return confirmFirstTimeTip(tip);
    }


    /**
     * self is set to this in the constructor, so this returns the fragment itself.
     */
    public BillCheckoutFragment getFragment() {
        return this.self;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view, and clears the presenter's selected
        // award on every view destruction.
        this.getPresenter().clearSelectedAward();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public BillCheckoutFragment() {
        // Defers the resource lookup until getToolbarTitle first runs, when the fragment has a
        // context. Later calls reuse the cached string.
        this.title = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                return BillCheckoutFragment.this.getString(R.string.bill_checkout_title);
            }
        });
        this.self = this;
    }

    public static final class Companion {
        public final BillCheckoutFragment newInstance() {
            return new BillCheckoutFragment();
        }

        public Companion() {
        }
    }
}
