/*
 * Presenter for the bill screen that republishes BillUseCase streams to the view and tracks which
 * sub-screen is shown through the BillMode subject. Actions push new BillMode values into that
 * subject, and the view reacts to it; one-off view work such as error dialogs or starting the
 * order flow is sent as Function1 objects through runOnView. Every subscription is registered with
 * addDisposable, and onDestroy also calls dispose2 on the use case. The use case's order-closed
 * signal completes this presenter's own CompletableSubject, but only until the user-finished
 * signal fires. checkSessionTimeout does nothing until recordOpenTime has been called.
 */
package bill.presenter;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.bill.main.BillMode;
import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderUser;
import com.dorvono.peppersdk.model.order.OrderV4;

import app.util.AppExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import kotlin.jvm.functions.Function1;

public final class BillMainPresenter extends BasePresenter {
    public final BillUseCase billUseCase;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;
    /**
     * Created with no initial value, so getValue() is null until the first onNext; onScreenResumed
     * and onBackPressed return early in that case, and canOrderMore emits nothing until a mode is
     * pushed.
     */
    public final BehaviorSubject<BillMode> screen;
    public final Observable<Boolean> loading;
    public final Observable<String> locationTitle;
    public final Observable<String> tableNumber;
    public final Observable<String> billLabel;
    public final Observable<String> orderStatus;
    public final Observable<String> totalLabel;
    public final Observable<List<OrderUser>> orderUsers;
    /**
     * Completed when the use case reports the order closed; completion is terminal, so later calls
     * to completeScreen have no further effect.
     */
    public final CompletableSubject orderClosedEmitter;
    public final Observable<Boolean> canOrderMore;

    public BillMainPresenter(BillUseCase billUseCase, ProgressDialogHelper loadingManager, LocalizedResources resourceManager) {
        super();
        this.billUseCase = billUseCase;
        this.loadingManager = loadingManager;
        this.resourceManager = resourceManager;
        BehaviorSubject<BillMode> createScreensSubject = BehaviorSubject.create();
        this.screen = createScreensSubject;
        // The use case's loading stream, which getCanSplit hands to the activity as its loading
        // state.
        this.loading = billUseCase.getLoading();
        Observable<String> mapLocationTitle = billUseCase.getLocation().map(x -> x.getTitle());
        this.locationTitle = mapLocationTitle;
        this.tableNumber = billUseCase.getDeliveryLocation();
        this.billLabel = billUseCase.getCheckId();
        this.orderStatus = billUseCase.getPin();
        this.totalLabel = billUseCase.getPassphrase();
        this.orderUsers = billUseCase.getActiveUsers();

        CompletableSubject createOrderClosedEmitter = CompletableSubject.create();
        this.orderClosedEmitter = createOrderClosedEmitter;
        // combineLatest waits until all three sources have emitted, then re-evaluates on every
        // change. For example, available true, screen MAIN and one payment item give true;
        // switching to CHECKOUT or emptying the items gives false.
        Observable<Boolean> combineCanOrderMore = Observable.combineLatest(billUseCase.getMpoAvailable(), getScreen(), billUseCase.getPaymentItems(), (canOrder, screen, orderItems) -> {
            return screen == BillMode.MAIN && canOrder && !orderItems.isEmpty();
        });
        this.canOrderMore = combineCanOrderMore;

        // Every journey error goes through handleCommonError with error_abstract as the fallback
        // text.
        Disposable d1 = billUseCase.getErrors().subscribe(x -> {
            this.onJourneyError(x);
        });
        this.addDisposable(d1);
        // Kept in a local so the user-finished subscription below can dispose this subscription
        // specifically.
        Disposable orderClosedDisposable = billUseCase.getOrderClosedEmitter().subscribe(() -> {
            this.completeScreen();
        });
        this.addDisposable(orderClosedDisposable);

        // Once the user has finished, closing the order no longer completes this screen
        Disposable d2 = billUseCase.getUserFinishedEmitter().subscribe(() -> {
            this.disposeOrderClosed(orderClosedDisposable);
        });
        this.addDisposable(d2);
    }

