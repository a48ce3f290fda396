/*
 * Bottom sheet that collects a card's number, expiry and CVV, has the checkout SDK validate them,
 * and turns them into a card session token delivered on a MaybeSubject. Companion.newInstance
 * injects the dependencies, onCreate dismisses the sheet when they are absent, onCreateView
 * inflates the binding, and onViewCreated builds the checkout client before bindCardEvents wires
 * styling, clicks and validation. The SDK's per-field results feed three BehaviorSubjects, which
 * drive the add button and the check icons. Submitting requests a CARD session whose listener
 * calls completeWithResult; cancel, dismissal and scanner results take the other paths, and
 * onCancel and onDismiss complete the subject when hasComplete is false.
 */
package payment.card.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException;

import app.util.AppExtensionsKt;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.MaybeSubject;

import java.util.Map;

import app.ui.binding.RegisterTorbetixCardBinding;

import kotlin.text.StringsKt;

import app.util2.DialogHelper;

import app.theme.UiDecorator;

import app.payment.AnalyticsTracker;
import app.payment.PaymentFormBuilder;

import com.torbetix.access.checkout.brand.CardBrand;
import com.torbetix.access.checkout.card.CardDetails;
import com.torbetix.access.checkout.card.SessionType;
import com.torbetix.access.checkout.client.AccessCheckoutClient;
import com.torbetix.access.checkout.config.CardValidationConfig;
import com.torbetix.access.checkout.initialisation.ValidationInitialiser;
import com.torbetix.access.checkout.session.SessionResponseListener;
import com.torbetix.access.checkout.validation.CardValidationListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterPaymentMethodFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Screen name passed to the analytics tracker in onResume.
     */
    public final String fragmentTag = "fragRegisterPaymentMethod";
    /**
     * Set in onCreateView. The view helpers return early or do nothing when it is null, except the
     * SDK setup at the end of bindCardEvents, which requires it.
     */
    public RegisterTorbetixCardBinding binding;
    /**
     * Assigned only by Companion.newInstance, not through fragment arguments, so a fragment
     * recreated by the system has this and sdkManager null, and onCreate then dismisses it.
     */
    public UiDecorator uiDecorator;

    /**
     * Supplies the SDK form config in bindCardEvents and builds the checkout client in
     * onViewCreated.
     */
    public PaymentFormBuilder sdkManager;

    /**
     * Holds the subscriptions made in bindCardEvents and bindValidIcon. onDestroyView clears it,
     * which disposes them but leaves the composite usable for a later view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Result channel read through getTokenSubject: success carries a non-blank card session token,
     * error carries the SDK exception, and plain completion means no token, as after cancel.
     */
    public final MaybeSubject<String> tokenSubject = MaybeSubject.create();

    /**
     * Each field's latest validity from the SDK listener. They start at false, so the add button
     * starts disabled and no check icon shows until the SDK reports a field valid.
     */
    public final BehaviorSubject<Boolean> cardNumberValid = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<Boolean> expDateValid = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<Boolean> cvvValid = BehaviorSubject.createDefault(false);

    /**
     * Created in onViewCreated; submitCard throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public AccessCheckoutClient accessCheckoutClient;

    public final MaybeSubject<String> getTokenSubject() {
        return this.tokenSubject;
    }

    /**
     * Single exit after a session request: hides the progress bar, then terminates the subject. An
     * error takes precedence over any token. A null or blank token, for example "  ", gives
     * neither success nor error, so subscribers see only completion. After onError or onSuccess,
     * MaybeSubject ignores the following onComplete, so completion shows up on its own only in the
     * empty case.
     */
    public final void completeWithResult(String token, Throwable error) {
        setLoading(false);
        if (error != null) {
            this.tokenSubject.onError(error);
        } else {
            if (!(token == null || StringsKt.isBlank(token))) {
                this.tokenSubject.onSuccess(token);
            }
        }
        this.tokenSubject.onComplete();
        // Dismisses even after the host has saved its state, so a response that arrives while the
        // host is stopped does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * Receives the outcome of requestSessions from submitCard. The CARD entry of the map becomes
     * the token, so a map without that entry completes the subject empty.
     */
    public final SessionResponseListener sessionListener = new SessionResponseListener() {

        @Override
        public void onError(AccessCheckoutException accessCheckoutException) {
            completeWithResult(null, accessCheckoutException);
        }

        @Override
        public void onSuccess(Map<SessionType, String> sessionResponseMap) {
            completeWithResult(sessionResponseMap.get(SessionType.CARD), null);
        }
    };

    /**
     * Forwards each field's validity from the SDK into the matching BehaviorSubject. Brand changes
     * and the overall success callback do nothing, because the button state comes from the three
     * subjects instead.
     */
    public final CardValidationListener cardFormListener = new CardValidationListener() {

        @Override
        public void onCvvValidated(boolean isValid) {
            cvvValid.onNext(isValid);
        }

        @Override
        public void onCardNumberValidated(boolean isValid) {
            cardNumberValid.onNext(isValid);
        }

        @Override
        public void onBrandChanged(CardBrand cardBrand) {
        }

        @Override
        public void onExpiryDateValidated(boolean isValid) {
            expDateValid.onNext(isValid);
        }

        @Override
        public void onValidationSuccess() {
        }
    };

    /**
     * Supplies the shared function reference that onCreateView invokes to inflate the layout.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, RegisterTorbetixCardBinding> getBindingInflater() {
        return InflateBindingFunction.INSTANCE;
    }

    /**
     * Returns null only when there is no binding, which submitCard treats as nothing to submit.
     * Otherwise it reads the three fields as plain strings and uses an empty string for any null
     * text, so the builder never receives null.
     */
    public final CardDetails buildCardRequest() {
        RegisterTorbetixCardBinding registerTorbetixCardBinding = this.binding;
        if (registerTorbetixCardBinding == null) {
            return null;
        }
        CardDetails.Builder builder = new CardDetails.Builder();
        Editable text = registerTorbetixCardBinding.cardNumberEt.getText();
        String cardNumber = "";
        if (text == null || (cardNumber = text.toString()) == null) {
            cardNumber = "";
        }

        CardDetails.Builder numberBuilder = builder.cardNumber(cardNumber);
        Editable text2 = registerTorbetixCardBinding.cvvEt.getText();
        String cvv;
        CardDetails.Builder cvvBuilder = numberBuilder.cvv((text2 == null || (cvv = text2.toString()) == null) ? "" : cvv);
        Editable text3 = registerTorbetixCardBinding.expEt.getText();
        String expiryDate;
        return cvvBuilder.expiryDate((text3 == null || (expiryDate = text3.toString()) == null) ? "" : expiryDate).build();
    }

    /**
     * Wires the view in two stages. With a binding, it applies the decorator's styles (each call
     * is skipped when there is no decorator), click handlers, button enabling, check icons and the
     * CVV done action. Then, with an SDK manager, it registers the three inputs with the SDK
     * validator.
     */
    public final void bindCardEvents() {
        RegisterTorbetixCardBinding registerTorbetixCardBinding = this.binding;
        if (registerTorbetixCardBinding != null) {
            UiDecorator uiDecorator = this.uiDecorator;
            if (uiDecorator != null) {
                uiDecorator.decorateTitle(registerTorbetixCardBinding.titleText);
            }
            UiDecorator uiDecorator2 = this.uiDecorator;
            if (uiDecorator2 != null) {
                uiDecorator2.applyTextAndLinkColors(registerTorbetixCardBinding.registerCardExplanationText);
            }
            UiDecorator uiDecorator3 = this.uiDecorator;
            if (uiDecorator3 != null) {
                uiDecorator3.decorateButton(registerTorbetixCardBinding.addCardBtn);
            }
            UiDecorator uiDecorator4 = this.uiDecorator;
            if (uiDecorator4 != null) {
                uiDecorator4.decorateButton(registerTorbetixCardBinding.cancelButton);
            }
            UiDecorator uiDecorator5 = this.uiDecorator;
            if (uiDecorator5 != null) {
                uiDecorator5.decorateButton(registerTorbetixCardBinding.scanCardButton);
            }
            UiDecorator uiDecorator6 = this.uiDecorator;
            if (uiDecorator6 != null) {
                uiDecorator6.styleTextInputLayout(registerTorbetixCardBinding.cardNumberLayout);
            }
            UiDecorator uiDecorator7 = this.uiDecorator;
            if (uiDecorator7 != null) {
                uiDecorator7.styleEditText(registerTorbetixCardBinding.cardNumberEt);
            }
            UiDecorator uiDecorator8 = this.uiDecorator;
            if (uiDecorator8 != null) {
                uiDecorator8.styleTextInputLayout(registerTorbetixCardBinding.expLayout);
            }
            UiDecorator uiDecorator9 = this.uiDecorator;
            if (uiDecorator9 != null) {
                uiDecorator9.styleEditText(registerTorbetixCardBinding.expEt);
            }
            UiDecorator uiDecorator10 = this.uiDecorator;
            if (uiDecorator10 != null) {
                uiDecorator10.styleTextInputLayout(registerTorbetixCardBinding.cvvLayout);
            }
            UiDecorator uiDecorator11 = this.uiDecorator;
            if (uiDecorator11 != null) {
                uiDecorator11.styleEditText(registerTorbetixCardBinding.cvvEt);
            }
            UiDecorator uiDecorator12 = this.uiDecorator;
            if (uiDecorator12 != null) {
                uiDecorator12.tintProgressBar(registerTorbetixCardBinding.progressBar);
            }
            final RegisterPaymentMethodFragment registerPaymentMethodFragment = this;
            registerTorbetixCardBinding.addCardBtn.setOnClickListener(view -> onSubmitClicked(registerPaymentMethodFragment, view));
            registerTorbetixCardBinding.scanCardButton.setOnClickListener(view -> onScanClicked(registerPaymentMethodFragment, view));
            registerTorbetixCardBinding.cancelButton.setOnClickListener(view -> onCancelClicked(registerPaymentMethodFragment, view));
            CompositeDisposable compositeDisposable = this.disposables;
            // The add button is enabled only while all three fields are valid
            Observable<Boolean> allValid = Observable.combineLatest(cardNumberValid, expDateValid, cvvValid, (b1, b2, b3) -> combineValid(b1, b2, b3));
            // combineLatest emits as soon as every subject has a value, which the false defaults
            // give at once, and again on each change. Each result goes to EnableButtonObserver,
            // and the subscription lives in the composite until onDestroyView.
            DisposableKt.plusAssign(compositeDisposable, AppExtensionsKt.subscribeOnMainNext(allValid, new EnableButtonObserver(registerTorbetixCardBinding)));
            PepperEditText pepperEditText = registerTorbetixCardBinding.cardNumberEt;
            // Each field shows its check icon while its own subject is true, independently of the
            // other two.
            bindValidIcon(pepperEditText, cardNumberValid);
            PepperEditText pepperEditText2 = registerTorbetixCardBinding.expEt;
            bindValidIcon(pepperEditText2, expDateValid);
            PepperEditText pepperEditText3 = registerTorbetixCardBinding.cvvEt;
            bindValidIcon(pepperEditText3, cvvValid);
            PepperEditText cvvField = registerTorbetixCardBinding.cvvEt;

            // Submits the card when the done action is used on the CVV field
            final class DoneAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onDone();
                    return Unit.INSTANCE;
                }

                public final void onDone() {
                    submitCard();
                }

                public DoneAction() {
                    super(0);
                }
            }
            AppExtensionsKt.setOnDoneAction(cvvField, new DoneAction());
        }
        // Without an SDK manager no validation is registered, so the subjects stay false and the
        // add button stays disabled.
        PaymentFormBuilder sdkManager = this.sdkManager;
        if (sdkManager != null) {
            CardValidationConfig.Builder formBuilder = sdkManager.buildFormConfig();
            RegisterTorbetixCardBinding registerTorbetixCardBinding2 = this.binding;
            // The SDK setup requires the binding; checkNotNull throws NullPointerException if this
            // runs before onCreateView has set it.
            Intrinsics.checkNotNull(registerTorbetixCardBinding2);
            PepperEditText pepperEditText4 = registerTorbetixCardBinding2.cardNumberEt;
            CardValidationConfig.Builder cardNumberBuilder = formBuilder.cardNumberInput(pepperEditText4);
            RegisterTorbetixCardBinding registerTorbetixCardBinding3 = this.binding;
            Intrinsics.checkNotNull(registerTorbetixCardBinding3);
            PepperEditText pepperEditText5 = registerTorbetixCardBinding3.cvvEt;
            CardValidationConfig.Builder cvvBuilder = cardNumberBuilder.cvvInput(pepperEditText5);
            RegisterTorbetixCardBinding registerTorbetixCardBinding4 = this.binding;
            Intrinsics.checkNotNull(registerTorbetixCardBinding4);
            PepperEditText pepperEditText6 = registerTorbetixCardBinding4.expEt;
            CardValidationConfig.Builder expiryBuilder = cvvBuilder.expiryDateInput(pepperEditText6);
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // The listener passed here is cardFormListener, so every validity result lands in the
            // three subjects that drive the button and the icons.
            ValidationInitialiser.initialise(expiryBuilder.lifecycleOwner(viewLifecycleOwner).validationListener(this.cardFormListener).build());
        }
    }

    /**
     * Intrinsics validity again, because the done action can call this while the button is disabled.
     * Nothing happens unless all three fields are valid and a binding exists.
     */
    public final void submitCard() {
        Boolean cardNumberState = cardNumberValid.getValue();
        Boolean bool = Boolean.TRUE;
        // Each subject's current value must equal TRUE. One field that is still false, for example
        // the CVV, makes the whole call do nothing.
        if (Intrinsics.areEqual(cardNumberState, bool) && Intrinsics.areEqual(expDateValid.getValue(), bool) && Intrinsics.areEqual(cvvValid.getValue(), bool)) {
            CardDetails cardRequest = buildCardRequest();
            if (cardRequest != null) {
                // Hides the add button and shows the spinner until completeWithResult reverses it,
                // so the button cannot submit the card a second time in the meantime.
                setLoading(true);

                DialogHelper.hideKeyboard(getActivity());
                AccessCheckoutClient sessionRequest = this.accessCheckoutClient;
                if (sessionRequest != null) {
                    // Requests only a CARD session; the response comes back through
                    // sessionListener.
                    sessionRequest.requestSessions(cardRequest, CollectionsKt.listOf(SessionType.CARD));
                } else {
                    Intrinsics.throwUninitializedProperty("accessCheckoutClient");
                    // Unreachable, because the call above always throws; the throw only satisfies
                    // the compiler.
                    throw null;
                }
            }
        }
    }

    /**
     * Closes without a result; onDismiss then completes the token subject empty if it has not
     * completed yet.
     */
    public final void cancel() {
        DialogHelper.hideKeyboard(getActivity());
        dismissAllowingStateLoss();
    }

    /**
     * Copies each scanned value that is present into its field and leaves the other fields as they
     * are. A blank number or CVV is skipped, so a partial scan does not erase typed input.
     */
    public final void fillFromScan(CreditCard creditCard) {
        RegisterTorbetixCardBinding registerTorbetixCardBinding;
        RegisterTorbetixCardBinding registerTorbetixCardBinding2;
        RegisterTorbetixCardBinding registerTorbetixCardBinding3;
        EditText editText;
        EditText editText2;
        EditText editText3;
        String cardNumber = creditCard.cardNumber;
        boolean hasCardNumber = true;
        if (cardNumber == null || StringsKt.isBlank(cardNumber)) {
            hasCardNumber = false;
        }
        if (hasCardNumber && (registerTorbetixCardBinding3 = this.binding) != null && (editText3 = registerTorbetixCardBinding3.cardNumberEt) != null) {
            editText3.setText(creditCard.cardNumber);
        }
        String cvv = creditCard.cvv;
        if (!(cvv == null || StringsKt.isBlank(cvv)) && (registerTorbetixCardBinding2 = this.binding) != null && (editText2 = registerTorbetixCardBinding2.cvvEt) != null) {
            editText2.setText(creditCard.cvv);
        }
        // A month or year of 0 means the scan has no expiry, so the field is left alone. Otherwise
        // the values are joined unpadded with a slash, for example month 7 and year 2027 give
        // "7/2027".
        if (!(creditCard.expiryMonth == 0 || creditCard.expiryYear == 0) && (registerTorbetixCardBinding = this.binding) != null && (editText = registerTorbetixCardBinding.expEt) != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(creditCard.expiryMonth);
            sb.append('/');
            sb.append(creditCard.expiryYear);
            editText.setText(sb.toString());
        }
    }

    /**
     * Click entry point for the scan button; it delegates to launchScanner.
     */
    public final void startScan() {
        launchScanner();
    }

    public final void launchScanner() {
        // Opens the card.io scanner without manual entry and without its logo
        Intent intent = new Intent(getContext(), CardIOActivity.class);
        intent.putExtra("io.card.payment.suppressManual", true);
        // Keeps the app's own theme on the scanner screen.
        intent.putExtra("io.card.payment.keepApplicationTheme", true);
        intent.putExtra("io.card.payment.hideLogo", true);
        startActivityForResult(intent, 1);
    }

    /**
     * Switches between input and waiting: false shows the additional buttons container and the add
     * button and hides the progress bar, and true does the reverse. Does nothing without a
     * binding.
     */
    public final void setLoading(boolean isLoading) {
        RegisterTorbetixCardBinding registerTorbetixCardBinding = this.binding;
        if (registerTorbetixCardBinding != null) {
            LinearLayout linearLayout = registerTorbetixCardBinding.additionalButtonsContainer;
            AppExtensionsKt.setVisibleOrGone(linearLayout, !isLoading);
            PepperButton pepperButton = registerTorbetixCardBinding.addCardBtn;
            AppExtensionsKt.setVisibleOrGone(pepperButton, !isLoading);
            ProgressBar progressBar = registerTorbetixCardBinding.progressBar;
            AppExtensionsKt.setVisibleOrGone(progressBar, isLoading);
        }
    }

    /**
     * Loads the check icon and mutates it, so the tint does not change the drawable state shared
     * with other users of the same resource, then tints it with the field's current text colour.
     * If the resource cannot be loaded, the observer gets null and no icon ever shows.
     */
    public final void bindValidIcon(EditText editText, Observable<Boolean> validity) {
        Drawable drawable = AppCompatResources.getDrawable(requireContext(), com.elnono.tenants.blueowlcoffee.R.drawable.ic_done);
        Drawable drawableMutate = drawable != null ? drawable.mutate() : null;
        if (drawableMutate != null) {
            drawableMutate.setTint(editText.getCurrentTextColor());
        }
        DisposableKt.plusAssign(disposables, AppExtensionsKt.subscribeOnMainNext(validity, new DrawableTintObserver(editText, drawableMutate)));
    }

    /**
     * Static click targets for the listeners set in bindCardEvents; the view argument is not used.
     */
    public static final void onSubmitClicked(RegisterPaymentMethodFragment fragment, View view) {
        fragment.submitCard();
    }

    public static final void onScanClicked(RegisterPaymentMethodFragment fragment, View view) {
        fragment.startScan();
    }

    public static final void onCancelClicked(RegisterPaymentMethodFragment fragment, View view) {
        fragment.cancel();
    }

    /**
     * Combiner for the three validity flags: true only when all are true, so (true, false, true)
     * gives false.
     */
    public static final Boolean combineValid(Boolean b1, Boolean b2, Boolean b3) {
        return b1 && b2 && b3;
    }

    // Expands the bottom sheet once shown and lets the decorator style it
    public static final void onDialogShown(RegisterPaymentMethodFragment fragment, DialogInterface dialogInterface) {
        // Looks up the sheet container inside the shown BottomSheetDialog. If it is not found, the
        // sheet keeps its default state and styling.
        View view = ((BottomSheetDialog) dialogInterface).findViewById(com.stripe.android.R.id.design_bottom_sheet);
        if (view != null) {
            BottomSheetBehavior.from(view).setState(3);
            UiDecorator uiDecorator = fragment.uiDecorator;
            if (uiDecorator != null) {
                uiDecorator.styleRoundedBackground(view);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the card scanner started in launchScanner
        if (requestCode == 1 && data != null && data.hasExtra("io.card.payment.scanResult")) {
            Parcelable parcelableExtra = data.getParcelableExtra("io.card.payment.scanResult");
            // hasExtra was already checked, but the extra can still be null; checkNotNull throws
            // instead of passing null to fillFromScan.
            Intrinsics.checkNotNull(parcelableExtra);
            fillFromScan((CreditCard) parcelableExtra);
        } else {
            // Any other result, including one without a scan result, goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A cancelled sheet ends without a result. Completing the subject here keeps subscribers from
     * waiting forever, and the hasComplete check avoids a second completion.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (!tokenSubject.hasComplete()) {
            tokenSubject.onComplete();
        }
    }

    /**
     * Style 0 is DialogFragment.STYLE_NORMAL, used with the sheet's own theme. If either
     * dependency is missing, the fragment dismisses itself at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, com.elnono.tenants.blueowlcoffee.R.style.BottomSheetDialogStyle);
        if (uiDecorator != null && sdkManager != null) {
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * The show listener is attached here because the sheet container to expand and style only
     * exists once the dialog is shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final RegisterPaymentMethodFragment registerPaymentMethodFragment = this;
        dialog.setOnShowListener(dialogInterface -> onDialogShown(registerPaymentMethodFragment, dialogInterface));
        return dialog;
    }

    /**
     * The root is inflated with attachToParent false because the dialog fragment adds it itself;
     * the binding is kept for all view helpers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RegisterTorbetixCardBinding registerTorbetixCardBinding = getBindingInflater().invoke(inflater, container, Boolean.FALSE);
        binding = registerTorbetixCardBinding;
        return registerTorbetixCardBinding == null ? null : registerTorbetixCardBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing the composite stops the validity subscriptions together with the view, and the
        // keyboard is hidden because the fields are going away.
        super.onDestroyView();
        disposables.clear();
        DialogHelper.hideKeyboard(getActivity());
    }

    /**
     * Every dismissal passes here, including cancel and completeWithResult; completing only when
     * hasComplete is false avoids a second completion.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!tokenSubject.hasComplete()) {
            tokenSubject.onComplete();
        }
    }

    /**
     * Reports a screen view each time the sheet resumes, and skips it when no activity is
     * attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AnalyticsTracker.INSTANCE.trackScreenView(activity, fragmentTag, RegisterPaymentMethodFragment.class);
        }
    }

    /**
     * Builds the checkout client before bindCardEvents wires the submit paths, so submitCard finds
     * it set. The client receives sessionListener and the view lifecycle owner.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PaymentFormBuilder sdkManager = this.sdkManager;
        if (sdkManager == null) {
            // Recreated without dependencies; onCreate has already asked the sheet to close.
            return;
        }
        SessionResponseListener sessionListener = this.sessionListener;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        accessCheckoutClient = sdkManager.buildForm(sessionListener, viewLifecycleOwner);
        bindCardEvents();
    }

    public static final class Companion {
        /**
         * The only place the dependencies are set. Callers show the returned fragment and
         * subscribe to getTokenSubject for the outcome.
         */
        public final RegisterPaymentMethodFragment newInstance(UiDecorator uiDecorator, PaymentFormBuilder torbetixSDKManager) {
            RegisterPaymentMethodFragment fragment = new RegisterPaymentMethodFragment();
            fragment.uiDecorator = uiDecorator;
            fragment.sdkManager = torbetixSDKManager;
            return fragment;
        }
    }

}
