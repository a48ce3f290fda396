/*
 * Keeps the shared state of a checkout screen in RxJava BehaviorSubjects: which payment methods
 * are available and selected, the tip choices, the chosen tip and its amount, the store-as-default
 * flags, the phone number to capture and the current validation error. Subclasses supply the
 * totals, items, awards and pay(). observeStreams, run from onInitialize, wires availability flags
 * into the method list and its reconciliation, the pre-tip total into tip options and amounts, and
 * method plus phone into the validation error behind isValid. Failures go to handleCommonError,
 * which runs one view action through runOnView for each kind of error.
 */
package checkout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract;
import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract$CheckoutConditionError;
import com.elnono.tenants.tenantname.data.model.PaymentMethodType;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.error.PepperError;
import com.dorvono.peppersdk.model.users.User;

import app.util.AppExtensionsKt;
import app.util.Optional;

import app.activity.feed.PreferencesStore;

import app.checkout2.CheckoutAward;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutPaymentInfo;
import app.checkout2.PaymentMethod2;
import app.checkout2.CheckoutTip;
import app.checkout2.CheckoutValidationError;
import app.checkout2.PaymentHelper;

import app.payment.LocalizedResources;
import app.payment.TipCalculator;

import app.strings.StringPlaceholderData;

import app.util2.CredentialManager;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.injection3.BaseController;

/**
 * A base-class for the presenters of the checkout screens. Holds common functionality shared between these, like payment method and
 * tip selection, phone number validation and handling common errors.
 */
public abstract class CheckoutPresenter<PresenterView extends BaseCheckoutContract.View> extends BaseController<PresenterView> implements BaseCheckoutContract.Presenter {

    /**
     * Collaborators passed to the constructor. checkoutHelper persists the payment choice and the
     * last used phone, and storageHelper supplies the stored user, payment card and preferred
     * method type.
     */
    public final PaymentHelper checkoutHelper;
    public final PayByBankManager payByBankManager;
    public final GooglePayManager googlePayManager;
    public final PaymentMethodManager paymentMethodManager;
    public final TipCalculator tipManager;
    public final TenantSettingsManager configManager;
    public final LocalizedResources resourceManager;
    public final PreferencesStore storageHelper;
    public final CredentialManager credentialUtils;

    /**
     * Read once from tipManager at construction, so later changes to the tip setting are not seen.
     * It gates the tip-option, default-tip and store-as-default streams in observeStreams.
     */
    public final boolean tipEnabled;
    /**
     * Empty until selectDefaultTip or a user choice goes through handleTipSelected.
     */
    public final BehaviorSubject<Optional<CheckoutTip>> selectedTip;
    /**
     * This is the same subject as selectedTip, so getSelectedTip replays the current tip to every
     * new subscriber.
     */
    public final Observable<Optional<CheckoutTip>> validSelectedTipObservable;
    /**
     * Filled by buildTipOptions on each pre-tip total, and empty while that total is not positive.
     */
    public final BehaviorSubject<List<CheckoutTip>> availableTipValues;
    /**
     * Amount of the selected tip on the current pre-tip total, from computeTipAmount, or 0.0 with
     * no tip.
     */
    public final BehaviorSubject<Double> selectedTipAmount;
    /**
     * Set by canStoreTipAsDefault for each new tip. storePaymentPreferences saves the tip only
     * when this flag and storeTipAsDefault are both true.
     */
    public final BehaviorSubject<Boolean> canTipBeStoredAsDefault;
    /**
     * Written both by the user toggle and by isStoredDefaultTip. validateCheckout asks for tip
     * confirmation only while it holds false.
     */
    public final BehaviorSubject<Boolean> storeTipAsDefault;
    /**
     * The four availability flags all start false and are set in observeStreams or, for cards, by
     * addPaymentMethod. They feed availablePaymentMethods.
     */
    public final BehaviorSubject<Boolean> isGPayAvailable;
    public final BehaviorSubject<Boolean> isPBBAvailable;
    public final BehaviorSubject<Boolean> isCardPaymentAvailable;
    public final BehaviorSubject<Boolean> isFreePaymentAvailable;
    /**
     * Empty at start. reconcileSelectedMethod fills it from the stored preference and replaces it
     * whenever it drops out of availablePaymentMethods.
     */
    public final BehaviorSubject<Optional<PaymentMethod2>> selectedPaymentMethod;
    public final Observable<Optional<PaymentMethod2>> validSelectedPaymentMethodObservable;
    public final BehaviorSubject<Boolean> capturePhoneNumber;
    /**
     * Phone number typed by the user, seeded in the constructor.
     */
    public final BehaviorSubject<String> lastUsedPhoneNumber;
    /**
     * True exactly when validationError holds no error, so it follows every validatePhone result.
     */
    public final Observable<Boolean> isValid;
    /**
     * Ordered list from availableMethods over the four flags, recomputed whenever any flag
     * changes.
     */
    public final Observable<List<PaymentMethod2>> availablePaymentMethods;
    /**
     * First failing check from validatePhone, or empty when the checkout may proceed.
     */
    public final BehaviorSubject<Optional<CheckoutValidationError>> validationError;