    /**
     * Prints the stack trace, then chooses one view action by the error's type; the fallback
     * resource id is used only by RestErrorAction, when the error has no message. Errors of any
     * other type get the generic unknown-error text.
     */
    public final void handleCommonError(Throwable error, int fallbackErrorMessage) {
        error.printStackTrace();
        if (error instanceof RestError) {
            this.runOnView(new RestErrorAction(error, this, fallbackErrorMessage));
        } else if (error instanceof BillUseCase.JourneyError.GeneralError) {
            this.runOnView(new GeneralErrorAction(error));
        } else if (error instanceof BillUseCase.JourneyError.FatalError) {
            this.runOnView(new FatalErrorAction(error));
        } else {
            this.runOnView(new UnknownErrorAction());
        }

    }

    @Override
    public Observable<String> getLocationTitle() {
        return this.locationTitle;
    }

    @Override
    public BehaviorSubject<BillMode> getScreen() {
        return this.screen;
    }

    @Override
    public Observable<Boolean> getCanSplit() {
        return this.loading;
    }

    @Override
    public CompletableSubject getOrderClosedEmitter() {
        return this.orderClosedEmitter;
    }

    @Override
    public Observable<String> getStatusLabel() {
        return this.orderStatus;
    }

    @Override
    public Observable<String> getBillLabel() {
        return this.billLabel;
    }

    @Override
    public Observable<Boolean> getCanOrderMore() {
        return this.canOrderMore;
    }

    @Override
    public Observable<String> getTotalLabel() {
        return this.totalLabel;
    }

    @Override
    public Observable<List<OrderUser>> getOrderUsers() {
        return this.orderUsers;
    }

    @Override
    public Observable<String> getTableNumber() {
        return this.tableNumber;
    }

    @Override
    public double getTotalPrice() {
        // Blocks the calling thread until the balance stream emits, and returns 0.0 if the stream
        // completes without emitting.
        Object total = this.billUseCase.getBalance().blockingFirst(0.0);
        return ((Number) total).doubleValue();
    }

    /**
     * Null until recordOpenTime runs; it is not reset after a refresh.
     */
    public Long openedAtMillis;
    /**
     * Caches the answer from the view's confirmOttStart prompt; once true, startMpoFlow skips the
     * prompt.
     */
    public boolean userConfirmedAgeCheck;

    @Override
    public void recordOpenTime() {
        this.openedAtMillis = System.currentTimeMillis();
    }

    @Override
    public void checkSessionTimeout() {
        Long openedAt = this.openedAtMillis;
        if (openedAt == null) {
            return;
        }
        // Example: opened at 1,000,000 ms and checked at 1,130,000 ms gives 130,000 > 120,000, so
        // a refresh starts. The open time is not reset, so later checks keep refreshing while the
        // other conditions hold.
        long openedAtValue = openedAt;
        // Refresh the bill when the main screen comes back after more than two minutes and nothing is loading
        if (this.getScreen().getValue() == BillMode.MAIN
                && !(Boolean) this.billUseCase.getLoading().blockingFirst(Boolean.FALSE)
                && System.currentTimeMillis() - openedAtValue > 120000L) {
            AppExtensionsKt.subscribeIgnoringResult(this.billUseCase.refreshOrderWithoutCache());
        }
    }

    @Override
    public boolean isOrderEmpty() {
        return billUseCase.isOrderEmpty();
    }

    @Override
    public boolean isSplitEnabled() {
        return billUseCase.isPrimaryUser();
    }

    @Override
    public void showCheckoutScreen() {
        this.getScreen().onNext(BillMode.CHECKOUT);
    }

    @Override
    public void refreshScreen() {
        // A pending checkout sends the screen to UNDEFINED instead of MAIN.
        if (billUseCase.hasPendingCheckout()) {
            this.getScreen().onNext(BillMode.UNDEFINED);
        } else {
            this.getScreen().onNext(BillMode.MAIN);
        }
    }

    @Override
    public void restoreOrder(String orderId) {
        // The screen switches to MAIN only when the use case accepts the order id.
        if (billUseCase.setOrderId(orderId)) {
            this.getScreen().onNext(BillMode.MAIN);
        }
    }

