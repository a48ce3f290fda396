/*
 * Hosts the multi-step sign-up flow and shows one fragment per step in a single container. The
 * presenter publishes the current step, and initViews subscribes to it. Each emission goes through
 * renderCurrentStep, which picks a fragment, chooses slide directions from the old and new step
 * index, swaps the fragment in and records the step. onCreate, onSaveInstanceState and
 * onRestoreInstanceState pass the pending credential and saved state to the presenter. The
 * isRestoring flag set in onCreate suppresses transitions for the first step shown after
 * recreation.
 */
package com.elnono.tenants.tenantname.features.auth.sign_up.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.activation.ActivationFragment;
import app.injection3.BaseActivity;
import app.injection3.BaseFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.signup.ParentPresenter;
import signup.ParentView;
import app.ui.binding.SignUpBinding;
import app.util2.DialogHelper;

import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.blueowlcoffee.R;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;

import androidx.core.graphics.Insets;

import kotlin.collections.CollectionsKt;

import signup.EnterDobFragment;
import signup.secondary.SignUpSecondaryCredentialFragment;
import signup2.SignUpFormFragment;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

public final class SignUpActivity extends BaseActivity<ParentView, ParentPresenter, SignUpBinding> implements ParentView {

    public static final Companion Companion = new Companion(null);

    /**
     * Returned by getBindingInflater; holds the shared InflateFunction.
     */
    public final Function1<LayoutInflater, ViewBinding> bindingInflater;

    /**
     * Container for every step fragment; renderCurrentStep replaces whatever it currently holds.
     */
    public final int containerId;

    /**
     * Holds the step subscription made in initViews, and is cleared in onDestroy so the presenter
     * no longer drives a destroyed activity.
     */
    public final CompositeDisposable disposables;

    /**
     * Last step rendered, or null before the first render; renderCurrentStep compares its index
     * with the new step's index to choose the slide direction.
     */
    public SignUpStep currentStep;

    // Set when recreated from saved state, so the next rendered step skips its transitions
    public boolean isRestoring;

    public final String logTag;

    /**
     * Returned by getActivityInstance; always refers to this activity.
     */
    public final SignUpActivity self;

    public static final class Companion {

        public Companion() {
        }

        /**
         * Defaulting overload: bit 2 of i replaces str with null, so launchWithDefaults(c, a, "x",
         * 2, null) starts sign-up with no pending credential; obj is ignored.
         */
        public static void launchWithDefaults(Companion companion, Activity activity, String str, int i, Object obj) {
            companion.launch(activity, (i & 2) != 0 ? null : str);
        }

        /**
         * Starts SignUpActivity with a scene-transition animation. The credential is stored under
         * "pending_credential" only when it is non-null, and onCreate and passIntentExtras read it
         * back by that key.
         */
        public final void launch(Activity activity, String str) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent(activity, SignUpActivity.class);
            if (str != null) {
                intent.putExtra("pending_credential", str);
            }
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SignUpActivity() {
        SignUpActivity signUpActivity = this;
        this.containerId = R.id.fragmentContainer;
        this.logTag = "SignUpActivity";
        this.bindingInflater = (Function1<LayoutInflater, ViewBinding>) (Function1) InflateFunction.INSTANCE;
        this.disposables = new CompositeDisposable();
        this.self = signUpActivity;
    }

