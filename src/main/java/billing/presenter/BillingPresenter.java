package billing.presenter;

import app.checkout2.CheckoutAward;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutOutcome;
import app.checkout2.CheckoutPaymentInfo;
import app.checkout2.CheckoutTip;
import app.checkout2.PaymentMethod2;

import app.injection3.BaseController;

import app.util.Optional;

import io.reactivex.q_2;

import java.util.List;

/**
 * Abstract presenter for a BillingView. Subclasses supply every stream and action below.
 */
public abstract class BillingPresenter<PresenterView extends BillingView> 
	extends BaseController<PresenterView> {
	
    public abstract q_2<Boolean> observeLoading();

    public abstract io.reactivex.subjects.a_2<Boolean> displayingSubject();

    public abstract q_2<Double> observeAmount();

    public abstract q_2<Optional<CheckoutOutcome>> observeSelection();

    public abstract void clearError();

    /**
     * Takes a CheckoutAward, the element type of observeItems and observeOptionalItem.
     */
    public abstract void selectItem(final CheckoutAward data);

    /**
     * The method is passed as a CheckoutOrderNote, the element type that observeMethods lists.
     */
    public abstract void setPaymentMethod(final CheckoutOrderNote method);

    public abstract void submit();

    /**
     * Takes a PaymentMethod2, the element type of observeDebts and observeOptionalDebt.
     */
    public abstract void selectDebt(final PaymentMethod2 data);

    public abstract void setSearchQuery(final String query);

    public abstract void setEnabled(final boolean enabled);

    /**
     * Pairs a bill with the shouldCheckout flag.
     */
    public abstract void setPaymentState(final CheckoutTip order, final boolean shouldCheckout);

    public abstract q_2<Boolean> observeSubmitting();

    /**
     * Answers synchronously, unlike the observe streams.
     */
    public abstract boolean isReady();

    public abstract q_2<Boolean> observeValid();

    public abstract q_2<List<CheckoutAward>> observeItems();

    public abstract q_2<List<PaymentMethod2>> observeDebts();

    public abstract q_2<List<CheckoutTip>> observeBills();

    public abstract io.reactivex.subjects.a_2<Boolean> confirmSubject();

    public abstract q_2<List<CheckoutOrderItem>> observeOffers();

    public abstract q_2<String> observeTitle();

    public abstract q_2<List<CheckoutOrderNote>> observeMethods();

    public abstract q_2<List<CheckoutPaymentInfo>> observeCards();

    public abstract q_2<Double> observeTotal();

    public abstract q_2<Optional<CheckoutAward>> observeOptionalItem();

    public abstract q_2<Optional<PaymentMethod2>> observeOptionalDebt();

    public abstract q_2<Optional<CheckoutTip>> observeOptionalBill();

    public abstract io.reactivex.subjects.a_2<Double> totalSubject();

}