    @Override
    public void checkSplitOptions() {
        // take(1) with singleOrError takes a single snapshot of both availability flags. If the
        // flags come from an empty stream, this fails silently in the error handler below.
        Disposable disposable = Observable.combineLatest(this.billUseCase.getFenroTecByItemAvailable(), this.billUseCase.getFenroTecByPercentageAvailable(), (t1, t2) -> TuplesKt.to(t1, t2))
                .take(1L)
                .singleOrError()
                .flatMap(it -> {
                    Boolean splitByItemAvailable = it.component1();
                    Boolean splitByPercentageAvailable = it.component2();
                    // With both options off there is nothing to show, so the order refresh is
                    // skipped and the subscriber below does nothing.
                    if (!splitByItemAvailable && !splitByPercentageAvailable) {
                        return Single.just(TuplesKt.to(Boolean.FALSE, Boolean.FALSE));
                    }
                    // The order is refreshed before the flags are passed on, so the split screen
                    // opens on up-to-date data.
                    return this.billUseCase.refreshOrderWithoutCache()
                            .toSingle(() -> TuplesKt.to(splitByItemAvailable, splitByPercentageAvailable));
                })
                .subscribe(it -> {
                    Boolean splitByItemAvailable = it.component1();
                    Boolean splitByPercentageAvailable = it.component2();
                    // Percentage split takes precedence: if both flags are true, only the
                    // percentage view opens.
                    if (splitByPercentageAvailable) {
                        this.runOnView(NoArgViewAction.INSTANCE);
                    } else if (splitByItemAvailable) {
                        this.getScreen().onNext(BillMode.SPLIT_BY_ITEM);
                    }
                }, it -> {
                    /*error will be handled in BillUseCase*/
                });
        this.addDisposable(disposable);
    }

