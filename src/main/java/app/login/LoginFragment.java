/*
 * Renders the sign-in screen and relays user input to a LoginPresenter, which answers through the
 * LoginView callbacks implemented here. initViews styles the fields, fills them from the
 * presenter's credential type and stored credential, and wires the keyboard done action and the
 * buttons. The done action and the sign-in button both end in onSubmitClicked, which reads both
 * fields and calls submitCredentials. The presenter then shows dialogs or asks for navigation
 * through the navigation callback. Views come from the binding that the Inflater singleton
 * creates.
 */
package app.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.payment.AnalyticsTracker;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.injection3.BaseFragment;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

import app.ui.binding.FragmentLoginBinding;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import app.util.AppExtensionsKt;

import java.util.Arrays;

import app.navigation.AppNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.util2.CredentialManager;
import app.util2.DialogHelper;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFragment extends BaseFragment<LoginView, LoginPresenter, FragmentLoginBinding> implements LoginView {
    /**
     * The marker argument only selects the no-argument constructor; create returns a new fragment
     * on each call.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Returned by getScreenName as the identifier for this screen.
     */
    public final String screenTag;
    /**
     * The title is read from resources on first getToolbarTitle call rather than in the
     * constructor, when the fragment has no context for getString.
     */
    public final Lazy titleLazy;
    /**
     * Returned by getView2 so the presenter talks to this same fragment.
     */
    public final LoginFragment self;

    public LoginFragment() {
        screenTag = "fragLogin";
        // Loads the toolbar title on first access.
        final class TitleProvider extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                return LoginFragment.this.getString(R.string.login_screen_title);
            }

            public TitleProvider() {
                super(0);
            }
        }
        titleLazy = LazyKt.lazy(new TitleProvider());
        self = this;
    }

    /**
     * Shared by both done actions, so the keyboard done key submits from whichever field is last
     * on screen.
     */
    public static final void handlePasswordDone$lambda$3(LoginFragment loginFragment) {
        loginFragment.onSubmitClicked();
    }

    public static final void handleRegisterClick$lambda$4(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.onRegisterClicked();
    }

    public static final void handleSubmitClick$lambda$5(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.onSubmitClicked();
    }

    @Override
    public String getScreenName() {
        return this.screenTag;
    }

    @Override
    public LoginFragment getView2() {
        return this.self;
    }

    /**
     * Always the same stateless Inflater, so no new function object is made per binding.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginBinding> getBindingInflater() {
        return Inflater.INSTANCE;
    }

    @Override
    public String getToolbarTitle() {
        return (String) this.titleLazy.getValue();
    }

    /**
     * Styling runs first, then the presenter's stored credential and credential type set the text,
     * hint and keyboard type, so the presenter must be ready before this is called.
     */
    @Override
    public void initViews() {
        FragmentLoginBinding binding = getBinding();
        CredentialManager.CredentialTypeInfo inputField = getPresenter().getInputField();
        getUiDecorator().styleEditText(binding.credential);
        getUiDecorator().styleInputLayout(binding.credentialLayout);
        getUiDecorator().styleEditText(binding.password);
        getUiDecorator().styleInputLayout(binding.passwordLayout);
        getUiDecorator().styleTextButton(binding.forgotPassword);
        getUiDecorator().stylePrimaryButton(binding.signIn);
        binding.credential.setText(getPresenter().getCredential());
        binding.credentialLayout.setHint(inputField.getLabel());
        binding.credential.setInputType(inputField.getInputType());
        // setAutofillHints exists only from API 26; a copy of the hints array is passed as the
        // varargs argument.
        if (Build.VERSION.SDK_INT >= 26 && inputField.getAutofillHints() != null) {
            EditText credential = binding.credential;
            String[] autofillHints = inputField.getAutofillHints();
            credential.setAutofillHints(Arrays.copyOf(autofillHints, autofillHints.length));
        }
        // With the password shown, the password field's done key submits; otherwise the password
        // layout is gone and the credential field's done key submits instead.
        if (getPresenter().isPasswordVisible()) {
            PepperTextInputLayout passwordLayout = binding.passwordLayout;
            Intrinsics.checkNotNullExpressionValue(passwordLayout, "passwordLayout");
            AppExtensionsKt.setVisibleOrGone(passwordLayout, true);
            PepperEditText password = binding.password;
            Intrinsics.checkNotNullExpressionValue(password, "password");
            // Submits the form from the password field's done action.
            final class PasswordDoneAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onDone();
                    return Unit.INSTANCE;
                }

                public final void onDone() {
                    LoginFragment.handlePasswordDone$lambda$3(LoginFragment.this);
                }

                public PasswordDoneAction() {
                    super(0);
                }
            }
            AppExtensionsKt.setOnDoneAction(password, new PasswordDoneAction());
        } else {
            PepperTextInputLayout passwordLayout2 = binding.passwordLayout;
            Intrinsics.checkNotNullExpressionValue(passwordLayout2, "passwordLayout");
            AppExtensionsKt.setVisibleOrGone(passwordLayout2, false);
            PepperEditText credential = binding.credential;
            Intrinsics.checkNotNullExpressionValue(credential, "credential");
            // Submits the form from the credential field's done action.
            final class CredentialDoneAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onDone();
                    return Unit.INSTANCE;
                }

                public final void onDone() {
                    LoginFragment.handlePasswordDone$lambda$3(LoginFragment.this);
                }

                public CredentialDoneAction() {
                    super(0);
                }
            }
            AppExtensionsKt.setOnDoneAction(credential, new CredentialDoneAction());
        }
        // The forgot-password button goes to onRegisterClicked, which logs the tap and then asks
        // the presenter to start registration.
        binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginFragment.handleRegisterClick$lambda$4(LoginFragment.this, view);
            }
        });
        binding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginFragment.handleSubmitClick$lambda$5(LoginFragment.this, view);
            }
        });
    }

    public final void onRegisterClicked() {
        AnalyticsTracker.INSTANCE.trackForgotPasswordButtonTapped();
        getPresenter().startRegistration();
    }

    /**
     * Hides the keyboard only while attached to an activity, then reads both fields. A null
     * Editable becomes an empty string, so the presenter always gets non-null values; for example,
     * an untouched password field with null text sends "".
     */
    public final void onSubmitClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppExtensionsKt.hideKeyboard(activity);
        }
        LoginPresenter loginPresenter = getPresenter();
        Editable text = getBinding().credential.getText();
        String password = "";
        String credential;
        if (text == null || (credential = text.toString()) == null) {
            credential = "";
        }
        Editable text2 = getBinding().password.getText();
        if (text2 != null && (password = text2.toString()) == null) {
            password = "";
        }
        loginPresenter.submitCredentials(credential, password);
    }

    /**
     * Shows the message under a fixed login-error title in a dialog owned by the child fragment
     * manager, so it belongs to this fragment.
     */
    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String title = getString(R.string.error_login);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        DialogHelper.show(CustomDialog.newInstanceWithTitleAndText(DialogType.DIALOG_REST_ERROR, title, message), childFragmentManager);
    }

    @Override
    public void showFormIncompleteDialog() {
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_FORM_INCOMPLETE);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        DialogHelper.show(dialog, childFragmentManager);
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Passes a null second argument and true to the base class dialog helper.
        showErrorDialog(message, null, true);
    }

    /**
     * The first button of the pending-account dialog sends the same credential back to the
     * presenter for confirmation.
     */
    @Override
    public void showPendingAccountDialog(final String pendingCredential) {
        Intrinsics.checkNotNullParameter(pendingCredential, "pendingCredential");
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_PENDING_ACCOUNT);
        LoginFragment fragment = this;
        // The lambda captures the credential, so a tap later still confirms the value given when
        // the dialog was built.
        dialog.setButtonOneClickListener(view -> LoginFragment.handlePendingAccountClick$lambda$6(fragment, pendingCredential, view));
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        DialogHelper.show(dialog, childFragmentManager);
    }

    public static final void handlePendingAccountClick$lambda$6(LoginFragment loginFragment, String pendingCredential, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        Intrinsics.checkNotNullParameter(pendingCredential, "$pendingCredential");
        loginFragment.getPresenter().confirmPendingCredential(pendingCredential);
    }

    /**
     * Navigates to the detail screen with the credential currently typed, or an empty string when
     * the field has no text.
     */
    @Override
    public void submitCredential() {
        AppNavigator navigationCallback = getNavigationCallback();
        Editable text = getBinding().credential.getText();
        String credential = "";
        if (text != null) {
            String string = text.toString();
            if (string != null) {
                credential = string;
            }
        }
        navigationCallback.showDetail(credential);
    }

    /**
     * Hands the launching activity's intent extras to the boot flow; does nothing when the
     * fragment is not attached.
     */
    @Override
    public void handleIncomingIntent() {
        Activity activity = getActivity();
        if (activity != null) {
            getNavigationCallback().openBoot(activity.getIntent().getExtras());
        }
    }

    /**
     * Opens sign-up with the credential the presenter reports as pending.
     */
    @Override
    public void resumePendingCredential(String pendingCredential) {
        Intrinsics.checkNotNullParameter(pendingCredential, "pendingCredential");
        getNavigationCallback().showSignUp(pendingCredential);
    }

    @Override
    public void onCredentialReceived(String credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        getNavigationCallback().showCredentialScreen(credential);
    }

    /**
     * Produces new login fragments; kept as a static holder so callers need no instance of the
     * fragment.
     */
    public static final class Factory {
        public Factory() {
        }

        public final LoginFragment create() {
            return new LoginFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
