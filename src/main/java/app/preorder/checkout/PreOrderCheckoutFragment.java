/*
 * Runs the pre-order checkout screen as a CheckoutView, turning each view callback into a dialog
 * or bottom sheet. The buttons and inputs in those dialogs call back into the presenter to retry
 * payment, refresh the order, save a note, change a quantity or select a payment method. The
 * layout is inflated through InflateCheckoutBinding, and the included order content is handed to
 * the base class as its view binding. Success texts depend on the kind of OrderResult, with
 * separate card and Google Pay wordings. A missing location title or check id is shown as an empty
 * string.
 */
package app.preorder.checkout;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.fenrotec.binding.BaseCheckoutFragment;
import app.checkout.ui.EnterFieldBottomSheetDialogFragment;
import app.checkout.ui.PreorderOc2BasketQuantityDialog;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderNote;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.order.model.OrderResult;
import app.order.model.PreorderHelper;
import app.order.model.TimeSlot;
import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.strings.StringPlaceholderData;
import app.ui.binding.FragmentPreorderCheckoutBinding;
import app.ui.binding.NewOrderCheckoutBinding;
import app.ui.binding.PreOrderHeaderBinding;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderV4Item;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PreOrderCheckoutFragment extends BaseCheckoutFragment<CheckoutView, BaseCheckoutPresenter, FragmentPreorderCheckoutBinding> implements CheckoutView {
    /**
     * The listener is kept in one field, so createItemSelectedListener returns the same instance
     * on every call. Each selected item goes to onBasketItem.
     */
    public final Function1<CheckoutOrderItem, Unit> itemAction = (CheckoutOrderItem it) -> {
        Intrinsics.checkNotNullParameter(it, "it");
        onBasketItem(it);
        return Unit.INSTANCE;
    };

    public String screenName;
    /**
     * getScreenName and getLogTag both return this value, so the analytics screen name and the log
     * tag are the same string.
     */
    public final String logTag = "PreOrderCheckoutNewFragment";

    @Override
    public Function1<CheckoutOrderItem, Unit> createItemSelectedListener() {
        return this.itemAction;
    }

    @Override
    public void initViews() {
        // The superclass setup runs first, so the title and hidden container set below are applied
        // after whatever it configures.
        super.initViews();

        final FragmentPreorderCheckoutBinding binding = this.getBinding();
        final FragmentActivity activity = this.getActivity();
        // Only a PreOrderOC2Activity host is given the header binding to set up. Any other host,
        // or a detached fragment whose getActivity returns null, skips that step.
        boolean oc2 = activity instanceof PreOrderOC2Activity;

        final PreOrderOC2Activity oc2Activity = oc2? (PreOrderOC2Activity) activity : null;

        if (oc2Activity != null) {
            final PreOrderHeaderBinding preOrderHeader = binding.incPreOrderHeaderContainer;

            Intrinsics.checkNotNullExpressionValue(preOrderHeader, "incPreOrderHeaderContainer");
            oc2Activity.setUpHeader(preOrderHeader);
        }

        final LocalizedResources resources = this.getResourceManager();
        // This runs after setUpHeader, so the checkout title replaces any title that call may have
        // written into the header.
        binding.incPreOrderHeaderContainer.titleText.setText(resources.getString(R.string.bill_checkout_title));

        // The checkout content container starts out gone, and nothing in this class makes it
        // visible again.
        app.util.AppExtensionsKt.setVisibleOrGone(binding.checkoutContentContainer, false);
    }

    /**
     * Back requests and finish both only go back through the navigation callback.
     */
    @Override
    public void onBackRequested() {
        this.getNavigationCallback().goBack();
    }

    @Override
    public void finish() {
        this.getNavigationCallback().goBack();
    }

    // The activity's toolbar shows the same title as the checkout's header.
    @Override
    public String getToolbarTitle() {
        return getString(R.string.bill_checkout_title);
    }

    @Override
    public String getScreenName() {
        return this.logTag;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showPaymentResult(final TimeSlot slot, final Integer prepTime) {
        final CustomDialog.CustomDialogFactory dialogFactory = CustomDialog.factory;

        final CustomDialog dialog;

        // The location title falls back to an empty string when the presenter has no location or
        // the location has no title.
        final Location location = this.getPresenter().getLocation();
        final String title = location != null ? location.getTitle() : null;
        final String locationTitle = title != null ? title : "";

        // A slot other than TimeSlot's first one means ordering ahead, and the text names that
        // slot. A null slot or the first slot falls through to the ready-period wording.
        if ((slot != null) && !Intrinsics.areEqual(slot, TimeSlot.Companion.getFirst())) {
            // blockingFirst blocks the calling thread until the padding stream emits, and yields 0
            // if the stream completes empty. That padding is then used to format the slot text.
            dialog = dialogFactory.createWithTitle(
                    DialogType.DIALOG_CONFIRM_PREORDER_AHEAD,
                    getString(
                            R.string.dialog_preorder_ahead_confirm_text,
                            StringPlaceholderData.Companion.location(locationTitle),
                            StringPlaceholderData.Companion.timeSlot(
                                    PreorderHelper.INSTANCE.getTimeSlotText(
                                            slot,
                                            this.getResourceManager(),
                                            this.getConfigDataManager(),
                                            ((Number) this.getPresenter().getPrepTimePadding().blockingFirst(
                                                    Integer.valueOf(0))).intValue()))));
        } else {
            // A null prepTime is treated as 0 for both the start and the end of the ready period,
            // so both ends are computed from the configuration alone.
            dialog = dialogFactory.createWithTitle(
                    DialogType.DIALOG_CONFIRM_PREORDER,
                    getString(
                            R.string.dialog_preorder_confirm_text,
                            StringPlaceholderData.Companion.location(locationTitle),
                            StringPlaceholderData.Companion.withFrom(
                                    PreorderHelper.INSTANCE.getPreorderReadyPeriodStart(this.getConfigDataManager(), prepTime != null? prepTime : 0)),
                            StringPlaceholderData.Companion.withTo(
                                    PreorderHelper.INSTANCE.getPreorderReadyPeriodEnd(this.getConfigDataManager(), prepTime != null? prepTime : 0))));
        }

        // Button one logs and retries the payment. Button two only logs the cancellation and makes
        // no presenter call.
        dialog.setButtonOneClickListener(view -> onPreorderConfirm());
        dialog.setButtonTwoClickListener(view -> onPreorderCancel());

        // Confirmation dialogs are attached to this fragment's child manager, so their lifetime
        // follows the fragment rather than the activity.
        FragmentManager parentFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "childFragmentManager");
        DialogHelper.showDialog(dialog, parentFragmentManager);
    }

    /**
     * This makes the same presenter call as onOttConfirm; only the analytics event differs.
     */
    private final void onPreorderConfirm() {
        AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Confirm_Order_D_Confirm");

        this.getPresenter().retryPayment();
    }

    private final void onPreorderCancel() {
        AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Confirm_Order_D_Canceled");
    }

    @Override
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public void showTipSelection(final OrderResult result) {
        Intrinsics.checkNotNullParameter(result, "result");

        final CustomDialog dialog;

        // Standard and Alternate results share the card wording, and GooglePayment gets its own.
        // Any other OrderResult subtype throws NoWhenBranchMatchedException, so a new kind must be
        // handled here and in showSummary.
        if (result instanceof OrderResult.Standard || result instanceof OrderResult.Alternate) {
            final LocalizedResources resources = this.getResourceManager();
            final CustomDialog.CustomDialogFactory factory = CustomDialog.factory;
            // A null check id is formatted as an empty string instead of failing.
            String checkId = result.getOrder().getCheckId();
            String str = checkId;
            if (str == null) {
                str = "";
            }
            String dialog_preorder_w_card_success_body = resources.getString(R.string.dialog_preorder_w_card_success_body, StringPlaceholderData.Companion.checkId(str));
            Intrinsics.checkNotNullExpressionValue(dialog_preorder_w_card_success_body, "resourceManager.getString(\n                    R.string.dialog_preorder_w_card_success_body,\n                    StringPlaceholderData.checkId(result.order.checkId ?: \"\")\n                )");
            dialog = factory.createWithTitle(DialogType.DIALOG_PREORDER_SUCCESS_CARD, dialog_preorder_w_card_success_body);
        } else {
            if (!(result instanceof OrderResult.GooglePayment)) {
                throw new NoWhenBranchMatchedException();
            }
            OrderResult.GooglePayment gPayResult = (OrderResult.GooglePayment) result;
            // gPayText, built from the card network and card details, is needed twice: once
            // inserted into the body and once searched for so it can be bolded.
            String gPayText = this.getResourceManager().getString(
                    R.string.google_pay_result_placeholder,
                    gPayResult.getGooglePayment().getCardNetwork(),
                    gPayResult.getGooglePayment().getCardDetails());
            Intrinsics.checkNotNullExpressionValue(gPayText, "resourceManager.getString(\n                    R.string.google_pay_result_placeholder,\n                    result.payment.cardNetwork,\n                    result.payment.cardDetails\n                )");
            LocalizedResources resources = this.getResourceManager();
            CustomDialog.CustomDialogFactory factory = CustomDialog.factory;
            String checkId = result.getOrder().getCheckId();
            String str2 = checkId;
            if (str2 == null) {
                str2 = "";
            }
            String dialog_preorder_w_gpay_success_body = resources.getString(R.string.dialog_preorder_w_gpay_success_body,
                    StringPlaceholderData.Companion.payment(gPayText),
                    StringPlaceholderData.Companion.checkId(str2));
            Intrinsics.checkNotNullExpressionValue(dialog_preorder_w_gpay_success_body, "resourceManager.getString(\n                    R.string.dialog_preorder_w_gpay_success_body,\n                    StringPlaceholderData.payment(gPayText),\n                    StringPlaceholderData.checkId(result.order.checkId ?: \"\")\n                )");
            SpannableStringBuilder builder = new SpannableStringBuilder(dialog_preorder_w_gpay_success_body);
            // The bold span covers the first occurrence of gPayText in the formatted body. For
            // example, text found at index 12 with length 10 gives a span from 12 to 22, with the
            // exclusive flags keeping later insertions at either edge unbolded.
            builder.setSpan(new StyleSpan(Typeface.BOLD), StringsKt.indexOf(dialog_preorder_w_gpay_success_body, gPayText, 0, false), StringsKt.indexOf(dialog_preorder_w_gpay_success_body, gPayText, 0, false) + gPayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog = factory.createWithTitle(DialogType.DIALOG_PREORDER_SUCCESS_GPAY, builder);
        }

        // Success dialogs use the base class's showDismissableDialog instead of DialogHelper on
        // the child manager.
        this.showDismissableDialog(dialog);
    }

    @Override
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public void showSummary(final OrderResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        final CustomDialog dialog;

        // This follows the same branching as showTipSelection but uses the ott string resources
        // and the OTT dialog types.
        if (result instanceof OrderResult.Standard || result instanceof OrderResult.Alternate) {
            final LocalizedResources resources = this.getResourceManager();
            final CustomDialog.CustomDialogFactory factory = CustomDialog.factory;
            String checkId = result.getOrder().getCheckId();
            String str = checkId;
            if (str == null) {
                str = "";
            }
            String dialog_preorder_w_card_success_body = resources.getString(R.string.dialog_ott_w_card_success_body, StringPlaceholderData.Companion.checkId(str));
            Intrinsics.checkNotNullExpressionValue(dialog_preorder_w_card_success_body, "resourceManager.getString(\n                    R.string.dialog_ott_w_card_success_body,\n                    StringPlaceholderData.checkId(result.order.checkId ?: \"\")\n                )");

            dialog = factory.createWithTitle(DialogType.DIALOG_OTT_SUCCESS_CARD, dialog_preorder_w_card_success_body);
        } else {
            if (!(result instanceof OrderResult.GooglePayment)) {
                throw new NoWhenBranchMatchedException();
            }
            OrderResult.GooglePayment gPayResult = (OrderResult.GooglePayment) result;
            String gPayText = this.getResourceManager().getString(
                    R.string.google_pay_result_placeholder,
                    gPayResult.getGooglePayment().getCardNetwork(),
                    gPayResult.getGooglePayment().getCardDetails());
            Intrinsics.checkNotNullExpressionValue(gPayText, "resourceManager.getString(\n                    R.string.google_pay_result_placeholder,\n                    result.payment.cardNetwork,\n                    result.payment.cardDetails\n                )");
            LocalizedResources resources = this.getResourceManager();
            CustomDialog.CustomDialogFactory factory = CustomDialog.factory;
            String checkId = result.getOrder().getCheckId();
            String str = checkId;
            if (str == null) {
                str = "";
            }
            String dialog_ott_w_gpay_success_body = resources.getString(R.string.dialog_ott_w_gpay_success_body,
                    StringPlaceholderData.Companion.payment(gPayText),
                    StringPlaceholderData.Companion.checkId(str));
            Intrinsics.checkNotNullExpressionValue(dialog_ott_w_gpay_success_body, "resourceManager.getString(\n                    R.string.dialog_ott_w_gpay_success_body,\n                    StringPlaceholderData.payment(gPayText),\n                    StringPlaceholderData.checkId(result.order.checkId ?: \"\")\n                )");
            SpannableStringBuilder builder = new SpannableStringBuilder(dialog_ott_w_gpay_success_body);
            // The bolding works the same way as in showTipSelection: a span starting at the first
            // match of gPayText and running for its length.
            builder.setSpan(new StyleSpan(Typeface.BOLD), StringsKt.indexOf(dialog_ott_w_gpay_success_body, gPayText, 0, false), StringsKt.indexOf(dialog_ott_w_gpay_success_body, gPayText, 0, false) + gPayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog = factory.createWithTitle(DialogType.DIALOG_OTT_SUCCESS_GPAY, builder);
        }

        this.showDismissableDialog(dialog);
    }

    @Override
    public void showError() {
        // Only the dialog type is supplied; the mask value 2 leaves the second parameter at its
        // Kotlin default.
        CustomDialog dialog = CustomDialog.CustomDialogFactory.create$default(CustomDialog.factory, DialogType.DIALOG_ERROR_NO_ITEMS_IN_BASKET, null, 2, null);
        // The dialog cannot be dismissed by back or by touching outside, so button one, which
        // refreshes the order, is the intended way out.
        dialog.setCancelable(false);
        dialog.setButtonOneClickListener(view -> onEmptyBasketOk());
        FragmentManager parentFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "childFragmentManager");
        DialogHelper.showDialog(dialog, parentFragmentManager);
    }

    private final void onEmptyBasketOk() {
        this.getPresenter().refreshOrder();
    }

    @Override
    public void showProgress() {
        final String tableNumber = this.getPresenter().getTableNumber();
        final Location location = this.getPresenter().getLocation();
        final String title = location != null ? location.getTitle() : null;
        final String locationTitle = title != null ? title : "";

        // Without a table number the body omits the table placeholder
        final String body = (tableNumber == null || StringsKt.isBlank(tableNumber))
                ? this.getResourceManager().getString(R.string.dialog_confirm_ott_body_no_table_number, StringPlaceholderData.Companion.location(locationTitle))
                : this.getResourceManager().getString(R.string.dialog_confirm_ott_body, StringPlaceholderData.Companion.location(locationTitle), StringPlaceholderData.Companion.table(tableNumber));
        // Both bodies include the location title, which falls back to empty. Only the table
        // variant adds the table number.
        final CustomDialog dialog = CustomDialog.factory.createWithTitle(DialogType.DIALOG_CONFIRM_OTT, body);

        // Confirming retries the payment through the presenter, the same path the pre-order
        // confirmation uses.
        dialog.setButtonOneClickListener(view -> onOttConfirm());
        dialog.setButtonTwoClickListener(view -> onOttCancel(view));

        FragmentManager parentFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "childFragmentManager");
        DialogHelper.showDialog(dialog, parentFragmentManager);
    }

    private final void onOttConfirm() {
        this.getPresenter().retryPayment();
    }

    private static final void onOttCancel(final View view) {
    }

    @Override
    public void showVoucher(final CheckoutOrderNote orderNote) {
        Intrinsics.checkNotNullParameter(orderNote, "orderNote");

        final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        // The click is logged with the note's title before the sheet is built.
        tracker.trackPreorderOrderNoteClick(orderNote.getTitle());

        // The sheet is pre-filled with the note's title, description and current content and uses
        // a save label. OrderNoteCallback receives its confirm or dismiss, carrying this note so
        // the presenter knows which one to update.
        final EnterFieldBottomSheetDialogFragment sheet = EnterFieldBottomSheetDialogFragment.Companion.newInstance(
                orderNote.getTitle(),
                orderNote.getDescription(),
                orderNote.getContent(),
                this.getResourceManager().getString(R.string.basket_order_note_save),
                new OrderNoteCallback(orderNote, this),
                null,
                null, true);

        // The sheet is shown on the child fragment manager under a fixed tag.
        sheet.show(this.getChildFragmentManager(), "EnterFieldBottomSheetDialogFragment");
    }

    @Override
    public CheckoutView getView2() {
        // The fragment itself serves as the CheckoutView the base class works with.
        return this;
    }

    public final void onBasketItem(final CheckoutOrderItem checkoutOrderItem) {
        // Selecting a basket item asks the presenter to select a payment method for it; the item
        // is not edited here.
        this.getPresenter().selectPaymentMethod(checkoutOrderItem);
    }

    @Override
    public NewOrderCheckoutBinding getBaseViewBinding2() {
        // The included order content layout is the part the base checkout class binds. The null
        // check raises a Kotlin error if the include is absent.
        final NewOrderCheckoutBinding binding = this.getBinding().incOrderCheckoutContent;
        Intrinsics.checkNotNullExpressionValue(binding, "binding.incOrderCheckoutContent");
        return binding;
    }


    public String getLogTag() {
        return this.logTag;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentPreorderCheckoutBinding> getBindingInflater() {
        // The shared inflater object, whose invoke casts the three arguments and calls the
        // binding's static inflate.
        return InflateCheckoutBinding.INSTANCE;
    }

    @Override
    public void showOrderItem(final OrderV4Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The quantity dialog starts at the item's current quantity.
        PreorderOc2BasketQuantityDialog dialog = PreorderOc2BasketQuantityDialog.factory.create(
                item,
                item.getQuantity(),
                (Integer quantity) -> {
                    // Each chosen quantity is sent to the presenter together with the original
                    // item, and the fragment keeps no copy of the count.
                    getPresenter().updateItemQuantity(item, quantity);
                    return Unit.INSTANCE;
                });

        // Shown on the child fragment manager under a fixed tag, like the note sheet.
        dialog.show(getChildFragmentManager(), "PreorderOC2BasketQuantityDialog");
    }
}