    @Override
    public void leaveBill() {
        // The progress dialog handle goes to leaveOrder. On success the screen goes to UNDEFINED,
        // and failures are shown through handleCommonError.
        Disposable disposable = this.billUseCase
                .leaveOrder(ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager, R.string.progress_leaving_tab, false, 2, null))
                .subscribe(() -> this.getScreen().onNext(BillMode.UNDEFINED), (Throwable it) -> {
                    this.onLeaveError(it);
                });
        this.addDisposable(disposable);
    }

    @Override
    public void runCheckout() {
        // The calculated order is not used; success only switches to CHECKOUT, and failures are
        // only printed.
        Disposable disposable = this.billUseCase.runCheckoutCalculation()
                .subscribe(order -> emitCheckout(this, order), error -> logCheckoutError(error));
        this.addDisposable(disposable);
    }

    private static final void emitCheckout(BillMainPresenter presenter, OrderV4 order) {
        presenter.getScreen().onNext(BillMode.CHECKOUT);
    }

    private static final void logCheckoutError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onScreenResumed() {
        // Only MAIN and SPLIT_BY_ITEM refresh the order and log a pull-to-refresh event; CHECKOUT
        // and UNDEFINED do nothing.
        BillMode current = this.getScreen().getValue();
        if (current == null) {
            return;
        }
        if (current == BillMode.MAIN) {
            AppExtensionsKt.subscribeIgnoringResult(this.billUseCase.refreshOrderWithoutCache());
            AnalyticsTracker.INSTANCE.trackOrderSummaryPtr();
        } else if (current == BillMode.SPLIT_BY_ITEM) {
            AppExtensionsKt.subscribeIgnoringResult(this.billUseCase.refreshOrderWithoutCache());
            AnalyticsTracker.INSTANCE.trackOrderItemSplitPtr();
        }
    }

    @Override
    public boolean onBackPressed() {
        BillMode current = this.getScreen().getValue();
        // Needed because switching on a null enum throws NullPointerException.
        if (current == null) {
            return false;
        }
        // Sub-screens go back to the main screen; the main screen does not handle back itself
        BillMode previous = null;
        // Returns true only when it moved back itself. Example: CHECKOUT logs the checkout back
        // tap, emits MAIN and returns true. MAIN logs its back tap and returns false, so the
        // caller handles back. UNDEFINED logs nothing and returns false.
        switch (current) {
            case MAIN:
            case UNDEFINED:
                break;
            case SPLIT_BY_ITEM:
                previous = BillMode.MAIN;
                break;
            case CHECKOUT:
                previous = BillMode.MAIN;
                break;
        }
        switch (current) {
            case MAIN:
                AnalyticsTracker.INSTANCE.trackOrderSummaryBackTapped();
                break;
            case SPLIT_BY_ITEM:
                AnalyticsTracker.INSTANCE.trackOrderItemSplittingBackTapped();
                break;
            case CHECKOUT:
                AnalyticsTracker.INSTANCE.trackOrderCheckoutBackTapped();
                break;
            default:
                break;
        }
        if (previous != null) {
            this.getScreen().onNext(previous);
            return true;
        }
        return false;
    }

    @Override
    public void startMpoFlow() {
        AnalyticsTracker.INSTANCE.trackOrderAddItemsTapped(this.billUseCase.isOrderEmpty());
        Single<Boolean> startTask;
        if (this.userConfirmedAgeCheck) {
            startTask = Single.just(Boolean.TRUE);
        } else {
            // Prompts through the view with the location title, using the first location emitted.
            startTask = this.billUseCase.getLocation()
                    .take(1L)
                    .singleOrError()
                    .flatMap(location -> {
                        BillMainView view = this.getView();
                        // Without an attached view there is no prompt, and the answer counts as
                        // false.
                        Single<Boolean> ageConfirmation = view == null ? null : view.confirmOttStart(location.getTitle());
                        return ageConfirmation == null ? Single.just(Boolean.FALSE) : ageConfirmation;
                    })
                    .onErrorReturn(it -> Boolean.FALSE)
                    .doOnSuccess(it -> this.userConfirmedAgeCheck = it);
        }

        Disposable disposable = startTask
                .flatMap(it -> {
                    if (it) {
                        // Takes one snapshot of location, order id and table, waiting until each
                        // of the three streams has emitted.
                        return Observable.combineLatest(
                                this.billUseCase.getLocation(),
                                this.billUseCase.getOrder().map(order -> order.getId()),
                                this.billUseCase.getDeliveryLocation(),
                                (location, orderId, tableNumber) -> new Triple<>(location, orderId, tableNumber))
                                .take(1L)
                                .singleOrError();
                    }
                    // A refusal ends here; the subscribe error handler only prints this exception.
                    return Single.<Triple<Location, String, String>>error(new IllegalStateException("User should confirm their age"));
                })
                .subscribe(it -> {
                    Location location = it.component1();
                    String orderId = it.component2();
                    String tableNumber = it.component3();
                    // A blank table number is passed on as null, so "" or "  " means no table.
                    String tableId = StringsKt.isBlank(tableNumber) ? null : tableNumber;
                    // Captures the three values so the view receives them when runOnView invokes
                    // the action.
                    final class StartMpoAction extends Lambda implements Function1 {
                        StartMpoAction() {
                            super(1);
                        }

                        public final void startMpo(BillMainView view) {
                            view.onLocationSelected(location, orderId, tableId);
                        }

                        @Override
                        public Object invoke(Object view) {
                            startMpo((BillMainView) view);
                            return Unit.INSTANCE;
                        }
                    }
                    this.runOnView(new StartMpoAction());
                }, it -> it.printStackTrace());
        this.addDisposable(disposable);
    }

    @Override
    public void tryCloseEmptyBill() {
        // Same flow as leaveBill, but it calls finishTab and uses the closing-tab progress text.
        Disposable disposable = this.billUseCase
                .finishTab(ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager, R.string.progress_closing_tab, false, 2, null))
                .subscribe(() -> this.getScreen().onNext(BillMode.UNDEFINED), (Throwable it) -> {
                    this.onCloseError(it);
                });
        this.addDisposable(disposable);
    }

    private void onCloseError(Throwable it) {
        handleCommonError(it, R.string.error_abstract);
    }

    private void onLeaveError(Throwable it) {
        handleCommonError(it, R.string.error_abstract);
    }

    private void onJourneyError(BillUseCase.JourneyError it) {
        handleCommonError(it, R.string.error_abstract);
    }

    private void completeScreen() {
        this.getOrderClosedEmitter().onComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown so the use case's own resources are released too.
        this.billUseCase.dispose2();
    }

    @Override
    public void saveState(Bundle outState) {
        OrderV4 order = (OrderV4) this.billUseCase.getOrder().blockingFirst(null);
        // Stored under "order_id"; null when no order is available.
        outState.putString("order_id", order != null ? order.getId() : null);
    }

    private void disposeOrderClosed(Disposable orderClosedDisposable) {
        orderClosedDisposable.dispose();
    }

    /**
     * Used by handleCommonError for errors that match none of the known types; it shows the
     * localized unknown-error text in the same REST error dialog.
     */
    private final class UnknownErrorAction extends Lambda implements Function1 {
        UnknownErrorAction() {
            super(1);
        }

        public final void showUnknownError(BillMainView view) {
            String message = BillMainPresenter.this.resourceManager.getString(R.string.dialog_unknown_error_text);
            view.showRestError(message);
        }

        @Override
        public Object invoke(Object view) {
            showUnknownError((BillMainView) view);
            return Unit.INSTANCE;
        }
    }

}
