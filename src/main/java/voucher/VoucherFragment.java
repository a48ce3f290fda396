/*
 * Styles the title, the code field and the submit button, and sends the typed code to the
 * presenter from both the keyboard's done action and the button. The presenter answers through
 * VoucherView. An incomplete form or a successful redemption opens a dialog, and a failure goes to
 * the base class's showError.
 */
package voucher;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.elnono.tenants.blueowlcoffee.R;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseFragment;
import app.ui.binding.VoucherBinding;
import app.util.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The voucher screen: the user types a voucher code and redeems it.
 */
public final class VoucherFragment extends BaseFragment<VoucherView, VoucherPresenter, VoucherBinding> implements VoucherView {
    /**
     * Also returned by getScreenName.
     */
    public final String screenTag = "fragVoucher";

    public static VoucherFragment newInstance() {
        return new VoucherFragment();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, VoucherBinding> getBindingInflater() {
        return VoucherBinding::inflate;
    }

    @Override
    public VoucherFragment getView2() {
        return this;
    }

    @Override
    public String getScreenName() {
        return screenTag;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.voucher_code_screen_title);
    }

    @Override
    public void initViews() {
        VoucherBinding binding = getBinding();
        getUiDecorator().styleTextView(binding.screenTitle);
        getUiDecorator().styleEditText(binding.voucherCodeInput);
        getUiDecorator().styleButton(binding.submitButton);
        binding.screenTitle.setText(R.string.vouchers_enter_voucher_label);
        binding.voucherCodeInput.setHint(R.string.voucher_code_hint);
        // The keyboard's done action and the button both go through submit, so both paths behave
        // alike.
        AppExtensionsKt.setOnDoneAction(binding.voucherCodeInput, () -> {
            submit();
            return Unit.INSTANCE;
        });
        binding.submitButton.setOnClickListener(view -> submit());
    }

    public final void submit() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The keyboard is hidden first; with no activity attached this step is skipped and the
            // code is still sent.
            AppExtensionsKt.hideKeyboard(activity);
        }
        Editable text = getBinding().voucherCodeInput.getText();
        // A null text is sent as an empty string, which the presenter treats as blank.
        getPresenter().redeemVoucher(text != null ? text.toString() : "");
    }

    @Override
    public void showFormIncomplete() {
        showOrQueueDialog(CustomDialog.newInstance(DialogType.DIALOG_FORM_INCOMPLETE));
    }

    @Override
    public void showVoucherRedeemed() {
        // The field is cleared before the success dialog opens, so another tap sends an empty code
        // and gets the incomplete-form dialog.
        getBinding().voucherCodeInput.setText(null);
        showOrQueueDialog(CustomDialog.newInstance(DialogType.DIALOG_VOUCHER_SUCCESS));
    }

    @Override
    public void showError(String message) {
        // Overridden only to forward to the base class's showError.
        super.showError(message);
    }
}
