/*
 * Runs the bill screen. initViews styles the views and subscribes to the presenter's streams:
 * screen mode, location title, table and check labels, users with pin and passphrase, and
 * order-closed events. Each emission re-renders one part of the layout. A BehaviorSubject holds
 * whether the additional-info panel is open; renderBillInfo, toggle clicks, overlay taps and back
 * presses write to it, and applyAdditionalInfoVisibility animates each change. Leaving goes
 * through onBackPressed and handleExitRequest, which pick one of three confirmation dialogs from
 * presenter flags. The order id travels as the order_id extra, and one CompositeDisposable holds
 * every subscription until onDestroy.
 */
package com.elnono.tenants.tenantname.features.bill.main;

import app.orders.OrderUserAdapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import app.injection3.BaseActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderUser;

import app.payment.AnalyticsTracker;
import app.payment.ProgressDialogHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.ui.binding.BillMainBinding;

import app.ui.decor.SpacingItemDecoration;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import app.util.AppExtensionsKt;
import app.util.ToggleOnce;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.core.graphics.ColorUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import bill.presenter.BasePresenter;
import bill.presenter.BillMainView;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.bill.factories.FenroTecByPercentFragment;

import app.strings.StringPlaceholderData;

import kotlin.text.StringsKt;

import app.util2.CurrencyFormatter;
import app.util2.DialogHelper;

import androidx.viewbinding.ViewBinding;

/**
 * Implements BillMainView so the presenter can call back into the screen, for example through
 * showSplitByPercent, confirmOttStart and showRestError. The base activity supplies getBinding,
 * getPresenter, getNavigator and getUiDecorator, which are used throughout.
 */
public final class BillMainActivity extends BaseActivity<BillMainView, BasePresenter, BillMainBinding> implements BillMainView {

    /**
     * Kotlin property metadata for the delegated showedAdditionalInfo flag. Slot 1 describes that
     * property and is the slot handed to the ToggleOnce delegate in getShowedAdditionalInfo.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;

    static {
        KProperty[] properties = new KProperty[2];
        properties[1] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BillMainActivity.class), "showedAdditionalInfo",
                "getShowedAdditionalInfo()Z"));
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * Must be assigned before setLoading(true) runs, because getUiLoadingManager throws
     * UninitializedPropertyAccessException while this is null.
     */
    public ProgressDialogHelper uiLoadingManager;

    public final BillMainActivity selfRef = this;

    public final int fragmentContainerId = R.id.fragmentContainer;

    public final String tag = "BillMainActivity";

    /**
     * The raw cast lets the singleton inflater be returned as the generic Function1 that
     * getBindingInflater declares.
     */
    public final Function1<LayoutInflater, ViewBinding> bindingInflater = (Function1<LayoutInflater, ViewBinding>) (Function1) BillBindingInflater.INSTANCE;

    /**
     * Holds every subscription made in initViews. onDestroy clears it so no presenter stream calls
     * back into destroyed views.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Open state of the additional-info panel. renderBillInfo, toggleAdditionalInfo and the
     * overlay click write it. toggleAdditionalInfo and onBackPressed read it synchronously with
     * getValue, and initViews feeds it to applyAdditionalInfoVisibility.
     */
    public final BehaviorSubject<Boolean> additionalInfoSubject;

    /**
     * Built on the first getBillAdapter call. Stable ids mean RecyclerView keys rows by getItemId
     * each time setItems replaces the list.
     */
    public final Lazy billAdapter$delegate = LazyKt.lazy(new Function0<OrderUserAdapter>() {
        @Override
        public OrderUserAdapter invoke() {
            OrderUserAdapter $this$apply = new OrderUserAdapter(BillMainActivity.this.getUiDecorator());
            $this$apply.setHasStableIds(true);
            return $this$apply;
        }
    });

    /**
     * Holds the progress dialog shown by setLoading, or null. setLoading(false) and onDestroy both
     * take it out with getAndSet(null), so at most one of them dismisses a given dialog.
     */
    public AtomicReference<Dialog> progressDialog;

    /**
     * Backs getShowedAdditionalInfo. renderBillInfo opens the panel automatically only while this
     * reports false.
     */
    public final ToggleOnce showedAdditionalInfoDelegate;

    /**
     * createDefault(false) delivers false to a new subscriber right away. So the first
     * applyAdditionalInfoVisibility call, made when initViews subscribes, asks for the closed
     * state.
     */
    public BillMainActivity() {
        BehaviorSubject<Boolean> bsDefault = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(bsDefault, "createDefault(false)");
        this.additionalInfoSubject = bsDefault;
        this.progressDialog = new AtomicReference<>(null);
        this.showedAdditionalInfoDelegate = new ToggleOnce(false);
    }

    /**
     * These static forwarders let the anonymous subscribers in initViews reach the instance render
     * methods. Each one delegates with the same arguments.
     */
    public static final void forwardLocationName(BillMainActivity billMainActivity, String str) {
        billMainActivity.renderLocationName(str);
    }

    public static final void forwardScreen(BillMainActivity billMainActivity, BillMode billMode) {
        billMainActivity.applyScreen(billMode);
    }

    public static final void forwardAdditionalInfoVisibility(BillMainActivity billMainActivity, boolean z) {
        billMainActivity.applyAdditionalInfoVisibility(z);
    }

    public static final void forwardTableAndCheck(BillMainActivity billMainActivity, String str, String str2) {
        billMainActivity.renderTableAndCheck(str, str2);
    }

    public static final void forwardShowTabAlreadyClosed(BillMainActivity billMainActivity) {
        billMainActivity.showTabAlreadyClosedDialog();
    }

    public static final void forwardUsersPinPassphrase(BillMainActivity billMainActivity, List list, String str, String str2) {
        billMainActivity.renderBillInfo(list, str, str2);
    }

    public static final void forwardLoadingState(BillMainActivity billMainActivity, boolean z) {
        billMainActivity.setLoading(z);
    }

