/*
 * Base checkout screen: it builds one scrolling form of cards for order items, rewards, phone
 * number, order notes, tips, payment method and a price summary, then a pay button. Each card is
 * wired in initViews, which subscribes to the presenter's RxJava streams so that emitted values
 * drive text, list contents and visibility. User input (taps, typed phone number, custom tip,
 * picker choices) goes back to the presenter through its setters. Every subscription is registered
 * with addDisposable2, and the list adapters are created lazily and shared between setup methods
 * and click callbacks. The presenter is started in onCreate, before any view exists. Subclasses
 * supply the item click handler and the back handling.
 */
package app.fenrotec.binding;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.PepperCheckBox;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextView;
import com.dorvono.peppersdk.model.users.Tip;

import app.util.AppExtensionsKt;
import app.util.Optional;
import app.util2.CurrencyFormatter;
import app.strings.StringPlaceholderData;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.checkout.ui.PaymentMethodPickerDialog;
import app.injection3.BaseFragment;
import app.ui.binding.NewOrderCheckoutBinding;
import app.checkout2.CheckoutAward;
import app.checkout2.CheckoutAwardAdapter;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutOrderNoteAdapter;
import app.checkout2.CheckoutValidationError;
import app.checkout2.CheckoutPaymentInfoAdapter;
import app.checkout2.CheckoutTip;
import app.checkout2.CheckoutTipAdapter;
import app.checkout2.OrderItemAdapter;
import app.checkout2.PaymentHelper;
import app.checkout2.PaymentMethod2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import checkout.CheckoutPresenter;
import com.elnono.tenants.tenantname.commons.journeys.checkout.mvp.BaseCheckoutContract;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Subclasses pick the presenter and binding types, but getBaseViewBinding2 casts the binding to
 * NewOrderCheckoutBinding and getBindingInflater inflates exactly that class, so the layout must
 * be that binding whatever CustomViewBinding is declared as.
 */