    /**
     * Constructor initializing the subjects and dependencies
     */
    public CheckoutPresenter(
        TenantSettingsManager configDataManager,
        TipCalculator tipManager,
        GooglePayManager googlePayManager,
        PayByBankManager payByBankManager,
        PreferencesStore storageHelper,
        PaymentMethodManager paymentMethodManager,
        PaymentHelper checkoutHelper,
        LocalizedResources resourceManager,
        CredentialManager credentialUtils
    ) {
        // Each check throws at once, naming the parameter, if a dependency is null.
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(tipManager, "tipManager");
        Intrinsics.checkNotNullParameter(googlePayManager, "googlePayManager");
        Intrinsics.checkNotNullParameter(payByBankManager, "payByBankManager");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(paymentMethodManager, "paymentMethodManager");
        Intrinsics.checkNotNullParameter(checkoutHelper, "checkoutHelper");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(credentialUtils, "credentialUtils");
        this.configManager = configDataManager;
        this.tipManager = tipManager;
        this.googlePayManager = googlePayManager;
        this.payByBankManager = payByBankManager;
        this.storageHelper = storageHelper;
        this.paymentMethodManager = paymentMethodManager;
        this.checkoutHelper = checkoutHelper;
        this.resourceManager = resourceManager;
        this.credentialUtils = credentialUtils;
        this.tipEnabled = tipManager.isTipEnabled();

        //this represents the user selected tip based on the chosen tip amount
        this.selectedTip = BehaviorSubject.createDefault(Optional.Companion.empty());
        this.validSelectedTipObservable = selectedTip;
        //tip choices
        this.availableTipValues = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        //and the selected tip amount
        this.selectedTipAmount = BehaviorSubject.createDefault(0d);
        //whether the selected tip can be and should be stored as default
        this.canTipBeStoredAsDefault = BehaviorSubject.createDefault(false);
        this.storeTipAsDefault = BehaviorSubject.createDefault(false);

        //available payment methods
        this.isGPayAvailable = BehaviorSubject.createDefault(false);
        this.isPBBAvailable = BehaviorSubject.createDefault(false);
        this.isCardPaymentAvailable = BehaviorSubject.createDefault(false);
        this.isFreePaymentAvailable = BehaviorSubject.createDefault(false);

        this.selectedPaymentMethod = BehaviorSubject.createDefault(Optional.Companion.empty());
        this.validSelectedPaymentMethodObservable = selectedPaymentMethod;
        this.capturePhoneNumber = BehaviorSubject.createDefault(false);
        // The seed falls back to an empty string when no user is stored or the user has no last
        // ordering number. With capture on, validatePhone then reports the empty-number error.
        User user = storageHelper.getUser();
        String lastPhoneNumber = "";
        if (user != null) {
            String phoneNumberLastUsedToOrder = user.getPhoneNumberLastUsedToOrder();
            if (phoneNumberLastUsedToOrder != null) {
                lastPhoneNumber = phoneNumberLastUsedToOrder;
            }
        }
        this.lastUsedPhoneNumber = BehaviorSubject.createDefault(lastPhoneNumber);
        this.validationError = BehaviorSubject.createDefault(Optional.Companion.empty());
        // Optional.empty maps to true and any present error maps to false.
        this.isValid = validationError.map(it -> hasNoValidationError(it));

        // All four inputs are BehaviorSubjects with defaults, so combineLatest emits at once, and
        // the first list is empty because every flag starts false. For example, GPay true, PBB
        // true, card false and free false give [GPAY, PAY_BY_BANK].
        this.availablePaymentMethods = Observable.combineLatest(isGPayAvailable, isPBBAvailable, isCardPaymentAvailable, isFreePaymentAvailable,
            (gpay, pbb, card, free) -> availableMethods(gpay, pbb, card, free));
    }

    /** The amount to pay, tip included. */
    public abstract Observable<Double> getTotal();

    /** The amount to pay before the tip; tips are offered and computed on it. */
    public abstract Observable<Double> getPreTipTotal();

    /**
     * Supplied by the subclass. It drives validatePhone and phoneCaptureCompletable.
     */
    public abstract Observable<Boolean> getShouldCapturePhoneNumber();

    public abstract Observable<List<CheckoutOrderItem>> getCheckoutPaymentItems();

    public abstract Observable<List<CheckoutAward>> getAvailableAwards();

    public abstract Observable<Optional<CheckoutAward>> getSelectedAward();

    public abstract Observable<List<CheckoutOrderNote>> getOrderNotes();

    public abstract Observable<List<CheckoutPaymentInfo>> getPaymentInfoLines();

    public abstract void selectAward(CheckoutAward award);

    /** Starts the payment: validates the checkout conditions, then pays with the selection. */
    public abstract void pay();

    /** Whether the screen shows its loading state; the subclasses set it while work runs. */
    public final BehaviorSubject<Boolean> loadingState = BehaviorSubject.createDefault(false);

    public final void setLoadingState(boolean loading) {
        loadingState.onNext(loading);
    }

    public final BehaviorSubject<Optional<CheckoutValidationError>> getValidationError() {
        return this.validationError;
    }

    /**
     * Adds a payment method using the {@link #paymentMethodManager} and marks card payment as available on success.
     */
    @Override
    public void addPaymentMethod() {
        // On success, onAddCardSuccess turns the card flag on, which adds CARD to
        // availablePaymentMethods. On error, onAddCardError shows the message unless the user
        // canceled. The subscription is registered through addDisposable.
        Disposable disposable = paymentMethodManager.obtainCard()
            .subscribe(card -> onAddCardSuccess(this, card), error -> onAddCardError(this, error));
        addDisposable(disposable);
    }

    /**
     * Changes the currently selected payment method to the specified method, published for subscribed views.
     *
     * @param newPaymentMethod The payment method which should be selected.
     */
    @Override
    public void selectPaymentMethod(PaymentMethod2 newPaymentMethod) {
        // Reads the current choice, or null when empty, and compares by identity. Reselecting the
        // same method therefore emits nothing and does not re-run the reconciliation or validation
        // streams.
        PaymentMethod2 currentMethod = this.selectedPaymentMethod.getValue() != null ? this.selectedPaymentMethod.getValue().get() : null;
        if (currentMethod != newPaymentMethod) {
            this.selectedPaymentMethod.onNext(AppExtensionsKt.optionalOf(newPaymentMethod));
        }
    }

    /**
     * Not supported by default; subclasses that allow an order note override this method.
     *
     * @param newOrderNote The order note to set on the order
     */
    @Override
    public void setOrderNote(CheckoutOrderNote newOrderNote) {
        throw new IllegalArgumentException("Not implemented");
    }

    /**
     * Updates the phone number the user has input. It is persisted by {@link #phoneCaptureCompletable()}.
     *
     * @param newPhoneNumber The raw phone number the user has input.
     */
    @Override
    public void setPhoneNumber(String newPhoneNumber) {
        // Only a changed number is pushed, so validatePhone re-runs only on real edits.
        if (!Intrinsics.areEqual(this.lastUsedPhoneNumber.getValue(), newPhoneNumber)) {
            this.lastUsedPhoneNumber.onNext(newPhoneNumber);
        }
    }

    /**
     * Updates the phone number capture toggle.
     *
     * @param capturePhone Whether or not the user's phone number should be captured.
     */
    public final void setShouldCapturePhone(boolean capturePhone) {
        // Goes through shouldCaptureSubject, so a subclass overriding that accessor also redirects
        // this toggle.
        this.shouldCaptureSubject().onNext(capturePhone);
    }

