/*
 * Drives the physical stamp screen. It keeps the current award and the stamping mode (EARN, BURN
 * or HELP) in behavior subjects, and it allows burning only while the award has available stamps.
 * stampAt encrypts the touch points and sends them as an earn or redeem request, chosen by the
 * mode. The constructor sets up subscriptions that update the wiggle and "stamp here" hints from
 * stored flags, log screen-opened analytics and record which modes have been stamped. setAward
 * must be called first, because stampAt, setStampCount and switching from EARN all return early
 * when no award is held. onInitialize starts the encryption provider, and dispose calls the base
 * dispose before disposing that provider.
 */
package app.stamps;

import android.graphics.PointF;

import com.elnono.tenants.tenantname.managers.StampEncryptionProvider;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.stamps.ApplyStampCardEffectResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.AnalyticsTracker;
import app.payment.VibrationHelper;
import app.util2.AwardFormatter;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class PhysicalStampPresenter extends StampingPresenter {

    public final VibrationHelper vibrationManager;
    public final StampEncryptionProvider stampEncryptionProvider;
    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;
    public final BehaviorSubject<Award> awardSubject;
    public final PublishSubject<Boolean> loadingSubject;
    public final BehaviorSubject<StampingMode> stampingModeSubject;
    /**
     * Derived from the award stream, so it emits nothing until setAward is called, then emits true
     * whenever the award has more than zero available stamps.
     */
    public final Observable<Boolean> canBurnObservable;
    public final BehaviorSubject<Boolean> wiggleSwitchModeSubject;
    public final BehaviorSubject<Boolean> shouldShowStampHereSubject;
    /**
     * A PublishSubject carries only stamps detected after it is subscribed, so the constructor
     * subscribes to it before any stampAt call can emit.
     */
    public final PublishSubject<StampingMode> stampDetectedSubject;

    public PhysicalStampPresenter(VibrationHelper vibrationManager,
                                  StampEncryptionProvider stampEncryptionProvider,
                                  PepperRepository sdkHelper,
                                  PreferencesStore storageHelper) {
        super();
        this.vibrationManager = vibrationManager;
        this.stampEncryptionProvider = stampEncryptionProvider;
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.awardSubject = BehaviorSubject.create();
        this.loadingSubject = PublishSubject.create();
        // EARN is the default, so the mode subscription below runs once during construction with
        // EARN.
        this.stampingModeSubject = BehaviorSubject.createDefault(StampingMode.EARN);
        this.canBurnObservable = this.observeAward().map(award -> this.isBurnEnabled(award));
        // The same FALSE value starts both hint subjects. It is overwritten at once by the mode
        // subscription for the "stamp here" hint, and for the wiggle hint too while the
        // burning-shown flag is unset.
        Boolean initialValue = Boolean.FALSE;
        this.wiggleSwitchModeSubject = BehaviorSubject.createDefault(initialValue);
        this.shouldShowStampHereSubject = BehaviorSubject.createDefault(initialValue);
        this.stampDetectedSubject = PublishSubject.create();
        // Example: while the burning-shown flag is false, starting in EARN sets wiggle to true.
        // The first switch to BURN sets it to false and saves the flag, so this subscription never
        // sets wiggle to true again. The "stamp here" hint stays on until that mode's stamped flag
        // is saved. HELP changes neither hint.
        Disposable modeSubscription = this.observeStampingMode().subscribe(mode -> {
            if (mode == StampingMode.EARN && !this.storageHelper.isPhysicalBurningShowed()) {
                this.observeShouldWiggleSwitchMode().onNext(Boolean.TRUE);
            } else if (mode == StampingMode.BURN && !this.storageHelper.isPhysicalBurningShowed()) {
                this.observeShouldWiggleSwitchMode().onNext(Boolean.FALSE);
                this.storageHelper.savePhysicalBurningShowedAsync(true);
            }
            if (mode == StampingMode.EARN) {
                this.observeShouldShowStampHere().onNext(!this.storageHelper.isPhysicalEarningStamped());
            } else if (mode == StampingMode.BURN) {
                this.observeShouldShowStampHere().onNext(!this.storageHelper.isPhysicalBurningStamped());
            }
        }, PhysicalStampPresenter::ignoreModeError);
        this.addDisposable(modeSubscription);
        // combineLatest waits for the first award, then emits on every award or mode change. This
        // means updateAward after each successful request also logs the screen-opened event again.
        Disposable screenSubscription = Observable.combineLatest(this.observeAward(), this.observeStampingMode(),
                (award, mode) -> TuplesKt.to(award.getId(), mode.name()))
                .subscribe(pair -> {
                    String awardId = (String) pair.getFirst();
                    String screenName = (String) pair.getSecond();
                    AnalyticsTracker.INSTANCE.trackPhysicalStampScreenOpened(awardId, screenName);
                }, PhysicalStampPresenter::ignoreAnalyticsError);
        this.addDisposable(screenSubscription);
        // Remembers that a mode was stamped once a stamp is detected while that mode is selected.
        Disposable stampedSubscription = Observable.combineLatest(this.observeStampingMode(), this.stampDetectedSubject,
                (currentMode, stampedMode) -> TuplesKt.to(currentMode, stampedMode))
                .filter(pair -> (StampingMode) pair.getFirst() == (StampingMode) pair.getSecond())
                .map(pair -> (StampingMode) pair.getSecond())
                .subscribe(mode -> {
                    // Because combineLatest keeps the last detected mode, switching from EARN to
                    // BURN and back to EARN after an EARN stamp re-emits (EARN, EARN) and saves
                    // the earning flag again. A detected HELP passes the filter but matches
                    // neither branch.
                    if (mode == StampingMode.BURN) {
                        this.storageHelper.savePhysicalBurningStampedAsync(true);
                    } else if (mode == StampingMode.EARN) {
                        this.storageHelper.savePhysicalEarningStampedAsync(true);
                    }
                }, error -> error.printStackTrace());
        this.addDisposable(stampedSubscription);
    }

    @Override
    public void dispose() {
        super.dispose();
        this.stampEncryptionProvider.dispose();
    }

    /**
     * Moves BURN back to EARN only when the held award no longer has available stamps. It does
     * nothing without a mode or an award.
     */
    public final void fallBackToEarnMode() {
        StampingMode mode = this.observeStampingMode().getValue();
        if (mode == null) {
            return;
        }

        Award award = this.observeAward().getValue();
        if (award == null) {
            return;
        }

        if (mode == StampingMode.BURN && !this.isBurnEnabled(award)) {
            this.observeStampingMode().onNext(StampingMode.EARN);
        }

    }

    @Override
    public BehaviorSubject<Award> observeAward() {
        return this.awardSubject;
    }

    @Override
    public BehaviorSubject<StampingMode> observeStampingMode() {
        return this.stampingModeSubject;
    }

    @Override
    public PublishSubject<Boolean> observeLoading() {
        return this.loadingSubject;
    }

    @Override
    public BehaviorSubject<Boolean> observeShouldShowStampHere() {
        return this.shouldShowStampHereSubject;
    }

    @Override
    public BehaviorSubject<Boolean> observeShouldWiggleSwitchMode() {
        return this.wiggleSwitchModeSubject;
    }

    @Override
    public void onInitialize() {
        this.stampEncryptionProvider.start();
    }

    @Override
    public Observable<Boolean> observeCanBurn() {
        return this.canBurnObservable;
    }

    /**
     * Only reports a not-enough-points event with the given count. It changes no presenter state.
     */
    @Override
    public void setStampCount(int count) {
        Award award = this.observeAward().getValue();
        if (award == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackPhysicalStampNotEnoughPoints(award.getId(), count);
    }

    @Override
    public void stampAt(List<? extends PointF> points) {
        Award award = this.observeAward().getValue();
        if (award == null) {
            return;
        }
        StampingMode mode = this.observeStampingMode().getValue();
        if (mode == null) {
            return;
        }
        // BURN is refused when the award has no available stamps. HELP is not refused here and
        // ends in the default branch below.
        if (mode == StampingMode.BURN && !this.isBurnEnabled(award)) {
            return;
        }
        // Emitted before the request, so the stamped flag is saved even if encryption or the
        // request later fails.
        this.stampDetectedSubject.onNext(mode);
        AnalyticsTracker.INSTANCE.trackPhysicalStampCaptured(award.getId());
        // Captured before the request and compared with the returned award. For example, 2
        // available before a redeem and 1 after gives stampAdded true, and an unchanged count
        // gives false.
        int currentFullCardsAmount = AwardFormatter.INSTANCE.getAvailableStamps(award);
        this.vibrationManager.vibrate(500L);
        Disposable stampSubscription = this.stampEncryptionProvider.getEncryptedCoordinates(points)
                .flatMap(coordinates -> {
                    Single<ApplyStampCardEffectResponse> request;
                    // Switches on the mode captured at call time, not on the mode current when the
                    // encrypted coordinates arrive.
                    switch (mode) {
                        case BURN:
                            request = this.sdkHelper.redeemStampCard(coordinates, award.getId(),
                                    AwardFormatter.INSTANCE.getRedemptionCount(award), null)
                                    .doOnSuccess(response -> AnalyticsTracker.INSTANCE.trackPhysicalStampAwardRedeemSuccess(award.getId()))
                                    .doOnError(error -> AnalyticsTracker.INSTANCE.trackPhysicalStampAwardRedeemError(award.getId(), error.getMessage()))
                                    .doOnSuccess(response -> this.updateAward(response.getAward()));
                            break;
                        case EARN:
                            request = this.sdkHelper.rewardStamp(coordinates, award.getId(),
                                    award.getRedemptionStep(), null)
                                    .doOnSuccess(response -> AnalyticsTracker.INSTANCE.trackPhysicalStampAwardEarnSuccess(award.getId()))
                                    .doOnError(error -> AnalyticsTracker.INSTANCE.trackPhysicalStampAwardEarnError(award.getId(), error.getMessage()))
                                    .doOnSuccess(response -> this.updateAward(response.getAward()));
                            break;
                        default:
                            // Reached in HELP mode. The error goes to the error handler, which
                            // makes the view show its stamping error.
                            request = Single.error(new IllegalArgumentException("Unsupported mode"));
                            break;
                    }
                    return request;
                })
                .doOnSubscribe(disposable -> this.observeLoading().onNext(Boolean.TRUE))
                .doFinally(() -> this.observeLoading().onNext(Boolean.FALSE))
                .subscribe(response -> this.runOnView(view -> {
                    ((StampingView) view).showStampingSuccess(mode,
                            currentFullCardsAmount != AwardFormatter.INSTANCE.getAvailableStamps(response.getAward()));
                    return Unit.INSTANCE;
                }), error -> this.runOnView(StampingErrorAction.INSTANCE));
        // Loading goes true on subscribe, and doFinally sets it false after success, error or
        // disposal alike.
        this.addDisposable(stampSubscription);
    }

    @Override
    public void setAward(Award award) {
        this.observeAward().onNext(award);
    }

    public final boolean isBurnEnabled(Award award) {
        // Zero or negative available stamps both disable burning.
        return AwardFormatter.INSTANCE.getAvailableStamps(award) > 0;
    }

    @Override
    public void showHelpMode() {
        Object mode = this.observeStampingMode().getValue();
        // Skips the emission when HELP is already set, so mode subscribers and analytics are not
        // triggered again for the same mode.
        if (mode != StampingMode.HELP) {
            this.observeStampingMode().onNext(StampingMode.HELP);
        }

    }

    public final void updateAward(Award award) {
        // The award is pushed first so that fallBackToEarnMode checks burn eligibility against the
        // new award, not the old one.
        this.observeAward().onNext(award);
        this.fallBackToEarnMode();
    }

    @Override
    public void switchMode() {
        StampingMode mode = this.observeStampingMode().getValue();
        if (mode == null) {
            return;
        }

        // EARN goes to BURN only when burning is enabled, and otherwise stays put. BURN and HELP
        // both go to EARN.
        switch (mode) {
            case EARN:
                Award award = this.observeAward().getValue();
                if (award == null) {
                    return;
                }

                if (this.isBurnEnabled(award)) {
                    this.observeStampingMode().onNext(StampingMode.BURN);
                }
                break;
            case BURN:
                this.observeStampingMode().onNext(StampingMode.EARN);
                break;
            case HELP:
                this.observeStampingMode().onNext(StampingMode.EARN);
        }

    }

    /**
     * Used as error handlers so that failures in the mode and analytics subscriptions are dropped
     * instead of reaching RxJava's unhandled-error path.
     */
    public static final void ignoreModeError(Throwable it) {
    }

    public static final void ignoreAnalyticsError(Throwable it) {
    }

}
