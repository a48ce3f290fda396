/*
 * Runs the two-step sheet. initViews styles and labels both steps and sends button taps and the
 * keyboard's done action to the presenter with the typed text. It also subscribes to the
 * presenter's step, progress and countdown streams, which drive showStep, showProgress and
 * showResendCountdown on the main thread. The Factory puts the credential type into the arguments
 * that initViews reads. showSuccess sets credentialAdded before dismissing, and onDismiss turns
 * that flag into the single terminal event of dismissSignal.
 */
package addcredential;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseBottomSheetFragment2;
import app.strings.StringPlaceholderData;
import app.theme.UiDecorator;
import app.ui.binding.FragmentAddSecondaryCredentialBinding;
import app.util.AppExtensionsKt;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Bottom sheet that adds a second credential to the account in two steps: the e-mail address or
 * phone number, then the activation code sent to it, with a resend once the 60 s countdown is over.
 * getDismissSignal completes when the credential has been added, and fails with a
 * CancellationException when the sheet is closed before that.
 */
public final class AddSecondaryCredentialFragment
        extends BaseBottomSheetFragment2<AddCredentialView, AddCredentialBase, FragmentAddSecondaryCredentialBinding>
        implements AddCredentialView {
    /**
     * Static holder for the Factory, so callers build the sheet through Companion.newInstance or
     * Companion.newInstanceForSession.
     */
    public static final Factory Companion = new Factory();

    /**
     * Argument key that Factory.create writes and initViews reads once.
     */
    private static final String ARG_CREDENTIAL_TYPE = "credential_type";
    /**
     * Also the fallback when the arguments or the stored type are missing.
     */
    private static final int CREDENTIAL_EMAIL = 0;
    private static final int CREDENTIAL_PHONE = 1;
    /**
     * The step value for which showStep and showProgress switch to code entry; any other step
     * value is treated as the credential step.
     */
    private static final int STEP_ENTER_ACTIVATION_CODE = 1;

    public final String screenName = "AddSecondaryCredentialFragment";

    /**
     * Created with the fragment and exposed only as a Completable, so callers can wait on the
     * outcome but cannot signal it.
     */
    public final CompletableSubject dismissSignal = CompletableSubject.create();

    /**
     * Set only by showSuccess; onDismiss reads it to choose between completion and cancellation.
     */
    public boolean credentialAdded;

    public final Completable getDismissSignal() {
        return dismissSignal;
    }

    @Override
    public AddCredentialView getPresenterView() {
        return this;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    protected Function3<LayoutInflater, ViewGroup, Boolean, FragmentAddSecondaryCredentialBinding> getBindingInflater() {
        return (inflater, container, attachToRoot) -> FragmentAddSecondaryCredentialBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initViews() {
        FragmentAddSecondaryCredentialBinding binding = getBinding();
        Bundle arguments = getArguments();
        // With no arguments, or no stored type, CREDENTIAL_EMAIL is passed.
        getPresenter().setStep(arguments != null ? arguments.getInt(ARG_CREDENTIAL_TYPE, CREDENTIAL_EMAIL) : CREDENTIAL_EMAIL);

        UiDecorator uiDecorator = getUiDecorator();
        uiDecorator.applyTextColors(binding.step1Title);
        uiDecorator.applyTextAndLinkColors(binding.step1Description);
        uiDecorator.applyTextColors(binding.step1Number);
        uiDecorator.styleEditText(binding.step1Input);
        uiDecorator.styleTextView(binding.step1Confirmation);
        uiDecorator.tintProgressBar(binding.step1Progress);
        uiDecorator.tintImageView(binding.step1Check);
        uiDecorator.applyTextColors(binding.step2Title);
        uiDecorator.applyTextAndLinkColors(binding.step2Description);
        uiDecorator.applyTextColors(binding.step2Number);
        uiDecorator.styleEditText(binding.step2Input);
        uiDecorator.styleTextView(binding.step2Confirmation);
        uiDecorator.styleTextView(binding.step2Resend);
        uiDecorator.tintProgressBar(binding.step2Progress);

        binding.step1Number.setText("1");
        binding.step1Title.setText(R.string.add_credential_step_1_title);
        binding.step1Description.setText(R.string.add_credential_step_1_description);
        binding.step1Input.setHint(R.string.add_credential_step_1_hint);
        binding.step1Confirmation.setText(R.string.add_credential_step_1_btn);
        binding.step2Number.setText("2");
        binding.step2Title.setText(R.string.add_credential_step_2_title);
        binding.step2Description.setText(R.string.add_credential_step_2_description);
        binding.step2Input.setHint(R.string.add_credential_step_2_hint);
        binding.step2Confirmation.setText(R.string.add_credential_step_2_btn);

        // The button and the done action both read the field at the moment of the tap; textOf
        // turns a null Editable into an empty string.
        binding.step1Confirmation.setOnClickListener(view -> getPresenter().requestActivationCode(textOf(binding.step1Input.getText())));
        binding.step2Confirmation.setOnClickListener(view -> getPresenter().activate(textOf(binding.step2Input.getText())));
        binding.step2Resend.setOnClickListener(view -> getPresenter().resendCodeIfNeeded());
        AppExtensionsKt.setOnDoneAction(binding.step1Input, () -> {
            getPresenter().requestActivationCode(textOf(binding.step1Input.getText()));
            return Unit.INSTANCE;
        });
        AppExtensionsKt.setOnDoneAction(binding.step2Input, () -> {
            getPresenter().activate(textOf(binding.step2Input.getText()));
            return Unit.INSTANCE;
        });

        // Each subscription goes through addDisposable, so it ends when the base class disposes
        // its subscriptions, and the view methods always run on the main thread.
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getCurrentStep(), step -> {
            showStep(step);
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getProgressState(), inProgress -> {
            showProgress(inProgress);
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().countdownSubject(), remaining -> {
            showResendCountdown(remaining);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Step 0 asks for the credential; step 1 ticks it off and asks for the activation code.
     */
    public final void showStep(int step) {
        FragmentAddSecondaryCredentialBinding binding = getBinding();
        boolean enterCode = step == STEP_ENTER_ACTIVATION_CODE;
        binding.step1DetailsGroup.setVisibility(enterCode ? View.GONE : View.VISIBLE);
        AppExtensionsKt.setVisibleOrGone(binding.step1Description, !enterCode);
        AppExtensionsKt.setVisibleOrGone(binding.step1Input, !enterCode);
        AppExtensionsKt.setVisibleOrGone(binding.step1Confirmation, !enterCode);
        AppExtensionsKt.setVisibleOrGone(binding.step1Check, enterCode);
        binding.step2DetailsGroup.setVisibility(enterCode ? View.VISIBLE : View.GONE);
        AppExtensionsKt.setVisibleOrGone(binding.step2Description, enterCode);
        AppExtensionsKt.setVisibleOrGone(binding.step2Input, enterCode);
        AppExtensionsKt.setVisibleOrGone(binding.step2Confirmation, enterCode);
        AppExtensionsKt.setVisibleOrGone(binding.step2Resend, enterCode);
        // The credential named in the step-two description is read back from the step-one field,
        // so it is whatever that field holds when the step changes.
        if (enterCode) {
            Editable credential = binding.step1Input.getText();
            binding.step2Description.setText(getResourceManager().getString(R.string.activation_code_sent,
                    StringPlaceholderData.Companion.withCredential(textOf(credential))));
        }
    }

    /**
     * While a request runs, the current step shows its progress bar instead of its button.
     */
    public final void showProgress(boolean inProgress) {
        FragmentAddSecondaryCredentialBinding binding = getBinding();
        // blockingFirst waits until the step stream has emitted at least once, so this relies on
        // that stream holding a current value; a null step counts as the credential step.
        Integer step = getPresenter().getCurrentStep().blockingFirst();
        boolean enterCode = step != null && step == STEP_ENTER_ACTIVATION_CODE;
        // Only the visible step's progress bar shows: on step 1 with a request running,
        // step2Progress shows and step1Progress stays gone.
        AppExtensionsKt.setVisibleOrGone(binding.step1Progress, inProgress && !enterCode);
        AppExtensionsKt.setVisibleOrGone(binding.step2Progress, inProgress && enterCode);
        // Both confirmation buttons are disabled while any request runs, so a tap during a request
        // does nothing.
        binding.step1Confirmation.setEnabled(!inProgress);
        binding.step2Confirmation.setEnabled(!inProgress);
    }

    /**
     * A code can be sent again only once the countdown is over.
     */
    public final void showResendCountdown(int remaining) {
        FragmentAddSecondaryCredentialBinding binding = getBinding();
        // Example: 42 disables the link and shows the count through the timeout text; 0 enables it
        // and shows the plain resend text. Any non-zero value, negative included, counts as still
        // waiting.
        binding.step2Resend.setEnabled(remaining == 0);
        binding.step2Resend.setText(remaining == 0
                ? getResourceManager().getString(R.string.add_credential_resend)
                : getResourceManager().getString(R.string.add_credential_resend_timeout, StringPlaceholderData.Companion.withCount(remaining)));
    }

    @Override
    public void showError(String error) {
        // Once detached, the child fragment manager is unavailable, so the error is dropped
        // instead of shown.
        if (!isAdded()) {
            return;
        }
        // A null, empty or whitespace-only message, such as "  ", falls back to the generic error
        // text.
        String message = error == null || error.trim().isEmpty() ? getString(R.string.error_abstract) : error;
        DialogHelper.showDialog(CustomDialog.newInstanceWithTitle(DialogType.DIALOG_REST_ERROR, message), getChildFragmentManager());
    }

    /**
     * The success dialog is shown by the activity, since the sheet closes at once.
     */
    @Override
    public void showSuccess() {
        // The flag must be set before dismissing, since onDismiss reads it to complete
        // dismissSignal instead of failing it.
        credentialAdded = true;
        getNavigationCallback().showCustomDialog(CustomDialog.newInstance(DialogType.DIALOG_ADD_CREDENTIAL_SUCCESS));
        // dismissAllowingStateLoss still closes the sheet if the host's state has already been
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A subject takes only one terminal event, so a repeated dismiss leaves the first outcome
        // in place.
        if (!dismissSignal.hasComplete() && !dismissSignal.hasThrowable()) {
            if (credentialAdded) {
                dismissSignal.onComplete();
            } else {
                // Closing without success, by swipe, back or any other path, fails the signal with
                // CancellationException.
                dismissSignal.onError(new CancellationException());
            }
        }
    }

    /**
     * Null input becomes an empty string, so the presenter is never handed null text.
     */
    private static String textOf(Editable text) {
        return text == null ? "" : text.toString();
    }

    public static final class Factory {
        /**
         * The sheet that adds a phone number.
         */
        public final AddSecondaryCredentialFragment newInstance() {
            return create(CREDENTIAL_PHONE);
        }

        /**
         * The sheet that adds an e-mail address to the logged-in account.
         */
        public final AddSecondaryCredentialFragment newInstanceForSession() {
            return create(CREDENTIAL_EMAIL);
        }

        /**
         * Every sheet is built here, so the credential type is always in the arguments; the
         * one-entry Bundle holds just that key.
         */
        private AddSecondaryCredentialFragment create(int credentialType) {
            AddSecondaryCredentialFragment fragment = new AddSecondaryCredentialFragment();
            Bundle arguments = new Bundle(1);
            arguments.putInt(ARG_CREDENTIAL_TYPE, credentialType);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
