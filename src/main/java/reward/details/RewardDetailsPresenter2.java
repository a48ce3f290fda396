/*
 * Drives the reward details screen through four BehaviorSubjects: the shown award, the screen
 * mode, a loading flag and the loaded donation causes. setAward must push an award first, because
 * the terms and donation actions read it and return silently when none is set. Requesting terms
 * switches to the terms mode when the award has terms. Requesting a donation loads causes and
 * moves either to a confirmation mode or back to main, and confirming sends the award's points to
 * the chosen cause and tells the view to thank the user. Network calls raise the loading flag
 * while they run and route failures to handleGeneralError.
 */
package reward.details;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.causes.Cause;
import com.dorvono.peppersdk.model.causes.CausesResponse;
import com.dorvono.peppersdk.model.gift.CreateGiftResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.payment.LocalizedResources;

import app.util2.NetworkErrorHandler;

import app.activity.feed.PepperRepository;

public final class RewardDetailsPresenter2 extends RewardDetailsPresenter {

    /**
     * Holds the latest award; it starts empty, so getValue returns null until setAward runs.
     */
    @NotNull
    public final BehaviorSubject<Award> awardsSubject;

    @NotNull
    public final PepperRepository sdkHelper;

    @NotNull
    public final NetworkErrorHandler rxUtils;

    /**
     * Starts false; it is handed to bindLoadingSingle, so each request toggles it.
     */
    @NotNull
    public final BehaviorSubject<Boolean> loadingState;

    /**
     * Starts at MAIN, so subscribers receive a mode immediately.
     */
    @NotNull
    public final BehaviorSubject<ScreenMode> screenMode;

    @NotNull
    public final LocalizedResources resourceManager;

    /**
     * Causes from the last non-empty load. It is empty until a donation is requested, and this
     * class never clears it.
     */
    @NotNull
    public final BehaviorSubject<List<Cause>> donationCauses;

    public RewardDetailsPresenter2(@NotNull PepperRepository sdkHelper,
                                  @NotNull LocalizedResources resourceManager,
                                  @NotNull NetworkErrorHandler rxUtils) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(rxUtils, "rxUtils");
        this.sdkHelper = sdkHelper;
        this.resourceManager = resourceManager;
        this.rxUtils = rxUtils;

        BehaviorSubject<Award> awards = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(awards, "create<Award>()");
        this.awardsSubject = awards;

        BehaviorSubject screenMode = BehaviorSubject.createDefault(ScreenMode.MAIN);
        Intrinsics.checkNotNullExpressionValue(screenMode, "createDefault(RewardDetailsContract.ScreenMode.MAIN)");
        this.screenMode = screenMode;

        BehaviorSubject loadingState = BehaviorSubject.createDefault(false);
        Intrinsics.checkNotNullExpressionValue(loadingState, "createDefault(false)");
        this.loadingState = loadingState;

