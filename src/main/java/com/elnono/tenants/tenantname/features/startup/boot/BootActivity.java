/*
 * Boot screen that starts the startup presenter on creation and answers its StartupView callbacks.
 * While loading it shows a progress bar. On failure it shows an error prompt with retry and
 * optional skip buttons, and it can also show an update dialog or navigate to the welcome or main
 * screen. Retry hides the error views and restarts the presenter. Skip and openMainScreen forward
 * the launch intent's extras and data to the main screen. Accepting the update dialog asks the
 * presenter to start initialization.
 */
package com.elnono.tenants.tenantname.features.startup.boot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.checkout.ui.MustUpdateDialogFragment;
import app.injection3.BaseActivity;
import app.injection3.BaseFragment;
import app.startup.StartupPresenterBase;
import app.startup.StartupView;
import app.ui.binding.BootLayoutBinding;

import com.elnono.tenants.blueowlcoffee.R;

import kotlin.jvm.functions.Function1;

import androidx.transition.TransitionManager;

public final class BootActivity extends BaseActivity<StartupView, StartupPresenterBase, BootLayoutBinding>
        implements StartupView {

    public int contentId;
    public final String tag;
    public final BootActivity self;
    /**
     * Turns a LayoutInflater into the boot layout binding through the shared Inflater singleton.
     */
    public final Function1<LayoutInflater, ViewBinding> bindingInflater;

    public BootActivity() {
        super();
        this.self = this;
        this.tag = "BootActivity";
        this.bindingInflater = (Function1) Inflater.INSTANCE;
    }

    @Override
    public String getScreenName() {
        return this.tag;
    }

    @Override
    public Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    public int getContentId() {
        return this.contentId;
    }

    public void inject() {}

    @Override
    public void showError(boolean shouldTryAgain, String errorName) {
        // Retry and the prompt appear, and skip appears only when shouldTryAgain is true; the
        // prompt shows the same string resource for every error.
        setViewsVisibility(true, shouldTryAgain);
        getBinding().errorPrompt.setText(getString(R.string.error_loading_filed));
    }

    @Override
    public void onFragmentAttached(BaseFragment<?, ?, ?> fragment) {}

    @Override
    public void initViews() {
        BootLayoutBinding binding = this.getBinding();
        this.getUiDecorator().styleTextView(binding.retryButton);
        this.getUiDecorator().styleSecondaryTextView(binding.skipButton);
        this.getUiDecorator().styleAccentText(binding.errorPrompt);
        BootActivity activity = this;
        binding.retryButton.setOnClickListener(view -> onRetryClick(activity, view));
        binding.skipButton.setOnClickListener(view -> onProceedClick(activity, view));
    }

    public final void retry() {
        // With (false, false) only the progress bar stays visible while the presenter starts over.
        this.setViewsVisibility(false, false);
        this.getPresenter().start();
    }

    public final void proceed() {
        // Forwards the launch extras and data unchanged, so whatever started the boot screen reaches
        // the main screen.
        this.getNavigationCallback().openMain(this.getIntent().getExtras(), this.getIntent().getData());
    }

    @Override
    public BootActivity getPresenterView() {
        return this.self;
    }

    public final void setViewsVisibility(boolean isErrorVisible, boolean isSkipPossible) {
        BootLayoutBinding binding = this.getBinding();
        // The delayed transition must begin before the visibility changes below so that they are
        // animated within contentLayout.
        TransitionManager.beginDelayedTransition(binding.contentLayout);
        // Example: (true, false) shows retry and the prompt and hides skip and the progress bar;
        // (false, anything) shows only the progress bar, because skip needs both flags.
        binding.retryButton.setVisibility(isErrorVisible ? View.VISIBLE : View.INVISIBLE);
        binding.skipButton.setVisibility(isErrorVisible && isSkipPossible ? View.VISIBLE : View.INVISIBLE);
        binding.errorPrompt.setVisibility(isErrorVisible ? View.VISIBLE : View.INVISIBLE);
        binding.progressBar.setVisibility(isErrorVisible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showUpdateDialog(boolean isOptional) {
        BootActivity activity = this;
        // The dialog receives the negation of isOptional, and its accept callback restarts
        // initialization through the presenter.
        MustUpdateDialogFragment.Companion.newInstance(!isOptional, () -> onUpdateAccepted(activity))
                .show(this.getSupportFragmentManager(), "VersionUpdateDialog");
    }

    @Override
    public void showSetupScreen() {
        // Only the launch extras go to the welcome screen; the intent data is not passed on.
        this.getNavigationCallback().openWelcome(this.getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no savedInstanceState check, so every creation, recreation included, starts the
        // presenter again.
        this.getPresenter().start();
    }

    @Override
    public void openMainScreen() {
        this.getNavigationCallback().openMain(this.getIntent().getExtras(), this.getIntent().getData());
    }

    public static final void onRetryClick(BootActivity this$0, View it) {
        this$0.retry();
    }

    public static final void onProceedClick(BootActivity this$0, View it) {
        this$0.proceed();
    }

    public static final void onUpdateAccepted(BootActivity this$0) {
        this$0.getPresenter().startInitialization();
    }
}