    /**
     * Button-one listener of the tab-already-closed dialog. That dialog is not cancelable, so
     * finishing here is its only exit.
     */
    public static final void closeOnClick(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Combiner for the table and check streams. It packs the latest pair so one subscriber renders
     * both labels together.
     */
    public static final Pair<String, String> pairTableAndCheck(String table, String check) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(check, "check");
        return TuplesKt.to(table, check);
    }

    /**
     * Combiner for users, status label and total label, in that order. renderBillInfo receives
     * them as users, pin and passphrase.
     */
    public static final Triple<List<OrderUser>, String, String> combineUsersPinPass(List<OrderUser> users, String pin, String pass) {
        Intrinsics.checkNotNullParameter(users, "users");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(pass, "pass");
        return new Triple<>(users, pin, pass);
    }

    /**
     * Click on the order-more floating button; the presenter's startMpoFlow takes over from here.
     */
    public static final void onOrderMoreClicked(BillMainActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().startMpoFlow();
    }

    /**
     * A list of 1 gives false and a list of 2 gives true. This matches the users-list visibility
     * rule in renderBillInfo.
     */
    public static final Boolean hasMultipleUsers(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.size() > 1;
    }

    /**
     * Blank means empty or whitespace only, so a pin of "  " counts as absent.
     */
    public static final Boolean isInvitePinNotBlank(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!StringsKt.isBlank(it));
    }

    /**
     * Same blank rule as the pin, applied to the passphrase.
     */
    public static final Boolean isPassphraseNotBlank(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!StringsKt.isBlank(it));
    }

    /**
     * Whatever else is set, the action button is never offered on the CHECKOUT screen.
     */
    public static final Boolean isNotCheckoutScreen(BillMode it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it != BillMode.CHECKOUT);
    }

    /**
     * Example: hasUsers false, hasPin false, hasPassphrase true and notOnCheckout true gives true.
     * The same inputs with notOnCheckout false give false. The result drives only the toolbar
     * action button's visibility.
     */
    public static final Boolean isAdditionalInfoAllowed(Boolean hasUsers, Boolean hasPin, Boolean hasPassphrase, Boolean notOnCheckout) {
        Intrinsics.checkNotNullParameter(hasUsers, "hasUsers");
        Intrinsics.checkNotNullParameter(hasPin, "hasPin");
        Intrinsics.checkNotNullParameter(hasPassphrase, "hasPassphrase");
        Intrinsics.checkNotNullParameter(notOnCheckout, "notOnCheckout");
        return Boolean.valueOf(notOnCheckout.booleanValue() && (hasUsers.booleanValue() || hasPin.booleanValue() || hasPassphrase.booleanValue()));
    }

    /**
     * The toolbar action button flips the panel through toggleAdditionalInfo.
     */
    public static final void onActionButtonClicked(BillMainActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.toggleAdditionalInfo();
    }

    /**
     * Tapping the dimmed overlay always closes the panel. The toggle, by contrast, also checks
     * whether the panel has visible content.
     */
    public static final void onContentOverlayClicked(BillMainActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.additionalInfoSubject.onNext(Boolean.FALSE);
    }

    /**
     * Pull-to-refresh reuses the presenter's resume path. A later setLoading(false) is what stops
     * the spinner.
     */
    public static final void onRefreshPulled(BillMainActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().onScreenResumed();
    }

    /**
     * Body of the Single built in confirmOttStart. It shows a confirmation dialog naming the
     * location. The emitter resolves true for button one and false for button two. Disposing
     * before an answer dismisses the dialog through setCancellable. The dialog is not cancelable,
     * so the Single completes only through a button.
     */
    public static final void showOttStartDialog(BillMainActivity context, String locationTitle, SingleEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(locationTitle, "$locationTitle");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        CustomDialog dialogNewInstance = CustomDialog.factory.newInstance(DialogType.DIALOG_CONFIRM_OTT_START,
                context.getString(R.string.dialog_confirm_start_ott_body, StringPlaceholderData.instance.location(locationTitle)));
        dialogNewInstance.setDialogButtonOneClickListener(view -> onOttConfirmed(emitter, view));
        dialogNewInstance.setDialogButtonTwoClickListener(view -> onOttCancelled(emitter, view));
        emitter.setCancellable(() -> dismissIfAdded(dialogNewInstance));
        dialogNewInstance.setCancelable(false);
        context.showDialog(dialogNewInstance);
    }

    /**
     * Confirm button: the Single emits true.
     */
    public static final void onOttConfirmed(SingleEmitter emitter, View v) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Cancel button: the Single emits false.
     */
    public static final void onOttCancelled(SingleEmitter emitter, View v) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(Boolean.FALSE);
    }

    /**
     * Disposal can happen before or after the dialog fragment is attached, so it is dismissed only
     * while it is added to a FragmentManager.
     */
    public static final void dismissIfAdded(CustomDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * Button one of the closable error dialog finishes the screen.
     */
    public static final void closeOnErrorClick(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Primary leave prompt, button one: the presenter leaves the bill, then the close-chosen event
     * is recorded.
     */
    public static final void onPrimaryLeaveClicked(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().leaveBill();
        AnalyticsTracker.INSTANCE.trackCloseTabPromptCloseChosen();
    }

    /**
     * Primary leave prompt, button two: finishes without calling leaveBill and records the
     * keep-chosen event.
     */
    public static final void onPrimaryStayClicked(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
        AnalyticsTracker.INSTANCE.trackCloseTabPromptKeepChosen();
    }

    /**
     * Empty-tab prompt, button one: finishes and records the keep event for the empty-tab prompt.
     */
    public static final void onEmptyLeaveClicked(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
        AnalyticsTracker.INSTANCE.trackCloseEmptyTabPromptKeepChosen();
    }

    /**
     * Empty-tab prompt, button two: the presenter tries to close the empty bill, and the close
     * event for the empty-tab prompt is recorded.
     */
    public static final void onEmptyStayClicked(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().tryCloseEmptyBill();
        AnalyticsTracker.INSTANCE.trackCloseEmptyTabPromptCloseChosen();
    }

    /**
     * Secondary prompt, button one: the event is recorded before leaveBill, the reverse of the
     * order in onPrimaryLeaveClicked.
     */
    public static final void onSecondaryConfirmClicked(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker.INSTANCE.trackOrderSummaryDoneLeaveTapped();
        this$0.getPresenter().leaveBill();
    }

    /**
     * Secondary prompt, button two: only finishes.
     */
    public static final void onSecondaryCancelClicked(BillMainActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    public BillMainActivity getSelfRef() {
        return this.selfRef;
    }

    @Override
    public Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    /**
     * Reads the flag through the ToggleOnce delegate, using property slot 1.
     */
    public final boolean getShowedAdditionalInfo() {
        return showedAdditionalInfoDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Throws UninitializedPropertyAccessException if uiLoadingManager is still null.
     */
    public final ProgressDialogHelper getUiLoadingManager() {
        ProgressDialogHelper progressDialogHelper = uiLoadingManager;
        if (progressDialogHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiLoadingManager");
            throw null;
        }
        return progressDialogHelper;
    }

    @Override
    public int getFragmentContainerId() {
        return this.fragmentContainerId;
    }

    /**
     * The first call builds the adapter through the lazy delegate; later calls reuse it.
     */
    public final OrderUserAdapter getBillAdapter() {
        return (OrderUserAdapter) this.billAdapter$delegate.getValue();
    }

    /**
     * Triggered by the presenter's order-closed stream. The dialog is not cancelable, so button
     * one, which finishes the activity, is the only way out.
     */
    public final void showTabAlreadyClosedDialog() {
        CustomDialog dialogNewInstance = CustomDialog.newInstance(DialogType.DIALOG_TAB_ALREADY_CLOSED);
        dialogNewInstance.setCancelable(false);
        BillMainActivity activity = this;
        dialogNewInstance.setDialogButtonOneClickListener(view -> closeOnClick(activity, view));
        getNavigator().showCustomDialog(dialogNewInstance);
    }

    /**
     * Styles each view through the UI decorator, then wires presenter streams into the render
     * methods and sets the click listeners. Every combineLatest below stays silent until each of
     * its sources has emitted once. After that it re-emits on any change.
     */
    @Override
    public void initViews() {
        BillMainBinding binding = getBinding();
        // setSupportActionBar must run first, so that getSupportActionBar below returns this
        // toolbar's action bar.
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(false);
        }
        getUiDecorator().styleToolbar(binding.toolbar);
        binding.toolbar.setElevation(0.0f);
        getUiDecorator().styleTitle(binding.titleText);
        getUiDecorator().styleTitle(binding.locationNameText);
        getUiDecorator().styleText(binding.tableNumberText);
        getUiDecorator().styleText(binding.invitePinText);
        getUiDecorator().styleText(binding.passphraseText);
        getUiDecorator().styleCardWithRadius(binding.contentContainer, false);
        getUiDecorator().styleImageView(binding.actionButton);
        // The overlay uses the theme's primary colour at alpha 150 out of 255, roughly 59% opaque,
        // to dim the content behind the panel.
        binding.contentOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(getUiDecorator().getTheme().getPrimaryColor(), 150));
        binding.usersList.setAdapter(getBillAdapter());
        binding.usersList.addItemDecoration(new SpacingItemDecoration(this, 8, 0, true));
        getUiDecorator().styleRefresh(binding.refreshLayout);
        getUiDecorator().styleFab(binding.orderMoreButton);
        CompositeDisposable compositeDisposable = this.disposables;
        // Every screen mode goes to applyScreen, which switches screens and enables or disables
        // refresh.
        Observable eObservable = getPresenter().getScreen();
        Function1<BillMode, Unit> subscriber = new Function1<BillMode, Unit>() {
            @Override
            public Unit invoke(BillMode mode) {
                Intrinsics.checkNotNullParameter(mode, "it");
                BillMainActivity.forwardScreen(BillMainActivity.this, mode);
                return Unit.INSTANCE;
            }
        };
        // plusAssign adds the returned Disposable to disposables, so onDestroy can end it.
        DisposableKt.plusAssign(compositeDisposable, AppExtensionsKt.subscribeOnMainNext(eObservable, subscriber));
        CompositeDisposable compositeDisposable2 = this.disposables;
        Observable eObservable2 = getPresenter().getLocationTitle();
        Function1<String, Unit> subscriber2 = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                Intrinsics.checkNotNullParameter(str, "it");
                BillMainActivity.forwardLocationName(BillMainActivity.this, str);
                return Unit.INSTANCE;
            }
        };
        DisposableKt.plusAssign(compositeDisposable2, AppExtensionsKt.subscribeOnMainNext(eObservable2, subscriber2));
        CompositeDisposable compositeDisposable3 = this.disposables;
        // Table and check labels render together. For example, table "12" with check "" gives the
        // table-only label.
        Observable<Pair<String, String>> eCombined = Observable.combineLatest(getPresenter().getTableNumber(), getPresenter().getBillLabel(),
                (table, check) -> pairTableAndCheck(table, check));
        Intrinsics.checkNotNullExpressionValue(eCombined, "combineLatest(presenter.tableNumber, presenter.checkNumber, { table, check -> table to check })");
        Observable eObservable3 = eCombined;
        Function1<Pair<String, String>, Unit> subscriber3 = new Function1<Pair<String, String>, Unit>() {
            @Override
            public Unit invoke(Pair<String, String> pair) {
                String str = pair.component1();
                String str2 = pair.component2();
                BillMainActivity billMainActivity = BillMainActivity.this;
                Intrinsics.checkNotNullExpressionValue(str, "table");
                Intrinsics.checkNotNullExpressionValue(str2, "check");
                BillMainActivity.forwardTableAndCheck(billMainActivity, str, str2);
                return Unit.INSTANCE;
            }
        };
        DisposableKt.plusAssign(compositeDisposable3, AppExtensionsKt.subscribeOnMainNext(eObservable3, subscriber3));
        CompositeDisposable compositeDisposable4 = this.disposables;
        // The status label and the total label fill the pin and passphrase slots of
        // renderBillInfo, in that order.
        Observable<Triple<List<OrderUser>, String, String>> eCombined2 = Observable.combineLatest(getPresenter().getOrderUsers(), getPresenter().getStatusLabel(),
                getPresenter().getTotalLabel(), (users, pin, pass) -> combineUsersPinPass(users, pin, pass));
        Intrinsics.checkNotNullExpressionValue(eCombined2, "combineLatest(presenter.orderUsers, presenter.invitePin, presenter.passphrase, { users, pin, pass -> Triple(users, pin, pass) })");
        Observable eObservable4 = eCombined2;
        Function1<Triple<List<OrderUser>, String, String>, Unit> subscriber4 = new Function1<Triple<List<OrderUser>, String, String>, Unit>() {
            @Override
            public Unit invoke(Triple<List<OrderUser>, String, String> billTrip) {
                List<? extends OrderUser> users = billTrip.component1();
                String pin = billTrip.component2();
                String pass = billTrip.component3();
                BillMainActivity billMainActivity = BillMainActivity.this;
                Intrinsics.checkNotNullExpressionValue(users, "users");
                Intrinsics.checkNotNullExpressionValue(pin, "pin");
                Intrinsics.checkNotNullExpressionValue(pass, "pass");
                BillMainActivity.forwardUsersPinPassphrase(billMainActivity, users, pin, pass);
                return Unit.INSTANCE;
            }
        };
        DisposableKt.plusAssign(compositeDisposable4, AppExtensionsKt.subscribeOnMainNext(eObservable4, subscriber4));
        CompositeDisposable compositeDisposable5 = this.disposables;
        // Being a BehaviorSubject, it replays its current value on subscribe, so the panel state
        // is applied immediately.
        BehaviorSubject<Boolean> bsObservable = additionalInfoSubject;
        Function1<Boolean, Unit> subscriber5 = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                BillMainActivity billMainActivity = BillMainActivity.this;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                BillMainActivity.forwardAdditionalInfoVisibility(billMainActivity, bool);
                return Unit.INSTANCE;
            }
        };
        DisposableKt.plusAssign(compositeDisposable5, AppExtensionsKt.subscribeOnMainNext(bsObservable, subscriber5));
        CompositeDisposable compositeDisposable6 = this.disposables;
        // Each value from the presenter's getCanSplit stream is passed to setLoading as the
        // loading flag.
        Observable bServable = getPresenter().getCanSplit();
        Function1<Boolean, Unit> subscriber6 = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean loading) {
                BillMainActivity.forwardLoadingState(BillMainActivity.this, loading);
                return Unit.INSTANCE;
            }
        };
        DisposableKt.plusAssign(compositeDisposable6, AppExtensionsKt.subscribeOnMainNext(bServable, subscriber6));
        CompositeDisposable compositeDisposable7 = this.disposables;
        // Decides only whether the toolbar action button shows. The test is renderBillInfo's entry
        // test plus the not-checkout condition; the panel's open state is kept separately.
        Observable<Boolean> eCombinedAdditional = Observable.combineLatest(getPresenter().getOrderUsers().map(list -> hasMultipleUsers(list)),
                getPresenter().getStatusLabel().map(str -> isInvitePinNotBlank(str)), getPresenter().getTotalLabel().map(str -> isPassphraseNotBlank(str)),
                getPresenter().getScreen().map(mode -> isNotCheckoutScreen(mode)),
                (hasUsers, hasPin, hasPass, notOnCheckout) -> isAdditionalInfoAllowed(hasUsers, hasPin, hasPass, notOnCheckout));
        Intrinsics.checkNotNullExpressionValue(eCombinedAdditional, "combineLatest(presenter.orderUsers.map { it.size > 1 }, presenter.invitePin.map { it.isNotBlank() },\n                    presenter.passphrase.map { it.isNotBlank() }, presenter.screen.map { it != BillMainContract.Screens.CHECKOUT },\n                    { hasUsers, hasPin, hasPassphrase, notOnCheckout -> notOnCheckout && (hasUsers || hasPin || hasPassphrase) })");
        Observable eObservable5 = eCombinedAdditional;
        Function1<Boolean, Unit> subscriber7 = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                // setVisibleOrGone maps false to a hidden button that takes no layout space.
                AppCompatImageView actionToolbarBtn = binding.actionButton;
                Intrinsics.checkNotNullExpressionValue(actionToolbarBtn, "actionToolbarBtn");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                AppExtensionsKt.setVisibleOrGone(actionToolbarBtn, bool.booleanValue());
                return Unit.INSTANCE;
            }
        };
        DisposableKt.plusAssign(compositeDisposable7, AppExtensionsKt.subscribeOnMainNext(eObservable5, subscriber7));
        CompositeDisposable compositeDisposable8 = this.disposables;
        Function0<Unit> subscriber8 = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BillMainActivity.forwardShowTabAlreadyClosed(BillMainActivity.this);
                return Unit.INSTANCE;
            }
        };
        // Order-closed events carry no value; each one shows the tab-closed dialog. This stream is
        // subscribed through subscribeOn rather than subscribeOnMainNext.
        DisposableKt.plusAssign(compositeDisposable8, AppExtensionsKt.subscribeOn(getPresenter().getOrderClosedEmitter(), subscriber8));
        CompositeDisposable compositeDisposable9 = this.disposables;
        // startWith(false) gives the floating button a defined first state before the presenter
        // emits, so a visible button is hidden until true arrives.
        Observable eObservable7 = getPresenter().getCanOrderMore().startWith(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(eObservable7, "presenter.showOrderMoreButton\n                .startWith(false)");
        Observable eObservable8 = eObservable7;
        Function1<Boolean, Unit> subscriber9 = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // show and hide run only on an actual change, so repeated equal values leave the
                // button untouched.
                if (bool.booleanValue()) {
                    FloatingActionButton orderMoreBtn = binding.orderMoreButton;
                    Intrinsics.checkNotNullExpressionValue(orderMoreBtn, "orderMoreBtn");
                    if (!AppExtensionsKt.isVisible(orderMoreBtn)) {
                        binding.orderMoreButton.show();
                        return Unit.INSTANCE;
                    }
                }
                if (!bool.booleanValue()) {
                    FloatingActionButton orderMoreBtn = binding.orderMoreButton;
                    Intrinsics.checkNotNullExpressionValue(orderMoreBtn, "orderMoreBtn");
                    if (AppExtensionsKt.isVisible(orderMoreBtn)) {
                        binding.orderMoreButton.hide();
                    }
                }
                return Unit.INSTANCE;
            }
        };
        DisposableKt.plusAssign(compositeDisposable9, AppExtensionsKt.subscribeOnMainNext(eObservable8, subscriber9));
        BillMainActivity activity = this;
        // User actions route to the panel toggle, the overlay close, a presenter reload on
        // pull-to-refresh, and the order-more flow.
        binding.actionButton.setOnClickListener(view -> onActionButtonClicked(activity, view));
        binding.contentOverlay.setOnClickListener(view -> onContentOverlayClicked(activity, view));
        binding.refreshLayout.setOnRefreshListener(() -> onRefreshPulled(activity));
        binding.orderMoreButton.setOnClickListener(view -> onOrderMoreClicked(activity, view));
    }

    /**
     * Fills the additional-info panel. With two or more users, or a non-blank pin or passphrase,
     * each text is set and shown or cleared and hidden, and the users list shows only for two or
     * more users. The panel then opens while getShowedAdditionalInfo is false. Otherwise the panel
     * is closed. Example: one user, pin "" and passphrase "" push false.
     */
    @SuppressLint({"StringFormatInvalid"})
    public final void renderBillInfo(List<? extends OrderUser> users, String pin, String passphrase) {
        if (users.size() > 1 || !StringsKt.isBlank(pin) || !StringsKt.isBlank(passphrase)) {
            if (!StringsKt.isBlank(passphrase)) {
                // The label is formatted first, then the raw passphrase is located inside it so
                // that only that range is styled.
                CharSequence csPassphrase = getString(R.string.view_bill_passphrase_label, StringPlaceholderData.instance.passphrase(passphrase));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(csPassphrase);
                // Case-sensitive search from index 0. It returns -1 when the formatted label does
                // not contain the passphrase verbatim, and the text is then shown unstyled.
                int index = StringsKt.indexOf(spannableStringBuilder, passphrase, 0, false);
                if (index != -1) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // does not take the span. Example: passphrase "BLUE" found at index 12 colours
                    // characters 12 through 15, with end index 16 exclusive.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getUiDecorator().getTheme().getAccentColor()), index, index + passphrase.length(), 33);
                    // style 1 is bold
                    spannableStringBuilder.setSpan(new StyleSpan(1), index, index + passphrase.length(), 33);
                }
                ((BillMainBinding) getBinding()).passphraseText.setText(spannableStringBuilder);
                DefaultFontTextView passphraseTv = ((BillMainBinding) getBinding()).passphraseText;
                Intrinsics.checkNotNullExpressionValue(passphraseTv, "binding.passphraseTv");
                // Made visible only after its text is set, so the passphrase line appears with its
                // content.
                AppExtensionsKt.setVisibleOrGone(passphraseTv, true);
            } else {
                ((BillMainBinding) getBinding()).passphraseText.setText(null);
                DefaultFontTextView passphraseTv2 = ((BillMainBinding) getBinding()).passphraseText;
                Intrinsics.checkNotNullExpressionValue(passphraseTv2, "binding.passphraseTv");
                AppExtensionsKt.setVisibleOrGone(passphraseTv2, false);
            }
            if (!StringsKt.isBlank(pin)) {
                // Same format, find and highlight steps as for the passphrase, applied to the
                // invite pin.
                CharSequence csInvitePin = getString(R.string.view_bill_invite_pin_label, StringPlaceholderData.instance.invitePin(pin));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(csInvitePin);
                int index = StringsKt.indexOf(spannableStringBuilder, pin, 0, false);
                if (index != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getUiDecorator().getTheme().getAccentColor()), index, index + pin.length(), 33);
                    spannableStringBuilder.setSpan(new StyleSpan(1), index, index + pin.length(), 33);
                }
                ((BillMainBinding) getBinding()).invitePinText.setText(spannableStringBuilder);
                DefaultFontTextView invitePinTv = ((BillMainBinding) getBinding()).invitePinText;
                Intrinsics.checkNotNullExpressionValue(invitePinTv, "binding.invitePinTv");
                AppExtensionsKt.setVisibleOrGone(invitePinTv, true);
            } else {
                ((BillMainBinding) getBinding()).invitePinText.setText(null);
                DefaultFontTextView invitePinTv2 = ((BillMainBinding) getBinding()).invitePinText;
                Intrinsics.checkNotNullExpressionValue(invitePinTv2, "binding.invitePinTv");
                AppExtensionsKt.setVisibleOrGone(invitePinTv2, false);
            }
            // The adapter receives the full list even when one user means the list view stays
            // hidden.
            getBillAdapter().setItems((List<OrderUser>) users);
            RecyclerView usersRv = ((BillMainBinding) getBinding()).usersList;
            Intrinsics.checkNotNullExpressionValue(usersRv, "binding.usersRv");
            AppExtensionsKt.setVisibleOrGone(usersRv, users.size() > 1);
            // Auto-open happens only while the ToggleOnce-backed flag reads false; otherwise the
            // subject keeps its current value.
            if (!getShowedAdditionalInfo()) {
                additionalInfoSubject.onNext(Boolean.TRUE);
                return;
            }
            return;
        }
        // Nothing to show, so the panel closes.
        additionalInfoSubject.onNext(Boolean.FALSE);
    }

    /**
     * Opens the panel only when it is closed and at least one child of additionalInfoContainer is
     * visible; closes it when open. Example: closed with every child gone leaves the subject at
     * false, so the tap does nothing.
     */
    public final void toggleAdditionalInfo() {
        boolean visible = true;
        if (Intrinsics.areEqual(additionalInfoSubject.getValue(), Boolean.FALSE)) {
            LinearLayout linearLayout = ((BillMainBinding) getBinding()).additionalInfoContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.additionalInfoContainer");
            // Scans the children for the first visible one. visible ends false only when none is
            // visible.
            Iterator<View> $i$f$children = AppExtensionsKt.getChildren(linearLayout).iterator();
            while (true) {
                if (!$i$f$children.hasNext()) {
                    visible = false;
                    break;
                }
                View it = $i$f$children.next();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (AppExtensionsKt.isVisible(it)) {
                    visible = true;
                    break;
                }
            }
            if (visible) {
                additionalInfoSubject.onNext(Boolean.TRUE);
                return;
            }
        }
        // Re-reads the subject. It is reached when the panel was open, or when it was closed with
        // nothing to show, in which case this check fails and nothing is emitted.
        if (Intrinsics.areEqual(additionalInfoSubject.getValue(), Boolean.TRUE)) {
            additionalInfoSubject.onNext(Boolean.FALSE);
        }
    }

    /**
     * When loading, reuses the stored dialog or creates one, shows it only if hidden, and stores
     * it back. When not loading, takes the stored dialog out and dismisses it. Calls are
     * serialized on the activity, so two true calls cannot each create a dialog.
     */
    public final synchronized void setLoading(boolean isLoading) {
        if (isLoading) {
            Dialog dialog = this.progressDialog.get();
            if (dialog == null) {
                // Only the first true call, with nothing stored, builds a dialog from the progress
                // string through uiLoadingManager, which must already be set.
                dialog = ProgressDialogHelper.createDialogFromResIdsDefault(getUiLoadingManager(), R.string.progress_abstract, 0, false, null, 10, null);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
            this.progressDialog.set(dialog);
        } else {
            // getAndSet(null) clears the slot before dismissing, so the next true call starts
            // fresh.
            Dialog dialogAndSet = this.progressDialog.getAndSet(null);
            if (dialogAndSet != null) {
                dialogAndSet.dismiss();
            }
        }
        // Turning loading off also stops a running pull-to-refresh spinner.
        if (!isLoading && ((BillMainBinding) getBinding()).refreshLayout.isRefreshing()) {
            ((BillMainBinding) getBinding()).refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the split-by-percent fragment under its class-name tag. ExitTracker records an
     * analytics event when it is cancelled.
     */
    @Override
    public void showSplitByPercent() {
        final FenroTecByPercentFragment fragment = FenroTecByPercentFragment.Companion.newInstance();
        fragment.setOnCancelCallback(ExitTracker.INSTANCE);
        fragment.show(getSupportFragmentManager(), "FenroTecByPercentFragment");
    }

    /**
     * Blank names, whether empty or whitespace, clear and hide the view; other names set and show
     * it.
     */
    public final void renderLocationName(String locationName) {
        BillMainBinding binding = getBinding();
        if (StringsKt.isBlank(locationName)) {
            binding.locationNameText.setText(null);
            CustomFontTextView locationNameTv = binding.locationNameText;
            Intrinsics.checkNotNullExpressionValue(locationNameTv, "locationNameTv");
            AppExtensionsKt.setVisibleOrGone(locationNameTv, false);
            return;
        }
        binding.locationNameText.setText(locationName);
        CustomFontTextView locationNameTv2 = binding.locationNameText;
        Intrinsics.checkNotNullExpressionValue(locationNameTv2, "locationNameTv");
        AppExtensionsKt.setVisibleOrGone(locationNameTv2, true);
    }

    /**
     * Starts the pre-order flow for the chosen location and order id, passing null as the
     * navigator's second argument.
     */
    @Override
    public void onLocationSelected(Location location, String orderId, String locationName) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        getNavigator().startPreOrderOc2ForOrder(location, null, orderId);
    }

    /**
     * Writes into the layout's title view, not the action bar.
     */
    @Override
    public void setTitle(String title) {
        ((BillMainBinding) getBinding()).titleText.setText(title);
    }

    @Override
    public void setToolbarTitle(String title) {
        // Toolbar title requests land in the same title view as setTitle.
        setTitle(title);
    }

    /**
     * The presenter restores the order with this id. onCreate and onNewIntent call this.
     */
    public final void loadOrder(String orderId) {
        getPresenter().restoreOrder(orderId);
    }

    /**
     * Pull-to-refresh works only on MAIN and SPLIT_BY_ITEM. On MAIN, if a ViewBillFragment exists
     * the back stack is popped to it; otherwise showLoyaltyDetails is called. CHECKOUT shows the
     * cart, SPLIT_BY_ITEM shows the menu, and UNDEFINED finishes. Any other value only changes the
     * refresh setting.
     */
    public final void applyScreen(BillMode screen) {
        BillMainBinding binding = getBinding();
        binding.refreshLayout.setEnabled(screen == BillMode.MAIN || screen == BillMode.SPLIT_BY_ITEM);
        if (screen == BillMode.MAIN) {
            if (getSupportFragmentManager().findFragmentByTag("ViewBillFragment") == null) {
                getNavigator().showLoyaltyDetails();
                return;
            } else {
                // Flag 0 pops the entries above the named one and leaves it on top.
                getSupportFragmentManager().popBackStack("ViewBillFragment", 0);
                return;
            }
        }
        if (screen == BillMode.CHECKOUT) {
            getNavigator().showCart();
        } else if (screen == BillMode.SPLIT_BY_ITEM) {
            getNavigator().showMenu();
        } else if (screen == BillMode.UNDEFINED) {
            finish();
        }
    }

    /**
     * The target state is shown only if requested and at least one child of the container is
     * visible, so an empty panel never opens. The transition runs only when the target differs
     * from the container's current visibility. For example, a request to show while already
     * visible does nothing.
     */
    public final void applyAdditionalInfoVisibility(boolean shouldShow) {
        boolean visible;
        BillMainBinding binding = getBinding();
        if (shouldShow) {
            LinearLayout linearLayout = binding.additionalInfoContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "additionalInfoContainer");
            Iterator<View> $i$f$children = AppExtensionsKt.getChildren(linearLayout).iterator();
            visible = false;
            while (true) {
                if (!$i$f$children.hasNext()) {
                    break;
                }
                View it = $i$f$children.next();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (AppExtensionsKt.isVisible(it)) {
                    visible = true;
                    break;
                }
            }
        } else {
            visible = false;
        }
        final boolean answerVisibility = visible;
        LinearLayout linearLayout2 = binding.additionalInfoContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "additionalInfoContainer");
        boolean visible2 = AppExtensionsKt.isVisible(linearLayout2);
        final boolean visible3 = visible2;
        if (answerVisibility != visible3) {
            ConstraintLayout root = binding.rootLayout;
            // The container's children and the location and table texts are excluded, so only the
            // remaining views in the root layout animate.
            AutoTransition transition = new AutoTransition();
            transition.excludeChildren(binding.additionalInfoContainer, true);
            transition.excludeTarget(binding.locationNameText, true);
            transition.excludeTarget(binding.tableNumberText, true);
            // beginDelayedTransition must come before the visibility changes. It records the start
            // state and animates to the layout after the next pass.
            TransitionManager.beginDelayedTransition(root, transition);
            View contentOverlay = binding.contentOverlay;
            Intrinsics.checkNotNullExpressionValue(contentOverlay, "contentOverlay");
            // Overlay and container switch together, so the dimmed backdrop always matches the
            // panel.
            AppExtensionsKt.setVisibleOrGone(contentOverlay, answerVisibility);
            LinearLayout linearLayout3 = binding.additionalInfoContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "additionalInfoContainer");
            AppExtensionsKt.setVisibleOrGone(linearLayout3, answerVisibility);
        }
    }

    /**
     * Four cases. Both blank clears the text. Only a table uses the table label. Only a check uses
     * the check label. Both use the combined label, which is given the check first and then the
     * table. Example: table "" with check "A7" gives the check-only label.
     */
    @SuppressLint({"StringFormatInvalid"})
    public final void renderTableAndCheck(String table, String check) {
        BillMainBinding binding = getBinding();
        if (StringsKt.isBlank(table) && StringsKt.isBlank(check)) {
            binding.tableNumberText.setText(null);
        } else if (!StringsKt.isBlank(table) && StringsKt.isBlank(check)) {
            CharSequence csTable = getString(R.string.label_table_number_placeholder, StringPlaceholderData.instance.tableNumber(table));
            binding.tableNumberText.setText(csTable);
        } else if (!StringsKt.isBlank(check) && StringsKt.isBlank(table)) {
            CharSequence csCheck = getString(R.string.view_bill_check_number_label, StringPlaceholderData.instance.checkNumber(check));
            binding.tableNumberText.setText(csCheck);
        } else {
            CharSequence csTable = getString(R.string.view_bill_table_and_check_number_label, StringPlaceholderData.instance.checkNumber(check), StringPlaceholderData.instance.tableNumber(table));
            binding.tableNumberText.setText(csTable);
        }
        DefaultFontTextView tableNumberTv = binding.tableNumberText;
        Intrinsics.checkNotNullExpressionValue(tableNumberTv, "tableNumberTv");
        CharSequence text = binding.tableNumberText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "tableNumberTv.text");
        // Visibility follows the text actually set, so the both-blank case hides the view.
        AppExtensionsKt.setVisibleOrGone(tableNumberTv, !StringsKt.isBlank(text));
    }

    /**
     * The dialog is not built until subscription. subscribeOn(mainThread) runs the create block,
     * and so builds and shows the dialog, on the main thread whichever thread subscribes. The
     * Single emits true on confirm and false on cancel, and disposing dismisses the dialog.
     */
    @Override
    public Single<Boolean> confirmOttStart(final String locationTitle) {
        Intrinsics.checkNotNullParameter(locationTitle, "locationTitle");
        final BillMainActivity context = this;
        Single<Boolean> ssSubscribeOn = Single.<Boolean>create(emitter -> showOttStartDialog(context, locationTitle, emitter))
                .subscribeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(ssSubscribeOn, "create<Boolean> { emitter ->\n            val dialog = CustomDialog.newInstance(DialogType.DIALOG_CONFIRM_OTT_START,\n                    getString(R.string.dialog_confirm_start_ott_body, StringPlaceholderData.location(locationTitle)))\n            dialog.setDialogButtonOneClickListener { emitter.onSuccess(true) }\n            dialog.setDialogButtonTwoClickListener { emitter.onSuccess(false) }\n            emitter.setCancellable {\n                if (dialog.isAdded) dialog.dismiss()\n            }\n            dialog.isCancelable = false\n            showCustomDialog(dialog)\n        }.subscribeOn(AndroidSchedulers.mainThread())");
        return ssSubscribeOn;
    }

    /**
     * A non-cancelable error dialog; no button listener is attached here.
     */
    @Override
    public void showRestError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CustomDialog dialogNewInstance = CustomDialog.factory.newInstance(DialogType.DIALOG_REST_ERROR, message);
        dialogNewInstance.setCancelable(false);
        getNavigator().showCustomDialog(dialogNewInstance);
    }

    /**
     * Picks the leave prompt from two presenter flags. Split enabled and empty gives the empty-tab
     * dialog. Split enabled and not empty gives the primary dialog with the total. Split disabled
     * gives the secondary dialog, whatever the emptiness.
     */
    public final void handleExitRequest() {
        boolean empty = getPresenter().isOrderEmpty();
        boolean primary = getPresenter().isSplitEnabled();
        if (empty && primary) {
            showEmptyLeaveDialog();
        } else if (!empty && primary) {
            showPrimaryLeaveDialog();
        } else if (!primary) {
            showSecondaryLeaveDialog();
        } else {
            finish();
        }
    }

    /**
     * Like showRestError, except that button one finishes the activity.
     */
    @Override
    public void showRestErrorWithClose(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CustomDialog dialogNewInstance = CustomDialog.factory.newInstance(DialogType.DIALOG_REST_ERROR, message);
        dialogNewInstance.setCancelable(false);
        BillMainActivity activity = this;
        dialogNewInstance.setDialogButtonOneClickListener(view -> closeOnErrorClick(activity, view));
        getNavigator().showCustomDialog(dialogNewInstance);
    }

    /**
     * The body shows the presenter's total price formatted as currency. The shown event is
     * recorded before DialogHelper displays the dialog.
     */
    public final void showPrimaryLeaveDialog() {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        CustomDialog dialogNewInstance = CustomDialog.factory.newInstance(DialogType.DIALOG_PROMPT_PRIMARY_LEAVE_TAB,
                getString(R.string.dialog_primary_user_leave_tab_body, StringPlaceholderData.instance.amount(CurrencyFormatter.formatCurrency(resources, getPresenter().getTotalPrice()))));
        BillMainActivity activity = this;
        dialogNewInstance.setDialogButtonOneClickListener(view -> onPrimaryLeaveClicked(activity, view));
        dialogNewInstance.setDialogButtonTwoClickListener(view -> onPrimaryStayClicked(activity, view));
        AnalyticsTracker.INSTANCE.trackCloseTabPromptShown();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        DialogHelper.show(dialogNewInstance, supportFragmentManager);
    }

    /**
     * The empty-tab prompt carries no amount; its buttons go to onEmptyLeaveClicked and
     * onEmptyStayClicked.
     */
    public final void showEmptyLeaveDialog() {
        CustomDialog dialogNewInstance = CustomDialog.newInstance(DialogType.DIALOG_PROMPT_PRIMARY_LEAVE_TAB_EMPTY);
        BillMainActivity activity = this;
        dialogNewInstance.setDialogButtonOneClickListener(view -> onEmptyLeaveClicked(activity, view));
        dialogNewInstance.setDialogButtonTwoClickListener(view -> onEmptyStayClicked(activity, view));
        AnalyticsTracker.INSTANCE.trackCloseEmptyTabPromptShown();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        DialogHelper.show(dialogNewInstance, supportFragmentManager);
    }

    /**
     * Order of handling: an open panel is closed first. Otherwise the presenter may consume the
     * press by returning true, and only if it does not does handleExitRequest show a leave prompt.
     * The superclass is never called, so back never finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (Intrinsics.areEqual(additionalInfoSubject.getValue(), Boolean.TRUE)) {
            toggleAdditionalInfo();
        } else if (!getPresenter().onBackPressed()) {
            handleExitRequest();
        }
    }

    /**
     * When savedInstanceState exists, intent extras are not consulted, so order_id must be in the
     * saved bundle. A missing or blank id goes through onBackPressed, which with the panel closed
     * defers to the presenter and then handleExitRequest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        String orderId = bundle == null ? null : bundle.getString("order_id");
        if (!(orderId == null || StringsKt.isBlank(orderId))) {
            loadOrder(orderId);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed before teardown, and the subscriptions are cleared so
        // no presenter emission reaches the destroyed views. super runs last.
        Dialog dialogAndSet = this.progressDialog.getAndSet(null);
        if (dialogAndSet != null) {
            dialogAndSet.dismiss();
        }
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // On a reused instance, a non-blank order_id switches to that order; a missing or blank
        // one is ignored and the current order stays.
        String orderId = intent.getStringExtra("order_id");
        if (!(orderId == null || StringsKt.isBlank(orderId))) {
            loadOrder(orderId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the presenter the screen is leaving the foreground; onResume asks it to check the
        // session timeout.
        getPresenter().recordOpenTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().checkSessionTimeout();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same bundle that onCreate later searches for
        // order_id.
        getPresenter().saveState(outState);
    }

    /**
     * Secondary prompt: button one leaves the bill and records an event, button two only finishes.
     * No shown event is recorded, unlike the other two prompts.
     */
    public final void showSecondaryLeaveDialog() {
        CustomDialog dialogNewInstance = CustomDialog.newInstance(DialogType.DIALOG_PROMPT_SECONDARY_LEAVE_TAB);
        BillMainActivity activity = this;
        dialogNewInstance.setDialogButtonOneClickListener(view -> onSecondaryConfirmClicked(activity, view));
        dialogNewInstance.setDialogButtonTwoClickListener(view -> onSecondaryCancelClicked(activity, view));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        DialogHelper.show(dialogNewInstance, supportFragmentManager);
    }

    @Override
    public void onEmpty() {
    }

    /**
     * Builds launch intents. The order_id extra key must match what onCreate and onNewIntent read.
     */
    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context, String orderId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intent intent = new Intent(context, BillMainActivity.class);
            intent.putExtra("order_id", orderId);
            return intent;
        }

        /**
         * Starts the screen for the given non-null order id from any Context.
         */
        public final void start(Context context, String orderId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            context.startActivity(createIntent(context, orderId));
        }

        /**
         * Synthetic constructor called by the static initializer; it delegates to the no-argument
         * one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
