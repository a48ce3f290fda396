/*
 * Start screen offering sign-up, log-in and skip, with its button panel sliding in and out.
 * initViews starts the presenter, styles the panel and buttons, shows the two auth buttons only
 * when email or phone identity auth is enabled, and wires the taps. Sign-up goes through the
 * presenter, which calls back navigateNext, while log-in and skip navigate directly. onResume
 * slides the controls panel up into place and onPause slides it back down and hides it; each is
 * skipped when the panel is already in that state.
 */
package onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.injection3.BaseFragment;
import app.payment.AnalyticsTracker;
import app.ui.binding.FragmentOnboardingBinding;
import app.util.AppExtensionsKt;

import com.elnono.tenants.tenantname.managers.PermissionsManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

import kotlin.jvm.functions.Function3;

public final class OnboardingFragment extends BaseFragment<OnboardingView, OnboardingPresenter, FragmentOnboardingBinding> implements OnboardingView {

    /**
     * Shared factory created through the Kotlin default-constructor marker; create() returns a
     * fresh fragment each time.
     */
    public static final OnboardingFragmentFactory factory = new OnboardingFragmentFactory(null);

    /**
     * Stays empty unless changed, so getToolbarTitle returns an empty title.
     */
    public String toolbarTitle = "";

    public PermissionsManager permissionsManager;

    /**
     * Injected before initViews, which reads it in updateAuthButtons.
     */
    public TenantSettingsManager configDataManager;

    /**
     * Also returned as the analytics screen name.
     */
    public final String fragmentTag = "fragOnboarding";

    public final OnboardingFragment mvpView = this;

    @Override
    public OnboardingFragment getView2() {
        return this;
    }

    @Override
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentOnboardingBinding> getBindingInflater() {
        return OnboardingFragmentBindingInflater.INSTANCE;
    }

    @Override
    public void initViews() {
        // The presenter is initialized before the click listeners are set, so no tap reaches it
        // first.
        notifyActivityBack();
        getPresenter().onInitialize();

        final FragmentOnboardingBinding binding = getBinding();
        getUiDecorator().applyContainerStyle(binding.controls);
        getUiDecorator().applyButtonStyle(binding.signIn);
        getUiDecorator().applyButtonStyle(binding.signUp);
        getUiDecorator().applyTextButtonStyle(binding.skipBtn);
        // Needs configDataManager to be set by the injector already.
        updateAuthButtons();

        final OnboardingFragment this$0 = this;
        // The signUp button calls goToSignIn, which logs the sign-up tap and opens sign-up through
        // the presenter; the signIn button calls goToSignUp, which logs the log-in tap and opens
        // the login screen.
        binding.signUp.setOnClickListener(view -> this$0.goToSignIn());
        binding.signIn.setOnClickListener(view -> this$0.goToSignUp());
        binding.skipBtn.setOnClickListener(view -> this$0.skipOnboarding());
    }

    @Override
    public String getScreenName() {
        return fragmentTag;
    }

    @Override
    public void navigateNext() {
        // Reached from the presenter's onContinueClicked after the sign-up tap.
        getNavigationCallback().startSignUp();
    }

    public final void showControls() {
        final RoundedFrameLayout controls = getBinding().controls;
        // Skips when the panel is already visible, so the slide-in runs only from the hidden
        // state.
        if (AppExtensionsKt.isVisible(controls)) {
            return;
        }
        final OnboardingFragment this$0 = this;
        // Posting runs the animation later on the view's message queue, after pending layout, so
        // getHeight() gives the measured height rather than 0 on first show.
        getBinding().controls.post(() -> OnboardingFragment.animateControlsIn(this$0));
    }

    /**
     * Makes the panel visible, then animates translationY from its full height to 0 over 300 ms; a
     * 200-pixel panel starts 200 pixels below its resting place and eases into it.
     */
    public static void animateControlsIn(OnboardingFragment this$0) {
        final RoundedFrameLayout controls = this$0.getBinding().controls;
        AppExtensionsKt.setVisibleOrGone(controls, true);

        final ObjectAnimator translationAnimator = ObjectAnimator
                .ofFloat(this$0.getBinding().controls, "translationY", this$0.getBinding().controls.getHeight(), 0.0f);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnimator.setDuration(300L);
        translationAnimator.start();
    }

    public final void close() {
        // Skipping sign-in opens the home screen with the launching intent's extras.
        getNavigationCallback().openMain(requireActivity().getIntent().getExtras());
    }

    public final TenantSettingsManager getConfigDataManager() {
        return configDataManager;
    }

    public final void goToSignUp() {
        AnalyticsTracker.INSTANCE.trackOnboardingUserLogInTapped();
        getNavigationCallback().showReceipts();
    }

    public final void goToSignIn() {
        AnalyticsTracker.INSTANCE.trackOnboardingUserSignUpTapped();
        getPresenter().onContinueClicked();
    }

    public final void skipOnboarding() {
        AnalyticsTracker.INSTANCE.trackOnboardingUserSkippedAuth();
        close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Slides the panel out whenever the fragment leaves the foreground, so onResume can slide
        // it back in.
        hideControls();
    }

    @Override
    public void onResume() {
        super.onResume();
        showControls();
    }

    /**
     * Mirror of showControls: skips when the panel is already hidden.
     */
    public final void hideControls() {
        final RoundedFrameLayout controls = getBinding().controls;
        if (!AppExtensionsKt.isVisible(controls)) {
            return;
        }
        final OnboardingFragment this$0 = this;
        getBinding().controls.post(() -> OnboardingFragment.animateControlsOut(this$0));
    }

    public static void animateControlsOut(OnboardingFragment this$0) {
        // Animates from 0 down to the panel height over 300 ms; the panel is set gone only when
        // the animation ends, so it stays visible while it slides.
        final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(
                this$0.getBinding().controls,
                "translationY",
                0.0f,
                this$0.getBinding().controls.getHeight()
        );
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnimator.setDuration(300L);
        translationAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view may already be destroyed when the animation finishes
                if (OnboardingFragment.isViewAttached(this$0)) {
                    final RoundedFrameLayout controls = OnboardingFragment.getBinding(this$0).controls;
                    AppExtensionsKt.setVisibleOrGone(controls, false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        translationAnimator.start();
    }

    public final void updateAuthButtons() {
        // Either email or phone identity auth turns on both buttons together; with neither
        // enabled, both are gone.
        final boolean isAuthEnabled = configDataManager.isIdentityEmailAuthEnabled()
                || configDataManager.isIdentityPhoneAuthEnabled();

        final PepperButton signIn = getBinding().signIn;
        AppExtensionsKt.setVisibleOrGone(signIn, isAuthEnabled);

        final PepperButton signUp = getBinding().signUp;
        AppExtensionsKt.setVisibleOrGone(signUp, isAuthEnabled);
    }

    /**
     * Static helpers let the animation listener check and read the binding; a view counts as
     * attached when its binding has been initialized.
     */
    public static final boolean isViewAttached(OnboardingFragment instance) {
        return instance.getHasBindingInitialized();
    }

    public static final FragmentOnboardingBinding getBinding(OnboardingFragment instance) {
        return instance.getBinding();
    }

    /**
     * Holds create(); the constructor taking a DefaultConstructorMarker only delegates to the
     * no-argument one and is the one the static field uses.
     */
    public static final class OnboardingFragmentFactory {

        public OnboardingFragmentFactory() {
        }

        public final OnboardingFragment create() {
            return new OnboardingFragment();
        }

        public OnboardingFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
