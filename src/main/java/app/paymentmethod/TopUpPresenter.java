/*
 * Drives the payment-method screen by turning taps into calls on PaymentMethodManager,
 * TopUpManager and PepperRepository, whose results come back through static callbacks at the end
 * of the class. Each subscription is handed to addDisposable. Each change to the screen is a
 * Function1 on SplitOrderView passed to runOnView, either a shared singleton action or an
 * anonymous class that captures the error, amount or toggle state. The card stored in
 * PreferencesStore is the shared state: it seeds paymentMethodSubject, supplies the method type
 * for top-ups and the card for auto top-up, and is saved again after a successful auto top-up
 * change. The add-card action and card removal first require that PreferencesStore reports no open
 * tab.
 */
package app.paymentmethod;

import kotlin.jvm.internal.Intrinsics;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.AnalyticsTracker;
import app.payment.ProgressDialogHelper;
import app.payment.LocalizedResources;
import app.util.Optional;

import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.users.User;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeoutException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TopUpPresenter extends PaymentMethodPresenter {
    public final PepperRepository sdkHelper;

    public final PreferencesStore storageHelper;

    public final TopUpManager topUpManager;

    public final TenantSettingsManager configDataManager;

    public final LocalizedResources resourceManager;

    public final PaymentMethodManager paymentMethodManager;


    /**
     * Holds the current card wrapped in Optional, and a new subscriber receives the latest value
     * at once. A successful add pushes Optional.of(card) and a successful removal pushes
     * Optional.empty(), but an auto top-up change pushes nothing, even though it rewrites the
     * stored card.
     */
    public final BehaviorSubject<Optional<Card>> paymentMethodSubject;

    public TopUpPresenter(
            PepperRepository sdkHelper,
            PreferencesStore storageHelper,
            TopUpManager topUpManager,
            ProgressDialogHelper loadingManager,
            TenantSettingsManager configDataManager,
            LocalizedResources resourceManager,
            PaymentMethodManager paymentMethodManager) {
        super();
        // The argument checks run before any field is set, so a null dependency fails at
        // construction rather than later inside a callback.
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(topUpManager, "topUpManager");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(paymentMethodManager, "paymentMethodManager");
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.topUpManager = topUpManager;
        this.configDataManager = configDataManager;
        this.resourceManager = resourceManager;
        this.paymentMethodManager = paymentMethodManager;
        // Seeded from the stored card, so subscribers see the existing card before any add or
        // remove happens.
        BehaviorSubject subject =
                BehaviorSubject.createDefault(
                        Optional.Companion.of(
                                storageHelper.getPaymentCard())
                );
        Intrinsics.checkNotNullExpressionValue(subject,
                "createDefault<Optional<Card?>>(Optional.of(storageHelper.registeredPaymentMethod))");
        paymentMethodSubject = subject;
    }


    @Override
    public BehaviorSubject<Optional<Card>> getPaymentMethodSubject() {
        return this.paymentMethodSubject;
    }


    // Payment methods cannot be changed while a tab is open.
    public final boolean checkPaymentTabClosed() {
        // Returns false after showing the localized tab-open error, and callers then skip their
        // action; true means no tab is open and the caller may go ahead. Both onAddPaymentTapped
        // and removePaymentMethod check this first.
        if (this.storageHelper.hasTab()) {
            runOnView(
                    new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            applyToView((SplitOrderView) obj);
                            return Unit.INSTANCE;
                        }

                        public void applyToView(SplitOrderView $this$runOnView) {
                            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
                            // The anonymous class reaches the outer resourceManager through the
                            // static getResourceManager accessor.
                            $this$runOnView.showError(
                                    TopUpPresenter.getResourceManager(
                                            TopUpPresenter.this).getString(
                                            com.elnono.tenants.blueowlcoffee.R.string.error_remove_payment_method_tab_open));
                        }
                    }

            );
            return false;
        }
        return true;
    }

    @Override
    public void onAddPaymentTapped() {
        if (this.checkPaymentTabClosed()) {
            // The add-card action runs only when no tab is open; a refusal has already shown its
            // error inside checkPaymentTabClosed.
            this.runOnView((Function1) ShowCardDialogAction.INSTANCE);
        }
    }

    @Override
    public void topUp() {
        // The event is logged before the request is made, so it is recorded even when the top-up
        // later fails.
        AnalyticsTracker.INSTANCE.logEvent("Dialog_Topup_Now_Button_Tapped");
        // The amount is read once and captured by the success callback, so the message shows the
        // amount that was requested. For example, a default of 20 sends topUp(type, 20) and
        // success calls showCount(20).
        int amount = this.configDataManager.getTopupAmountDefault();
        // The method type comes from the card stored at the moment of the tap, not from the value
        // in paymentMethodSubject.
        Disposable disposable = this.topUpManager.topUp(this.storageHelper.getPaymentCard().getMethodType(), amount)
                .subscribe(
                        () -> TopUpPresenter.onTopUpSuccess(TopUpPresenter.this, amount),
                        error -> onTopUpError(TopUpPresenter.this, error
                        )
                );
        Intrinsics.checkNotNullExpressionValue(disposable,
                "topUpManager.topUp(storageHelper.registeredPaymentMethod.methodType, amount)\n                .subscribe({ runOnView { showTopUpSuccess(amount) } },\n                        { error: Throwable ->\n                            if (error is TopUpTimeoutError) {\n                                runOnView { showTopUpTimeOut() }\n                            } else {\n                                runOnView { showTopUpError(error.message) }\n                            }\n                        })");
        // The subscription is registered with the base presenter's addDisposable, like every other
        // request in this class.
        this.addDisposable(disposable);
    }

    @Override
    public void removePaymentMethod() {
        if (this.checkPaymentTabClosed()) {
            // Completion of prepareProcessor is what counts as removal here: onRemoveCardSuccess
            // pushes Optional.empty() into the subject, and an error prints its stack trace and
            // shows the message.
            Disposable disposable =
                    this.paymentMethodManager.prepareProcessor().subscribe(
                            () -> TopUpPresenter.onRemoveCardSuccess(TopUpPresenter.this),
                            error -> onRemoveCardError(TopUpPresenter.this, error
                            )
                    );
            Intrinsics.checkNotNullExpressionValue(disposable,
                    "paymentMethodManager.removePaymentMethod()\n                .subscribe(\n                        { this.paymentMethod.onNext(Optional.absent()) },\n                        { error ->\n                            error.printStackTrace()\n                            runOnView { showRemovePaymentMethodError(error.message) }\n                        })");
            this.addDisposable(disposable);
        }
    }


    /**
     * Sends the new state for the card's id to PepperRepository, with null as the third argument.
     * On success the card object is changed and saved, and onAutoTopUpEnabled may offer a top-up.
     * On failure onAutoTopUpError shows the message and sets the toggle back to !on.
     */
    public final void setAutoTopUp(final boolean on, final Card paymentMethod) {
        Disposable disposable =
                this.sdkHelper.setAutoTopUp(on, paymentMethod.get_id(), null).subscribe(
                        () -> {
                            // The stored card records the server's new state, which the screen shows when it opens again.
                            paymentMethod.getAutoTopUp().setEnabled(on);
                            // The card is saved before the balance check, so the new flag is
                            // stored even if the view then offers a top-up.
                            this.storageHelper.savePaymentCard(paymentMethod);
                            TopUpPresenter.onAutoTopUpEnabled(on, TopUpPresenter.this);
                        },
                        error -> onAutoTopUpError(TopUpPresenter.this, on, error
                        )
                );
        Intrinsics.checkNotNullExpressionValue(disposable,
                "sdkHelper.toggleAutoTopup(on, paymentMethod._id, null)\n                .subscribe({\n                    if (on && (storageHelper.user?.balance ?: 0.0) < 10) {\n                        runOnView { showTopupNowDialog() }\n                    }\n                }, { error: Throwable ->\n                    runOnView {\n                        showAutoTopupToggleError(error.message)\n                        setAutoTopupToggleOn(!on)\n                    }\n                })");
        this.addDisposable(disposable);
    }

    @Override
    public void addPaymentMethod() {
        // obtainCard emits the new card, which onCardAdded pushes into the subject. An error is
        // handed to onAddCardError, which ignores CanceledError.
        Disposable disposable =
                this.paymentMethodManager.obtainCard().subscribe(
                        paymentMethod -> TopUpPresenter.onCardAdded(TopUpPresenter.this, paymentMethod),
                        error -> onAddCardError(TopUpPresenter.this, error));
        Intrinsics.checkNotNullExpressionValue(disposable,
                "paymentMethodManager.addPaymentMethod()\n                .subscribe(\n                        { paymentMethod.onNext(Optional.of(it)) },\n                        { error ->\n                            if (error !is PaymentMethodManager.CanceledError) {\n                                runOnView { showAddCardError(error.message) }\n                            }\n                        }\n                )");
        this.addDisposable(disposable);
    }

    @Override
    public void resetToggle() {
        // getCurrent may return null; in that case there is no view to reset and the method does
        // nothing.
        SplitOrderView view =
                this.getCurrent();
        if (view != null) {
            // Only the toggle is turned off here; no request is sent to PepperRepository.
            view.setSplitEnabled(false);
        }
    }

    @Override
    public void enableAutoTopUp() {
        // Always requests enabling, for whatever card is stored at call time.
        final Card paymentMethod =
                this.storageHelper.getPaymentCard();
        Intrinsics.checkNotNullExpressionValue(paymentMethod,
                "storageHelper.registeredPaymentMethod");
        this.setAutoTopUp(true, paymentMethod);
    }

    @Override
    public void onAutoTopUpToggled(boolean on) {
        // Switching on only hides the split dialog and sends no request; the request to enable is
        // made by enableAutoTopUp. Switching off goes straight to setAutoTopUp(false, ...) with
        // the stored card.
        if (on) {
            SplitOrderView view =
                    this.getCurrent();
            if (view != null) {
                view.hideSplitDialog();
            }
        } else {
            Card paymentMethod =
                    this.storageHelper.getPaymentCard();
            Intrinsics.checkNotNullExpressionValue(paymentMethod,
                    "storageHelper.registeredPaymentMethod");
            this.setAutoTopUp(false, paymentMethod);
        }
    }

    /**
     * A static accessor that lets the anonymous view action in checkPaymentTabClosed read the
     * outer resourceManager.
     */
    public static final LocalizedResources getResourceManager(final TopUpPresenter $this) {
        return $this.resourceManager;
    }

    /**
     * Updates only the subject; the card stored in PreferencesStore is left as it was.
     */
    public static final void onCardAdded(final TopUpPresenter this$0, final Card it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPaymentMethodSubject().onNext(Optional.Companion.of(it));
    }

    public static final void onAddCardError(
            final TopUpPresenter this$0,
            final Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A CanceledError shows nothing. Any other error is shown as a warning with its message,
        // which may be null.
        if (!(error instanceof PaymentMethodManager.CanceledError)) {
            this$0.runOnView(
                    new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            applyToView((SplitOrderView) obj);
                            return Unit.INSTANCE;
                        }

                        public void applyToView(SplitOrderView $this$runOnView) {
                            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
                            $this$runOnView.showWarning(error.getMessage());
                        }
                    }

            );
        }
    }

    /**
     * Shows the same int that was sent with the request, captured when topUp ran.
     */
    public static final void onTopUpSuccess(
            final TopUpPresenter this$0,
            final int $amount) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.runOnView(
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        applyToView((SplitOrderView) obj);
                        return Unit.INSTANCE;
                    }

                    public void applyToView(SplitOrderView $this$runOnView) {
                        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
                        $this$runOnView.showCount($amount);
                    }
                }

        );
    }

    public static final void onTopUpError(
            final TopUpPresenter this$0,
            final Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        // A timeout (TopUpManager turns socket timeouts into TimeoutException) shows the time-out
        // dialog instead of a message. Any other error shows its message, which may be null.
        if (error instanceof TimeoutException) {
            // The timeout action takes no message; it only closes the view.
            this$0.runOnView(ShowTopUpTimeoutAction.INSTANCE);
        } else {
            this$0.runOnView(
                    new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            applyToView((SplitOrderView) obj);
                            return Unit.INSTANCE;
                        }

                        public void applyToView(SplitOrderView $this$runOnView) {
                            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
                            $this$runOnView.showMessage(error.getMessage());
                        }
                    }

            );
        }
    }

    /**
     * The empty Optional tells subscribers that no card remains.
     */
    public static final void onRemoveCardSuccess(final TopUpPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPaymentMethodSubject().onNext(Optional.Companion.empty());
    }

    public static final void onRemoveCardError(
            final TopUpPresenter this$0,
            final Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The stack trace is printed before the view shows the error, so it is logged even if no
        // view is attached.
        error.printStackTrace();
        this$0.runOnView(
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        applyToView((SplitOrderView) obj);
                        return Unit.INSTANCE;
                    }

                    public void applyToView(SplitOrderView $this$runOnView) {
                        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
                        $this$runOnView.showError(error.getMessage());
                    }
                }

        );
    }

    /**
     * Runs after the card has been saved. Turning auto top-up off never opens a dialog.
     */
    public static final void onAutoTopUpEnabled(final boolean $on, final TopUpPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if ($on) {
            // Starting at 0.0 means a missing user counts as a low balance, so the top-up dialog
            // opens.
            double balance = 0.0;
            User user = this$0.storageHelper.getUser();
            if (user !=
                    null) {
                balance = user.getBalance();
            }
            // Offer an immediate top-up when the balance is low.
            if (balance < 10.0) {
                this$0.runOnView((Function1) ShowTopUpNowDialogAction.INSTANCE);
            }
        }
    }

    public static final void onAutoTopUpError(
            final TopUpPresenter this$0,
            final boolean $on,
            final Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        this$0.runOnView(
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        applyToView((SplitOrderView) obj);
                        return Unit.INSTANCE;
                    }

                    public void applyToView(SplitOrderView $this$runOnView) {
                        Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
                        $this$runOnView.showInfo(error.getMessage());
                        // Puts the toggle back to the opposite of the requested state: a failed
                        // enable leaves it off, and a failed disable leaves it on.
                        $this$runOnView.setSplitEnabled(!$on);
                    }
                }

        );
    }
}
