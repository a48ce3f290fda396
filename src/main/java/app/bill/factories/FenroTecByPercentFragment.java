/*
 * Dialog that divides an order total into equal shares: one stepper sets how many covers the total
 * is split across, another sets how many of those shares to pay, and a button submits the choice.
 * initViews styles the widgets, then subscribes on the main thread to each presenter stream and
 * writes every value into its view, handing each subscription to addDisposable. Button presses
 * only forward to presenter commands; the presenter updates its subjects, the derived streams
 * re-emit and the subscriptions redraw the screen. The fragment is its own presenter view, and a
 * user cancel runs an optional callback.
 */
package app.bill.factories;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.injection3.BaseDialogFragment;
import app.strings.StringPlaceholderData;
import app.ui.binding.FragmentFenroTecByPercentBinding;
import app.util.AppExtensionsKt;
import app.util.RepeatTouchListener;
import app.util2.CurrencyFormatter;

import com.elnono.tenants.tenantname.ui.customViews.PepperTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FenroTecByPercentFragment extends BaseDialogFragment<FenroTecView, FenroTecPresenter, FragmentFenroTecByPercentBinding> implements FenroTecView {
    /**
     * Holder for the static factory; callers create the dialog through Companion.newInstance().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setOnCancelCallback runs; onCancel skips it while it is null.
     */
    public Function0<Unit> onCancelCallback;
    public final String screenName = "FenroTecByPercentFragment";
    /**
     * Returned by getPresenterView, so the presenter's FenroTecView is this same fragment.
     */
    public final FenroTecByPercentFragment selfFragment = this;

    public static final class Companion {
        public Companion() {
        }

        public final FenroTecByPercentFragment newInstance() {
            return new FenroTecByPercentFragment();
        }

        /**
         * Overload taking an unused marker argument; it only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static access to the binding for the lambdas in initViews; each call reads the current
     * binding again rather than holding one.
     */
    public static final FragmentFenroTecByPercentBinding getBinding(FenroTecByPercentFragment $this) {
        return $this.getBinding();
    }

    /**
     * Touch handler for the covers increment button; incrementSplitCovers checks its own can-flag,
     * so a call made while covers cannot change does nothing.
     */
    public static final void onIncSplitCoversTouched(FenroTecByPercentFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().incrementSplitCovers();
    }

    public static final void onDecSplitCoversTouched(FenroTecByPercentFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().decrementSplitCovers();
    }

    /**
     * Same pattern for the count stepper; incrementSplitCount refuses once the count reaches the
     * covers.
     */
    public static final void onIncSplitCountTouched(FenroTecByPercentFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().incrementSplitCount();
    }

    public static final void onDecSplitCountTouched(FenroTecByPercentFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().decrementSplitCount();
    }

    /**
     * Submits the current covers and count through applySplit; the dialog closes only when the
     * presenter's chain completes.
     */
    public static final void onPayClicked(FenroTecByPercentFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().applySplit();
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void initViews() {
        FragmentFenroTecByPercentBinding binding = getBinding();
        getUiDecorator().styleTitle(binding.titleTv);
        getUiDecorator().styleText(binding.orderPriceTv);
        getUiDecorator().styleText(binding.splitCoversSelectorTitleTv);
        getUiDecorator().tintImageView(binding.decSplitCoversBtn);
        getUiDecorator().tintImageView(binding.incSplitCoversBtn);
        getUiDecorator().styleTicker(binding.splitCoversTv);
        getUiDecorator().styleText(binding.splitCoversLabelTv);
        getUiDecorator().styleContainer(binding.perGuestPriceContainer);
        getUiDecorator().styleText(binding.perGuestContainerTitleTv);
        getUiDecorator().styleText(binding.perGuestPriceTv);
        getUiDecorator().styleText(binding.splitCountSelectorTitleTv);
        getUiDecorator().tintImageView(binding.decSplitCountBtn);
        getUiDecorator().tintImageView(binding.incSplitCountBtn);
        getUiDecorator().styleTicker(binding.splitCountTv);
        getUiDecorator().styleButton(binding.payBtn);

        // Each presenter stream is subscribed through subscribeOnMainNext and its Disposable
        // passed to addDisposable; every handler returns Unit because the callbacks are Kotlin
        // functions.
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getOrderTotal(), total -> {
            // Formats the order total as it arrives, without rounding; a missing totals object
            // upstream shows as a formatted 0.0.
            getBinding(this).orderPriceTv.setText(CurrencyFormatter.formatCurrency(requireContext().getResources(), total));
            return Unit.INSTANCE;
        }));
        // Covers can only be edited while the order has no covers set yet
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getCanChangeSplitCovers(), canChange -> {
            // The selector receives canChange and the label its negation, so the two swap
            // visibility on every emission.
            LinearLayout selectorContainer = getBinding(this).splitCoversSelectorContainer;
            Intrinsics.checkNotNullExpressionValue(selectorContainer, "binding.splitCoversSelectorContainer");
            AppExtensionsKt.setVisibleOrGone(selectorContainer, canChange);
            PepperTextView coversLabel = getBinding(this).splitCoversLabelTv;
            Intrinsics.checkNotNullExpressionValue(coversLabel, "binding.splitCoversLabelTv");
            AppExtensionsKt.setVisibleOrGone(coversLabel, !canChange);
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getSplitCoversSubject(), covers -> {
            // Both the ticker and the label text are refreshed on every covers change, so
            // whichever one is showing is current when visibility swaps.
            getBinding(this).splitCoversTv.setText(String.valueOf(covers.intValue()));
            getBinding(this).splitCoversLabelTv
                    .setText(requireContext()
                    .getString(com.elnono.tenants.blueowlcoffee.R.string.bill_split_by_percent_covers_count,
                    StringPlaceholderData.Companion.fromInt(Integer.valueOf(covers.intValue()))));
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getPerUserPrice(), perUser -> {
            // The per-cover price passes through roundTo with 2 before formatting; for example,
            // 100.0 over 3 covers arrives here as 33.333….
            getBinding(this).perGuestPriceTv.setText(CurrencyFormatter.formatCurrency(requireContext().getResources(), AppExtensionsKt.roundTo(perUser, 2)));
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getSplitCountSubject(), count -> {
            // Only the ticker shows the count; the amount it implies appears on the pay button.
            getBinding(this).splitCountTv.setText(String.valueOf(count.intValue()));
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getTotalForCount(), total -> {
            // The pay button text embeds the amount due, e.g. a per-cover price of 22.5 times a
            // count of 2 is 45.0, rounded and formatted into the bill_split_by_percent_pay_btn
            // string.
            getBinding(this).payBtn
                    .setText(requireContext()
                    .getString(com.elnono.tenants.blueowlcoffee.R.string.bill_split_by_percent_pay_btn,
                    StringPlaceholderData.Companion.fromString(CurrencyFormatter.formatCurrency(requireContext().getResources(), AppExtensionsKt.roundTo(total, 2)))));
            return Unit.INSTANCE;
        }));
        // The four enable flags only reflect the presenter's can-streams; the presenter checks the
        // same flags again before acting, so the enabled state is for display.
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getCanDecSplitCovers(), enabled -> {
            getBinding(this).decSplitCoversBtn.setEnabled(enabled);
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getCanIncSplitCovers(), enabled -> {
            getBinding(this).incSplitCoversBtn.setEnabled(enabled);
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getCanDecSplitCount(), enabled -> {
            getBinding(this).decSplitCountBtn.setEnabled(enabled);
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().getCanIncSplitCount(), enabled -> {
            getBinding(this).incSplitCountBtn.setEnabled(enabled);
            return Unit.INSTANCE;
        }));

        // All four steppers use RepeatTouchListener built with 400 and 300, each wrapping a static
        // handler that takes this fragment explicitly.
        getBinding().incSplitCoversBtn.setOnTouchListener(new RepeatTouchListener(400, 300, view -> onIncSplitCoversTouched(this, view)));
        getBinding().decSplitCoversBtn.setOnTouchListener(new RepeatTouchListener(400, 300, view -> onDecSplitCoversTouched(this, view)));
        getBinding().incSplitCountBtn.setOnTouchListener(new RepeatTouchListener(400, 300, view -> onIncSplitCountTouched(this, view)));
        getBinding().decSplitCountBtn.setOnTouchListener(new RepeatTouchListener(400, 300, view -> onDecSplitCountTouched(this, view)));
        // Pay uses an ordinary click listener rather than the touch listener the steppers use.
        getBinding().payBtn.setOnClickListener(view -> onPayClicked(this, view));
    }

    /**
     * Passing null removes the callback; onCancel then does nothing extra.
     */
    public final void setOnCancelCallback(Function0<Unit> cancelCallback) {
        this.onCancelCallback = cancelCallback;
    }

    @Override
    public void close() {
        // Dismisses with state loss allowed, so a close that arrives after the fragment's state is
        // saved does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * Runs on a user cancel only; close() dismisses without cancelling, so a completed split never
     * calls the callback.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public FenroTecByPercentFragment getPresenterView() {
        return this.selfFragment;
    }

    /**
     * Supplies the shared function that inflates this dialog's view binding.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentFenroTecByPercentBinding> getBindingInflater() {
        return FenroTecByPercentFragmentInflater.INSTANCE;
    }
}
