/*
 * Renders the preferences screen, a default-tip row and a marketing-consent switch, and passes
 * taps to PreferencesPresenter. It also shows the dialogs the presenter requests through
 * PreferencesView. initViews must run once the binding exists: it starts the presenter, styles the
 * views and hides the tip row when tipping is off. It then subscribes to the presenter's tip and
 * consent streams, which set the label text and the switch state. A tip picked in the dialog goes
 * back to the presenter, which may ask for a confirmation dialog whose button commits the change.
 */
package app.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.checkout.ui.SetDefaultTipAmountDialog;
import app.ui.binding.PreferencesBinding;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseFragment;
import app.payment.TipCalculator;
import app.strings.StringPlaceholderData;
import app.util.AppExtensionsKt;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.users.Tip;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

final public class PreferencesFragment extends BaseFragment<PreferencesView, PreferencesPresenter,
        PreferencesBinding> implements PreferencesView {
    @NonNull
    public static final Companion Companion = new Companion(null);

    @NonNull
    public final String              prefsKey = "fragPreferences";
    /**
     * Returned from getView2 so the base class binds the presenter to this fragment.
     */
    @NonNull
    public final PreferencesFragment self     = this;
    /**
     * Set through TipManagerInjector and used to format tips for the label and the confirmation
     * message, so it must be injected before either of those runs.
     */
    @Inject
    public       TipCalculator       tipManager;
    @NonNull
    public final Lazy<String>        title    = LazyKt.lazy(
            () -> (this.getString(R.string.preferences_screen_title))
    );

    /**
     * Called with each value from the consent stream, so the switch mirrors the presenter's state
     * rather than the user's tap.
     */
    public final void setMarketingChecked(final boolean checked) {
        this.getBinding().receiveMarketingSwitch.setChecked(checked);
    }

    @Override
    public void showTipDialog() {
        final SetDefaultTipAmountDialog tipAmountDialog = SetDefaultTipAmountDialog.Companion.create();
        // The listener returns Unit because it is a Kotlin function type. The chosen tip is not
        // saved here but passed to the presenter, which compares it first.
        tipAmountDialog.setOnTipSelectedListener((tip) -> {
            this.getPresenter().selectDefaultTip(tip);
            return Unit.INSTANCE;
        });
        tipAmountDialog.show(this.getChildFragmentManager(), "TipAmountDialog");
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PreferencesBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return this.title.getValue();
    }

    @Override
    public void initViews() {
        this.getPresenter().onInitialize();
        final PreferencesBinding binding = this.getBinding();
        this.getUiDecorator().styleText(binding.defaultTipLabelTv);
        this.getUiDecorator().styleText(binding.defaultTipAmountTv);
        this.getUiDecorator().styleText(binding.receiveMarketingTv);
        this.getUiDecorator().styleSwitch(binding.receiveMarketingSwitch);
        this.getUiDecorator().styleDivider(binding.divider);

        final LinearLayout defaultTipContainer = binding.defaultTipContainer;
        AppExtensionsKt.setVisibleOrGone(defaultTipContainer, this.getPresenter().isTippingEnabled());

        final View divider = binding.divider;
        final LinearLayout defaultTipContainer1 = binding.defaultTipContainer;
        // The divider copies the tip row's visibility, which is set just above, so both hide
        // together when tipping is disabled.
        AppExtensionsKt.setVisibleOrGone(divider, AppExtensionsKt.isVisible(defaultTipContainer1));

        binding.defaultTipContainer.setOnClickListener(v -> this.getPresenter().openTipDialog());
        binding.receiveMarketingContainer.setOnClickListener(v -> this.getPresenter().toggleMarketing());

        // Both streams keep their latest value, so subscribing here at once delivers the current
        // tip and consent state if one is already known.
        AppExtensionsKt.subscribeOnMainNext(this.getPresenter().getSelectedDefaultTip(), tip -> {
            showDefaultTip(tip);
            return Unit.INSTANCE;
        });
        AppExtensionsKt.subscribeOnMainNext(this.getPresenter().getHasAgreedToReceiveMarketing(), hasAgreed -> {
            setMarketingChecked(hasAgreed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showDefaultTipConfirmation(@NonNull final Tip updatedTip) {
        final String message = this.getString(R.string.dialog_default_tip_confirmation_text,
                StringPlaceholderData.Companion.amount(this.tipManager.formatTipFor(updatedTip)));
        final CustomDialog confirmDialog = CustomDialog.Companion.create(DialogType.DIALOG_CONFIRM_DEFAULT_TIP, message);
        // The confirm button is the only caller of confirmDefaultTip, so closing the dialog any
        // other way leaves the tip unchanged.
        confirmDialog.setButtonOneClickListener((v) -> this.getPresenter().confirmDefaultTip(updatedTip));
        final FragmentManager childManager = this.getChildFragmentManager();
        DialogHelper.show(confirmDialog, childManager);
    }

    @NonNull
    @Override
    public PreferencesFragment getView2() {
        return this.self;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return this.prefsKey;
    }

    public void showDefaultTip(@NonNull final Tip tip) {
        this.getBinding().defaultTipAmountTv.setText(this.tipManager.formatTipFor(tip));
    }

    @Override
    public void showUpdateDefaultTipError(@Nullable String error) {
        // When the failed update gives no message, a generic error string is shown instead.
        if (error == null) {
            error = this.getResourceManager().getString(R.string.error_abstract);
        }
        showErrorDialog(error, null, true);
    }

    @Override
    public void showMarketingPreferencesUpdatedSuccess() {
        final String message = this.getString(R.string.dialog_gdpr_marketing_change_success_text);
        final CustomDialog successDialog = CustomDialog.Companion.create(DialogType.DIALOG_USER_UPDATE_SUCCESS, message);
        final FragmentManager childManager = this.getChildFragmentManager();
        DialogHelper.show(successDialog, childManager);
    }

    @Override
    public void showUserLoadError(@NonNull final String error) {
        showErrorDialog(error, null, true);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NonNull
        public final PreferencesFragment create() {
            return new PreferencesFragment();
        }

        public Companion() {
        }
    }
}
