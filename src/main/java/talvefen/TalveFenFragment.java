/*
 * Login screen that collects a code and password for a credential passed in its arguments, and
 * acts as its own view for LoginPresenter. onCreate gives the credential to the presenter via
 * start, and initViews later reads it back to build the body text. The keyboard done action and
 * the login button both go through submitLogin to verifyLogin. The presenter answers through
 * navigateToNextScreen, showIncompleteFormDialog and showLoginError. The credential survives
 * recreation under the "credential" key, the same key the Factory writes.
 */
package talvefen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.injection3.BaseFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.strings.StringPlaceholderData;
import app.ui.binding.TalveFenBinding;
import app.util.AppExtensionsKt;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TalveFenFragment extends BaseFragment<TalveFenView, LoginPresenter, TalveFenBinding> implements TalveFenView {
    public final String tag = "TalveFenFragment";
    /**
     * Resolved on the first getToolbarTitle call, so the resource lookup waits until the title is
     * needed.
     */
    public final Lazy title = LazyKt.lazy(new Function0() {
        @Override
        public final String invoke() {
            return TalveFenFragment.this.getResourceManager().getString(R.string.verified_login_screen_title);
        }
    });
    /**
     * Returned by getView2, so the base class receives this fragment as the TalveFenView.
     */
    public final TalveFenFragment self = this;
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);

    @Override
    public String getToolbarTitle() {
        return (String) this.title.getValue();
    }

    @Override
    @SuppressLint({"StringFormatInvalid"})
    public void initViews() {
        // Every input, layout and the login button are styled through the UI decorator before the
        // body text is built.
        TalveFenBinding binding = (TalveFenBinding) getBinding();
        getUiDecorator().applyTextAndLinkColors(binding.bodyText);
        getUiDecorator().styleTextInputLayout(binding.codeLayout);
        getUiDecorator().styleEditText(binding.codeInput);
        getUiDecorator().styleTextInputLayout(binding.passwordLayout);
        getUiDecorator().styleEditText(binding.passwordInput);
        getUiDecorator().styleTextView(binding.loginButton);
        TextView bodyView = binding.bodyText;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Null when start never ran. In that case the placeholder is filled with an empty string
        // and the highlight step below is skipped.
        String credential = getPresenter().getCredential();
        String string = getResourceManager().getString(R.string.verified_login_screen_body, StringPlaceholderData.Companion.withCredential(credential == null ? "" : credential));
        Intrinsics.checkNotNullExpressionValue(string, "resourceManager.getString(\n                    R.string.verified_login_screen_body,\n                    StringPlaceholderData.credential(credential ?: \"\")\n                )");
        builder.append(string);
        if (credential != null) {
            // Highlight the credential inside the body text
            int start = StringsKt.indexOf(string, credential, 0, false);
            if (start != -1) {
                builder.setSpan(new StyleSpan(1), start, credential.length() + start, 33);
                builder.setSpan(new RelativeSizeSpan(1.3f), start, credential.length() + start, 33);
            }
        }
        Unit unit = Unit.INSTANCE;
        // The styled builder is wrapped as a SpannedString for display.
        bodyView.setText(new SpannedString(builder));
        PepperEditText passwordInput = binding.passwordInput;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "passwordEt");
        // Pressing done on the password keyboard submits exactly like the login button.
        AppExtensionsKt.setOnDoneAction(passwordInput, new Function0() {
            @Override
            public Object invoke() {
                onDone();
                return Unit.INSTANCE;
            }

            public final void onDone() {
                TalveFenFragment.accessSubmitLogin(TalveFenFragment.this);
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TalveFenFragment.onLoginClick(TalveFenFragment.this, view);
            }
        });
    }

    @Override
    public final TalveFenFragment getView2() {
        return this.self;
    }

    @Override
    public String getScreenName() {
        return this.tag;
    }

    /**
     * Null editor contents become empty strings so that verifyLogin's non-null checks pass. The
     * presenter then rejects blank values as an incomplete form.
     */
    public final void submitLogin() {
        LoginPresenter presenter = getPresenter();
        Editable text = ((TalveFenBinding) getBinding()).codeInput.getText();
        String password = "";
        String code;
        if (text == null || (code = text.toString()) == null) {
            code = "";
        }
        Editable passwordText = ((TalveFenBinding) getBinding()).passwordInput.getText();
        if (passwordText != null) {
            String passwordValue = passwordText.toString();
            if (passwordValue != null) {
                password = passwordValue;
            }
        }
        presenter.verifyLogin(code, password);
    }

    @Override
    public void showIncompleteFormDialog() {
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_FORM_INCOMPLETE);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        DialogHelper.showDialog(dialog, childFragmentManager);
    }

    @Override
    public void navigateToNextScreen() {
        // With no attached activity, navigation is skipped. Otherwise the launching intent's
        // extras are forwarded to openMain.
        Activity activity = getActivity();
        if (activity != null) {
            getNavigationCallback().openMain(activity.getIntent().getExtras());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence: savedInstanceState is read only when getArguments is null. So
        // arguments without a credential also lead to goBack.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        Unit started = null;
        if (bundle != null) {
            String credential = bundle.getString("credential", null);
            if (credential != null) {
                getPresenter().start(credential);
                started = Unit.INSTANCE;
            }
        }
        // Without a credential the screen cannot request a token or log in, so it leaves at once.
        if (started == null) {
            getNavigationCallback().goBack();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Stores the presenter's current credential, possibly null, under the key that onCreate
        // reads.
        outState.putString("credential", getPresenter().getCredential());
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, TalveFenBinding> getBindingInflater() {
        return FragmentInflater.INSTANCE;
    }

    @Override
    public void showLoginError(String message, boolean finish) {
        Intrinsics.checkNotNullParameter(message, "message");
        // With finish true, dismissing the error leaves the screen through onErrorDismissed. With
        // false, no listener is attached and the user stays.
        showErrorDialog(message, finish ? new View.OnClickListener() {
            public final void onClick(View view) {
                TalveFenFragment.onErrorDismissed(TalveFenFragment.this, view);
            }
        } : null, false);
    }

    /**
     * Static bridge used by the keyboard done callback.
     */
    public static final void accessSubmitLogin(TalveFenFragment fragment) {
        fragment.submitLogin();
    }

    public static final void onLoginClick(TalveFenFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submitLogin();
    }

    /**
     * Dismiss handler for fatal errors. It navigates back instead of staying on the form.
     */
    public static final void onErrorDismissed(TalveFenFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getNavigationCallback().goBack();
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the credential into the arguments under "credential", which onCreate requires or
         * else it goes back.
         */
        public final TalveFenFragment newInstance(String credential) {
            Intrinsics.checkNotNullParameter(credential, "credential");
            TalveFenFragment fragment = new TalveFenFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("credential", credential)));
            return fragment;
        }
    }
}
