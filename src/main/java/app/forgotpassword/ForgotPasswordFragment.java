/*
 * Drives the forgot-password screen. initViews asks the presenter for the credential type info and
 * uses its label, input type and autofill hints to set up the body text, the field hint and the
 * field. It then prefills the field from the "suggested_credential" argument that
 * FACTORY.newInstance stores. Both the keyboard done action and the send button lead to
 * submitCredential, which hides the keyboard and hands the typed text to the presenter. The
 * presenter answers through showIncompleteForm, which opens a dialog, or through fillCredential,
 * which passes the credential on to the navigation callback.
 */
package app.forgotpassword;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

import app.ui.binding.FragmentForgotPasswordBinding;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.util.AppExtensionsKt;
import app.injection3.BaseFragment;
import app.strings.StringPlaceholderData;
import app.util2.CredentialManager;
import app.util2.DialogHelper;

import java.util.Arrays;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ForgotPasswordFragment
        extends BaseFragment<ForgotPasswordView, ForgotPasswordPresenter, FragmentForgotPasswordBinding>
        implements ForgotPasswordView {

    /**
     * Shared factory; build instances with its newInstance so the suggested credential lands in
     * the arguments that initViews reads.
     */
    public static final ForgotPasswordFragmentFactory FACTORY = new ForgotPasswordFragmentFactory(null);

    /**
     * Self-reference, so getView2 yields this same fragment as the screen's view.
     */
    public final ForgotPasswordFragment fragment = this;

    @Inject
    public CredentialManager credentialUtils;

    /**
     * Fixed name returned by getScreenName.
     */
    public final String resetTag = "fragReset";
    /**
     * Resolved on the first getToolbarTitle call rather than at construction, when getString would
     * have no context to read resources from.
     */
    public final Lazy screenTitle = LazyKt.lazy(() -> getString(R.string.forgot_password_screen_title));

    @Override
    public String getToolbarTitle() {
        return (String)this.screenTitle.getValue();
    }

    @Override
    public void initViews() {
        // Runs before the credential info is read; the presenter implementation in this package
        // does nothing here.
        this.getPresenter().onInitialize();
        FragmentForgotPasswordBinding binding = (FragmentForgotPasswordBinding)this.getBinding();
        CredentialManager.CredentialTypeInfo credentialInfo = this.getPresenter().getCredentialInfo();
        binding.bodyText.setText(this.getString(R.string.forgot_password_message, new Object[] { StringPlaceholderData.FACTORY.withCredential(credentialInfo.getLabel()) }));
        EditText credentialField = binding.credential;
        Bundle arguments = this.getArguments();
        // Null when there are no arguments or no such key, which leaves the field empty.
        credentialField.setText(arguments != null ? arguments.getString("suggested_credential") : null);
        binding.credentialLayout.setHint(credentialInfo.getLabel());
        binding.credential.setInputType(credentialInfo.getInputType());
        // setAutofillHints needs API 26; on older devices, or when no hints are given, the field
        // gets none.
        if (Build.VERSION.SDK_INT >= 26 && credentialInfo.getAutofillHints() != null) {
            binding.credential.setAutofillHints((String[])Arrays.copyOf(credentialInfo.getAutofillHints(), credentialInfo.getAutofillHints().length));
        }

        this.getUiDecorator().styleBlackInput(credentialField);
        this.getUiDecorator().styleBlackInputLayout(binding.credentialLayout);
        this.getUiDecorator().styleText(binding.bodyText);
        this.getUiDecorator().styleButton(binding.sendButton);
        PepperEditText credentialInput = binding.credential;
        // The done key and the send button share submitCredential, so both paths behave the same.
        AppExtensionsKt.setOnDoneAction(credentialInput, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ForgotPasswordFragment.this.submitCredential();
                return Unit.INSTANCE;
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                ForgotPasswordFragment.this.submitCredential();
            }
        });
    }

    public final void submitCredential() {
        FragmentActivity activity = this.getActivity();
        // getActivity is null once the fragment is detached; then only the keyboard step is
        // skipped and the text is still submitted.
        if (activity != null) {
            AppExtensionsKt.hideKeyboard(activity);
        }

        ForgotPasswordPresenter presenter = this.getPresenter();
        Editable text = ((FragmentForgotPasswordBinding)this.getBinding()).credential.getText();
        String input = text != null ? text.toString() : null;
        // A null Editable turns into an empty string, so the presenter never receives null.
        if (input == null) {
            input = "";
        }

        presenter.submitCredential(input);
    }

    @Override
    public String getScreenName() {
        return this.resetTag;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentForgotPasswordBinding> getBindingInflater() {
        return ForgotPasswordFragment.Inflater.INSTANCE;
    }

    @Override
    public ForgotPasswordFragment getView2() {
        return this.fragment;
    }

    @Override
    public void showIncompleteForm() {
        // 2 marks the second argument as left at its default value
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_FORM_INCOMPLETE);
        // Shown through the child manager so the dialog belongs to this fragment.
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        DialogHelper.show(dialog, childFragmentManager);
    }

    @Override
    public void fillCredential(String credential) {
        // Reached only after the presenter accepted the input; the credential goes to the
        // navigation callback's showFaq.
        this.getNavigationCallback().showFaq(credential);
    }

    public static final class ForgotPasswordFragmentFactory {
        public final ForgotPasswordFragment newInstance(String suggestedCredential) {
            // Capacity of one for the single entry; the key must match the one initViews reads.
            Bundle args = new Bundle(1);
            args.putString("suggested_credential", suggestedCredential);
            ForgotPasswordFragment fragment = new ForgotPasswordFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public ForgotPasswordFragmentFactory() {
        }

        public ForgotPasswordFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Function reference to FragmentForgotPasswordBinding.inflate
    public static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final ForgotPasswordFragment.Inflater INSTANCE = new ForgotPasswordFragment.Inflater();

        public final FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            return FragmentForgotPasswordBinding.inflate(inflater, parent, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Unboxes the flag, so a null third argument throws NullPointerException.
            return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
        }

        public Inflater() {
            // Arity 3, the owner class, the name and the JVM signature describe the referenced
            // inflate method.
            super(3, FragmentForgotPasswordBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentForgotPasswordBinding;",
                    0);
        }
    }
}
