/*
 * Shows a dialog with an optional icon, title and body, one text field, a primary button and an
 * optional second button, all filled from the arguments packed by Companion.newInstance.
 * setupViews styles and fills the views and wires the buttons. The primary button, or the
 * keyboard's done action, runs onConfirmClicked. It shows the stored error text when the validator
 * rejects the text, and otherwise reports the text through onConfirm and closes. The second button
 * reports onDismiss and closes; within this class no callback runs when the dialog is closed any
 * other way.
 */
package app.checkout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.injection3.BaseBindingDialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

import app.ui.binding.EnterFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import app.util.AppExtensionsKt;

import app.util2.TextViewUtils;

public final class EnterFieldDialogFragment extends BaseBindingDialogFragment<EnterFieldBinding> {
    public static final Companion Companion = new Companion(null);
    public final String fragmentTag = "EnterFieldDialogFragment";
    public EnterFieldDialogListener listener;
    public EnterFieldDialogValidator validator;

    /**
     * Routes the done action through the primary button's click listener, so it validates the same
     * way a tap does.
     */
    public static final void clickButton(EnterFieldBinding enterFieldBinding) {
        enterFieldBinding.primaryButton.performClick();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, EnterFieldBinding> getBindingInflater() {
        return EnterFieldDialogBindingInflater.INSTANCE;
    }

    @Override
    public String getFragmentTag() {
        return this.fragmentTag;
    }

    /**
     * Answers true when asked whether a tap outside may cancel the dialog.
     */
    @Override
    public boolean isCancelableOnOutside() {
        return true;
    }

    @Override
    public void setupViews() {
        final EnterFieldBinding binding = getBinding();
        getStyler().styleTitle(binding.titleTv);
        getStyler().styleBody(binding.bodyTv);
        getStyler().styleButton(binding.primaryButton);
        getStyler().styleTextButton(binding.button2);
        getStyler().styleInputLayout(binding.inputLayout);
        Bundle arguments = getArguments();
        // R.string.empty serves both as the marker for no icon and as the default when the key or
        // the arguments are missing. Example: passing R.string.empty shows the default image icon
        // instead of setting text on titleIcon.
        int i10 = arguments != null ? arguments.getInt("icon", R.string.empty) : R.string.empty;
        if (i10 != R.string.empty) {
            // Any other id is treated as a string resource and shown as the icon's text.
            binding.titleIcon.setText(i10);
        } else {
            ImageView imageView = binding.defaultTitleIcon;
            AppExtensionsKt.setVisibleOrGone(imageView, true);
        }
        Bundle arguments2 = getArguments();
        // Read once and captured by the primary button's click handler.
        final String string = arguments2 != null ? arguments2.getString("error_text") : null;
        CustomFontTextView customFontTextView3 = binding.titleTv;
        Bundle arguments3 = getArguments();
        // Here and for the body below, visibility follows whether the key exists, not its value;
        // newInstance always puts both keys, so both views stay visible when the dialog is built
        // that way.
        AppExtensionsKt.setVisibleOrGone(customFontTextView3, arguments3 != null && arguments3.containsKey("title"));
        TextView textView = binding.titleTv;
        Bundle arguments4 = getArguments();
        textView.setText(arguments4 != null ? arguments4.getString("title") : null);
        DefaultFontTextView bodyText = binding.bodyTv;
        Bundle arguments5 = getArguments();
        AppExtensionsKt.setVisibleOrGone(bodyText, arguments5 != null && arguments5.containsKey("body"));
        TextView textView2 = binding.bodyTv;
        Bundle arguments6 = getArguments();
        textView2.setText(arguments6 != null ? arguments6.getString("body") : null);
        TextInputLayout textInputLayout = binding.inputLayout;
        Bundle arguments7 = getArguments();
        // The hint goes on the TextInputLayout, not on the EditText.
        textInputLayout.setHint(arguments7 != null ? arguments7.getString("hint") : null);
        EditText editText = binding.inputEt;
        Bundle arguments8 = getArguments();
        editText.setText(arguments8 != null ? arguments8.getString("text") : null);
        // The done action goes through the primary button's click, so it follows the same
        // validate-then-confirm path as a tap.
        TextViewUtils.setOnDoneAction(binding.inputEt, () -> clickButton(binding));
        Button button = binding.primaryButton;
        Bundle arguments9 = getArguments();
        button.setText(arguments9 != null ? arguments9.getString("button1Text") : null);
        Button button2 = binding.button2;
        Bundle arguments10 = getArguments();
        button2.setText(arguments10 != null ? arguments10.getString("button2Text") : null);
        PepperButton pepperButton2 = binding.button2;
        CharSequence text = binding.button2.getText();
        // The second button shows only when its text has a non-whitespace character. Example: a
        // button2Text of null or "  " hides it, while "Cancel" shows it.
        AppExtensionsKt.setVisibleOrGone(pepperButton2, !(text == null || StringsKt.isBlank(text)));
        // Focus is requested directly during setup; this class makes no call to show the keyboard.
        binding.inputEt.requestFocus();
        PepperEditText pepperEditText = binding.inputEt;
        // Typing clears a shown validation error.
        AppExtensionsKt.addTextChangedCallback(pepperEditText, newText -> {
            if (binding.inputLayout.isErrorEnabled()) {
                binding.inputLayout.setErrorEnabled(false);
            }
            return Unit.INSTANCE;
        });
        // The primary button validates and confirms, and the second button reports a dismiss.
        binding.primaryButton.setOnClickListener(view -> onConfirmClicked(binding, this, string, view));
        binding.button2.setOnClickListener(view -> onCancelClicked(this, view));
    }

    @Override
    public void onStop() {
        // Hides the keyboard when the dialog stops; this is skipped when the fragment has no
        // activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppExtensionsKt.hideKeyboard(activity);
        }
        super.onStop();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Packs the display values and the icon id into arguments, while the validator and
         * listener go into fields rather than the bundle. The Bundle constructor argument is only
         * an initial capacity, so all eight keys still fit.
         */
        public final EnterFieldDialogFragment newInstance(int iconTextId, String title, String body, String hint, String text, String button1Text, String button2Text, EnterFieldDialogListener callbacks, EnterFieldDialogValidator validator, String errorText) {
            Bundle bundle = new Bundle(3);
            bundle.putString("title", title);
            bundle.putString("body", body);
            bundle.putString("hint", hint);
            bundle.putString("text", text);
            bundle.putString("button1Text", button1Text);
            bundle.putString("button2Text", button2Text);
            bundle.putString("error_text", errorText);
            bundle.putInt("icon", iconTextId);
            EnterFieldDialogFragment enterFieldDialogFragment = new EnterFieldDialogFragment();
            enterFieldDialogFragment.setArguments(bundle);
            EnterFieldDialogFragment.setValidator(enterFieldDialogFragment, validator);
            EnterFieldDialogFragment.setListener(enterFieldDialogFragment, callbacks);
            return enterFieldDialogFragment;
        }
    }