        BehaviorSubject<List<Cause>> causes = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(causes, "create<List<Cause>>()");
        this.donationCauses = causes;
    }

    /**
     * Nothing to set up here, since every subject gets its default in the constructor.
     */
    @Override
    public void onInitialize() {
    }

    @Override
    @NotNull
    public BehaviorSubject<Award> getAward() {
        return this.awardsSubject;
    }

    @Override
    @NotNull
    public BehaviorSubject<Boolean> getLoadingState() {
        return this.loadingState;
    }

    @Override
    @NotNull
    public BehaviorSubject<ScreenMode> getScreenMode() {
        return this.screenMode;
    }

    @Override
    @Nullable
    public Cause getCause() {
        // Returns the first loaded cause, or null before any causes arrive; for example, after
        // loading [c1, c2] it returns c1.
        List<Cause> causes = this.donationCauses.getValue();
        return causes == null ? null : CollectionsKt.getOrNull(causes, 0);
    }

    @Override
    public void onTermsRequested() {
        Award award = (Award)((RewardDetailsPresenter)this).getAward().getValue();
        if (award == null) {
            return;
        } else {
            // An award without terms leaves the mode unchanged.
            if (award.hasTerms()) {
                this.getScreenMode().onNext(ScreenMode.TERMS);
            }
        }
    }

    @Override
    public void onTermsAccepted() {
        // Accepting terms does nothing beyond returning to the main mode.
        this.navigateToMainScreen();
    }

    @Override
    public void onDonateRequested() {
        Award award = (Award)((RewardDetailsPresenter)this).getAward().getValue();
        if (award == null) {
            return;
        } else {
            if (!award.isDonationEnabled()) {
                return;
            } else {
                RewardDetailsPresenter2 presenter = this;
                // Fetches causes with a null argument, turns a missing list into an empty one and
                // ties the loading flag to the request. The subscription is registered through
                // addDisposable.
                Disposable disposable = this.sdkHelper.fetchCauses(null)
                        .map(response -> causesOrEmpty(response))
                        .compose(this.rxUtils.bindLoadingSingle(((RewardDetailsPresenter)this).getLoadingState()))
                        .subscribe(causes -> onCausesLoaded(presenter, causes),
                                e -> onRecipientsError(presenter, e));
                Intrinsics.checkNotNullExpressionValue(disposable, "sdkHelper.getRewardDonationRecipients(null)\n                .map { it.causes ?: emptyList() }\n                .compose(rxUtils.tieProgressSingle(loadingState))\n                .subscribe({ causes ->\n                    if (causes != null && causes.isNotEmpty()) {\n                        donationCauses.onNext(causes)\n                        screenMode.onNext(RewardDetailsContract.ScreenMode.DONATE_CONFIRMATION)\n                    } else {\n                        navigateToMainScreen()\n                    }\n                }, { handleGeneralError(it) })");
                this.addDisposable(disposable);
            }
        }
    }

    @Override
    public void onDonateConfirmed(@NotNull Cause cause) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Award award = (Award)((RewardDetailsPresenter)this).getAward().getValue();
        if (award == null) {
            return;
        } else {
            if (!award.isDonationEnabled()) {
                return;
            } else {
                // The award's points per unit are the amount sent as a gift to the chosen cause's
                // id.
                int points = award.getPointsPerUnit();
                RewardDetailsPresenter2 presenter = this;
                // Uses the cause passed in rather than getCause, so the view decides which loaded
                // cause receives the gift.
                Disposable disposable = this.sdkHelper.sendGift(cause.get_id(), points, null)
                        .compose(this.rxUtils.bindLoadingSingle(((RewardDetailsPresenter)this).getLoadingState()))
                        .subscribe(response ->
                                onDonationSuccess(presenter, cause, response), e -> onDonateError(presenter, e));
                Intrinsics.checkNotNullExpressionValue(disposable, "sdkHelper.donateReward(cause._id, points, null)\n                .compose(rxUtils.tieProgressSingle(loadingState))\n                .subscribe({\n                    runOnView { showDonationSuccess(cause) }\n                }, { handleGeneralError(it) })");
                this.addDisposable(disposable);
            }
        }
    }

    @Override
    public void onDonateCancelled() {
        // Cancelling returns to main without clearing the loaded causes.
        this.navigateToMainScreen();
    }

    @Override
    public void setAward(@NotNull Award award) {
        // Rejects null and pushes the award to subscribers; the terms and donation actions later
        // read this value.
        Intrinsics.checkNotNullParameter(award, "award");
        ((RewardDetailsPresenter)this).getAward().onNext(award);
    }

    public final void navigateToMainScreen() {
        ((RewardDetailsPresenter)this).getScreenMode().onNext(ScreenMode.MAIN);
    }

    /**
     * Prints the stack trace, then asks the view to show the error's message, or the generic error
     * string when the throwable has no message.
     */
    public final void handleGeneralError(Throwable e) {
        e.printStackTrace();
        RewardDetailsPresenter2 presenter = this;
        this.runOnView(new ShowErrorAction(e, presenter));
    }

    /**
     * View action that holds the error and the presenter, so the fallback string can be read
     * through the presenter's resources when the view runs it.
     */
    public static final class ShowErrorAction extends Lambda implements Function1 {
        public final Throwable error;
        public final RewardDetailsPresenter2 presenter;

        public final void showError(RewardDetailsView view) {
            Intrinsics.checkNotNullParameter(view, "$this$runOnView");
            String message = this.error.getMessage();
            // A throwable without a message falls back to the localized generic error.
            if (message == null) {
                LocalizedResources resourceManager = RewardDetailsPresenter2.getResourceManager(this.presenter);
                message = resourceManager.getString(R.string.error_abstract);
                Intrinsics.checkNotNullExpressionValue(message, "resourceManager.getString(R.string.error_abstract)");
            }
            view.showError(message);
        }

        @Override
        public Object invoke(Object p1) {
            this.showError((RewardDetailsView)p1);
            return Unit.INSTANCE;
        }

        public ShowErrorAction(Throwable error, RewardDetailsPresenter2 presenter) {
            super(1);
            this.error = error;
            this.presenter = presenter;
        }
    }

    /**
     * Error path for the cause request; it is handled the same way as a failed donation.
     */
    public static final void onRecipientsError(RewardDetailsPresenter2 presenter, Throwable e) {
        presenter.handleGeneralError(e);
    }

    /**
     * Success path for loading causes. A non-empty list is stored before the mode switches to
     * confirmation, so a view reacting to the mode can already read getCause. A null or empty list
     * goes back to main.
     */
    public static final void onCausesLoaded(RewardDetailsPresenter2 presenter, List causes) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (causes != null && !causes.isEmpty()) {
            presenter.donationCauses.onNext(causes);
            ((RewardDetailsPresenter)presenter).getScreenMode().onNext(ScreenMode.DONATE_CONFIRMATION);
        } else {
            presenter.navigateToMainScreen();
        }
    }

    /**
     * View action that carries the cause, so the view is told which cause received the gift.
     */
    private static final class DonationSuccessAction extends Lambda implements Function1 {
        private final Cause cause;

        public final void showDonationSuccess(RewardDetailsView view) {
            Intrinsics.checkNotNullParameter(view, "$this$runOnView");
            view.showDonationThanks(cause);
        }

        @Override
        public Object invoke(Object p1) {
            this.showDonationSuccess((RewardDetailsView)p1);
            return Unit.INSTANCE;
        }

        public DonationSuccessAction(Cause cause) {
            super(1);
            this.cause = cause;
        }
    }

    /**
     * The gift response is not used; only the cause is passed on to the view.
     */
    public static final void onDonationSuccess(RewardDetailsPresenter2 presenter, Cause cause, CreateGiftResponse response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(cause, "$cause");
        presenter.runOnView(new DonationSuccessAction(cause));
    }

    public static final void onDonateError(RewardDetailsPresenter2 presenter, Throwable e) {
        presenter.handleGeneralError(e);
    }

    public static final LocalizedResources getResourceManager(RewardDetailsPresenter2 presenter) {
        return presenter.resourceManager;
    }

    /**
     * Maps a response without causes to an empty list, so onCausesLoaded receives a list rather
     * than null.
     */
    public static final List causesOrEmpty(CausesResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List causes = it.getCauses();
        return causes == null ? CollectionsKt.emptyList() : causes;
    }
}
