/*
 * Password-reset screen: the fragment receives the credential a code goes to, asks the presenter
 * to send that code, and collects the code and a new password. The credential travels under the
 * "credential" key through the factory's arguments and the saved state. onCreate stores it before
 * initViews builds the confirmation text from it. Submitting from the button or from the password
 * field's done action reads both inputs and hands them to
 * BasePasswordResetPresenter.resetPassword. showFormIncomplete and showError let the presenter
 * report problems back to the screen.
 */
package auth.passwordreset;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

import app.util.AppExtensionsKt;

import app.ui.binding.ResetPasswordBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import app.strings.StringPlaceholderData;

import app.util2.DialogHelper;

import app.injection3.BaseFragment;

public final class PasswordResetFragment extends BaseFragment<PasswordResetView, BasePasswordResetPresenter, ResetPasswordBinding> implements PasswordResetView {

    /**
     * Set to this in the constructor, so getView2 returns the fragment itself.
     */
    public final PasswordResetFragment self;
    /**
     * Where the reset code was sent. It is set only in onCreate when arguments or saved state
     * supply it, and initViews and onSaveInstanceState throw if it is still null.
     */
    public String credential;
    public final String fragmentTag = "fragPasswordReset";

    // Screen title, resolved on first use.
    public final Lazy titleLazy = LazyKt.lazy(new TitleFunction());

    public PasswordResetFragment() {
        self = this;
    }

    @Override
    public String getToolbarTitle() {
        return (String) titleLazy.getValue();
    }

    @Override
    public void showFormIncomplete(final ResetCredentialType incompleteInputType) {
        // Only a missing password gets the strength helper as dialog text; a missing reset code
        // passes null text to the DIALOG_FORM_INCOMPLETE dialog.
        String text = (ResetCredentialType.PASSWORD == incompleteInputType)
            ? getResourceManager().getString(R.string.onboarding_password_strength_helper) : null;

        CustomDialog dialog = CustomDialog.factory.create(DialogType.DIALOG_FORM_INCOMPLETE, text);
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager,
            "childFragmentManager");
        DialogHelper.showDialog(dialog, fragmentManager);
    }

    @Override
    public void showError(final String errorText, final boolean shouldClose) {
        Intrinsics.checkNotNullParameter(errorText, "message");

        // The callback ignores its view argument. Only when shouldClose is true does it navigate
        // back, so a false flag leaves the user on the form.
        showErrorDialog(errorText, view -> {
            if (shouldClose) {
                getNavigationCallback().goBack();
            }
        }, false);
    }

    @Override
    public void init() {
        Activity activity = getActivity();
        // Without an attached activity there are no intent extras to forward, so nothing is
        // opened.
        if (activity != null) {
            getNavigationCallback().openBoot(activity.getIntent().getExtras());
        }
    }

    @Override
    @SuppressLint({"StringFormatInvalid"})
    public void initViews() {
        ResetPasswordBinding binding = getBinding();
        getUiDecorator().decorateInputLayout(binding.confirmationCodeLayout);
        getUiDecorator().decorateTextView(binding.bodyText);
        getUiDecorator().decorateEditText(binding.confirmationCode);

        getUiDecorator().decorateInputLayout(binding.passwordLayout);
        getUiDecorator().decorateEditText(binding.password);
        getUiDecorator().decorateButton(binding.submit);

        // The credential inside the confirmation message is shown bold and enlarged.
        TextView body = binding.bodyText;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // initViews relies on onCreate having stored the credential; a null here throws instead of
        // rendering the message without it.
        String c = credential;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credential");
            throw null;
        }
        String baseMsg = getResourceManager().getString(R.string.reset_password_confirmation_message, StringPlaceholderData.Companion.credential(c));
        Intrinsics.checkNotNullExpressionValue(baseMsg,
            "resourceManager.getString(\n                    R.string.reset_password_confirmation_message,\n                    StringPlaceholderData.credential(credential)\n                )");
        builder.append(baseMsg);
        int index = StringsKt.indexOf(baseMsg, c, 0, false);
        if (index != -1) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), index, index + c.length(), 33);
            builder.setSpan(new RelativeSizeSpan(1.3f), index, index + c.length(), 33);
        }
        Unit unit = Unit.INSTANCE;
        // SpannedString copies the builder's text and spans into an immutable value.
        body.setText(new SpannedString(builder));

        PepperEditText password = binding.password;
        Intrinsics.checkNotNullExpressionValue(password, "password");
        // The keyboard done action on the password field submits exactly like the button, so both
        // paths go through submit.
        AppExtensionsKt.setOnDoneAction(password, new PasswordDoneAction());

        binding.submit.setOnClickListener(view -> submit());
    }

    @Override
    public PasswordResetFragment getView2() {
        return self;
    }

    @Override
    public String getScreenName() {
        return fragmentTag;
    }

    // Empty fields are sent as empty strings.
    public final void submit() {
        // No validation happens here. The presenter gets the raw text; for example, an untouched
        // code field still yields resetCode "".
        BasePasswordResetPresenter presenter = getPresenter();
        Editable codeText = getBinding().confirmationCode.getText();
        String newPassword = "";
        String resetCode;
        if (codeText == null || (resetCode = codeText.toString()) == null) {
            resetCode = "";
        }
        Editable passwordText = getBinding().password.getText();
        if (passwordText != null) {
            String value = passwordText.toString();
            if (value != null) {
                newPassword = value;
            }
        }
        presenter.resetPassword(resetCode, newPassword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle source;
        // Arguments take precedence over saved state, so a recreated fragment that still has its
        // factory arguments reads the credential from them.
        if ((source = getArguments()) == null) {
            source = savedInstanceState;
        }

        String storedCredential;
        // Without a credential the screen cannot say where the code went, so it navigates back at
        // once.
        if ((storedCredential = source == null ? null : source.getString("credential")) == null) {
            getNavigationCallback().goBack();
        } else {
            credential = storedCredential;
            BasePasswordResetPresenter presenter = getPresenter();
            String current = credential;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("credential");
            }

            // This runs on every onCreate that finds a credential, including recreation, so each
            // such creation requests a code.
            presenter.sendResetCode(current);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        String current = credential;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credential");
        }

        // This is the same key the factory and onCreate use, so the credential survives
        // recreation.
        outState.putString("credential", current);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ResetPasswordBinding> getBindingInflater() {
        // Returns the one shared inflater instance.
        return PasswordResetBindingInflater.INSTANCE;
    }

    /**
     * Supplies titleLazy with the reset_password_screen_title string.
     */
    private final class TitleFunction extends Lambda<String> implements Function0<String> {

        TitleFunction() {
            super(0);
        }

        @Override
        public final String invoke() {
            return getString(R.string.reset_password_screen_title);
        }
    }

    /**
     * Adapts submit to the no-argument function that setOnDoneAction expects, and returns Unit.
     */
    private final class PasswordDoneAction extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            this.submitAction();
            return Unit.INSTANCE;
        }

        PasswordDoneAction() {
            super(0);
        }

        final void submitAction() {
            submit();
        }
    }

    public static final class PasswordResetFragmentFactory {

        public final PasswordResetFragment newInstance(final String credential) {
            // Rejects a null credential. The argument stored under "credential" is what onCreate
            // reads first.
            Intrinsics.checkNotNullParameter(credential, "credential");
            PasswordResetFragment fragment = new PasswordResetFragment();
            Bundle args = new Bundle();
            args.putString("credential", credential);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final PasswordResetFragmentFactory factory = new PasswordResetFragmentFactory();

}