public abstract class BaseCheckoutFragment<
        PresenterView extends BaseCheckoutContract.View,
        Presenter extends CheckoutPresenter<PresenterView>,
        CustomViewBinding extends ViewBinding>
        extends BaseFragment<PresenterView, Presenter, CustomViewBinding>
        implements BaseCheckoutContract.View {

    /**
     * Assigned from outside. It is read only through getConfigDataManager, which throws if the
     * field is still null.
     */
    public TenantSettingsManager configDataManager;

    /**
     * Must be set before any payment method label or icon is drawn. getCheckoutHelper throws when
     * it is missing.
     */
    public PaymentHelper checkoutHelper;

    /**
     * Kotlin Lazy: the adapter is built on first getValue, so getUiDecorator and getPresenter are
     * only called once the fragment is in use, not at construction. Tapping a reward hands it to
     * the presenter's selectAward.
     */
    public final Lazy<CheckoutAwardAdapter> awardsAdapter = kotlin.LazyKt.lazy(() -> {
        CheckoutAwardAdapter adapter = new CheckoutAwardAdapter(getUiDecorator(), (CheckoutAward item) -> {
            getPresenter().selectAward(item);
            return Unit.INSTANCE;
        });
        // Stable ids let the RecyclerView keep item views when setItems replaces the list and
        // selectId changes the highlight.
        adapter.setHasStableIds(true);
        return adapter;
    });

    /**
     * The click handler comes from the abstract createItemSelectedListener, so each subclass
     * decides what tapping an order item does.
     */
    public final Lazy<OrderItemAdapter> itemsAdapter = kotlin.LazyKt.lazy(() -> {
        return new OrderItemAdapter(getUiDecorator(), createItemSelectedListener());
    });

    /**
     * Choosing a note forwards it to the presenter. The list itself is refreshed from
     * getOrderNotes in setupOrderNotes.
     */
    public final Lazy<CheckoutOrderNoteAdapter> orderNotesAdapter = kotlin.LazyKt.lazy(() -> {
        CheckoutOrderNoteAdapter adapter = new CheckoutOrderNoteAdapter(getUiDecorator(), (CheckoutOrderNote item) -> {
            getPresenter().setOrderNote(item);
            return Unit.INSTANCE;
        });
        adapter.setHasStableIds(true);
        return adapter;
    });

    /**
     * Read-only summary lines with no click handler. The contents come from getPaymentInfoLines.
     */
    public final Lazy<CheckoutPaymentInfoAdapter> summaryAdapter = kotlin.LazyKt.lazy(() -> {
        CheckoutPaymentInfoAdapter adapter = new CheckoutPaymentInfoAdapter(getUiDecorator());
        adapter.setHasStableIds(true);
        return adapter;
    });

    /**
     * A tapped preset tip is reported with the second argument true. The custom amount field in
     * setupTips reports with false.
     */
    public final Lazy<CheckoutTipAdapter> tipsAdapter = kotlin.LazyKt.lazy(() -> {
        return new CheckoutTipAdapter(getUiDecorator(), (CheckoutTip tip) -> {
            getPresenter().handleTipSelected(tip, true);
            return Unit.INSTANCE;
        });
    });

    /**
     * Content height changes, such as a card appearing or vanishing, can move the pay button in or
     * out of view, so the bottom button is re-evaluated. The listener is removed again in
     * onDestroyView.
     */
    public final View.OnLayoutChangeListener layoutChangeListener =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateNavigateToBottomButton();

    /**
     * Each scroll step re-evaluates whether the navigate-to-bottom button is needed.
     */
    public final NestedScrollView.OnScrollChangeListener scrollListener =
            (view, scrollX, scrollY, oldScrollX, oldScrollY) -> updateNavigateToBottomButton();

    public final CheckoutAwardAdapter getAwardsAdapter() {
        return awardsAdapter.getValue();
    }

    /**
     * Unchecked cast of the base class binding, valid only because getBindingInflater always
     * inflates NewOrderCheckoutBinding.
     */
    public NewOrderCheckoutBinding getBaseViewBinding2() {
        return (NewOrderCheckoutBinding) getBinding();
    }

    /**
     * Explicit null check that fails fast with a named exception instead of a bare
     * NullPointerException later inside the helper.
     */
    public final PaymentHelper getCheckoutHelper() {
        PaymentHelper helper = this.checkoutHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("checkoutHelper");
        throw null;
    }

    public final TenantSettingsManager getConfigDataManager() {
        TenantSettingsManager manager = this.configDataManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configDataManager");
        throw null;
    }

    public final OrderItemAdapter getItemsAdapter() {
        return itemsAdapter.getValue();
    }

    public final CheckoutOrderNoteAdapter getOrderNotesAdapter() {
        return orderNotesAdapter.getValue();
    }

    public final CheckoutPaymentInfoAdapter getSummaryAdapter() {
        return summaryAdapter.getValue();
    }

    public final CheckoutTipAdapter getTipsAdapter() {
        return tipsAdapter.getValue();
    }

    /**
     * Returns a drawable resource id. The stored payment card is passed along so the helper can
     * choose an icon for the saved card.
     */
    public final int getPaymentMethodIcon(PaymentMethod2 method) {
        return getCheckoutHelper().getPaymentIcon(method, getStorageHelper().getPaymentCard());
    }

    /**
     * Builds the display text from the method, the resource manager and the stored card.
     */
    public final String getPaymentMethodLabel(PaymentMethod2 method) {
        return getCheckoutHelper().getPaymentLabel(method, getResourceManager(), getStorageHelper().getPaymentCard());
    }

    /**
     * Scroll content and progress bar are shown as opposites: true hides the form and shows the
     * spinner, false does the reverse.
     */
    public final void setLoadingState(boolean state) {
        NewOrderCheckoutBinding binding = getBaseViewBinding2();
        NestedScrollView nestedScrollView = binding.scrollingContainer;
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "getBaseViewBinding().scrollingContainer");
        AppExtensionsKt.setVisibleOrGone(nestedScrollView, !state);
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "getBaseViewBinding().progressBar");
        AppExtensionsKt.setVisibleOrGone(progressBar, state);
    }

    // Scrolls to the card that blocks the payment and highlights it.
    public final void scrollToErrorCard() {
        // blockingFirst waits on the calling thread for the first emitted Optional, or returns the
        // empty default if the stream completes without one. The unwrapped value is null when no
        // validation error is pending.
        CheckoutValidationError value = (CheckoutValidationError) ((Optional) getPresenter().validationErrorObservable().blockingFirst(Optional.Companion.empty())).getValue();

        // With no error there is nothing to scroll to or mark.
        if (value == null) {
            return;
        }

        // Only two error kinds map to a card. Any other kind skips the scroll and pulse.
        final MaterialCardView cardView;
        if (value instanceof CheckoutValidationError.PaymentMethodNotSelected) {
            cardView = getBaseViewBinding2().paymentMethodContainer;
        } else if (value instanceof CheckoutValidationError.PhoneNumberInvalid) {
            cardView = getBaseViewBinding2().phoneNumberContainer;
        } else {
            cardView = null;
        }

        if (cardView != null) {
            // Scrolls so the card's top edge sits at the top of the viewport, over 250 ms.
            getBaseViewBinding2().scrollingContainer.smoothScrollTo(0, cardView.getTop(), 250);
            // The pulse is delayed by the same 250 ms as the scroll so it plays once the card has
            // arrived on screen.
            io.reactivex.Completable timer = io.reactivex.Completable.timer(250L, TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNullExpressionValue(timer, "timer(250, TimeUnit.MILLISECONDS)");
            addDisposable2(AppExtensionsKt.subscribeOnMain(timer, () -> {
                AppExtensionsKt.animatePulseDefault(cardView, 0L, 0.0f, 3, null);
                return Unit.INSTANCE;
            }));
        }

        // The phone error text is set on the input layout as well. setupPhoneNumber disables it
        // again on the next edit.
        if (value instanceof CheckoutValidationError.PhoneNumberInvalid) {
            getBaseViewBinding2().phoneNumberEtLay.setError(((CheckoutValidationError.PhoneNumberInvalid) value).getMessage());
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "StringFormatInvalid"})
    public void initViews() {
        NewOrderCheckoutBinding binding = getBaseViewBinding2();
        // The floating button is tinted from the decorator's colour scheme rather than from the
        // layout.
        binding.navigateToBottomBtn.setImageTintList(ColorStateList.valueOf(getUiDecorator().getColorScheme().getIconTint()));
        binding.navigateToBottomBtn.setBackgroundTintList(ColorStateList.valueOf(getUiDecorator().getColorScheme().getBackgroundTint()));
        getUiDecorator().applyButtonStyle(binding.payBtn);
        // The pay button label is rebuilt on every total emission. For example, a total of 12.5
        // becomes the confirm-and-pay string with the formatted currency text in its placeholder.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getTotal(), (Double value) -> {
            binding.payBtn.setText(getString(R.string.bill_checkout_confirm_and_pay_btn,
                    StringPlaceholderData.companion.asPlaceholder(CurrencyFormatter.formatCurrency(getResources(), value))
            ));
            return Unit.INSTANCE;
        }));
        // Paying goes through the presenter, which decides what happens next.
        binding.payBtn.setOnClickListener((View view) -> {
            getPresenter().pay();
        });
        binding.navigateToBottomBtn.setOnClickListener((View view) -> {
            // Scrolls by the full content height. NestedScrollView clamps the scroll to its range,
            // so this lands at the bottom.
            binding.scrollingContainer.smoothScrollBy(0, binding.contentContainer.getHeight());
        });
        // Loading switches between the form and the progress bar through setLoadingState.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().loadingState, (Boolean value) -> {
            setLoadingState(value);
            return Unit.INSTANCE;
        }));
        // Each setup method reads the binding and subscribes its own card. They run after the
        // click handlers above and before the scroll listeners are attached below.
        setupItems();
        setupAwards();
        setupPhoneNumber();
        setupOrderNotes();
        setupTips();
        setupPayment();
        setupSummary();
        // Attached after all cards are set up, so the first layout pass already evaluates the
        // bottom button.
        binding.contentContainer.addOnLayoutChangeListener(layoutChangeListener);
        binding.scrollingContainer.setOnScrollChangeListener(scrollListener);
        // A touch outside the focused input hides the keyboard and clears the focus.
        binding.touchInterceptor.setOnTouchListener((View view, MotionEvent event) -> {
            // Only the initial press is checked. Moves and releases pass through unchanged.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The custom tip field is checked first. The phone field is only checked when the
                // tip field does not hold focus.
                if (binding.customTipEt.isFocused()) {
                    Rect outRect = new Rect();
                    binding.customTipEt.getGlobalVisibleRect(outRect);
                    // Raw coordinates are screen-based, matching the global visible rect, so a tap
                    // inside the focused field keeps the keyboard open.
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            AppExtensionsKt.hideKeyboard(activity);
                        }
                        binding.customTipEt.clearFocus();
                    }
                } else if (binding.phoneNumberEt.isFocused()) {
                    Rect outRect = new Rect();
                    binding.phoneNumberEt.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            AppExtensionsKt.hideKeyboard(activity);
                        }
                        binding.phoneNumberEt.clearFocus();
                    }
                }
            }
            // Returning false leaves the event unconsumed, so views under the interceptor still
            // get the touch.
            return false;
        });

        // When the form is invalid the pay button is disabled and the overlay above it becomes
        // visible to catch taps.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().isValidObservable(), (Boolean value) -> {
            binding.payBtn.setEnabled(value);
            View view = binding.payBtnOverlay;
            Intrinsics.checkNotNullExpressionValue(view, "getBaseViewBinding().payBtnOverlay");
            AppExtensionsKt.setVisibleOrGone(view, !value);
            return Unit.INSTANCE;
        }));

        // A tap on the overlay, which only shows while the form is invalid, scrolls to the card
        // that blocks the payment.
        binding.payBtnOverlay.setOnClickListener((View view) -> {
            scrollToErrorCard();
        });
    }

    /**
     * Used for dialogs that must not be dismissed by back or an outside tap. Button one delegates
     * to the subclass's onBackRequested.
     */
    public final void showDismissableDialog(CustomDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.setCancelable(false);
        dialog.setButtonOneClickListener((View view) -> {
            onBackRequested();
        });
        showOrQueueDialog(dialog);
    }

    // Shows the navigate-to-bottom button while the pay button is scrolled out of sight.
    public final void updateNavigateToBottomButton() {
        NewOrderCheckoutBinding binding = getBaseViewBinding2();
        boolean show;
        // When the content fits inside the viewport, the pay button is reachable without scrolling
        // and the button stays hidden.
        if (binding.contentContainer.getHeight() > binding.scrollingContainer.getHeight()) {
            Rect rect = new Rect();
            binding.scrollingContainer.getHitRect(rect);
            // getLocalVisibleRect returns false when no part of the pay button is visible. Only
            // then is the button shown.
            show = !binding.payBtn.getLocalVisibleRect(rect);
        } else {
            show = false;
        }
        ImageView imageView = binding.navigateToBottomBtn;
        Intrinsics.checkNotNullExpressionValue(imageView, "getBaseViewBinding().navigateToBottomBtn");
        // Visibility is changed only on a real change, because this runs on every scroll step and
        // layout change.
        if (show != AppExtensionsKt.isVisible(imageView)) {
            ImageView imageView2 = binding.navigateToBottomBtn;
            Intrinsics.checkNotNullExpressionValue(imageView2, "getBaseViewBinding().navigateToBottomBtn");
            AppExtensionsKt.setVisibleOrGone(imageView2, show);
        }
    }

    public final void setupAwards() {
        final NewOrderCheckoutBinding binding = getBaseViewBinding2();
        getUiDecorator().applyCardStyle(binding.awardsContainer);
        getUiDecorator().applyTextStyle(binding.awardsContainerTitleTv);
        getUiDecorator().applyTextStyle(binding.awardNameTv);
        getUiDecorator().applyTextStyle(binding.awardPriceTv);
        getUiDecorator().applyIconStyle(binding.selectedAwardClearBtn);
        // Clearing a selected reward sends null to selectAward.
        binding.selectedAwardClearBtn.setOnClickListener((View view) -> {
            getPresenter().selectAward(null);
        });
        binding.awardsPickerRv.setAdapter(getAwardsAdapter());
        // combineLatest waits until both the available list and the selection have emitted once,
        // then emits a new pair whenever either one changes.
        io.reactivex.Observable combine = io.reactivex.Observable.combineLatest(
                getPresenter().getAvailableAwards(), getPresenter().getSelectedAward(),
                (available, selected) -> pairAwards(available, selected)
        );
        Intrinsics.checkNotNullExpressionValue(combine, "combineLatest(\n            presenter.availableAwards,\n            presenter.selectedAward,\n            { available, selected -> available to selected.get() })");
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(combine, (Pair<? extends List<CheckoutAward>, CheckoutAward> pair) -> {
            List<CheckoutAward> listAvailableAwards = pair.component1();
            CheckoutAward checkoutAward = pair.component2();
            getAwardsAdapter().setItems(listAvailableAwards);
            // A null selection passes a null id, so no reward is highlighted.
            getAwardsAdapter().selectId(checkoutAward == null ? null : checkoutAward.getId());
            binding.awardPriceTv.setText(checkoutAward == null ? null : CurrencyFormatter.formatCurrency(getResources(), checkoutAward.getTotalValue()));
            binding.awardNameTv.setText(checkoutAward != null ? checkoutAward.getDescription() : null);
            binding.awardsContainerTitleTv.setText(checkoutAward == null
                    ? getResourceManager().getString(R.string.bill_checkout_available_rewards)
                    : getResourceManager().getString(R.string.bill_checkout_selected_reward));

            // Three layouts follow. No rewards and none selected hides the card. A selected reward
            // shows only the selected row, whether the list is empty or not. Rewards with none
            // selected show only the picker list.
            if (listAvailableAwards == null || listAvailableAwards.isEmpty()) {
                if (checkoutAward == null) {
                    MaterialCardView awardsContainer = binding.awardsContainer;
                    Intrinsics.checkNotNullExpressionValue(awardsContainer, "getBaseViewBinding().awardsContainer");
                    AppExtensionsKt.setVisibleOrGone(awardsContainer, false);
                } else {
                    MaterialCardView awardsContainer = binding.awardsContainer;
                    Intrinsics.checkNotNullExpressionValue(awardsContainer, "getBaseViewBinding().awardsContainer");
                    AppExtensionsKt.setVisibleOrGone(awardsContainer, true);
                    RecyclerView awardsPickerRv = binding.awardsPickerRv;
                    Intrinsics.checkNotNullExpressionValue(awardsPickerRv, "getBaseViewBinding().awardsPickerRv");
                    AppExtensionsKt.setVisibleOrGone(awardsPickerRv, false);
                    LinearLayout selectedAwardLay = binding.selectedAwardContainer;
                    Intrinsics.checkNotNullExpressionValue(selectedAwardLay, "getBaseViewBinding().selectedAwardContainer");
                    AppExtensionsKt.setVisibleOrGone(selectedAwardLay, true);
                }
            } else if (checkoutAward != null) {
                MaterialCardView awardsContainer = binding.awardsContainer;
                Intrinsics.checkNotNullExpressionValue(awardsContainer, "getBaseViewBinding().awardsContainer");
                AppExtensionsKt.setVisibleOrGone(awardsContainer, true);
                RecyclerView awardsPickerRv = binding.awardsPickerRv;
                Intrinsics.checkNotNullExpressionValue(awardsPickerRv, "getBaseViewBinding().awardsPickerRv");
                AppExtensionsKt.setVisibleOrGone(awardsPickerRv, false);
                LinearLayout selectedAwardLay = binding.selectedAwardContainer;
                Intrinsics.checkNotNullExpressionValue(selectedAwardLay, "getBaseViewBinding().selectedAwardContainer");
                AppExtensionsKt.setVisibleOrGone(selectedAwardLay, true);
            } else {
                MaterialCardView awardsContainer = binding.awardsContainer;
                Intrinsics.checkNotNullExpressionValue(awardsContainer, "getBaseViewBinding().awardsContainer");
                AppExtensionsKt.setVisibleOrGone(awardsContainer, true);
                RecyclerView awardsPickerRv = binding.awardsPickerRv;
                Intrinsics.checkNotNullExpressionValue(awardsPickerRv, "getBaseViewBinding().awardsPickerRv");
                AppExtensionsKt.setVisibleOrGone(awardsPickerRv, true);
                LinearLayout selectedAwardLay = binding.selectedAwardContainer;
                Intrinsics.checkNotNullExpressionValue(selectedAwardLay, "getBaseViewBinding().selectedAwardContainer");
                AppExtensionsKt.setVisibleOrGone(selectedAwardLay, false);
            }
            return Unit.INSTANCE;
        }));
    }

    public final void setupItems() {
        NewOrderCheckoutBinding binding = getBaseViewBinding2();
        getUiDecorator().applyCardStyle(binding.itemsRvContainer);
        binding.itemsRv.setAdapter(getItemsAdapter());
        // An upstream error is turned into one empty list. That hides the items card, and the
        // stream then completes, so later items are not received.
        io.reactivex.Observable items = getPresenter().getCheckoutPaymentItems().onErrorReturn(e -> emptyListOnError(e));
        Intrinsics.checkNotNullExpressionValue(items, "presenter.items.onErrorReturn { emptyList() }");
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(items, (List<CheckoutOrderItem> items1) -> {
            MaterialCardView itemsRvContainer = binding.itemsRvContainer;
            Intrinsics.checkNotNullExpressionValue(itemsRvContainer, "getBaseViewBinding().itemsRvContainer");
            Intrinsics.checkNotNullExpressionValue(items1, "it");
            // The card is shown only when there is at least one item.
            AppExtensionsKt.setVisibleOrGone(itemsRvContainer, !items1.isEmpty());
            getItemsAdapter().setItems(items1);
            return Unit.INSTANCE;
        }));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one selects the generic card
     * error dialog without the message.
     */
    @Override
    public void showCardError(String message) {
        DialogType dialogType =
                TextUtils.isEmpty(message)
                        ? DialogType.DIALOG_CARD_ERROR_GENERIC
                        : DialogType.DIALOG_CARD_ERROR;

        CustomDialog dialog = CustomDialog.factory.create(dialogType, message);
        showOrQueueDialog(dialog);
    }

    /**
     * Each subclass gives the click handler used by the order item adapter.
     */
    public abstract Function1<CheckoutOrderItem, Unit> createItemSelectedListener();

    /**
     * Called from button one of dialogs shown through showDismissableDialog.
     */
    public abstract void onBackRequested();

    public final void setupOrderNotes() {
        NewOrderCheckoutBinding binding = getBaseViewBinding2();
        getUiDecorator().applyCardStyle(binding.orderNotesContainer);
        getUiDecorator().applyTextStyle(binding.orderNotesContainerTitleTv);
        binding.orderNotesRv.setAdapter(getOrderNotesAdapter());

        // The notes card is hidden whenever the emitted list is empty.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getOrderNotes(), it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            getOrderNotesAdapter().setItems(it);
            MaterialCardView orderNotesContainer = binding.orderNotesContainer;
            Intrinsics.checkNotNullExpressionValue(orderNotesContainer, "getBaseViewBinding().orderNotesContainer");
            AppExtensionsKt.setVisibleOrGone(orderNotesContainer, !it.isEmpty());
            return Unit.INSTANCE;
        }));
    }

    public final void setupSummary() {
        NewOrderCheckoutBinding binding = getBaseViewBinding2();
        getUiDecorator().applyCardStyle(binding.paymentInfosContainer);
        getUiDecorator().applyTextStyle(binding.paymentInfosContainerTitleTv);
        getUiDecorator().applyTextStyle(binding.paymentInfosContainerBodyTv);
        binding.paymentInfosRv.setAdapter(getSummaryAdapter());
        // The summary card stays visible whatever is emitted. Only its list contents change.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getPaymentInfoLines(), it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            getSummaryAdapter().setItems(it);
            return Unit.INSTANCE;
        }));
    }

    public final void setupPayment() {
        NewOrderCheckoutBinding binding = getBaseViewBinding2();
        getUiDecorator().applyCardStyle(binding.paymentMethodContainer);
        getUiDecorator().applyTextStyle(binding.paymentMethodTitleTv);
        getUiDecorator().applyTextStyle(binding.selectedPaymentMethodTv);
        getUiDecorator().applyIconStyle(binding.changePaymentMethodBtn);
        getUiDecorator().applyIconStyle(binding.selectPaymentMethodBtn);

        // A present Optional shows the selected method row with its label and icon and hides the
        // select prompt. An empty one does the reverse and clears the old text and image.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getSelectedPaymentMethod(), it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            if (it.isPresent()) {
                LinearLayout selectedPaymentMethodLay = binding.selectedPaymentMethodContainer;
                Intrinsics.checkNotNullExpressionValue(selectedPaymentMethodLay, "getBaseViewBinding().selectedPaymentMethodContainer");
                AppExtensionsKt.setVisibleOrGone(selectedPaymentMethodLay, true);
                PepperTextView selectPaymentMethodBtn = binding.selectPaymentMethodBtn;
                Intrinsics.checkNotNullExpressionValue(selectPaymentMethodBtn, "getBaseViewBinding().selectPaymentMethodBtn");
                AppExtensionsKt.setVisibleOrGone(selectPaymentMethodBtn, false);
                TextView selectedPaymentMethodTv = binding.selectedPaymentMethodTv;
                Object labelMethod = it.getValue();
                Intrinsics.checkNotNull(labelMethod);
                selectedPaymentMethodTv.setText(getPaymentMethodLabel((PaymentMethod2) labelMethod));
                ImageView selectedPaymentMethodIv = binding.selectedPaymentMethodIv;
                Object iconMethod = it.getValue();
                Intrinsics.checkNotNull(iconMethod);
                // The helper returns a resource id, and AppCompatResources resolves it to a
                // drawable using this fragment's context.
                selectedPaymentMethodIv.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), getPaymentMethodIcon((PaymentMethod2) iconMethod)));
            } else {
                LinearLayout selectedPaymentMethodLay = binding.selectedPaymentMethodContainer;
                Intrinsics.checkNotNullExpressionValue(selectedPaymentMethodLay, "getBaseViewBinding().selectedPaymentMethodContainer");
                AppExtensionsKt.setVisibleOrGone(selectedPaymentMethodLay, false);
                PepperTextView selectPaymentMethodBtn = binding.selectPaymentMethodBtn;
                Intrinsics.checkNotNullExpressionValue(selectPaymentMethodBtn, "getBaseViewBinding().selectPaymentMethodBtn");
                AppExtensionsKt.setVisibleOrGone(selectPaymentMethodBtn, true);
                binding.selectedPaymentMethodTv.setText(null);
                binding.selectedPaymentMethodIv.setImageBitmap(null);

            }
            return Unit.INSTANCE;
        }));

        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getAvailablePaymentMethods(), it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            PepperTextView changePaymentMethodBtn = binding.changePaymentMethodBtn;
            Intrinsics.checkNotNullExpressionValue(changePaymentMethodBtn, "getBaseViewBinding().changePaymentMethodBtn");
            // The change button is hidden only when the sole available method is card or free. For
            // example, [CARD] gives size 1 and contains CARD, so it is hidden. [CARD, FREE] has
            // size 2, so it is shown. An empty list contains neither, so it is shown.
            AppExtensionsKt.setVisibleOrGone(changePaymentMethodBtn,
                    it.size() > 1 || !(it.contains(PaymentMethod2.CARD) || it.contains(PaymentMethod2.FREE))
            );

            return Unit.INSTANCE;
        }));

        // Both the select and the change button open the same picker with the current list of
        // methods.
        binding.selectPaymentMethodBtn.setOnClickListener((View view) -> {

            loadPaymentMethodsAndShow();

        });

        binding.changePaymentMethodBtn.setOnClickListener((View view) -> {
            loadPaymentMethodsAndShow();
        });
    }

    public final void setupPhoneNumber() {
        final NewOrderCheckoutBinding binding = getBaseViewBinding2();
        getUiDecorator().applyCardStyle(binding.phoneNumberContainer);
        getUiDecorator().applyTextStyle(binding.phoneNumberContainerTitleTv);
        getUiDecorator().applyTextStyle(binding.phoneNumberContainerBodyTv);
        getUiDecorator().applyInputLayoutStyle(binding.phoneNumberEtLay);
        getUiDecorator().applyEditTextStyle(binding.phoneNumberEt);
        // The presenter decides whether the phone card is shown at all.
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getShouldCapturePhoneNumber(), (Boolean it) -> {
            MaterialCardView phoneNumberContainer = binding.phoneNumberContainer;
            Intrinsics.checkNotNullExpressionValue(phoneNumberContainer, "getBaseViewBinding().phoneNumberContainer");
            AppExtensionsKt.setVisibleOrGone(phoneNumberContainer, it);
            return Unit.INSTANCE;
        }));
        addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getLastUsedPhoneNumber(), (String it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            String currentText = String.valueOf(binding.phoneNumberEt.getText());
            // The field is rewritten only when the emitted number differs from what it already
            // holds, so a number the user typed is not written back over itself.
            if (!Intrinsics.areEqual(currentText, it)) {
                binding.phoneNumberEt.setText(it);
            }
            return Unit.INSTANCE;
        }));
        TextInputEditText textInputEditText = binding.phoneNumberEt;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "getBaseViewBinding().phoneNumberEt");
        // Every edit goes to the presenter and clears any error set by scrollToErrorCard.
        AppExtensionsKt.addTextChangedCallback(textInputEditText, (String it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            getPresenter().setPhoneNumber(it);
            getBaseViewBinding2().phoneNumberEtLay.setErrorEnabled(false);
            return Unit.INSTANCE;
        });
    }

    public final void setupTips() {
        final NewOrderCheckoutBinding binding = getBaseViewBinding2();
        getUiDecorator().applyCardStyle(binding.tipsContainer);
        getUiDecorator().applyTextStyle(binding.tipsContainerTitleTv);
        getUiDecorator().applyTextStyle(binding.tipsContainerBodyTv);
        getUiDecorator().applyTextStyle(binding.tipsContainerCustomTipLabelTv);
        getUiDecorator().applyEditTextStyle(binding.customTipEt);
        getUiDecorator().applyCheckBoxStyle(binding.storeTipAsDefaultCb);
        // With tips disabled, nothing below is subscribed and the tips card is hidden.
        if (getPresenter().isTipEnabled()) {
            MaterialCardView tipsContainer = binding.tipsContainer;
            Intrinsics.checkNotNullExpressionValue(tipsContainer, "getBaseViewBinding().tipsContainer");
            AppExtensionsKt.setVisibleOrGone(tipsContainer, true);
            binding.tipsRv.setLayoutManager(new FlexboxLayoutManager(requireContext(), 0, 0));
            binding.tipsRv.setAdapter(getTipsAdapter());
            addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getAvailableTipValues(), it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                getTipsAdapter().setItems(it);
                PepperCheckBox storeTipAsDefaultCb = binding.storeTipAsDefaultCb;
                Intrinsics.checkNotNullExpressionValue(storeTipAsDefaultCb, "getBaseViewBinding().storeTipAsDefaultCb");
                // The store-as-default checkbox is shown only when preset tip values exist.
                AppExtensionsKt.setVisibleOrGone(storeTipAsDefaultCb, !it.isEmpty());
                return Unit.INSTANCE;
            }));
            addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getSelectedTip(), it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                // An empty selection leaves the adapter's current highlight as it is.
                if (it.isPresent()) {
                    Object selected = it.getValue();
                    Intrinsics.checkNotNull(selected);
                    getTipsAdapter().selectTip((CheckoutTip) selected);
                }
                return Unit.INSTANCE;
            }));
            // The currency is set from tenant settings before any amount, so the field formats
            // amounts in that currency.
            binding.customTipEt.setCurrencyFromCode(getConfigDataManager().getCurrencyCode());
            binding.customTipEt.setMoneyAmount(0.0d);
            // Amounts from the presenter, including those of preset tips, are mirrored into the
            // custom field.
            addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getSelectedTipAmount(), (Double it) -> {
                binding.customTipEt.setMoneyAmount(it);
                return Unit.INSTANCE;
            }));
            // A typed amount becomes an absolute tip carrying the field text as its string value
            // and the same number twice, reported with false instead of the adapter's true.
            binding.customTipEt.setMoneyChangeListener((Double it) -> {
                getPresenter().handleTipSelected(
                        new CheckoutTip(it, Tip.TipScheme.ABSOLUTE,
                                String.valueOf(binding.customTipEt.getText()), it),
                        false);
                return Unit.INSTANCE;
            });
            // The new checked state is read after the click and passed to the presenter. The box's
            // enabled and checked states come back through the two streams below.
            binding.storeTipAsDefaultCb.setOnClickListener((View view) -> {
                getPresenter().setStoreTipAsDefault(binding.storeTipAsDefaultCb.isChecked());
            });
            addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getCanTipBeStoredAsDefault(), (Boolean it) -> {
                CheckBox storeTipAsDefaultCb = binding.storeTipAsDefaultCb;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                storeTipAsDefaultCb.setEnabled(it);

                return Unit.INSTANCE;
            }));
            addDisposable2(AppExtensionsKt.subscribeOnMainNext(getPresenter().getStoreTipAsDefault(), (Boolean it) -> {
                CheckBox storeTipAsDefaultCb = binding.storeTipAsDefaultCb;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                storeTipAsDefaultCb.setChecked(it);

                return Unit.INSTANCE;
            }));

            // The early return keeps the card visible. The lines after it only run when tips are
            // disabled.
            return;
        }
        MaterialCardView tipsContainer = binding.tipsContainer;
        Intrinsics.checkNotNullExpressionValue(tipsContainer, "getBaseViewBinding().tipsContainer");
        AppExtensionsKt.setVisibleOrGone(tipsContainer, false);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public Single<Boolean> confirmFirstTimeTip(CheckoutTip checkoutTip) {
        Intrinsics.checkNotNullParameter(checkoutTip, "tip");
        // The tip string is used both as the placeholder value and as the text to search for in
        // the formatted body.
        String stringValue = checkoutTip.getStringValue();
        final SpannableStringBuilder bodyText = new SpannableStringBuilder(
                getResourceManager().getString(
                        R.string.dialog_confirm_first_time_order_tip_body,
                        StringPlaceholderData.companion.asTipPlaceholder(stringValue)));
        // Finds the first case-sensitive match of the tip text. If the resource does not contain
        // it, the index is -1 and no styling is applied.
        int tipIndex = kotlin.text.StringsKt.indexOf(bodyText, stringValue, 0, false);
        if (tipIndex != -1) {
            // StyleSpan with style 1 is Typeface.BOLD. Together with the 1.3x size span it makes
            // the tip amount stand out. Exclusive bounds keep the styling from spreading to text
            // inserted at either edge.
            bodyText.setSpan(
                    (Object) new StyleSpan(1),
                    tipIndex, tipIndex + stringValue.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            bodyText.setSpan(
                    (Object) new RelativeSizeSpan(1.3f),
                    tipIndex, tipIndex + stringValue.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // Single.create is lazy: the dialog is only built and shown when someone subscribes, and
        // each subscription shows its own dialog.
        Single<Boolean> single = Single.create((SingleEmitter<Boolean> emitter) -> {
            final CustomDialog dialog = CustomDialog.factory.create(DialogType.DIALOG_CONFIRM_FIRST_TIME_ORDER_TIP, bodyText);
            // Disposing the subscription dismisses the dialog, so it does not stay on screen with
            // nobody waiting for the answer.
            emitter.setCancellable(() -> dialog.dismissAllowingStateLoss());
            // Without cancel, the Single resolves only through the two buttons: true from button
            // one, false from button two.
            dialog.setCancelable(false);
            dialog.setButtonOneClickListener((View view) -> {
                emitter.onSuccess(true);
            });
            dialog.setButtonTwoClickListener((View view) -> {
                emitter.onSuccess(false);
            });
            showOrQueueDialog(dialog);
        }).subscribeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "create<Boolean> { emitter ->\n            val dialog = CustomDialog.newInstance(\n                CustomDialogType.DIALOG_CONFIRM_FIRST_TIME_ORDER_TIP,\n                bodyText\n            )\n            emitter.setCancellable { dialog.dismissAllowingStateLoss() }\n            dialog.isCancelable = false\n            dialog.setDialogButtonOneClickListener { emitter.onSuccess(true) }\n            dialog.setDialogButtonTwoClickListener { emitter.onSuccess(false) }\n            showOrPostponeDialog(dialog)\n        }.subscribeOn(AndroidSchedulers.mainThread())");
        return single;
    }

    public final void loadPaymentMethodsAndShow() {
        // Takes only the first list emitted. singleOrError fails if the stream completes without
        // emitting.
        Single<List<PaymentMethod2>> single = getPresenter().getAvailablePaymentMethods().take(1L).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "presenter.availablePaymentMethods.take(1)\n            .singleOrError()");
        addDisposable2(AppExtensionsKt.subscribeOnMainSingle(single, (List<PaymentMethod2> list) -> {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            showPaymentMethodPicker(this, list);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Static so the listener holds the fragment passed in explicitly. The fragment's presenter
     * receives either the chosen method or, on cancel, an addPaymentMethod call.
     */
    public static final <PresenterView extends BaseCheckoutContract.View, Presenter extends CheckoutPresenter<PresenterView>, CustomViewBinding extends ViewBinding> void showPaymentMethodPicker(
            BaseCheckoutFragment<PresenterView, Presenter, CustomViewBinding> fragment,
            List<? extends PaymentMethod2> methods) {
        PaymentMethodPickerDialog dialog = PaymentMethodPickerDialog.Companion.newInstance(methods);
        dialog.setListener(new PaymentMethodPickerDialog.Listener() {
            @Override
            public void onCancel() {
                fragment.getPresenter().addPaymentMethod();
            }

            @Override
            public void onPaymentMethodSelected(PaymentMethod2 method) {
                Intrinsics.checkNotNullParameter(method, "method");
                fragment.getPresenter().selectPaymentMethod(method);
            }
        });
        // Shown through the parent fragment manager, with a fixed tag.
        dialog.show(fragment.getParentFragmentManager(), "PaymentMethodPickerDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter starts in onCreate, before initViews subscribes, so its streams may
        // already hold values when the views attach.
        getPresenter().start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the two listeners added in initViews so they do not keep calling
        // updateNavigateToBottomButton after the view is gone.
        getBaseViewBinding2().contentContainer.removeOnLayoutChangeListener(layoutChangeListener);
        getBaseViewBinding2().scrollingContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
    }

    @Override
    public void scrollToTips() {
        final NewOrderCheckoutBinding binding = getBaseViewBinding2();
        // Centers the tips card in the viewport: top minus half the viewport plus half the card.
        // For example, top 1200, viewport 800 and card 300 give 1200 - 400 + 150 = 950.
        binding.scrollingContainer.smoothScrollTo(0,
                binding.tipsContainer.getTop() -
                        binding.scrollingContainer.getHeight() / 2 +
                        binding.tipsContainer.getHeight() / 2, 250);
        io.reactivex.Completable timer = io.reactivex.Completable.timer(250L, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(timer, "timer(250, TimeUnit.MILLISECONDS)");
        // The pulse starts once the 250 ms scroll has finished.
        addDisposable2(AppExtensionsKt.subscribeOnMain(timer, () -> {
            MaterialCardView tipsContainer = binding.tipsContainer;
            Intrinsics.checkNotNullExpressionValue(tipsContainer, "getBaseViewBinding().tipsContainer");
            AppExtensionsKt.animatePulseDefault(tipsContainer, 0L, 0.0f, 3, null);
            return Unit.INSTANCE;
        }));
    }

    /**
     * REST errors use a non-cancelable dialog, and unlike showDismissableDialog no button listener
     * is set here.
     */
    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        final CustomDialog dialog = CustomDialog.factory.create(DialogType.DIALOG_REST_ERROR, message);
        dialog.setCancelable(false);
        showOrQueueDialog(dialog);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, CustomViewBinding>
    getBindingInflater() {
        // The inflated layout is always NewOrderCheckoutBinding. The cast to CustomViewBinding is
        // unchecked and relies on that type matching.
        return (inf, group, attach) -> (CustomViewBinding) NewOrderCheckoutBinding.inflate(inf, group, attach);
    }

    /**
     * Unwraps the Optional so the pair carries a nullable award, which the awards subscriber
     * checks for null.
     */
    private Pair<List<CheckoutAward>, CheckoutAward> pairAwards(List<CheckoutAward> available, Optional<CheckoutAward> selected) {
        Intrinsics.checkNotNullParameter(available, "available");
        Intrinsics.checkNotNullParameter(selected, "selected");
        return kotlin.TuplesKt.to(available, selected.getValue());
    }

    /**
     * Any error maps to an empty immutable list. The error itself is dropped.
     */
    private List emptyListOnError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        return kotlin.collections.CollectionsKt.emptyList();
    }

}