    /**
     * For each flag from getShouldCapturePhoneNumber, switchMapCompletable drops any save still
     * running and starts saveLastUsedPhone. True saves the number held at that moment, and false
     * completes at once. Editing the number later starts no new save; only a new flag value does.
     */
    public final Completable phoneCaptureCompletable() {
        Completable completable = this.getShouldCapturePhoneNumber().switchMapCompletable(it -> saveLastUsedPhone(this, it));
        Intrinsics.checkNotNullExpressionValue(completable, "shouldCapturePhoneNumber.switchMapCompletable {\n            if (it)\n                checkoutHelper.updateLastUsedPhoneNumber(lastUsedPhoneNumber.value ?: \"\")\n            else\n                Completable.complete()\n        }");
        return completable;
    }

    @Override
    public boolean isTipEnabled() {
        return this.tipEnabled;
    }

    @Override
    public BehaviorSubject<List<CheckoutTip>> getAvailableTipValues() {
        return this.availableTipValues;
    }

    @Override
    public BehaviorSubject<Double> getSelectedTipAmount() {
        return this.selectedTipAmount;
    }

    /**
     * @return The tip selected by the user, absent if no tip was selected
     */
    @Override
    public Observable<Optional<CheckoutTip>> getSelectedTip() {
        return this.validSelectedTipObservable;
    }

    /**
     * Updates {@link #storeTipAsDefault}.
     *
     * @param storeTipForLater Whether or not the user's tip for this checkout should be stored for future visits.
     */
    @Override
    public void setStoreTipAsDefault(boolean storeTipForLater) {
        // Pushed unconditionally, even when equal, unlike the tip and phone setters, which skip
        // repeats.
        this.getStoreTipAsDefault().onNext(storeTipForLater);
    }

    /**
     * Updates the checkout tip that has been selected by the user and published to all subscribed views.
     *
     * @param newTip     The tip selected by the user.
     * @param fromViewUi Whether or not the tip is coming from user interaction on the view.
     */
    @Override
    public void handleTipSelected(CheckoutTip newTip, boolean fromViewUi) {
        Intrinsics.checkNotNullParameter(newTip, "tip");
        // Compares with equals against the current tip, or null when empty, so an equal tip emits
        // nothing and the tip-derived streams stay quiet.
        CheckoutTip currentTip = this.selectedTip.getValue() != null ? this.selectedTip.getValue().get() : null;
        if (!Intrinsics.areEqual(currentTip, newTip)) {
            this.selectedTip.onNext(AppExtensionsKt.optionalOf(newTip));
        }
    }

    @Override
    public BehaviorSubject<Boolean> getCanTipBeStoredAsDefault() {
        return this.canTipBeStoredAsDefault;
    }

    @Override
    public BehaviorSubject<Boolean> getStoreTipAsDefault() {
        return this.storeTipAsDefault;
    }

    @Override
    public final Observable<Boolean> isValidObservable() {
        return this.isValid;
    }

    @Override
    public Observable<Optional<PaymentMethod2>> getSelectedPaymentMethod() {
        return this.validSelectedPaymentMethodObservable;
    }

    @Override
    public BehaviorSubject<Boolean> shouldCaptureSubject() {
        return this.capturePhoneNumber;
    }

    @Override
    public BehaviorSubject<String> getLastUsedPhoneNumber() {
        return this.lastUsedPhoneNumber;
    }

    /**
     * Returns the stored preferred payment method if it is available, else the first available one.
     */
    public final PaymentMethod2 getPreferredPaymentMethodFromAvailable(List<? extends PaymentMethod2> available) {
        // Each branch returns the preferred method only if the list contains it; otherwise control
        // falls through to the first available method. For example, stored CARD with available
        // [GPAY, PAY_BY_BANK] gives GPAY, and an empty list gives null.
        PaymentMethodType preferredType = this.storageHelper.getPreferredPaymentMethod();
        if (preferredType == null) {
           return CollectionsKt.firstOrNull(available);
        }

        if (preferredType == PaymentMethodType.GPAY) {
            PaymentMethod2 gpayMethod = PaymentMethod2.GPAY;
            if (available.contains(gpayMethod)) return gpayMethod;
        }

        if (preferredType == PaymentMethodType.CARD) {
            PaymentMethod2 cardMethod = PaymentMethod2.CARD;
            if (available.contains(cardMethod)) return cardMethod;
        }

        if (preferredType == PaymentMethodType.PAY_BY_BANK) {
            PaymentMethod2 pbbMethod = PaymentMethod2.PAY_BY_BANK;
            if (available.contains(pbbMethod)) return pbbMethod;
        }

        return CollectionsKt.firstOrNull(available);
    }

    /**
     * Verifies the checkout conditions. If the selected tip could be stored as default but isn't, the view is asked to confirm the tip
     * first; declining fails with {@link BaseCheckoutContract$CheckoutConditionError.TipUpdateRequested}.
     *
     * @return A completable to verify the checkout conditions.
     */
    public Completable validateCheckout() {
        Optional<CheckoutTip> currentTip = this.selectedTip.getValue();
        CheckoutTip selectedTip = currentTip != null ? currentTip.get() : null;
        // Confirmation is needed only when all of these hold: no default tip is stored, a tip is
        // selected, it is not custom, its value is above zero, it matches a default tip amount,
        // and storeTipAsDefault is false. For example, with no stored default, a positive preset
        // default tip and the toggle off, the view is asked.
        if (!this.tipManager.isDefaultTipSelected() && selectedTip != null && !this.tipManager.isCustomTip(selectedTip.getScheme(), selectedTip.getValue())
                && selectedTip.getValue() > 0.0 && this.tipManager.isDefaultTipAmount(selectedTip.getScheme(), selectedTip.getValue())
                && Intrinsics.areEqual(this.getStoreTipAsDefault().getValue(), Boolean.FALSE)) {
            Completable confirmCompletable = null;
            BaseCheckoutContract.View view = this.getCurrent();
            if (view != null) {
                // The view's Single resolves to true to pay as is, which completes, or to false,
                // which fails with TipUpdateRequested; handleCommonError turns that into scrolling
                // to the tips.
                Single confirmation = view.confirmFirstTimeTip(selectedTip);
                if (confirmation != null) {
                    confirmCompletable = confirmation.flatMapCompletable((Function<Boolean, CompletableSource>) confirmed -> tipUpdateCompletable(confirmed));
                }
            }
            // With no view attached, or no Single returned, the check fails with InvalidState, for
            // which handleCommonError shows nothing.
            if (confirmCompletable == null) {
                confirmCompletable = Completable.error(new BaseCheckoutContract$CheckoutConditionError.InvalidState());
                Intrinsics.checkNotNullExpressionValue(confirmCompletable, "error(BaseCheckoutContract$CheckoutConditionError.InvalidState())");
            }

            return confirmCompletable;
        }

        // Every other case passes without asking the user.
        Completable complete = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(complete, "complete()");
        return complete;
    }

