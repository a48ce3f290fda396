/*
 * Shows the user's registered payment method and its auto top-up setting, and turns presenter
 * callbacks into dialogs and messages. initViews subscribes to the presenter's payment-method
 * subject, and each emission goes to bindCard. bindCard picks the empty layout, the account-email
 * layout or the card layout, and shows the auto top-up label and switch only in prepay mode.
 * Toggling the switch reports back to the presenter, and the presenter's view callbacks open
 * dialogs whose buttons call presenter actions again. PaymentMethodInjector sets the two manager
 * fields from outside, and bindCard reads both, so they must be set before a card is bound.
 */
package app.paymentmethod;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import app.injection3.BaseFragment;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.users.User;

import app.ui.binding.RegisteredPaymentMethodBinding;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import app.util.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.strings.StringPlaceholderData;

import app.util2.CurrencyFormatter;
import app.util2.DialogHelper;

public final class PaymentMethodFragment extends BaseFragment<SplitOrderView, PaymentMethodPresenter, RegisteredPaymentMethodBinding> implements SplitOrderView {
    public static final PaymentMethodFragment.Companion Companion = new PaymentMethodFragment.Companion();
    /**
     * Set by PaymentMethodInjector; bindCard calls isPrepay on it without a null check.
     */
    public PrepayChecker paymentModeManager;
    public TenantSettingsManager configDataManager;
    public final PaymentMethodFragment self = this;
    public final String fragmentTag = "fragViewRegisteredPaymentMethod";
    /**
     * Resolved on the first getToolbarTitle call and cached after that, so the fragment must be
     * attached to resources by then.
     */
    public final Lazy<String> title$delegate = LazyKt.lazy(() -> PaymentMethodFragment.this.getString(R.string.payment_method_screen_title));
    /**
     * A single shared instance, so bindCard and setSplitEnabled can detach it and re-attach the
     * same listener around programmatic setChecked calls.
     */
    public final CompoundButton.OnCheckedChangeListener autoTopUpListener = (others, checked) -> {
        PaymentMethodFragment PaymentMethodFragment = this;
        PaymentMethodFragment.getPresenter().onAutoTopUpToggled(checked);
    };

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, RegisteredPaymentMethodBinding> getBindingInflater() {
        return (inflater, parent, attachToParent) -> RegisteredPaymentMethodBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public String getToolbarTitle() {
        return (String)this.title$delegate.getValue();
    }

    public final TenantSettingsManager getConfigDataManager() {
        return this.configDataManager;
    }

    public final PrepayChecker getPaymentModeManager() {
        return this.paymentModeManager;
    }

    /**
     * A null card shows only the no-method container and leaves the top-up controls as they were.
     * A non-null card picks its layout by method type and then handles the top-up row.
     */
    public final void bindCard(Card paymentMethod) {
        RegisteredPaymentMethodBinding binding = getBinding();
        if (paymentMethod == null) {
            binding.registeredPaymentMethodContainer.setVisibility(View.GONE);
            binding.noPaymentMethodContainer.setVisibility(View.VISIBLE);
        } else {
            binding.registeredPaymentMethodContainer.setVisibility(View.VISIBLE);
            binding.noPaymentMethodContainer.setVisibility(View.GONE);
            // Every type other than the PAYPAL literal, including a null type, falls through to
            // the card layout.
            if (Intrinsics.areEqual(paymentMethod.getMethodType(), "PAYPAL")) {
                this.bindPayPal(paymentMethod);
            } else {
                this.bindCreditCard(paymentMethod);
            }

            PrepayChecker paymentModeManager = this.getPaymentModeManager();
            if (paymentModeManager.isPrepay()) {
                Resources resources = this.getResources();
                // The configured default amount is formatted as whole currency and placed into
                // both placeholders of the label, the plain amount and amountWithCurrency.
                int defaultTopupAmount = this.getConfigDataManager().getTopupAmountDefault();
                Object valueFormatted = CurrencyFormatter.INSTANCE.formatWholeCurrency(resources, defaultTopupAmount);
                TextView autoTopupText = binding.autoTopupText;
                Resources labelResources = this.getResources();
                Object[] args = new Object[]{StringPlaceholderData.Companion.withAmount((String)valueFormatted), new StringPlaceholderData("amountWithCurrency", (String)valueFormatted)};
                autoTopupText.setText(labelResources.getString(R.string.auto_topup_label, args));
                SwitchCompat autoTopupSwitch = binding.autoTopupSwitch;
                Boolean enabled = paymentMethod.getAutoTopUp().getEnabled();
                // Detaching first keeps setChecked from firing onAutoTopUpToggled, so showing the
                // stored state is not reported as a user toggle. The enabled Boolean is unboxed
                // here.
                autoTopupSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
                autoTopupSwitch.setChecked(enabled.booleanValue());
                binding.autoTopupSwitch.setOnCheckedChangeListener(this.autoTopUpListener);
            } else {
                // Outside prepay mode, the switch and its label are hidden rather than filled in.
                binding.autoTopupSwitch.setVisibility(View.GONE);
                binding.autoTopupText.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initViews() {
        RegisteredPaymentMethodBinding binding = getBinding();
        getUiDecorator().styleText(binding.autoTopupText);
        getUiDecorator().styleSwitch(binding.autoTopupSwitch);
        getUiDecorator().styleText(binding.noMethodText);
        getUiDecorator().styleMaterialCard(binding.paypalLayout);
        getUiDecorator().styleText(binding.paypalEmail);
        getUiDecorator().styleButton(binding.addPaymentMethod);
        getUiDecorator().styleButton(binding.removePaymentMethod);
        // Both buttons only forward to the presenter; the layout work happens later, when the
        // presenter emits on its subject.
        binding.addPaymentMethod.setOnClickListener(v -> {
            PaymentMethodFragment PaymentMethodFragment= PaymentMethodFragment.this;
            PaymentMethodFragment.getPresenter().addPaymentMethod();
        });
        binding.removePaymentMethod.setOnClickListener(v -> {
            PaymentMethodFragment PaymentMethodFragment = PaymentMethodFragment.this;
            PaymentMethodFragment.getPresenter().onAddPaymentTapped();
        });
        // The subscription is registered through addDisposable2 so it is disposed with the
        // fragment. Each emitted optional is unwrapped and passed to bindCard, and errors are only
        // printed, so the current layout stays as it was.
        this.addDisposable2(AppExtensionsKt.subscribeOnMainNextError(this.getPresenter().getPaymentMethodSubject(), (optional) -> {
            Card card = (Card)optional.get();
            PaymentMethodFragment.this.bindCard(card);
            return Unit.INSTANCE;
        }, (throwable) -> {
            throwable.printStackTrace();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onSplitDone() {
        // The dialog asks the user to confirm removal, and only its first button calls
        // removePaymentMethod. It is shown through the child fragment manager rather than the
        // navigation callback.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_REMOVE_CARD);
        dialog.setButtonOneClickListener((v) -> {
            PaymentMethodFragment PaymentMethodFragment= PaymentMethodFragment.this;
            PaymentMethodFragment.getPresenter().removePaymentMethod();
        });
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        DialogHelper.showDialog(dialog, childFragmentManager);
    }

    @Override
    public void setSplitEnabled(boolean isEnabled) {
        // The guard skips the update when the fragment is not attached, where getBinding could not
        // be used. The listener swap works as in bindCard, so a presenter-driven reset does not
        // loop back into onAutoTopUpToggled.
        if (this.isAdded()) {
            RegisteredPaymentMethodBinding binding = getBinding();
            binding.autoTopupSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
            binding.autoTopupSwitch.setChecked(isEnabled);
            binding.autoTopupSwitch.setOnCheckedChangeListener(autoTopUpListener);
        }

    }

    public final void bindCreditCard(Card card) {
        RegisteredPaymentMethodBinding binding = getBinding();
        binding.cardLayout.setVisibility(View.VISIBLE);
        binding.paypalLayout.setVisibility(View.GONE);
        String type = card.getType();
        // A null type becomes "", so the case-insensitive comparisons below run on a non-null
        // string and an absent type reaches the generic branch.
        String digits = type != null ? card.getType() : "";
        // Only the exact text "American Express" picks the Amex starred template. A type of "AMEX"
        // still gets the standard card-number template, even though the branch further down gives
        // it the Amex style.
        binding.cardLayout.setCardNumber(this.getResources().getString(StringsKt.equals(digits, "American Express", true) ? R.string.american_express_starred : R.string.card_number_starred, StringPlaceholderData.Companion.withLast4(card.getLast4())));
        String expires = card.getExpires();
        if (expires != null && !StringsKt.isBlank(expires)) {
            // The first two characters become the month and the last two the year. For example,
            // "0527" gives 05 and 27, and "05/2027" also gives 05 and 27. A non-blank value needs
            // at least two characters.
            binding.cardLayout.setExpiryDate(this.getResources().getString(R.string.card_expiry_date, StringPlaceholderData.Companion.withMonth(card.getExpires().substring(0, 2)), StringPlaceholderData.Companion.withYear(card.getExpires().substring(card.getExpires().length() - 2))));
        } else {
            binding.cardLayout.setExpiryDate("N/A");
        }

        String cardName = "";
        // The cardholder line uses the stored user's full name, or stays empty when there is no
        // user or name.
        User user = this.getStorageHelper().getUser();
        if (user != null) {
            String fullName = user.getFullName();
            if (fullName != null) {
                cardName = fullName;
            }
        }
        binding.cardLayout.setCardName(cardName);
        View cardLogo = binding.cardLayout.findViewById(R.id.card_logo);
        if (cardLogo != null) {
            // The logo is made visible first so that a view reused from an unknown-type card gets
            // it back. Only the generic branch hides it again.
            AppExtensionsKt.setVisibleOrGone(cardLogo, true);
        }

        // Unknown card types get the generic card style and no logo
        if (StringsKt.equals(digits, "VISA", true) ||
                StringsKt.equals(digits, "VISA_DEBIT", true)) {
            binding.cardLayout.setType(0);
        } else if (StringsKt.equals(digits, "MASTERCARD", true)) {
            binding.cardLayout.setType(1);
        } else if (StringsKt.equals(digits, "American Express", true) ||
                StringsKt.equals(digits, "AMEX", true)) {
            binding.cardLayout.setType(2);
        } else {
            binding.cardLayout.setType(4);
            if (cardLogo != null) {
                AppExtensionsKt.setVisibleOrGone(cardLogo, false);
            }
        }

    }

    /**
     * The card layout is hidden, so only the email row is shown for this method.
     */
    public final void bindPayPal(Card card) {
        RegisteredPaymentMethodBinding binding = getBinding();
        binding.paypalLayout.setVisibility(View.VISIBLE);
        binding.cardLayout.setVisibility(View.GONE);
        binding.paypalEmail.setText(card.getEmail());

    }

    @Override
    public void hideSplitDialog() {
        // Button one undoes the toggle through resetToggle and button two confirms with
        // enableAutoTopUp. Unlike the removal dialog, this one goes through the navigation
        // callback.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_AUTO_TOPUP);
        dialog.setButtonOneClickListener((v) -> {
            PaymentMethodFragment PaymentMethodFragment =this;
            PaymentMethodFragment.getPresenter().resetToggle();
        });
        dialog.setButtonTwoClickListener((v) -> {
            PaymentMethodFragment PaymentMethodFragment= this;
            PaymentMethodFragment.getPresenter().enableAutoTopUp();
        });
        this.getNavigationCallback().showCustomDialog(dialog);
    }

    @Override
    public void showSplitDialog() {
        // Only button two is wired, to topUp. Any other button just closes the dialog.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_TOP_UP_NOW);
        dialog.setButtonTwoClickListener((v) -> {
            PaymentMethodFragment PaymentMethodFragment= PaymentMethodFragment.this;
            PaymentMethodFragment.getPresenter().topUp();
        });
        this.getNavigationCallback().showCustomDialog(dialog);
    }

    @Override
    public void showCount(int amount) {
        // The guard skips the dialog when the fragment is detached, since getResources and
        // getString need a context. The amount is widened to double and formatted with cents,
        // unlike the whole-currency label in bindCard.
        if (this.isAdded()) {
            Resources resources = this.getResources();
            CustomDialog dialog = CustomDialog.factory.createWithTitle(DialogType.DIALOG_TOP_UP_SUCCESS, this.getString(R.string.dialog_top_up_success_text, StringPlaceholderData.Companion.withAmount(CurrencyFormatter.INSTANCE.formatCurrency(resources, (double)amount))));
            this.getNavigationCallback().showCustomDialog(dialog);
        }

    }

    @Override
    public void close() {
        // Only button two is wired. It leaves the screen through navigateBack; other buttons just
        // close the dialog.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_TOP_UP_TIME_OUT);
        dialog.setButtonTwoClickListener((v) -> {
            PaymentMethodFragment PaymentMethodFragment= PaymentMethodFragment.this;
            PaymentMethodFragment.navigateBack();
        });
        this.getNavigationCallback().showCustomDialog(dialog);
    }

    public void navigateBack() {
        this.getNavigationCallback().goBack();
    }

    @Override
    public void showError(String error) {
        // A null or blank error falls back to the generic error text and is shown under the screen
        // title.
        String reason = error != null && !StringsKt.isBlank(error) ? error : this.getString(R.string.error_abstract);
        this.getNavigationCallback().showMessage(this.getString(R.string.payment_method_screen_title), reason);
    }

    @Override
    public void showWarning(String warningDetails) {
        // Details that are not blank select the specific card-error dialog, otherwise the generic
        // one. The same details, even null, are passed on as the title.
        DialogType dialogType = warningDetails != null && !StringsKt.isBlank(warningDetails) ? DialogType.DIALOG_CARD_ERROR : DialogType.DIALOG_CARD_ERROR_GENERIC;
        CustomDialog dialog = CustomDialog.factory.createWithTitle(dialogType, warningDetails);
        this.getNavigationCallback().showCustomDialog(dialog);
    }

    @Override
    public void showInfo(String info) {
        this.showErrorDialog(info, null, true);
    }

    @Override
    public void showMessage(String message) {
        // A null or blank message is replaced by the top-up error text, which makes this different
        // from showInfo, which passes its text unchanged.
        this.showErrorDialog(message == null || StringsKt.isBlank((CharSequence)message) ? this.getString(R.string.dialog_top_up_error_text) : message, null, true);
    }


    @Override
    public String getScreenName() {
        return this.fragmentTag;
    }


    @Override
    public PaymentMethodFragment getView2() {
        // Returns the fragment itself as the view the base class binds to the presenter.
        return this.self;
    }


    public static final class Companion {
        /**
         * The flag is stored in the fragment arguments under "close_after_add", which Android
         * keeps when the fragment is recreated.
         */
        public final PaymentMethodFragment newInstance(boolean closeAfterAdd) {
            Bundle bundle = new Bundle(1);
            bundle.putBoolean("close_after_add", closeAfterAdd);
            PaymentMethodFragment fragment = new PaymentMethodFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }
    }




}
