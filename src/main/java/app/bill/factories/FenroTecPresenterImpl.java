/*
 * Computes an equal share of an order total and keeps the covers and count steppers consistent.
 * Two BehaviorSubjects, each seeded with 1, hold the covers the total is divided by and the number
 * of shares being paid; every other stream is built from them and the BillUseCase order stream
 * with map or combineLatest. A subscription made in the constructor resets the covers from each
 * order emission. Step commands read a can-flag with blockingFirst before pushing a new value, and
 * applySplit saves the covers when allowed, sets the splitting option, then closes the view and
 * asks the parent presenter for checkout.
 */
package app.bill.factories;

import app.payment.AnalyticsTracker;

import bill.presenter.BasePresenter;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.dorvono.peppersdk.model.order.OrderTotals;
import com.dorvono.peppersdk.model.order.OrderUser;
import com.dorvono.peppersdk.model.order.OrderV4;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FenroTecPresenterImpl extends FenroTecPresenter {
    public final BillUseCase billUseCase;
    public final Observable<Boolean> canDecSplitCovers;
    public final Observable<Boolean> canDecSplitCount;
    public final Observable<Boolean> canIncSplitCount;
    public final Observable<Boolean> canIncSplitCovers;
    public final Observable<Double> orderTotal;
    public final Observable<Double> perUserPrice;
    public final BasePresenter parentPresenter;
    /**
     * True while the order stores no covers; it is returned as the can-change stream, so the
     * covers are editable only then.
     */
    public final Observable<Boolean> noSplitCovers;
    public final BehaviorSubject<Integer> splitCoversSubject;
    /**
     * Shares being paid; it starts at 1, the decrement guard keeps it at 1 or more, and the
     * increment guard stops it once it reaches the covers.
     */
    public final BehaviorSubject<Integer> splitCountSubject;
    public final Observable<Double> totalForCount;

    public FenroTecPresenterImpl(BillUseCase billUseCase, BasePresenter parentPresenter) {
        super();
        Intrinsics.checkNotNullParameter(billUseCase, "billUseCase");
        Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");
        this.billUseCase = billUseCase;
        this.parentPresenter = parentPresenter;
        // A missing totals object maps to 0.0, so the derived prices become 0.0 instead of
        // failing.
        Observable<Double> orderTotalSource = billUseCase.getOrder().map(order -> getSplitTotal(order));
        Intrinsics.checkNotNullExpressionValue(orderTotalSource, "billUseCase.order.map { it.totals?.splitTotal ?: 0.0 }");
        this.orderTotal = orderTotalSource;
        Observable<Boolean> q = billUseCase.getOrder().map(order -> hasNoSplitCovers(order));
        Intrinsics.checkNotNullExpressionValue(q, "billUseCase.order.map { it.splitCovers == null }");
        this.noSplitCovers = q;
        // Seeded so that combineLatest has a value at once and divideTotal starts from 1 rather
        // than an empty source.
        BehaviorSubject<Integer> splitCovers = BehaviorSubject.createDefault(1);
        Intrinsics.checkNotNullExpressionValue(splitCovers, "createDefault(1)");
        this.splitCoversSubject = splitCovers;
        BehaviorSubject<Integer> splitCount = BehaviorSubject.createDefault(1);
        Intrinsics.checkNotNullExpressionValue(splitCount, "createDefault(1)");
        this.splitCountSubject = splitCount;
        // Covers may drop only when editable and above 1, e.g. canChange true with 3 covers gives
        // true, and with 1 cover gives false.
        Observable<Boolean> canDecSplitCovers = Observable.combineLatest(this.getCanChangeSplitCovers(), this.getSplitCoversSubject(), (canChange, currCovers) -> isChangeableAndMulti(canChange, currCovers));
        Intrinsics.checkNotNullExpressionValue(canDecSplitCovers, "combineLatest(canChangeSplitCovers, splitCovers, { canChange, currCovers ->\n        canChange && currCovers > 1\n    })");
        this.canDecSplitCovers = canDecSplitCovers;
        // Raising the covers has no upper limit; it depends on canChange alone.
        this.canIncSplitCovers = this.getCanChangeSplitCovers();
        // The count may drop while it is above 1, e.g. 2 gives true and 1 gives false.
        Observable<Boolean> canDecSplitCount = getSplitCountSubject().map(count -> isMultiSplit(count));
        Intrinsics.checkNotNullExpressionValue(canDecSplitCount, "splitCount.map { it > 1 }");
        this.canDecSplitCount = canDecSplitCount;
        // The count may rise only while it is below the covers, e.g. count 2 with covers 3 gives
        // true, and count 3 gives false.
        Observable<Boolean> canIncSplitCount = Observable.combineLatest(this.getSplitCountSubject(), this.getSplitCoversSubject(), (currSplitCount, currSplitCovers) -> isSplitCountBelowCovers(currSplitCount, currSplitCovers));
        Intrinsics.checkNotNullExpressionValue(canIncSplitCount, "combineLatest(splitCount, splitCovers, { currSplitCount, currSplitCovers ->\n        currSplitCount < currSplitCovers\n    })");
        this.canIncSplitCount = canIncSplitCount;
        // Re-emits when either the total or the covers change, e.g. 90.0 over 4 covers emits 22.5.
        Observable<Double> perUserPrice = Observable.combineLatest(this.getOrderTotal(), this.getSplitCoversSubject(), (total, covers) -> divideTotal(total, covers));
        Intrinsics.checkNotNullExpressionValue(perUserPrice, "combineLatest(orderTotal, splitCovers, { total, splitCovers ->\n            total / splitCovers\n        })");
        this.perUserPrice = perUserPrice;
        // Chained on perUserPrice, so a covers change flows through both streams, e.g. 22.5 times
        // a count of 2 emits 45.0.
        Observable<Double> totalForCountSource = Observable.combineLatest(this.getPerUserPrice(), this.getSplitCountSubject(), (perUser, count) -> multiplyPerUser(perUser, count));
        Intrinsics.checkNotNullExpressionValue(totalForCountSource, "combineLatest(perUserPrice, splitCount, { perUser, count ->\n            perUser * count\n        })");
        this.totalForCount = totalForCountSource;
        // Each new order value overwrites the covers, replacing any stepper change made before it.
        Disposable subscribe = billUseCase.getOrder().subscribe(order -> syncSplitCovers(this, order));
        Intrinsics.checkNotNullExpressionValue(subscribe, "billUseCase.order.subscribe {\n            val initialSplitCovers = it.splitCovers ?: it.users?.size ?: 1\n            splitCovers.onNext(initialSplitCovers)\n        }");
        addDisposable(subscribe);
    }

    /**
     * Double division by the unboxed covers keeps fractions, e.g. 100.0 / 3 gives 33.333…; covers
     * of 0 would yield Infinity rather than throw.
     */
    public static final Double divideTotal(Double total, Integer splitCovers) {
        Intrinsics.checkNotNullParameter(total, "total");
        Intrinsics.checkNotNullParameter(splitCovers, "splitCovers");
        return total / splitCovers.intValue();
    }

    /**
     * Count times the per-cover price; rounding is left to the view.
     */
    public static final Double multiplyPerUser(Double perUser, Integer count) {
        Intrinsics.checkNotNullParameter(perUser, "perUser");
        Intrinsics.checkNotNullParameter(count, "count");
        return perUser * count.intValue();
    }

    /**
     * Prefers the stored covers, then the user count, then 1, e.g. no stored covers and 3 users
     * pushes 3 into the covers subject.
     */
    public static final void syncSplitCovers(FenroTecPresenterImpl this$0, OrderV4 order) {
        Integer valueOf;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Integer initialSplitCovers = order.getSplitCovers();
        if (initialSplitCovers != null) {
            valueOf = initialSplitCovers;
        } else {
            // Falls back to the number of users, then to a single cover
            List<OrderUser> users = order.getUsers();
            // An empty user list also yields a single cover here.
            valueOf = users == null || users.isEmpty() ? 1 : users.size();
        }
        Integer initialSplitCovers2 = valueOf;
        BehaviorSubject<Integer> splitCoversSubject = this$0.getSplitCoversSubject();
        splitCoversSubject.onNext(initialSplitCovers2.intValue());
    }

    /**
     * True when no covers are stored; map feeds this into noSplitCovers.
     */
    public static final Boolean hasNoSplitCovers(OrderV4 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it.getSplitCovers() == null);
    }

    public static final Boolean isMultiSplit(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it.intValue() > 1);
    }

    public static final Boolean isChangeableAndMulti(Boolean canChange, Integer currCovers) {
        Intrinsics.checkNotNullParameter(canChange, "canChange");
        Intrinsics.checkNotNullParameter(currCovers, "currCovers");
        return Boolean.valueOf(canChange.booleanValue() && currCovers.intValue() > 1);
    }

    public static final Boolean isSplitCountBelowCovers(Integer currSplitCount, Integer currSplitCovers) {
        Intrinsics.checkNotNullParameter(currSplitCount, "currSplitCount");
        Intrinsics.checkNotNullParameter(currSplitCovers, "currSplitCovers");
        return Boolean.valueOf(currSplitCount.intValue() < currSplitCovers.intValue());
    }

    public static final Double getSplitTotal(OrderV4 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        OrderTotals totals = it.getTotals();
        return totals == null ? 0.0 : totals.getSplitTotal();
    }

    /**
     * Success path of applySplit: runWhenReady receives CloseViewAction to close the view, then
     * the parent presenter is told to show checkout.
     */
    public static final void onSplitConfirmed(FenroTecPresenterImpl this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.runWhenReady(CloseViewAction.INSTANCE);
        this$0.parentPresenter.showCheckoutScreen();
    }

    /**
     * Passed as the error consumer, so a failure in either step of applySplit is delivered here
     * rather than to RxJava's global handler.
     */
    public static final void onSplitError(Throwable error) {
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void applySplit() {
        Completable startTask;
        AnalyticsTracker.INSTANCE.trackOrderShareSplitSubmitTapped();
        // blockingFirst waits for the first value of the order-derived flag; false is used only if
        // that stream completes without emitting.
        Boolean canChange = (Boolean) this.getCanChangeSplitCovers().blockingFirst(false);
        Integer currentValue = (Integer) this.getSplitCoversSubject().getValue();
        // getValue is null only when the subject holds no value, for instance after it terminates;
        // the split is then not submitted.
        if (currentValue == null) {
            return;
        }

        int splitCovers = currentValue;
        currentValue = (Integer) this.getSplitCountSubject().getValue();
        if (currentValue == null) {
            return;
        }

        int splitCount = currentValue;
        Intrinsics.checkNotNullExpressionValue(canChange, "canChangeSplitCovers");
        // The covers are saved only when the order had none; otherwise an already complete
        // Completable starts the chain and only the splitting option is sent.
        if (canChange) {
            startTask = this.billUseCase.changeSplitCovers(splitCovers);
        } else {
            startTask = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(startTask, "complete()");
        }

        // The count, not the covers, goes into the option, e.g. paying 2 of 4 shares sends 2.
        final BillUseCase.SplittingOption.SplitByPercentage splitByPercentage = new BillUseCase.SplittingOption.SplitByPercentage(splitCount);
        // andThen subscribes to changeSplittingOption only after the covers step completes; if
        // that step fails, the second is never subscribed and the error goes to onSplitError.
        Disposable subscription = startTask.andThen(this.billUseCase.changeSplittingOption(splitByPercentage))
                .subscribe(() -> onSplitConfirmed(this), error -> onSplitError(error));
        Intrinsics.checkNotNullExpressionValue(subscription, "startTask.andThen(applySplittingTask)\n            .subscribe({\n                runOnView { close() }\n                parentPresenter.handleSplittingConfirmed()\n            }, {})");
        this.addDisposable(subscription);
    }

    @Override
    public void decrementSplitCount() {
        // blockingFirst has no default here; the flag is mapped from the seeded count subject, so
        // a value is present. A count of 3 steps to 2; at 1 the flag is false and nothing is
        // emitted.
        if ((Boolean)(Boolean) this.getCanDecSplitCount().blockingFirst()) {
            AnalyticsTracker.INSTANCE.trackOrderShareSplitDecrease();
            Integer currentCount = this.getSplitCountSubject().getValue();
            BehaviorSubject<Integer> splitCount = this.getSplitCountSubject();
            int count = (currentCount == null ? 1 : currentCount);
            splitCount.onNext(count - 1);
        }

    }

    @Override
    public void decrementSplitCovers() {
        // Uses the combined flag, so the covers fall only while editable and above 1.
        if ((Boolean)(Boolean) this.getCanDecSplitCovers().blockingFirst(false)) {
            Integer currentValue = this.getSplitCoversSubject().getValue();
            int splitCovers = (currentValue == null ? 1 : currentValue);
            currentValue = this.getSplitCountSubject().getValue();
            int splitCount = (currentValue == null ? 1 : currentValue);
            if (splitCovers > 1) {
                AnalyticsTracker.INSTANCE.trackOrderShareSplitGuestDecrease();
                this.getSplitCoversSubject().onNext(splitCovers - 1);
                // Lowering the covers to below the count lowers the count too, keeping the count
                // at or below the covers, e.g. 3 and 3 become 2 and 2, while covers 3 with count 2
                // become 2 and 2 without touching the count.
                if (splitCovers == splitCount) {
                    this.getSplitCountSubject().onNext(splitCount - 1);
                }
            } else {
                this.getSplitCountSubject().onNext(1);
                this.getSplitCountSubject().onNext(1);
            }
        }

    }

    @Override
    public Observable<Boolean> getCanChangeSplitCovers() {
        return this.noSplitCovers;
    }

    @Override
    public Observable<Boolean> getCanDecSplitCount() {
        return this.canDecSplitCount;
    }

    @Override
    public Observable<Boolean> getCanDecSplitCovers() {
        return this.canDecSplitCovers;
    }

    @Override
    public Observable<Boolean> getCanIncSplitCount() {
        return this.canIncSplitCount;
    }

    @Override
    public Observable<Boolean> getCanIncSplitCovers() {
        return this.canIncSplitCovers;
    }

    @Override
    public Observable<Double> getOrderTotal() {
        return this.orderTotal;
    }

    @Override
    public Observable<Double> getPerUserPrice() {
        return this.perUserPrice;
    }

    /**
     * Typed as BehaviorSubject so that this class can read getValue and push onNext; the abstract
     * contract exposes only Observable.
     */
    @Override
    public BehaviorSubject<Integer> getSplitCountSubject() {
        return this.splitCountSubject;
    }

    @Override
    public Observable<Double> getTotalForCount() {
        return this.totalForCount;
    }

    @Override
    public BehaviorSubject<Integer> getSplitCoversSubject() {
        return this.splitCoversSubject;
    }

    @Override
    public void incrementSplitCount() {
        // A count of 2 with covers of 3 steps to 3, after which the flag turns false and further
        // calls do nothing.
        if ((Boolean)(Boolean) this.getCanIncSplitCount().blockingFirst(false)) {
            AnalyticsTracker.INSTANCE.trackOrderShareSplitIncrease();
            Integer currentCount = this.getSplitCountSubject().getValue();
            BehaviorSubject<Integer> splitCount = this.getSplitCountSubject();
            int count = (currentCount == null ? 0 : currentCount);
            splitCount.onNext(count + 1);
        }

    }

    @Override
    public void incrementSplitCovers() {
        // Raising the covers leaves the count unchanged but lowers perUserPrice and totalForCount
        // through combineLatest, e.g. 90.0 going from 3 to 4 covers drops the per-cover price from
        // 30.0 to 22.5.
        if ((Boolean)(Boolean) this.getCanIncSplitCovers().blockingFirst(false)) {
            AnalyticsTracker.INSTANCE.trackOrderShareSplitGuestIncrease();
            Integer currentCovers = this.getSplitCoversSubject().getValue();
            BehaviorSubject<Integer> splitCovers = this.getSplitCoversSubject();
            int covers = (currentCovers == null ? 0 : currentCovers);
            splitCovers.onNext(covers + 1);
        }

    }
}
