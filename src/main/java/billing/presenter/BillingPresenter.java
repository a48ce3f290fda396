/*
 * Declares, without implementing, the contract of a billing screen's presenter. The view
 * subscribes to read-only Observable streams for loading, submitting, validity, totals, lists and
 * current selections, and calls void commands to select, search, enable, submit and clear errors.
 * Optional-wrapped streams let a selection be absent without emitting null. Every behaviour,
 * including threading and what each stream first emits, is left to the concrete subclass.
 */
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

import io.reactivex.Observable;

import java.util.List;

/**
 * The view type is bounded by BillingView, so the presenter can rely on close, showToast,
 * showError and checkPayment being available on it.
 */
public abstract class BillingPresenter<PresenterView extends BillingView> 
	extends BaseController<PresenterView> {
	
    public abstract Observable<Boolean> observeLoading();

    /**
     * This, confirmSubject and totalSubject hand out a BehaviorSubject rather than an Observable,
     * so callers can push values as well as subscribe, and a new subscriber first receives the
     * latest value.
     */
    public abstract io.reactivex.subjects.BehaviorSubject<Boolean> displayingSubject();

    public abstract Observable<Double> observeAmount();

    public abstract Observable<Optional<CheckoutOutcome>> observeSelection();

    public abstract void clearError();

    public abstract void selectItem(final CheckoutAward data);

    public abstract void setPaymentMethod(final CheckoutOrderNote method);

    public abstract void submit();

    public abstract void selectDebt(final PaymentMethod2 data);

    public abstract void setSearchQuery(final String query);

    public abstract void setEnabled(final boolean enabled);

    public abstract void setPaymentState(final CheckoutTip order, final boolean shouldCheckout);

    public abstract Observable<Boolean> observeSubmitting();

    /**
     * Answers synchronously, unlike the stream returned by observeValid; callers that need later
     * changes should subscribe instead.
     */
    public abstract boolean isReady();

    public abstract Observable<Boolean> observeValid();

    public abstract Observable<List<CheckoutAward>> observeItems();

    public abstract Observable<List<PaymentMethod2>> observeDebts();

    public abstract Observable<List<CheckoutTip>> observeBills();

    public abstract io.reactivex.subjects.BehaviorSubject<Boolean> confirmSubject();

    public abstract Observable<List<CheckoutOrderItem>> observeOffers();

    public abstract Observable<String> observeTitle();

    public abstract Observable<List<CheckoutOrderNote>> observeMethods();

    public abstract Observable<List<CheckoutPaymentInfo>> observeCards();

    public abstract Observable<Double> observeTotal();

    public abstract Observable<Optional<CheckoutAward>> observeOptionalItem();

    public abstract Observable<Optional<PaymentMethod2>> observeOptionalDebt();

    public abstract Observable<Optional<CheckoutTip>> observeOptionalBill();

    public abstract io.reactivex.subjects.BehaviorSubject<Double> totalSubject();

}
