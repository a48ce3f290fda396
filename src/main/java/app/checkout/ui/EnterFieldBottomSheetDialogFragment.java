/*
 * Shows a bottom sheet with one text field and a confirm button, built from the arguments packed
 * by Companion.newInstance plus a validator and listener stored in fields. setupViews styles the
 * views and fills them from the arguments. The button, or the keyboard's done action, runs
 * onConfirmClicked. It either shows the stored error text or reports the text through onConfirm
 * and closes the sheet. The dismissed flag is shared by onConfirmClicked, onCancel and onDismiss,
 * so a close that follows a confirm or a cancel does not report onDismiss a second time.
 */
package app.checkout.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.injection3.BaseBottomSheetFragment;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

import app.ui.binding.EnterFieldSheetBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.util.AppExtensionsKt;

import app.util2.TextViewUtils;

public final class EnterFieldBottomSheetDialogFragment extends BaseBottomSheetFragment<EnterFieldSheetBinding> {
    /**
     * Holds newInstance, the way callers build this sheet with its arguments.
     */
    public static final Companion Companion = new Companion(null);
    public final String fragmentTag = "EnterFieldBottomSheetDialogFragment";
    // Set once the listener has been told about a confirm or dismiss, so it is told only once.
    public boolean dismissed;
    /**
     * Told about a confirm or a dismiss; when null, the sheet still closes but nothing is
     * reported.
     */
    public EnterFieldBottomSheetListener listener;
    /**
     * Checks the text on confirm; null means every text is accepted, including an empty one.
     */
    public EnterFieldBottomSheetValidator validator;

