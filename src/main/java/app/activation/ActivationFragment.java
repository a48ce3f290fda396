/*
 * Screen where the user types an activation code and submits it. initViews fills the description
 * with the credential label from the injected CredentialManager, styles the input and button, and
 * wires both the continue button and the keyboard's done action to submitCode. submitCode reads
 * the field and hands the text, or an empty string when there is none, to the presenter. The
 * presenter then either calls back showEmptyCodeError or starts activation. credentialUtils must
 * be injected before initViews runs, or getCredentialUtils throws.
 */
package app.activation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseFragment;
import app.strings.StringPlaceholderData;
import app.ui.binding.ActivationFragmentBinding;
import app.util.AppExtensionsKt;
import app.util2.CredentialManager;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActivationFragment extends BaseFragment<ActivationView, ActivationPresenter, ActivationFragmentBinding> implements ActivationView {
    /**
     * Static creation point for the fragment; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final class ActivationFragmentFactory {
        public ActivationFragmentFactory() {
        }

        public final ActivationFragment create() {
            return new ActivationFragment();
        }

        public ActivationFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ActivationFragmentFactory factory = new ActivationFragmentFactory((DefaultConstructorMarker) null);
    /**
     * Set from outside by ActivationFragmentInjector and null until then; it is read only through
     * getCredentialUtils.
     */
    public CredentialManager credentialUtils;
    public final ActivationFragment selfRef = this;
    public final String screenTag = "fragActivation";
    /**
     * Resolves the title string on the first getToolbarTitle call and caches it; getString needs
     * the fragment attached to a context at that moment.
     */
    public final Lazy screenTitle$delegate = LazyKt.lazy(new ScreenTitle());

    private final class ScreenTitle extends Lambda<String> implements Function0<String> {
        ScreenTitle() {
            super(0);
        }

        @Override
        public final String invoke() {
            return ActivationFragment.this.getString(R.string.activation_screen_title);
        }
    }

    // Submits the entered code when the keyboard's done action is pressed.
    private final class DoneAction extends Lambda implements Function0 {
        DoneAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            submitFromDialog(ActivationFragment.this);
            return Unit.INSTANCE;
        }
    }

    public final CredentialManager getCredentialUtils() {
        CredentialManager credentialManager = this.credentialUtils;
        if (credentialManager != null) {
            return credentialManager;
        }
        // This call throws UninitializedPropertyAccessException, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("credentialUtils");
        throw null;
    }

    /**
     * Static bridge from the continue button's listener; submitFromDialog does the same for
     * DoneAction, so both inputs share one submitCode path.
     */
    public static final void onSubmitClick(ActivationFragment activationFragment, View view) {
        Intrinsics.checkNotNullParameter(activationFragment, "this$0");
        activationFragment.submitCode();
    }

    public static final void submitFromDialog(ActivationFragment activationFragment) {
        activationFragment.submitCode();
    }

    @Override
    public String getToolbarTitle() {
        return (String) this.screenTitle$delegate.getValue();
    }

    @Override
    public ActivationFragment getView2() {
        return this.selfRef;
    }

    @Override
    public void initViews() {
        ActivationFragmentBinding binding = getBinding();
        String credentialLabel = getCredentialUtils().getCredentialLabel();
        // The credential label fills the placeholder in the activation_code_sent string.
        binding.authDescriptionText.setText(getString(R.string.activation_code_sent, StringPlaceholderData.Companion.withCredential(credentialLabel)));
        getUiDecorator().styleInputLayout(binding.activationCodeLayout);
        getUiDecorator().styleEditText(binding.activationCode);
        getUiDecorator().styleButton(binding.continueButton);
        binding.continueButton.setOnClickListener(view -> onSubmitClick(this, view));
        PepperEditText pepperEditText = binding.activationCode;
        Intrinsics.checkNotNullExpressionValue(pepperEditText, "activationCode");
        // Pressing done on the keyboard submits exactly as the continue button does.
        AppExtensionsKt.setOnDoneAction(pepperEditText, new DoneAction());
    }

    @Override
    public String getScreenName() {
        return this.screenTag;
    }

    public final void submitCode() {
        ActivationPresenter presenter = getPresenter();
        // getText can return null; the fallback below then sends a blank string, and the presenter
        // shows the empty-code error instead of activating.
        Editable text = ((ActivationFragmentBinding) getBinding()).activationCode.getText();
        if (text != null) {
            String obj = text.toString();
            if (obj != null) {
                presenter.submitActivationCode(obj);
                return;
            }
        }
        // An empty or all-space field reaches the presenter as blank and is rejected there, while
        // a typed value such as "123456" goes on to activation.
        presenter.submitActivationCode("");
    }

    @Override
    public void showEmptyCodeError() {
        // The dialog uses the rest-error type with the empty-code message and is shown on the
        // child fragment manager, so it belongs to this fragment.
        CustomDialog dialog = CustomDialog.factory.createWithTitle(DialogType.DIALOG_REST_ERROR, getString(R.string.dialog_activation_code_empty));
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        DialogHelper.showDialog(dialog, childFragmentManager);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ActivationFragmentBinding> getBindingInflater() {
        return ActivationBindingInflater.INSTANCE;
    }
}