    /**
     * Publishes the specified error to all listening views via the {@link CheckoutView#showError} method.
     *
     * @param throwable            The error that has occurred.
     * @param fallbackErrorMessage The error message to show if the error is a PepperError without a message.
     */
    public final void handleCommonError(Throwable throwable, int fallbackErrorMessage) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The stack trace is printed for every error, including those that show nothing.
        throwable.printStackTrace();
        // Google Pay and Pay by Bank cancellations stop here and show no message.
        if (!(throwable instanceof GooglePayManager.PaymentCanceledException) && !(throwable instanceof PayByBankManager.PBBCanceledException)) {
            if (throwable instanceof PayByBankManager.PBBPaymentError) {
                String orderId = ((PayByBankManager.PBBPaymentError) throwable).getReceiptId();
                // A Pay by Bank failure with a null or blank receipt id gets a generic message;
                // otherwise the message quotes the receipt id.
                if (orderId == null || StringsKt.isBlank(orderId)) {
                    this.runOnView(new NoReceiptIdErrorAction());

                } else this.runOnView(new PayByBankErrorAction((PayByBankManager.PBBPaymentError) throwable));
                return;
            }

            // A declined tip confirmation scrolls the view to the tip section instead of showing
            // an error.
            if (throwable instanceof BaseCheckoutContract$CheckoutConditionError.TipUpdateRequested) {
                this.runOnView(TipUpdateRequestedAction.INSTANCE);
                return;
            }

            // InvalidState is dropped silently. A PepperError shows its own message, or the
            // fallback string when the message is null, and any other error shows the
            // unknown-error text.
            if (!(throwable instanceof BaseCheckoutContract$CheckoutConditionError.InvalidState)) {
                if (throwable instanceof PepperError) this.runOnView(new FallbackErrorAction(throwable, this, fallbackErrorMessage));
                else this.runOnView(new UnknownErrorAction());
            }
        }
    }

    @Override
    public final Observable<List<PaymentMethod2>> getAvailablePaymentMethods() {
        return this.availablePaymentMethods;
    }

    @Override
    public Observable<Optional<CheckoutValidationError>> validationErrorObservable() {
        return this.validationError;
    }

    /**
     * Stores the selected tip (if it should be stored as default) together with the selected payment method.
     */
    @SuppressLint("CheckResult")
    public final void storePaymentPreferences() {
        // take(1).singleOrError reads the current value of each stream once; with the base getters
        // all four are BehaviorSubjects, so it fires at once. pairTipWithMethod passes the tip
        // only when it can and should be stored, and saveTipAsDefault hands the pair to
        // checkoutHelper.
        Observable.combineLatest(getSelectedTip(), getSelectedPaymentMethod(), getCanTipBeStoredAsDefault(), getStoreTipAsDefault(),
                (tipOptional, methodOptional, canStore, storeAsDefault) -> pairTipWithMethod(tipOptional, methodOptional, canStore, storeAsDefault))
            .take(1L).singleOrError()
            .subscribe(pair -> saveTipAsDefault(this, pair), error -> logSaveTipError(error));
    }

    /**
     * The checkout starts by observing its streams.
     */
    @Override
    public void onInitialize() {
        observeStreams();
    }

    @Override
    public void observeStreams() {
        // Google Pay readiness is queried only when the tenant setting enables it. A readiness
        // error counts as unavailable through onErrorReturnItem(false).
        if (this.configManager.isGooglePayEnabled()) {
            Disposable gpayDisposable = this.googlePayManager.isReadyToPay().onErrorReturnItem(false).subscribe(it -> publishGPayAvailable(this, it), error -> logPaymentMethodError(error));
            Intrinsics.checkNotNullExpressionValue(gpayDisposable, "googlePayManager.isReadyToPay().onErrorReturnItem(false)\n                    .subscribe({ isGPayAvailable.onNext(it) }, { it.printStackTrace() })");
            this.addDisposable(gpayDisposable);
        } else {
            this.isGPayAvailable.onNext(false);
        }

        // Pay by Bank availability and the stored payment card are read once here and not watched
        // afterwards; addPaymentMethod updates the card flag later.
        this.isPBBAvailable.onNext(this.payByBankManager.isPayByBankAvailable());
        this.isCardPaymentAvailable.onNext(this.storageHelper.getPaymentCard() != null);
        // Every change of availability or selection re-runs reconcileSelectedMethod. Its write
        // back into selectedPaymentMethod re-enters this stream, but the new value is in the list,
        // so the second pass writes nothing.
        Disposable methodDisposable = Observable.combineLatest(this.availablePaymentMethods, this.selectedPaymentMethod, (available, selectedOptional) -> pairAvailableWithSelected(available, selectedOptional))

            .subscribe(it -> reconcileSelectedMethod(this, it), error -> logReconcileError(error));
        Intrinsics.checkNotNullExpressionValue(methodDisposable, "combineLatest(\n            availablePaymentMethods,\n            _selectedPaymentMethod\n        ) { available, selectedOptional -> available to selectedOptional.get() }\n            .subscribe({ (available, selected) ->\n                if (selected != null) {\n                    if (!available.contains(selected)) {\n                        _selectedPaymentMethod.onNext(\n                            Optional.of(\n                                getPreferredPaymentMethodFromAvailable(available) ?: available.firstOrNull()\n                            )\n                        )\n                    }\n                } else {\n                    val preferredPaymentMethod = getPreferredPaymentMethodFromAvailable(available)\n                    if (preferredPaymentMethod != null) _selectedPaymentMethod.onNext(\n                        preferredPaymentMethod.toOptional()\n                    )\n                }\n            }, { it.printStackTrace() })");
        this.addDisposable(methodDisposable);
        // A total of exactly 0.0 turns on free payment. availablePaymentMethods then becomes
        // [FREE], which moves the selection to FREE.
        Disposable freeDisposable = getTotal().subscribe(it -> publishFreeTip(this, it), error -> logFreeTipError(error));
        Intrinsics.checkNotNullExpressionValue(freeDisposable, "total.subscribe(\n                { isFreePaymentAvailable.onNext(it == 0.0) },\n                { it.printStackTrace() })");
        this.addDisposable(freeDisposable);
        // Tip options follow every pre-tip total, but the default tip is picked only from the
        // first total, so a later total never replaces a tip already chosen.
        if (this.isTipEnabled()) {
            Disposable tipOptionsDisposable = getPreTipTotal().map(it -> buildTipOptions(this, it)).subscribe(it -> publishTipOptions(this, it), error -> logTipOptionsError(error));
            Intrinsics.checkNotNullExpressionValue(tipOptionsDisposable, "preTipTotal.map { preTipTotal ->\n                if (preTipTotal > 0) {\n                    tipManager.defaultTipValues.map {\n                        CheckoutTip(\n                            it, tipManager.tipScheme, tipManager.formatTip(it),\n                            tipManager.calculateTipAmount(it, preTipTotal, tipManager.tipScheme)\n                        )\n                    }\n                } else {\n                    emptyList()\n                }\n            }.subscribe({ availableTipValues.onNext(it) }, { it.printStackTrace() })");
            this.addDisposable(tipOptionsDisposable);
            Disposable defaultTipDisposable = getPreTipTotal().take(1L).singleOrError().subscribe(it -> selectDefaultTip(this, it), error -> logDefaultTipError(error));
            Intrinsics.checkNotNullExpressionValue(defaultTipDisposable, "preTipTotal.take(1).singleOrError().subscribe({ preTipTotal ->\n                if (preTipTotal > 0 && _selectedTip.value?.get() == null) {\n                    val defaultTip = tipManager.getDefaultTipAmount()\n                    handleTipSelected(\n                        CheckoutTip(\n                            defaultTip,\n                            tipManager.tipScheme,\n                            tipManager.formatTip(defaultTip),\n                            tipManager.calculateTipAmount(\n                                defaultTip,\n                                preTipTotal,\n                                tipManager.tipScheme\n                            )\n                        ),\n                        false\n                    )\n                }\n            }, { it.printStackTrace() })");
            this.addDisposable(defaultTipDisposable);
        }

        // Runs even when tips are disabled, emitting 0.0 while no tip is selected. Each change of
        // total or tip recomputes the amount with the tip's own scheme.
        Disposable tipAmountDisposable = Observable.combineLatest(getPreTipTotal(), getSelectedTip(), (preTipTotal, tip) -> computeTipAmount(this, preTipTotal, tip))
            .subscribe(it -> publishTipAmount(this, it), error -> logTipAmountError(error));
        Intrinsics.checkNotNullExpressionValue(tipAmountDisposable, "combineLatest(preTipTotal, selectedTip, { preTipTotal, tip ->\n            if (tip.isPresent())\n                tipManager.calculateTipAmount(tip.get()!!.value, preTipTotal, tip.get()!!.scheme)\n            else {\n                0.0\n            }\n        }).subscribe({ selectedTipAmount.onNext(it) }, { it.printStackTrace() })");
        this.addDisposable(tipAmountDisposable);
        // Any change of method, phone number or capture flag re-runs validatePhone. Its result
        // becomes validationError and, through it, isValid.
        Disposable validationDisposable = Observable.combineLatest(getSelectedPaymentMethod(), getLastUsedPhoneNumber(), getShouldCapturePhoneNumber(), (paymentMethodOptional, phoneNumber, shouldCapturePhoneNumber) -> validatePhone(this, paymentMethodOptional, phoneNumber, shouldCapturePhoneNumber))
            .subscribe(it -> publishValidation(this, it));
        Intrinsics.checkNotNullExpressionValue(validationDisposable, "combineLatest(\n                selectedPaymentMethod,\n                lastUsedPhoneNumber,\n                shouldCapturePhoneNumber,\n                { paymentMethodOptional, phoneNumber, shouldCapturePhoneNumber ->\n                    return@combineLatest if (!paymentMethodOptional.isPresent())\n                        CheckoutValidationError.PaymentMethodNotSelected.toOptional<CheckoutValidationError>()\n                    else if (shouldCapturePhoneNumber) {\n                        if (phoneNumber.isBlank()) {\n                            CheckoutValidationError.PhoneNumberInvalid(resourceManager.getString(R.string.bill_checkout_phone_number_empty_error))\n                                .toOptional<CheckoutValidationError>()\n                        } else if (!credentialUtils.isValidPhoneInput(phoneNumber)) {\n                            CheckoutValidationError.PhoneNumberInvalid(resourceManager.getString(R.string.bill_checkout_phone_number_invalid_error))\n                                .toOptional<CheckoutValidationError>()\n                        } else {\n                            Optional.absent()\n                        }\n                    } else Optional.absent()\n                }).subscribe { validationError.onNext(it) }");
        this.addDisposable(validationDisposable);
        // Both streams skip repeats of the same tip and then derive canTipBeStoredAsDefault and
        // storeTipAsDefault from it, using the rules in the two mapping helpers.
        if (this.isTipEnabled()) {
            Disposable canStoreDisposable = this.getSelectedTip().distinctUntilChanged((tip1, tip2) -> tipsMatch(tip1, tip2))
                .map(it -> canStoreTipAsDefault(this, it))
                .subscribe(it -> publishCanStoreTip(this, it));
            Intrinsics.checkNotNullExpressionValue(canStoreDisposable, "selectedTip\n                    .distinctUntilChanged { tip1, tip2 ->\n                        tip1.get()?.isSameTip(tip2.get()) == true\n                    }\n                    .map { tipOptional ->\n                        val tip = tipOptional.get() ?: return@map false\n                        if (tipManager.isCustomTip(tip.scheme, tip.value)) return@map false\n\n                        return@map if (tipManager.isDefaultTipSelected()) {\n                            tip.value != tipManager.getDefaultTipAmount()\n                        } else {\n                            true\n                        }\n                    }.subscribe { canTipBeStoredAsDefault ->\n                        this.canTipBeStoredAsDefault.onNext(canTipBeStoredAsDefault)\n                    }");
            this.addDisposable(canStoreDisposable);
            Disposable storeDefaultDisposable = this.getSelectedTip().distinctUntilChanged((tip1, tip2) -> tipsEqual(tip1, tip2))
                .map(it -> isStoredDefaultTip(this, it))
                .subscribe(it -> publishStoreTipDefault(this, it));
            Intrinsics.checkNotNullExpressionValue(storeDefaultDisposable, "selectedTip\n                    .distinctUntilChanged { tip1, tip2 ->\n                        tip1.get()?.isSameTip(tip2.get()) == true\n                    }\n                    .map { tipOptional ->\n                        val tip = tipOptional.get() ?: return@map false\n                        if (tipManager.isCustomTip(tip.scheme, tip.value)) return@map false\n\n                        return@map if (tipManager.isDefaultTipSelected()) {\n                            tip.value == tipManager.getDefaultTipAmount()\n                        } else {\n                            false\n                        }\n                    }.subscribe { storeTipAsDefault ->\n                        this.storeTipAsDefault.onNext(storeTipAsDefault)\n                    }");
            this.addDisposable(storeDefaultDisposable);
        }
    }

    public static final void onAddCardSuccess(CheckoutPresenter this$0, Card card) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the flag changes. Reconciliation then selects CARD if nothing was selected and CARD
        // is preferred or first.
        this$0.isCardPaymentAvailable.onNext(true);
    }

    public static final void onAddCardError(CheckoutPresenter this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A user-canceled card flow is ignored. Other failures pass their message to the view's
        // card error.
        if (!(throwable instanceof PaymentMethodManager.CanceledError)) {
            this$0.runOnView(new AddPaymentMethodErrorAction(throwable));
        }

    }

    public static final Boolean hasNoValidationError(Optional it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isPresent();
    }

    public static final Pair pairTipWithMethod(Optional tipOptional, Optional methodOptional, Boolean canTipBeStoredAsDefault, Boolean storeTipAsDefault) {
        Intrinsics.checkNotNullParameter(tipOptional, "tipOptional");
        Intrinsics.checkNotNullParameter(methodOptional, "methodOptional");
        Intrinsics.checkNotNullParameter(canTipBeStoredAsDefault, "canTipBeStoredAsDefault");
        Intrinsics.checkNotNullParameter(storeTipAsDefault, "storeTipAsDefault");
        // The method, possibly null, always goes second, and the tip goes first only when both
        // flags are true. For example, canTipBeStoredAsDefault true with storeTipAsDefault false
        // gives (null, method), so savePaymentChoice receives no tip.
        return (canTipBeStoredAsDefault && storeTipAsDefault) ? TuplesKt.to(tipOptional.get(), methodOptional.get()) : TuplesKt.to(null, methodOptional.get());
    }

    public static final void saveTipAsDefault(CheckoutPresenter this$0, Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The first element may be null, as pairTipWithMethod produces it.
        this$0.checkoutHelper.savePaymentChoice((CheckoutTip) pair.getFirst(), (PaymentMethod2) pair.getSecond());
    }

    public static final void logSaveTipError(Throwable it) {
        it.printStackTrace();
    }

    public static final List buildTipOptions(CheckoutPresenter this$0, Double preTipTotal) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(preTipTotal, "preTipTotal");
        List tipOptions;
        // A zero or negative total yields an empty list, so no tip options are offered. Each
        // configured tip value otherwise becomes a CheckoutTip with the default scheme, a
        // formatted label and its amount on this total, in the order given by getTipAmounts.
        if (preTipTotal > 0.0) {
            Iterable tipValues = this$0.tipManager.getTipAmounts();
            // Presized to the collection's size, or to 10 when the size is unknown; this affects
            // capacity only.
            tipOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tipValues, 10));
            for (Number number : (Iterable<Number>) tipValues) {
                double tipValue = number.doubleValue();
                tipOptions.add(new CheckoutTip(tipValue, this$0.tipManager.getDefaultTipScheme(), TipCalculator.formatTip$default(this$0.tipManager, tipValue, null, 2, null),
                        this$0.tipManager.calculateTipAmount(tipValue, preTipTotal, this$0.tipManager.getDefaultTipScheme())));
            }
        } else {
            tipOptions = CollectionsKt.emptyList();
        }
        return tipOptions;
    }

    public static final void publishTipOptions(CheckoutPresenter this$0, List tipOptions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAvailableTipValues().onNext(tipOptions);
    }

    public static final void logTipOptionsError(Throwable it) {
        it.printStackTrace();
    }

    public static final void selectDefaultTip(CheckoutPresenter this$0, Double preTipTotal) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        double preTipCost = ((Number) preTipTotal).doubleValue();
        // Only with a positive total and no tip chosen yet is the default amount selected, passed
        // as not coming from the view. For example, a pre-tip total of 0.0 selects nothing, and a
        // tip already picked is kept.
        if (preTipCost > 0.0) {
            Optional currentTip = (Optional) this$0.selectedTip.getValue();
            if ((currentTip != null ? (CheckoutTip) currentTip.get() : null) == null) {
                double defaultValue = this$0.tipManager.getDefaultTipAmount();
                this$0.handleTipSelected(new CheckoutTip(defaultValue, this$0.tipManager.getDefaultTipScheme(), TipCalculator.formatTip$default(this$0.tipManager, defaultValue, null, 2, null), this$0.tipManager.calculateTipAmount(defaultValue, preTipCost, this$0.tipManager.getDefaultTipScheme())), false);
            }
        }

    }

    public static final void logDefaultTipError(Throwable it) {
        it.printStackTrace();
    }

    public static final Double computeTipAmount(CheckoutPresenter this$0, Double preTipTotal, Optional tip) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(preTipTotal, "preTipTotal");
        Intrinsics.checkNotNullParameter(tip, "tip");
        double tipAmount;
        // An absent tip yields 0.0. Otherwise the tip's value and its own scheme are applied to
        // the current pre-tip total, so the amount follows changes of the total.
        if (tip.isPresent()) {
            TipCalculator tipManager = this$0.tipManager;
            CheckoutTip tipObj = (CheckoutTip) tip.get();
            // isPresent was checked, so get is expected to be non-null; checkNotNull throws
            // otherwise.
            Intrinsics.checkNotNull(tipObj);
            double tipValue = tipObj.getValue();
            double preTipCost = ((Number) preTipTotal).doubleValue();
            CheckoutTip schemeTip = (CheckoutTip) tip.get();
            Intrinsics.checkNotNull(schemeTip);
            tipAmount = tipManager.calculateTipAmount(tipValue, preTipCost, schemeTip.getScheme());
        } else {
            tipAmount = 0.0;
        }

        return tipAmount;
    }

    public static final void publishTipAmount(CheckoutPresenter this$0, Double tipAmount) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSelectedTipAmount().onNext(tipAmount);
    }

    public static final void logTipAmountError(Throwable it) {
        it.printStackTrace();
    }

    public static final Optional validatePhone(CheckoutPresenter this$0, Optional paymentMethodOptional, String phoneNumber, Boolean shouldCapturePhoneNumber) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(paymentMethodOptional, "paymentMethodOptional");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(shouldCapturePhoneNumber, "shouldCapturePhoneNumber");
        Optional result;
        // Checks run in order and the first failure wins: a missing payment method outranks any
        // phone problem, and the phone checks apply only while capture is on. For example, with a
        // method chosen, capture on and a number of only spaces, the result is the empty-number
        // error.
        if (!paymentMethodOptional.isPresent()) {
            result = AppExtensionsKt.optionalOf(CheckoutValidationError.PaymentMethodNotSelected.INSTANCE);
        } else if (shouldCapturePhoneNumber) {
            String message;
            if (StringsKt.isBlank(phoneNumber)) {
                message = this$0.resourceManager.getString(R.string.bill_checkout_phone_number_empty_error);
                Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.bill_checkout_phone_number_empty_error)");
                result = AppExtensionsKt.optionalOf(new CheckoutValidationError.PhoneNumberInvalid(message));
            } else if (!this$0.credentialUtils.isValidPhoneInput(phoneNumber)) {
                message = this$0.resourceManager.getString(R.string.bill_checkout_phone_number_invalid_error);
                Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.bill_checkout_phone_number_invalid_error)");
                result = AppExtensionsKt.optionalOf(new CheckoutValidationError.PhoneNumberInvalid(message));
            } else {
                result = Optional.Companion.empty();
            }
        } else {
            result = Optional.Companion.empty();
        }

        return result;
    }

    public static final void publishValidation(CheckoutPresenter this$0, Optional validation) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getValidationError().onNext(validation);
    }

    public static final void publishGPayAvailable(CheckoutPresenter this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.isGPayAvailable.onNext(it);
    }

    public static final boolean tipsMatch(Optional tip1, Optional tip2) {
        Intrinsics.checkNotNullParameter(tip1, "tip1");
        Intrinsics.checkNotNullParameter(tip2, "tip2");
        CheckoutTip firstTip = (CheckoutTip) tip1.get();
        // Two tips count as repeats only when the first is present and isSameTipAs the second. Two
        // empty values count as different, so each empty selection passes distinctUntilChanged.
        return firstTip != null && firstTip.isSameTipAs((CheckoutTip) tip2.get());
    }

    public static final Boolean canStoreTipAsDefault(CheckoutPresenter this$0, Optional tipOptional) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tipOptional, "tipOptional");
        CheckoutTip tip = (CheckoutTip) tipOptional.get();
        // Absent and custom tips can never be stored. With a stored default, only a different
        // value can be stored; with none stored, any preset tip can. For example, a stored default
        // of 10.0 with a tip of 15.0 gives true, and a tip of 10.0 gives false.
        if (tip == null) {
            return false;
        } else if (this$0.tipManager.isCustomTip(tip.getScheme(), tip.getValue())) {
            return false;
        } else {
            if (this$0.tipManager.isDefaultTipSelected()) {
                return tip.getValue() != this$0.tipManager.getDefaultTipAmount();
            }

            return true;
        }
    }

    public static final void publishCanStoreTip(CheckoutPresenter this$0, Boolean canStore) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getCanTipBeStoredAsDefault().onNext(canStore);
    }

    public static final boolean tipsEqual(Optional tip1, Optional tip2) {
        Intrinsics.checkNotNullParameter(tip1, "tip1");
        Intrinsics.checkNotNullParameter(tip2, "tip2");
        CheckoutTip firstTip = (CheckoutTip) tip1.get();
        // Same rule as tipsMatch, used by the store-as-default stream.
        return firstTip != null && firstTip.isSameTipAs((CheckoutTip) tip2.get());
    }

    public static final Boolean isStoredDefaultTip(CheckoutPresenter this$0, Optional tipOptional) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tipOptional, "tipOptional");
        CheckoutTip tip = (CheckoutTip) tipOptional.get();
        // Mirrors canStoreTipAsDefault and is true only when a default is stored and the tip
        // equals it. These two mappings never give true together for one tip, so
        // storePaymentPreferences saves a tip only after setStoreTipAsDefault(true).
        if (tip == null) {
            return false;
        } else if (this$0.tipManager.isCustomTip(tip.getScheme(), tip.getValue())) {
            return false;
        } else {
            if (this$0.tipManager.isDefaultTipSelected()) {
                return tip.getValue() == this$0.tipManager.getDefaultTipAmount();
            }

            return false;
        }
    }

    public static final void publishStoreTipDefault(CheckoutPresenter this$0, Boolean storeTipDefault) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getStoreTipAsDefault().onNext(storeTipDefault);
    }

    public static final void logPaymentMethodError(Throwable it) {
        it.printStackTrace();
    }

    public static final Pair pairAvailableWithSelected(List available, Optional selectedOptional) {
        Intrinsics.checkNotNullParameter(available, "available");
        Intrinsics.checkNotNullParameter(selectedOptional, "selectedOptional");
        // Unwraps the selection to a nullable method so reconcileSelectedMethod can test it for
        // null.
        return TuplesKt.to(available, selectedOptional.get());
    }

    public static final void reconcileSelectedMethod(CheckoutPresenter this$0, Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List available = (List) pair.component1();
        PaymentMethod2 selected = (PaymentMethod2) pair.component2();
        // A selection still in the list is kept. One that dropped out is replaced by the preferred
        // or first available method. With nothing selected, the preferred method is set only if
        // one exists. For example, CARD selected and a total that becomes 0.0 give the list
        // [FREE], and the preferred lookup falls back to FREE, which replaces CARD.
        if (selected != null) {
            if (!available.contains(selected)) {
                Intrinsics.checkNotNullExpressionValue(available, "available");
                PaymentMethod2 preferred = this$0.getPreferredPaymentMethodFromAvailable(available);
                PaymentMethod2 replacement;
                if (preferred == null) {
                    replacement = (PaymentMethod2) CollectionsKt.firstOrNull(available);
                } else {
                    replacement = preferred;
                }

                this$0.selectedPaymentMethod.onNext(Optional.Companion.of(replacement));
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(available, "available");
            PaymentMethod2 preferred = this$0.getPreferredPaymentMethodFromAvailable(available);
            if (preferred != null) {
                this$0.selectedPaymentMethod.onNext(AppExtensionsKt.optionalOf(preferred));
            }
        }

    }

    public static final void logReconcileError(Throwable it) {
        it.printStackTrace();
    }

    public static final void publishFreeTip(CheckoutPresenter this$0, Double total) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Uses boxed equality with 0.0, so only an exact zero total counts as free; 0.001, for
        // example, does not.
        this$0.isFreePaymentAvailable.onNext(Intrinsics.areEqual(total, 0.0));
    }

    public static final void logFreeTipError(Throwable it) {
        it.printStackTrace();
    }

    public static final CompletableSource saveLastUsedPhone(CheckoutPresenter this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Completable completable;
        // Saves the number current at this moment through checkoutHelper, with null replaced by an
        // empty string.
        if (it) {
            PaymentHelper helper = this$0.checkoutHelper;
            String phoneNumber = (String) this$0.getLastUsedPhoneNumber().getValue();
            completable = helper.updateLastUsedPhone(phoneNumber == null ? "" : phoneNumber);
        } else {
            completable = Completable.complete();
        }

        return completable;
    }

    public static final CompletableSource tipUpdateCompletable(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it ? Completable.complete() : Completable.error(new BaseCheckoutContract$CheckoutConditionError.TipUpdateRequested());
    }

    public static final List availableMethods(Boolean gpay, Boolean pbb, Boolean card, Boolean free) {
        Intrinsics.checkNotNullParameter(gpay, "gpay");
        Intrinsics.checkNotNullParameter(pbb, "pbb");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(free, "free");
        List methods;
        // FREE replaces every other method when the total is free. Otherwise the order is GPAY,
        // CARD, PAY_BY_BANK, which is also the fallback order when no stored preference applies.
        if (free) {
            methods = CollectionsKt.listOf(PaymentMethod2.FREE);
        } else {
            List result = new ArrayList<>();
            if (gpay) {
                result.add(PaymentMethod2.GPAY);
            }

            if (card) {
                result.add(PaymentMethod2.CARD);
            }

            if (pbb) {
                result.add(PaymentMethod2.PAY_BY_BANK);
            }

            methods = result;
        }

        return methods;
    }

    public static void handleCommonError$default(CheckoutPresenter presenter, Throwable throwable, int fallbackErrorMessage, int mask, Object handler) {
        // A non-null handler is rejected. When bit 2 of mask is set, fallbackErrorMessage is
        // replaced by R.string.error_abstract before delegating.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleCommonError");
        } else {
            if ((mask & 2) != 0) {
                fallbackErrorMessage = R.string.error_abstract;
            }

            presenter.handleCommonError(throwable, fallbackErrorMessage);
        }
    }

    /**
     * Gives the view actions, including FallbackErrorAction in this package, read access to
     * resourceManager.
     */
    public static final LocalizedResources access$getResourceManager$p(CheckoutPresenter presenter) {
        return presenter.resourceManager;
    }

    /**
     * View action run through runOnView after a failed card add. It passes the throwable's
     * message, which may be null, to showCardError.
     */
    public static final class AddPaymentMethodErrorAction extends Lambda implements Function1 {
        private final Throwable throwable;

        public final void showOnView(BaseCheckoutContract.View $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            $this$runOnView.showCardError(throwable.getMessage());
        }

        /**
         * Function1 entry point used by runOnView: it casts the argument to the view, runs the
         * action and returns Unit.
         */
        @Override
        public Object invoke(Object view) {
            this.showOnView((BaseCheckoutContract.View) view);
            return Unit.INSTANCE;
        }

        AddPaymentMethodErrorAction(Throwable throwable) {
            super(1);
            this.throwable = throwable;
        }
    }

    /**
     * Inner, non-static class so it can reach the enclosing presenter's resourceManager. It shows
     * a Pay by Bank error that has no receipt id to quote.
     */
    private final class NoReceiptIdErrorAction extends Lambda implements Function1 {
        public final void showOnView(BaseCheckoutContract.View $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            String message = CheckoutPresenter.access$getResourceManager$p(CheckoutPresenter.this)
                    .getString(R.string.error_pay_by_bank_no_receipt_id_error);
            Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.error_pay_by_bank_no_receipt_id_error)");
            $this$runOnView.showError(message);
        }

        @Override
        public Object invoke(Object view) {
            this.showOnView((BaseCheckoutContract.View) view);
            return Unit.INSTANCE;
        }

        NoReceiptIdErrorAction() {
            super(1);
        }
    }

    /**
     * Builds the Pay by Bank error text with the receipt id passed through
     * StringPlaceholderData.withOrderId.
     */
    private final class PayByBankErrorAction extends Lambda implements Function1 {
        private final PayByBankManager.PBBPaymentError error;

        public final void showOnView(BaseCheckoutContract.View $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            String message = CheckoutPresenter.access$getResourceManager$p(CheckoutPresenter.this)
                    .getString(R.string.error_pay_by_bank_error, StringPlaceholderData.Companion.withOrderId(error.getReceiptId()));
            Intrinsics.checkNotNullExpressionValue(message,
                    "resourceManager.getString(\n                                R.string.error_pay_by_bank_error,\n                                StringPlaceholderData.orderId(throwable.orderId)\n                            )");
            $this$runOnView.showError(message);
        }

        @Override
        public Object invoke(Object view) {
            this.showOnView((BaseCheckoutContract.View) view);
            return Unit.INSTANCE;
        }

        PayByBankErrorAction(PayByBankManager.PBBPaymentError error) {
            super(1);
            this.error = error;
        }
    }

    /**
     * Used for any error that is not a cancellation, a Pay by Bank failure, a tip request,
     * InvalidState or a PepperError; it shows the unknown-error dialog text.
     */
    private final class UnknownErrorAction extends Lambda implements Function1 {
        public final void showOnView(BaseCheckoutContract.View $this$runOnView) {
            Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
            String message = CheckoutPresenter.access$getResourceManager$p(CheckoutPresenter.this)
                    .getString(R.string.dialog_unknown_error_text);
            Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.dialog_unknown_error_text)");
            $this$runOnView.showError(message);
        }

        @Override
        public Object invoke(Object view) {
            this.showOnView((BaseCheckoutContract.View) view);
            return Unit.INSTANCE;
        }

        UnknownErrorAction() {
            super(1);
        }
    }
}