    /**
     * An error is shown only when a validator exists and rejects the text; then error_text appears
     * under the field and the dialog stays open. Otherwise the listener, if any, gets onConfirm
     * before dismiss().
     */
    public static final void onConfirmClicked(EnterFieldBinding enterFieldBinding, EnterFieldDialogFragment enterFieldDialogFragment, String str, View view) {
        String valueOf = String.valueOf(enterFieldBinding.inputEt.getText());
        EnterFieldDialogValidator enterFieldDialogValidator = enterFieldDialogFragment.validator;
        if (enterFieldDialogValidator != null && !enterFieldDialogValidator.validate(valueOf)) {
            enterFieldBinding.inputLayout.setErrorEnabled(true);
            enterFieldBinding.inputLayout.setError(str);
            return;
        }
        EnterFieldDialogListener enterFieldDialogListener = enterFieldDialogFragment.listener;
        if (enterFieldDialogListener != null) {
            enterFieldDialogListener.onConfirm(valueOf);
        }
        enterFieldDialogFragment.dismiss();
    }

    /**
     * Reports onDismiss before closing; dismissAllowingStateLoss lets the close go through even
     * after the fragment's state has been saved.
     */
    public static final void onCancelClicked(EnterFieldDialogFragment enterFieldDialogFragment, View view) {
        EnterFieldDialogListener enterFieldDialogListener = enterFieldDialogFragment.listener;
        if (enterFieldDialogListener != null) {
            enterFieldDialogListener.onDismiss();
        }
        enterFieldDialogFragment.dismissAllowingStateLoss();
    }

    public static final void setValidator(EnterFieldDialogFragment enterFieldDialogFragment, EnterFieldDialogValidator enterFieldDialogValidator) {
        enterFieldDialogFragment.validator = enterFieldDialogValidator;
    }

    public static final void setListener(EnterFieldDialogFragment enterFieldDialogFragment, EnterFieldDialogListener enterFieldDialogListener) {
        enterFieldDialogFragment.listener = enterFieldDialogListener;
    }

    public interface EnterFieldDialogListener {
        /**
         * onConfirm gets the accepted text; in this class onDismiss is called only from the second
         * button.
         */
        void onConfirm(String text);

        void onDismiss();
    }

    public interface EnterFieldDialogValidator {
        boolean validate(String text);
    }

    /**
     * Wraps EnterFieldBinding.inflate as the three-argument function returned by
     * getBindingInflater; invoke casts the generic arguments and forwards them.
     */
    public static final class EnterFieldDialogBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final EnterFieldDialogBindingInflater INSTANCE = new EnterFieldDialogBindingInflater();

        public EnterFieldDialogBindingInflater() {
            super(3, EnterFieldBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentEnterFieldBinding;", 0);
        }

        public final EnterFieldBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
            return EnterFieldBinding.inflate(inflater, container, attach);
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
        }
    }
}