    /**
     * Gives the container bottom padding equal to the bottom system inset, then passes on insets
     * with top and bottom set to zero, so children do not pad for those edges again.
     */
    public static final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "insets");
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        WindowInsetsCompat windowInsetsCompatBuild = new WindowInsetsCompat.Builder(windowInsetsCompat).setSystemWindowInsets(Insets.of(windowInsetsCompat.getSystemWindowInsetLeft(), 0, windowInsetsCompat.getSystemWindowInsetRight(), 0)).build();
        return windowInsetsCompatBuild;
    }

    /**
     * Subscriber body for the presenter's step stream; each emitted step is rendered at once.
     */
    public static final void onCurrentStepChanged(SignUpActivity signUpActivity, SignUpStep signUpStep) {
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(signUpStep, "it");
        signUpActivity.renderCurrentStep(signUpStep);
    }

    /**
     * Body of the Single from requestPendingAccountConfirmation. It shows a non-cancelable
     * pending-account dialog whose first button emits true and whose second emits false. Because
     * back and outside touches cannot close the dialog, the Single ends through a button or
     * through disposal, which runs the cancellable and dismisses the dialog.
     */
    public static final void showPendingAccountDialog(final SignUpActivity signUpActivity, final SingleEmitter<Boolean> singleEmitter) {
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "emitter");
        final CustomDialog customDialog = CustomDialog.newInstance(DialogType.DIALOG_PENDING_ACCOUNT);
        customDialog.setDialogButtonOneClickListener(view -> SignUpActivity.onPendingAccountAccepted(singleEmitter, view));
        customDialog.setDialogButtonTwoClickListener(view -> SignUpActivity.onPendingAccountDeclined(singleEmitter, view));
        customDialog.setCancelable(false);
        FragmentManager supportFragmentManager = signUpActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        DialogHelper.showCustomDialog(customDialog, supportFragmentManager);
        singleEmitter.setCancellable(() -> SignUpActivity.dismissPendingAccountDialog(customDialog));
    }

    /**
     * Dismisses only while the dialog is visible; allowing state loss lets disposal after
     * onSaveInstanceState go ahead without the exception a plain dismiss would raise.
     */
    public static final void dismissPendingAccountDialog(CustomDialog customDialog) {
        Intrinsics.checkNotNullParameter(customDialog, "$dialog");
        if (customDialog.isVisible()) {
            customDialog.dismissAllowingStateLoss();
        }
    }

    public static final void onPendingAccountAccepted(SingleEmitter singleEmitter, View view) {
        Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
        singleEmitter.onSuccess(true);
    }

    public static final void onPendingAccountDeclined(SingleEmitter singleEmitter, View view) {
        Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
        singleEmitter.onSuccess(false);
    }

    /**
     * Presenter messages appear as a long snackbar anchored to the binding root.
     */
    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showSnackbar(message);
    }

    public final void showSnackbar(String message) {
        Snackbar.make(getBinding().getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getLogTag() {
        return this.logTag;
    }

    @Override
    public Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public int getContainerId() {
        return this.containerId;
    }

    /**
     * The step subscription made here connects the presenter's stream to renderCurrentStep and
     * stays active until onDestroy clears disposables.
     */
    @Override
    public void initViews() {
        setupToolbar();
        getUiDecorator().styleBackground(getBinding().fragmentContainer);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().fragmentContainer, (view, windowInsetsCompat) -> SignUpActivity.applyWindowInsets(view, windowInsetsCompat));
        CompositeDisposable compositeDisposable = this.disposables;
        SignUpActivity activity = this;
        Disposable disposableSubscribe = getPresenter().getCurrentStep().subscribe(step -> SignUpActivity.onCurrentStepChanged(activity, step));
        Intrinsics.checkNotNullExpressionValue(disposableSubscribe, "presenter.currentStep\n            .subscribe {\n                renderCurrentStep(it)\n            }");
        DisposableKt.plusAssign(compositeDisposable, disposableSubscribe);
    }

    /**
     * Forwards the pending credential, or null if the extra is absent, to the presenter; onCreate
     * does the same on a fresh start, reading the same key.
     */
    @Override
    public void passIntentExtras() {
        getPresenter().handlePendingCredential(getIntent().getStringExtra("pending_credential"));
    }

    @Override
    public void setMessageText(String message) {
        getBinding().titleText.setText(message);
    }

    /**
     * The toolbar title and the message text share the single titleText view.
     */
    @Override
    public void setToolbarTitle(String title) {
        setMessageText(title);
    }

    @Override
    public void showFormIncompleteDialog() {
        showDialog(CustomDialog.newInstance(DialogType.DIALOG_FORM_INCOMPLETE));
    }

    @Override
    public SignUpActivity getActivityInstance() {
        return this.self;
    }

    /**
     * UNKNOWN ends the activity with its exit transition instead of showing a fragment. Any other
     * step gets a fresh fragment. With no previous step it has no transitions. A higher index than
     * the previous step slides it in from one edge and the outgoing fragment out the opposite
     * edge, and a lower or equal index mirrors both edges. Example: ACTIVATION (2) after
     * DOB_CAPTURE (1) takes the forward branch, and MAIN_FORM (0) after it takes the backward one.
     */
    public final void renderCurrentStep(SignUpStep signUpStep) {
        BaseFragment createdFragment;
        if (signUpStep == SignUpStep.UNKNOWN) {
            finishAfterTransition();
        } else {
            switch (signUpStep) {
                case MAIN_FORM:
                    createdFragment = SignUpFormFragment.Companion.create();
                    break;
                case DOB_CAPTURE:
                    createdFragment = EnterDobFragment.FACTORY.create();
                    break;
                case ACTIVATION:
                    createdFragment = ActivationFragment.factory.create();
                    break;
                case SECONDARY_CREDENTIAL:
                    createdFragment = SignUpSecondaryCredentialFragment.factory.create();
                    break;
                // Every other constant is handled above, so this throws only for a step value not
                // listed there.
                default:
                    throw new IllegalArgumentException("Unhandled step");
            }
            BaseFragment baseFragment = createdFragment;
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
            // The fragment currently shown, if any; its exit slide is set to match the direction
            // of the incoming fragment.
            Fragment fragmentLastOrNull = CollectionsKt.lastOrNull(fragments);
            SignUpStep previousStep = this.currentStep;
            // After recreation, the first render leaves transitions untouched and clears the flag,
            // so later steps animate as usual.
            if (!this.isRestoring) {
                if (previousStep == null) {
                    baseFragment.setEnterTransition(null);
                    baseFragment.setExitTransition(null);
                } else if (previousStep.getIndex() < signUpStep.getIndex()) {
                    baseFragment.setEnterTransition(new Slide(8388613));
                    baseFragment.setExitTransition(new Slide(8388611));
                    if (fragmentLastOrNull != null) {
                        fragmentLastOrNull.setExitTransition(new Slide(8388611));
                    }
                } else {
                    baseFragment.setEnterTransition(new Slide(8388611));
                    baseFragment.setExitTransition(new Slide(8388613));
                    if (fragmentLastOrNull != null) {
                        fragmentLastOrNull.setExitTransition(new Slide(8388613));
                    }
                }
            } else {
                this.isRestoring = false;
            }
            // Replace rather than add, so the container holds one step fragment at a time; the
            // fragment is tagged with its screen name and is not put on the back stack.
            getSupportFragmentManager().beginTransaction().replace(getContainerId(), baseFragment, baseFragment.getScreenName()).commit();
        }
        // The up arrow is hidden only on SECONDARY_CREDENTIAL.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(signUpStep != SignUpStep.SECONDARY_CREDENTIAL);
        }
        // Recorded even for UNKNOWN, after the transition choice that needed the old value.
        this.currentStep = signUpStep;
    }

    /**
     * Pads the toolbar by the status bar height; the action bar's own title is turned off because
     * titleText shows it instead.
     */
    public final void setupToolbar() {
        SignUpBinding binding = getBinding();
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.setPadding(0, DialogHelper.getStatusBarHeight(this), 0, 0);
        getUiDecorator().styleAppBar(binding.appBarLayout);
        getUiDecorator().applyTitleStyle(binding.titleText);
        // Colour 0 is fully transparent in Android's ARGB ints, so the app bar styling shows
        // through the toolbar.
        binding.toolbar.setBackgroundColor(0);
        // The app bar is styled a second time after the background change, matching the earlier call.
        getUiDecorator().styleAppBar(binding.appBarLayout);
    }

    /**
     * The returned Single is cold, so each subscription shows its own dialog; the credential is
     * only null-checked and plays no part in building the dialog.
     */
    @Override
    public Single<Boolean> requestPendingAccountConfirmation(String str) {
        Intrinsics.checkNotNullParameter(str, "pendingCredential");
        SignUpActivity activity = this;
        Single<Boolean> single = Single.create(emitter -> SignUpActivity.showPendingAccountDialog(activity, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create { emitter ->\n            val dialog = CustomDialog.newInstance(DialogType.DIALOG_PENDING_ACCOUNT)\n            dialog.setDialogButtonOneClickListener { emitter.onSuccess(true) }\n            dialog.setDialogButtonTwoClickListener { emitter.onSuccess(false) }\n            dialog.isCancelable = false\n            DialogHelper.showCustomDialog(dialog, supportFragmentManager)\n            emitter.setCancellable { if (dialog.isVisible) dialog.dismissAllowingStateLoss() }\n        }");
        return single;
    }

    /**
     * Pops the fragment back stack first; when it is empty, the presenter handles back navigation.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            getPresenter().navigateBack();
        }
    }

    /**
     * On a fresh start the pending credential goes to the presenter. On recreation that step is
     * skipped and isRestoring is set, because onRestoreInstanceState hands the saved state back to
     * the presenter.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // Transparent window background; the container gets its background from the UI
            // decorator in initViews.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (bundle == null) {
            this.isRestoring = false;
            ParentPresenter presenter = getPresenter();
            Bundle extras = getIntent().getExtras();
            presenter.handlePendingCredential(extras == null ? null : extras.getString("pending_credential"));
        } else {
            this.isRestoring = true;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops step emissions from reaching a destroyed activity.
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDismissed() {
    }

    /**
     * Runs after onCreate, when restored state exists; the presenter rebuilds its state from what
     * onSaveInstanceState stored.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        getPresenter().restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        getPresenter().saveState(bundle);
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Sign-up is done: the app starts again from Boot, which opens the home screen for the new user.
     */
    @Override
    public void onSignUpCompleted() {
        // The original extras are passed on to Boot, and finish then closes the sign-up screen.
        getNavigationCallback().openBoot(getIntent().getExtras());
        finish();
    }
}
