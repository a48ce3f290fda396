/*
 * Shows one award in a dialog and switches a single layout between the award itself, its terms and
 * a donation confirmation, plus a thanks screen the presenter can ask for. initViews combines the
 * presenter's award and screen-mode subjects so a change to either redraws through
 * switchScreenMode, and mirrors the presenter's loading flag onto a progress bar. Every screen
 * reuses the same title, description, two buttons, terms button and barcode image, so each show
 * method sets the visibility, text and listeners it relies on. Collaborators arrive in public
 * fields set by RewardDetailsInjector and are read through getters that throw when a field is
 * unset.
 */
package reward.details;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnono.tenants.blueowlcoffee.R;
import app.ui.binding.FragmentRewadDetailsBinding;
import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.awards.Visualisation;
import com.dorvono.peppersdk.model.causes.Cause;

import app.injection3.BaseDialogFragment;

import app.payment.BrightnessController;

import app.strings.StringPlaceholderData;

import app.util.AppExtensionsKt;

import app.util2.BarcodeGenerator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RewardDetailsDialogFragment extends BaseDialogFragment<RewardDetailsView, RewardDetailsPresenter, FragmentRewadDetailsBinding> implements RewardDetailsView {
    /**
     * Returned as the screen name for the base class.
     */
    public final String fragmentTag = "RewardDetailsDialogFragment";
    public final RewardDetailsDialogFragment self = this;

    @Override
    public String getScreenName() {
        return this.fragmentTag;
    }

    @Override
    public RewardDetailsDialogFragment getPresenterView() {
        return this.self;
    }

    /**
     * Returns true on the first call only and clears firstLoad, so switchScreenMode skips the fade
     * for the initial render and animates every later switch.
     */
    public final boolean consumeFirstLoad() {
        boolean firstLoad = this.firstLoad;
        if(firstLoad) {
            this.firstLoad = false;
        }

        return firstLoad;
    }

    @Override
    public void initViews() {
        FragmentRewadDetailsBinding b = getBinding();
        getUiDecorator().decorateTitle(b.titleTv);
        getUiDecorator().decorateDescription(b.descriptionTv);
        b.descriptionTv.setTextSize(16f);
        b.termsBtn.setTextColor(getUiDecorator().getTheme().getPrimaryTextColor());
        getUiDecorator().applyButtonStyle(b.firstBtn);
        getUiDecorator().applyButtonStyle(b.secondBtn);

        b.descriptionTv.setMovementMethod(LinkMovementMethod.getInstance());

        // combineLatest emits once both subjects hold a value, then again whenever either changes,
        // pairing the newest award with the newest mode; with award A already held, a TERMS mode
        // arriving redraws A's terms.
        Observable<Pair<Award, ScreenMode>> screenUpdates = Observable.combineLatest(getPresenter().getAward(), getPresenter().getScreenMode(), (t1, t2) -> TuplesKt.to(t1, t2));
        // Errors are only printed by CombineErrorLogger; under Rx rules an error ends this
        // subscription, so later screen changes are not drawn.
        addDisposable(AppExtensionsKt.subscribeOnMainNextError(screenUpdates, it -> {
            switchScreenMode(it.getFirst(), it.getSecond());
            return Unit.INSTANCE;
        }, CombineErrorLogger.INSTANCE));

        // A true value passes at once, while a false value waits 200 ms before content replaces
        // the progress bar, so a short load does not flash the content away and back.
        Observable<Boolean> observable = getPresenter()
                .getLoadingState()
                .delay((state) -> {
                    if(state)
                        return  Observable.just(state);
                    return Observable.timer(200L, TimeUnit.MILLISECONDS).map(tick -> state);
                });

        addDisposable(AppExtensionsKt.subscribeOnMainNextError(observable, loading -> {
            updateLoading(loading);
            return Unit.INSTANCE;
        }, LoadingErrorLogger.INSTANCE));

        // Brightness is raised under the same condition that makes showAwardMain show the barcode;
        // completion and errors of the call are both ignored.
        if(isOfflineCheckInEnabled()) {
            // mask 1 keeps the task's default brightness
            Disposable offlineModeDisposable = BrightnessController.increaseBrightnessRx$default(getBrightnessManager(), 0f, 1, null)
                    .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
            addDisposable(offlineModeDisposable);
        }

    }

    /**
     * Content and progress bar are always opposite: while loading only the progress bar is
     * visible.
     */
    public final void updateLoading(boolean loading) {
        FragmentRewadDetailsBinding b = getBinding();
        AppExtensionsKt.setVisibleOrGone(b.contentRoot, loading == false);
        AppExtensionsKt.setVisibleOrGone(b.progressBar, loading == true);

    }

    /**
     * beginDelayedTransition records contentRoot's current state, so the visibility and text
     * changes made by the show method below fade in and out over 300 ms.
     */
    public final void switchScreenMode(Award award, ScreenMode mode) {
        if (consumeFirstLoad() == false) {
            FragmentRewadDetailsBinding b = getBinding();
            TransitionManager.beginDelayedTransition(
                    b.contentRoot,
                    new TransitionSet().setDuration(300L)
                            .addTransition(new Fade(Fade.IN))
                            .addTransition(new Fade(Fade.OUT))
            );
        }

        switch (mode) {
            case MAIN: {
                showAwardMain(award);
                break;
            }
            case TERMS: {
                showTerms(award);
                break;
            }
            case DONATE_CONFIRMATION: {
                showDonateConfirmation();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns without changing any view when the presenter holds no cause, leaving the previous
     * screen in place.
     */
    public final void showDonateConfirmation() {
        Cause cause = getPresenter().getCause();
        if(cause == null)
            return;

        FragmentRewadDetailsBinding b = getBinding();

        AppExtensionsKt.setVisibleOrGone(b.titleTv, true);
        b.titleTv.setText(cause.getTitle());

        AppExtensionsKt.setVisibleOrGone(b.descriptionTv, true);
        b.descriptionTv.setText(cause.getDescription());

        AppExtensionsKt.setVisibleOrGone(b.firstBtn, true);
        b.firstBtn.setText(getString(R.string.dialog_reward_details_donate_ok_btn));

        AppExtensionsKt.setVisibleOrGone(b.secondBtn, true);
        b.secondBtn.setText(getString(R.string.dialog_reward_details_donate_cancel_btn));

        AppExtensionsKt.setVisibleOrGone(b.termsBtn, false);
        AppExtensionsKt.setVisibleOrGone(b.qrCodeIv, false);

        b.firstBtn.setOnClickListener(it -> {
            getPresenter().onDonateConfirmed(cause);
        });
        b.secondBtn.setOnClickListener(it -> {
            getPresenter().onDonateCancelled();
        });
    }

    /**
     * Title visibility is judged from the text the view holds after setText, the description's
     * from the visualisation text; a null, empty or whitespace-only value hides the view. Hidden
     * buttons also lose their listener, so one set by another screen is not kept.
     */
    public final void showAwardMain(Award award){
        FragmentRewadDetailsBinding b = getBinding();

        b.titleTv.setText(award.getTitle());
        CharSequence title = b.titleTv.getText();
        AppExtensionsKt.setVisibleOrGone(b.titleTv, !(title == null || StringsKt.isBlank(title)));
        Visualisation visualisation = award.getVisualisation();
        String description = visualisation == null ? null : visualisation.getDescription();
        AppExtensionsKt.setVisibleOrGone(b.descriptionTv, !(description == null || StringsKt.isBlank(description)));
        Visualisation shownVisualisation = award.getVisualisation();
        b.descriptionTv.setText(shownVisualisation == null ? null : shownVisualisation.getDescription());

        if(award.hasTerms()) {
            AppExtensionsKt.setVisibleOrGone(b.termsBtn, true);
            b.termsBtn.setText(getString(R.string.dialog_reward_details_tc_btn));
            b.termsBtn.setOnClickListener(it -> {
                getPresenter().onTermsRequested();
            });
        } else {
            AppExtensionsKt.setVisibleOrGone(b.termsBtn, false);
            b.termsBtn.setOnClickListener(null);
        }

        // The barcode is drawn only while offline check-in is enabled; otherwise the bitmap is
        // cleared as well as hidden.
        if(isOfflineCheckInEnabled()) {
            AppExtensionsKt.setVisibleOrGone(b.qrCodeIv, true);
            b.qrCodeIv.setImageBitmap(getOfflineCheckInHelper().renderBarcode(2));
        } else {
            AppExtensionsKt.setVisibleOrGone(b.qrCodeIv, false);
            b.qrCodeIv.setImageBitmap(null);
        }

        // The main screen uses only the first button, for donating; the second belongs to the
        // confirmation screen.
        AppExtensionsKt.setVisibleOrGone(b.secondBtn, false);

        if(award.isDonationEnabled()) {
            AppExtensionsKt.setVisibleOrGone(b.firstBtn, true);
            b.firstBtn.setText(getString(R.string.dialog_reward_details_donate_btn));
            b.firstBtn.setOnClickListener(it -> {
                getPresenter().onDonateRequested();
            });
        } else {
            AppExtensionsKt.setVisibleOrGone(b.firstBtn, false);
            b.firstBtn.setOnClickListener(null);
        }

    }

    /**
     * Terms are rendered from markdown, and the LinkMovementMethod set in initViews makes any
     * links in them clickable.
     */
    public final void showTerms(Award award){
        FragmentRewadDetailsBinding b = getBinding();

        AppExtensionsKt.setVisibleOrGone(b.titleTv, true);
        b.titleTv.setText(getString(R.string.dialog_reward_details_tc_title));

        AppExtensionsKt.setVisibleOrGone(b.descriptionTv, true);
        b.descriptionTv.setText(getMarkdownFormatter().renderMarkdown(award.getTerms()));

        b.firstBtn.setText(getString(R.string.dialog_reward_details_tc_ok_btn));
        AppExtensionsKt.setVisibleOrGone(b.firstBtn, true);

        AppExtensionsKt.setVisibleOrGone(b.secondBtn, false);
        AppExtensionsKt.setVisibleOrGone(b.termsBtn, false);
        AppExtensionsKt.setVisibleOrGone(b.qrCodeIv, false);

        b.firstBtn.setOnClickListener(it -> {
            getPresenter().onTermsAccepted();
        });

    }

    /**
     * Reads the award from the arguments written by Factory.newInstance, using savedInstanceState
     * only when there are no arguments. Without an award the dialog closes itself, allowing state
     * loss so the dismiss can be committed even after state is saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if(args == null) {
            args = savedInstanceState;
        }
        Award award = (Award) (args == null ? null : args.getSerializable("award"));
        if (award != null) {
            getPresenter().setAward(award);
        } else {
            dismissAllowingStateLoss();
        }
    }

    public final boolean isOfflineCheckInEnabled() {
        return getConfigDataManager().isOfflineCheckinEnabled();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentRewadDetailsBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    /**
     * Posting defers the dialog to the view's message queue on the main thread; when there is no
     * view the message is dropped.
     */
    @Override
    public void showError(String message) {
        View view = getView();
        if (view != null) {
            view.post(() -> showDialog(message));
        }
    }

    /**
     * This screen is not a ScreenMode, so a later emission from the combined stream redraws over
     * it; its OK button closes the dialog.
     */
    @Override
    public void showDonationThanks(Cause donationCause) {
        FragmentRewadDetailsBinding b = getBinding();

        AppExtensionsKt.setVisibleOrGone(b.titleTv, true);
        b.titleTv.setText(
                getString(
                        R.string.dialog_donate_thanks_title,
                        StringPlaceholderData.Companion.withCause(donationCause.getTitle())
                )
        );

        AppExtensionsKt.setVisibleOrGone(b.descriptionTv, true);
        b.descriptionTv.setText(getString(R.string.dialog_donate_thanks_text));

        AppExtensionsKt.setVisibleOrGone(b.firstBtn, true);
        b.firstBtn.setText(getString(com.elnono.secretdj.R.string.ok));

        AppExtensionsKt.setVisibleOrGone(b.secondBtn, false);
        AppExtensionsKt.setVisibleOrGone(b.termsBtn, false);
        AppExtensionsKt.setVisibleOrGone(b.qrCodeIv, false);

        b.firstBtn.setOnClickListener(it -> {
            dismissAllowingStateLoss();
        });


    }

    /**
     * These getters throw UninitializedPropertyAccessException naming the field when
     * RewardDetailsInjector has not set it; the following throw null is never reached.
     */
    public final TenantSettingsManager getConfigDataManager() {
        TenantSettingsManager tenantSettingsManager = this.configDataManager;
        if(tenantSettingsManager != null) {
            return tenantSettingsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configDataManager");
        throw null;
    }

    public final MarkdownDocumentLoader getMarkdownFormatter() {
        MarkdownDocumentLoader mdLoader = this.markdownFormatter;
        if(mdLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markdownFormatter");
            throw null;
        }
        return mdLoader;
    }

    public final BrightnessController getBrightnessManager() {
        BrightnessController brightnessController = this.brightnessManager;
        if (brightnessController != null) {
            return brightnessController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brightnessManager");
        throw null;
    }

    public final BarcodeGenerator getOfflineCheckInHelper() {
        BarcodeGenerator barcodeGenerator = this.offlineCheckInHelper;
        if(barcodeGenerator != null) {
            return barcodeGenerator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("offlineCheckInHelper");
        throw null;
    }

    /**
     * Cleared by consumeFirstLoad on the first screen switch.
     */
    public boolean firstLoad = true;
    /**
     * These four fields are written by RewardDetailsInjector and read through the throwing
     * getters.
     */
    public BarcodeGenerator offlineCheckInHelper;
    public TenantSettingsManager configDataManager;
    public BrightnessController brightnessManager;
    public MarkdownDocumentLoader markdownFormatter;

    /**
     * Adapts the binding's static inflate to the three-argument function the base class uses to
     * create the view binding.
     */
    public static final class BindingInflater extends FunctionReferenceImpl
            implements Function3 {
                public static final BindingInflater INSTANCE = new BindingInflater();

        public final FragmentRewadDetailsBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            return FragmentRewadDetailsBinding.inflate(p0, p1, p2);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // Casts the untyped arguments and unboxes the Boolean, the attach-to-parent flag of
            // the layout inflate.
            return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
        }

        public BindingInflater() {
            super(3, FragmentRewadDetailsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/FragmentRewadDetailsBinding;", 0);
        }
    }

    /**
     * Error handler for the combined award and mode stream; returns Unit to fit a Kotlin function
     * type.
     */
    public static final class CombineErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public static final CombineErrorLogger INSTANCE = new CombineErrorLogger();

        @Override
        public Unit invoke(Throwable error) {
            logError(error);
            return Unit.INSTANCE;
        }

        public final void logError(Throwable error) {
            error.printStackTrace();
        }

        public CombineErrorLogger() {
            super(1);
        }
    }

    /**
     * Same as CombineErrorLogger, for the loading stream.
     */
    public static final class LoadingErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit>  {
        public static final LoadingErrorLogger INSTANCE = new LoadingErrorLogger();

        @Override
        public Unit invoke(Throwable error) {
            logError(error);
            return Unit.INSTANCE;
        }

        public final void logError(Throwable error) {
            error.printStackTrace();
        }

        public LoadingErrorLogger() {
            super(1);
        }
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores the award under the key onCreate reads; putSerializable requires Award to be
         * Serializable.
         */
        public final  RewardDetailsDialogFragment newInstance(Award award) {
            Bundle args = new Bundle(1);
            args.putSerializable("award", award);
            RewardDetailsDialogFragment fragment = new RewardDetailsDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Factory has no state, so one shared instance serves every caller.
     */
    public static final RewardDetailsDialogFragment.Factory FACTORY = new Factory();
}