    /**
     * Static access to the binding, used by the anonymous TextWatcher in setupViews to reach the
     * input layout.
     */
    public static final EnterFieldSheetBinding requireBinding(EnterFieldBottomSheetDialogFragment enterFieldBottomSheetDialogFragment) {
        return enterFieldBottomSheetDialogFragment.getBinding();
    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        // The error text is read once here and captured by the click handler, so it stays fixed
        // for the life of these views.
        final String optString = arguments != null ? arguments.getString("error_text") : null;
        final EnterFieldSheetBinding binding = getBinding();
        getStyler().styleTitle(binding.titleTv);
        getStyler().styleButton(binding.button);
        getStyler().styleInputLayout(binding.inputLayout);
        getStyler().styleEditText(binding.inputEt);
        getStyler().styleBody(binding.hintText);
        CustomFontTextView customFontTextView = binding.titleTv;
        Bundle arguments2 = getArguments();
        // Visibility depends on whether the "title" key exists, not on its value; newInstance
        // always puts the key, so a sheet built that way keeps the title view visible even when
        // the title is null.
        AppExtensionsKt.setVisibleOrGone(customFontTextView, arguments2 != null && arguments2.containsKey("title"));
        TextView textView = binding.titleTv;
        Bundle arguments3 = getArguments();
        textView.setText(arguments3 != null ? arguments3.getString("title") : null);
        TextView textView2 = binding.hintText;
        Bundle arguments4 = getArguments();
        textView2.setText(arguments4 != null ? arguments4.getString("hint") : null);
        EditText editText = binding.inputEt;
        Bundle argumentsText = getArguments();
        // The initial text is set before the TextWatcher below is added, so filling the field in
        // does not run the error-clearing callback.
        editText.setText(argumentsText != null ? argumentsText.getString("text") : null);
        // The keyboard's done action goes through the button's click, so it follows the same
        // validate-then-confirm path as a tap.
        TextViewUtils.setOnDoneAction(binding.inputEt, () -> clickButton(binding));
        Button button = binding.button;
        Bundle arguments5 = getArguments();
        button.setText(arguments5 != null ? arguments5.getString("buttonText") : null);
        Bundle arguments6 = getArguments();
        // The field wraps only when "multiline" is true, growing to at most 10 lines; otherwise
        // these settings are left untouched.
        if (arguments6 != null && arguments6.getBoolean("multiline")) {
            binding.inputEt.setSingleLine(false);
            binding.inputEt.setMaxLines(10);
            // text, capitalised sentences, multi-line
            binding.inputEt.setInputType(147457);
        }
        // Any edit hides a shown validation error, so the message set by onConfirmClicked
        // disappears as soon as the user changes the text.
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (EnterFieldBottomSheetDialogFragment.requireBinding(EnterFieldBottomSheetDialogFragment.this).inputLayout.isErrorEnabled()) {
                    EnterFieldBottomSheetDialogFragment.requireBinding(EnterFieldBottomSheetDialogFragment.this).inputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
            }
        });
        // A tap runs onConfirmClicked with the error text captured above.
        getBinding().button.setOnClickListener(view -> onConfirmClicked(this, optString, view));
        EditText input = getBinding().inputEt;
        Editable text = getBinding().inputEt.getText();
        // Puts the cursor after any prefilled text, e.g. "Table 4" gives position 7; a null
        // Editable gives 0.
        input.setSelection(text != null ? text.length() : 0);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, EnterFieldSheetBinding> getBindingInflater() {
        return EnterFieldBottomSheetBindingInflater.INSTANCE;
    }

    @Override
    public String getFragmentTag() {
        return this.fragmentTag;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (this.dismissed) {
            return;
        }
        EnterFieldBottomSheetListener enterFieldBottomSheetListener = this.listener;
        if (enterFieldBottomSheetListener != null) {
            enterFieldBottomSheetListener.onDismiss();
        }
        this.dismissed = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.BottomSheetDialogStyle);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.dismissed) {
            return;
        }
        EnterFieldBottomSheetListener enterFieldBottomSheetListener = this.listener;
        if (enterFieldBottomSheetListener != null) {
            enterFieldBottomSheetListener.onDismiss();
        }
        this.dismissed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers focus and keyboard display to the view's message queue, so they run after
        // onResume returns rather than during it.
        getBinding().inputEt.post(() -> focusAndShowKeyboard(this));
    }

    @Override
    public void onStop() {
        // Hides the keyboard opened in onResume; the call goes through the activity and is skipped
        // when the fragment has no activity.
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
         * Packs the six display values into arguments, while the validator and listener go into
         * fields rather than the bundle. Example: newInstance("Note", "Add a note", "", "Save", l,
         * null, null, true) gives a wrapping field with no validation and no error text.
         */
        public final EnterFieldBottomSheetDialogFragment newInstance(String title, String hint, String text, String buttonText, EnterFieldBottomSheetListener callbacks, EnterFieldBottomSheetValidator validator, String errorText, boolean multiline) {
            Bundle bundle = new Bundle(6);
            bundle.putString("title", title);
            bundle.putString("hint", hint);
            bundle.putString("text", text);
            bundle.putString("buttonText", buttonText);
            bundle.putString("error_text", errorText);
            bundle.putBoolean("multiline", multiline);
            EnterFieldBottomSheetDialogFragment enterFieldBottomSheetDialogFragment = new EnterFieldBottomSheetDialogFragment();
            enterFieldBottomSheetDialogFragment.setArguments(bundle);
            EnterFieldBottomSheetDialogFragment.setValidator(enterFieldBottomSheetDialogFragment, validator);
            EnterFieldBottomSheetDialogFragment.setListener(enterFieldBottomSheetDialogFragment, callbacks);
            return enterFieldBottomSheetDialogFragment;
        }
    }

    public static final void setValidator(EnterFieldBottomSheetDialogFragment enterFieldBottomSheetDialogFragment, EnterFieldBottomSheetValidator enterFieldBottomSheetValidator) {
        enterFieldBottomSheetDialogFragment.validator = enterFieldBottomSheetValidator;
    }

    public static final void setListener(EnterFieldBottomSheetDialogFragment enterFieldBottomSheetDialogFragment, EnterFieldBottomSheetListener enterFieldBottomSheetListener) {
        enterFieldBottomSheetDialogFragment.listener = enterFieldBottomSheetListener;
    }

    public static final void onConfirmClicked(EnterFieldBottomSheetDialogFragment enterFieldBottomSheetDialogFragment, String str, View view) {
        String valueOf = String.valueOf(enterFieldBottomSheetDialogFragment.getBinding().inputEt.getText());
        EnterFieldBottomSheetValidator enterFieldBottomSheetValidator = enterFieldBottomSheetDialogFragment.validator;
        // An error is shown only when a validator exists and rejects the text; with no validator
        // every text passes. Example: a validator that rejects blank text leaves the sheet open on
        // "" and shows error_text under the field.
        if ((enterFieldBottomSheetValidator == null || enterFieldBottomSheetValidator.validate(valueOf)) ? false : true) {
            enterFieldBottomSheetDialogFragment.getBinding().inputLayout.setErrorEnabled(true);
            enterFieldBottomSheetDialogFragment.getBinding().inputLayout.setError(str);
            return;
        }
        // The flag is set before dismiss(), so the onDismiss callback that follows returns early
        // and the listener gets onConfirm alone.
        enterFieldBottomSheetDialogFragment.dismissed = true;
        EnterFieldBottomSheetListener enterFieldBottomSheetListener = enterFieldBottomSheetDialogFragment.listener;
        if (enterFieldBottomSheetListener != null) {
            enterFieldBottomSheetListener.onConfirm(valueOf);
        }
        enterFieldBottomSheetDialogFragment.dismiss();
    }

    /**
     * Fires the button's click listener, which is how the done action reaches onConfirmClicked.
     */
    public static final void clickButton(EnterFieldSheetBinding enterFieldSheetBinding) {
        enterFieldSheetBinding.button.performClick();
    }

    /**
     * Focuses the field first so that the keyboard opens for it.
     */
    public static final void focusAndShowKeyboard(EnterFieldBottomSheetDialogFragment enterFieldBottomSheetDialogFragment) {
        enterFieldBottomSheetDialogFragment.getBinding().inputEt.requestFocus();
        PepperEditText pepperEditText = enterFieldBottomSheetDialogFragment.getBinding().inputEt;
        AppExtensionsKt.showKeyboard(pepperEditText);
    }

    public interface EnterFieldBottomSheetValidator {
        /**
         * Returns true when the text may be confirmed.
         */
        boolean validate(String text);
    }

    /**
     * onConfirm carries the accepted text; onDismiss means the sheet closed without a confirm.
     */
    public interface EnterFieldBottomSheetListener {
        void onConfirm(String text);

        void onDismiss();
    }

    /**
     * Wraps EnterFieldSheetBinding.inflate as the three-argument function returned by
     * getBindingInflater; invoke casts the generic arguments and forwards them.
     */
    public static final class EnterFieldBottomSheetBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final EnterFieldBottomSheetBindingInflater INSTANCE = new EnterFieldBottomSheetBindingInflater();

        public EnterFieldBottomSheetBindingInflater() {
            super(3, EnterFieldSheetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentEnterFieldSheetBinding;", 0);
        }

        public final EnterFieldSheetBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
            return EnterFieldSheetBinding.inflate(inflater, container, attach);
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
        }
    }
}
