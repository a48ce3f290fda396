/*
 * Drives the home screen fragment, which shows the check-in card, balance, avatar and branding
 * images. It renders its layout through the injected FragmentLayoutRenderer and ModuleViewFactory,
 * and forwards user taps and EventBus events to the presenter or to the CTA view. Lifecycle sets
 * the order. onCreate asks for location permission and registers three non-exported broadcast
 * receivers, through which other parts of the app request credentials, save them or perform a
 * check-in. onResume starts the presenter, posts location and check-in-status events and
 * subscribes to locations. onPause undoes the presenter, location-event and subscription steps,
 * and onDestroy unregisters the receivers.
 */
package app.checkin2;

import app.injection3.BaseFragment;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.modules.ModuleViewFactory;
import app.navigation.AppNavigator;
import app.payment.AnalyticsTracker;
import app.payment.FragmentLayoutRenderer;
import app.ui.binding.MainFragmentBinding;
import app.util2.CollectionUtils;
import app.util2.CurrencyFormatter;
import app.util2.DialogHelper;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDjCredentials;
import com.elnono.secretdj.api.UiSettings;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.PermissionsManager;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.view.ModuleType;

import events.AppEvents;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function3;

public class MainFragment extends BaseFragment<CheckInView, BasePresenter, MainFragmentBinding> implements CheckInView {

    /**
     * Holds the TenantSettingsManager; only getPaymentsProvider is read from it, to decide whether
     * the balance is shown.
     */
    public TenantSettingsManager checkInStatusManager;
    public AvatarManager avatarManager;
    /**
     * A PrepayChecker; its isPrepay() is the first of the three conditions for showing the
     * balance.
     */
    public PrepayChecker gpsManager;
    public FragmentLayoutRenderer viewRenderer;
    /**
     * CTA card factory, also passed to viewRenderer when the layout is inflated. Most event
     * handlers dereference it without a null check, so it must be injected before any events
     * arrive.
     */
    public ModuleViewFactory ctaView;
    public PermissionsManager permissionsManager;

    /**
     * Executed on every onResume while set and never cleared here, so it repeats until it is
     * replaced through setResumeCallback.
     */
    public AppNavigator.NavigatorCallback resumeCallback;

    public Button retryButton;
    public ImageView avatarView;
    public View balanceContainer;
    public TextView balanceView;
    public ProgressBar loadingIndicator;
    /**
     * The current fetchLocations subscription, kept so it can be disposed before resubscribing and
     * again in onPause.
     */
    public Disposable locationSubscription;

    /**
     * Ignores the intent's contents and only calls presenter.openSecretDj().
     */
    public BroadcastReceiver credentialsRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.openSecretDj();

        }
    };

    public BroadcastReceiver saveCredentialsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getStringExtra returns null for a missing extra, so absent values reach
            // updateSecretDjDetails as null instead of failing here.
            String userName = intent.getStringExtra("EXTRA_SCREEN_NAME");
            String password = intent.getStringExtra("EXTRA_PASSWORD_HASH");
            presenter.updateSecretDjDetails(userName, password);
        }
    };

    // Performs the check-in and reports the outcome back through a response broadcast.
    public BroadcastReceiver checkInRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The check-in uses the id of the presenter's selected location, so a request arriving
            // before the locations are loaded depends on how getSelectedLocation handles that.
            presenter.resolveLocation(presenter.getSelectedLocation().getId(), new BasePresenter.ResultCallback() {
                @Override
                public void onSuccess(Checkin checkin) {
                    // The requester must listen for this fixed action. setPackage below limits
                    // delivery to receivers in this app's package.
                    Intent responseIntent = new Intent("SECRET_DJ_CHECK_IN_RESPONSE");
                    responseIntent.putExtra("EXTRA_DID_CHECKIN", true);
                    CollectionUtils.consumeIfPresent(getContext(), (con) -> con.sendBroadcast(responseIntent.setPackage(con.getPackageName())));
                }

                @Override
                public void onError(String error) {
                    // Same action as the success case, but with EXTRA_DID_CHECKIN false plus the
                    // error text, so listeners tell the two outcomes apart by the boolean, not by
                    // the action.
                    Intent responseIntent = new Intent("SECRET_DJ_CHECK_IN_RESPONSE");
                    responseIntent.putExtra("EXTRA_DID_CHECKIN", false).putExtra("EXTRA_CHECKIN_ERROR", error);
                    CollectionUtils.consumeIfPresent(getContext(), (con) -> con.sendBroadcast(responseIntent.setPackage(con.getPackageName())));
                }
            });
        }
    };

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, MainFragmentBinding> getBindingInflater() {
        return MainFragmentBinding::inflate;
    }

    @Override
    public void initViews() {
        notifyActivityBack();
        // A given layout may lack some of these views. Absent views are handled by the null checks
        // in updateBalanceVisibility and bindAvatar, and by routing the others through
        // consumeIfPresent.
        avatarView = getView().findViewById(R.id.avatar);
        balanceView = getView().findViewById(R.id.accBalanceTv);
        balanceContainer = getView().findViewById(R.id.accBalanceContainer);
        retryButton = getView().findViewById(R.id.retryBtn);


        loadingIndicator = getView().findViewById(R.id.loading_indicator);


        // The view with id topUpBtn is hidden whenever the layout contains it, so this screen
        // never shows it.
        TextView skipOrderBtn = getView().findViewById(R.id.topUpBtn);
        if (skipOrderBtn != null) skipOrderBtn.setVisibility(View.GONE);

        CollectionUtils.consumeIfPresent(getView().findViewById(R.id.topBackgroundImage), this::loadTitleBrandImage);
        CollectionUtils.consumeIfPresent(getView().findViewById(R.id.backgroundImage), this::loadBackgroundImage);
        CollectionUtils.consumeIfPresent(retryButton, this::bindRetryButton);
        bindAvatar();

        // Runs after the lookups above, because it returns early when the balance views were not
        // found.
        updateBalanceVisibility();
        presenter.checkDataSharing();
    }

    private void loadTitleBrandImage(ImageView view) {
        // Prefers the Android-specific mipmap: title_brand_image_android is used if it exists,
        // otherwise title_brand_image is loaded.
        view.setImageDrawable(
                resourceManager.hasMipmapByName("title_brand_image_android")
                ? resourceManager.getMipmapByName("title_brand_image_android")
                : resourceManager.getMipmapByName("title_brand_image")
        );
    }


    private void loadBackgroundImage(ImageView imageView) {
        // Uses the same fallback as the title image, with simple_anchor_background_android tried
        // before simple_anchor_background.
        imageView.setImageDrawable(
                resourceManager.hasMipmapByName("simple_anchor_background_android")
                        ? resourceManager.getMipmapByName("simple_anchor_background_android")
                        : resourceManager.getMipmapByName("simple_anchor_background")
        );
    }

    private void bindRetryButton(Button button) {
        button.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View v) {
        // Retry reruns the startup load, which also toggles the retry button and the progress
        // indicator.
        loadLocations();
    }

    @Override
    public void setupRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // The spinner turns on when loadStartupState succeeds and off in doFinally, which runs
        // after success, error or disposal. The emitted value is discarded by emptyConsumer, and
        // errors are only printed.
        addDisposable2(
                ((BasePresenter) presenter).loadStartupState()
                        .doOnSuccess(isLoading -> showRefreshing(swipeRefreshLayout, isLoading))
                        .doFinally(() -> hideRefreshing(swipeRefreshLayout))
                        .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), Throwable::printStackTrace));
    }

    public static void showRefreshing(SwipeRefreshLayout layout, Boolean isLoading) {
        layout.setRefreshing(true);
    }

    public static void hideRefreshing(SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }

    private void showLoadingState() {
        // Loading state hides the retry button and shows the progress bar; each view is touched
        // only through consumeIfPresent, because either may be missing from the layout.
        CollectionUtils.consumeIfPresent(retryButton, MainFragment::hideButton);
        CollectionUtils.consumeIfPresent(loadingIndicator, MainFragment::showProgress);
    }

    private void showLoadingOnUi(Disposable subscription) {
        // Shaped as the doOnSubscribe callback for loadLocations; the view change is handed to
        // CollectionUtils.runOnMainThread instead of being applied directly.
        CollectionUtils.runOnMainThread(this::showLoadingState);
    }

    public static void hideButton(Button button) {
        button.setVisibility(View.GONE);
    }

    public static void showProgress(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }

    public static void showButton(Button button) {
        button.setVisibility(View.VISIBLE);
    }

    public static void hideProgress(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }


    private void hideLoadingState() {
        // Inverse of showLoadingState: the retry button becomes visible again and the progress bar
        // is hidden.
        CollectionUtils.consumeIfPresent(retryButton, MainFragment::showButton);
        CollectionUtils.consumeIfPresent(loadingIndicator, MainFragment::hideProgress);
    }


    private void hideLoadingOnUi() {
        // Used as the doFinally callback in loadLocations, so the retry button reappears after
        // every finished load, whether it succeeded or failed.
        CollectionUtils.runOnMainThread(this::hideLoadingState);
    }


    @Override
    public void showTopUpDialog() {

        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_TOPUP);
        dialog.setButtonOneClickListener(this::onTopUpConfirmed);
        dialog.setButtonTwoClickListener(this::onTopUpCancelled);

        // Shown through the child FragmentManager, so the dialog belongs to this fragment rather
        // than to the activity.
        DialogHelper.showDialog(dialog, getChildFragmentManager());
    }

    // Button one shows the alternative amount and button two the default one (CustomDialog).
    private void onTopUpConfirmed(View v) {
        presenter.topUpFirstOption();
    }

    private void onTopUpCancelled(View v) {
        presenter.topUpSecondOption();
    }

    @Override
    public void showTopUpError(String message) {
        // A null or empty message falls back to the generic error text; for example,
        // showTopUpError("") shows dialog_top_up_error_text.
        if (message == null || message.isEmpty()) {
            message = getResources().getString(R.string.dialog_top_up_error_text);
        }
        CustomDialog dialog = CustomDialog.newInstanceWithTitle(DialogType.DIALOG_TOP_UP_ERROR, message);
        DialogHelper.showDialog(dialog, getChildFragmentManager());
    }

    @Override
    public void showTopUpTimeout() {
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_TOP_UP_TIME_OUT);
        // Only button two gets a handler, and it sends the user to rewards.
        dialog.setButtonTwoClickListener(this::onTopUpTimeoutDismiss);
        DialogHelper.showDialog(dialog, getChildFragmentManager());
    }

    private void onTopUpTimeoutDismiss(View v) {
        navigationCallback.showRewards();
    }

    @Override
    public void showErrorUpdatingLayout() {
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_ERROR_UPDATING_LAYOUT);
        // Retry restarts the presenter from start(); dismiss navigates up.
        dialog.setButtonOneClickListener(this::onLayoutErrorRetry);
        dialog.setButtonTwoClickListener(this::onLayoutErrorDismiss);
        DialogHelper.showDialog(dialog, getChildFragmentManager());
    }

    private void onLayoutErrorRetry(View v) {
        presenter.start();
    }

    private void onLayoutErrorDismiss(View v) {
        navigationCallback.goUp();
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    public final void updateBalanceVisibility() {
        // Layouts without the balance views are left unchanged.
        if (balanceContainer == null || balanceView == null) return;
        // All three conditions must hold: prepay is on, a user is logged in, and a payments
        // provider is defined. For example, prepay with a logged-in user but provider UNDEFINED
        // hides the container.
        boolean hasPayments = gpsManager.isPrepay()
                && storageHelper.isLoggedIn()
                && checkInStatusManager.getPaymentsProvider() != TenantSettingsManager.PaymentsProvider.UNDEFINED;
        if (hasPayments) {
            balanceContainer.setVisibility(View.VISIBLE);
            // Tapping the balance asks the presenter to show top-up; the text is the stored user's
            // balance, formatted as currency.
            balanceContainer.setOnClickListener(this::onBalanceClicked);
            balanceView.setText(CurrencyFormatter.formatCurrency(getResources(), storageHelper.getUser().getBalance()));
        } else {
            balanceContainer.setVisibility(View.GONE);
        }
    }

    private void onBalanceClicked(View view) {
        presenter.showTopUp();
    }

    public final void bindAvatar() {
        // Skipped when the layout has no avatar view; otherwise the avatar is drawn, and tapping
        // it opens settings.
        if (avatarView == null) return;
        avatarManager.showAvatar(avatarView);
        avatarView.setOnClickListener(this::onAvatarClicked);
    }

    private void onAvatarClicked(View v) {
        navigationCallback.showSettings();
    }

    public final void requestLocationPermission(boolean shouldStartLooking) {
        // checkAndRequest receives both the fine and the coarse location permission, plus the
        // rationale and permanently-denied texts; the boolean it returns is treated as whether the
        // permission is granted.
        boolean isPermissionGranted = permissionsManager.checkAndRequest(getHostActivity(),
                Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                getString(R.string.permission_detail_location), getString(R.string.permission_detail_location_body),
                getString(R.string.permission_permanently_denied_location_title),
                getString(R.string.permission_permanently_denied_location_body), 303);
        // Location updates are requested only when the caller asks for them and the permission is
        // granted; onCreate passes false, so at that point the method only prompts.
        if (shouldStartLooking && isPermissionGranted) {
            getEventBus().post(new AppEvents.RequestLocationUpdatesEvent(true));
        }
    }

    public final void observeLocations() {
        // Disposing first keeps at most one locations subscription alive, so repeated onResume
        // calls do not post a LocationsLoadedEvent twice for one emission.
        disposeLocationSubscription();
        locationSubscription = ((BasePresenter) presenter).fetchLocations()
                .subscribe(this::postLocationsEvent, this::onLocationError);
        // Also handed to addDisposable2, in addition to the field that disposeLocationSubscription
        // uses.
        addDisposable2(locationSubscription);
    }

    public void postLocationsEvent(List<LocationSummary> locations) {
        // Reposts each emitted list on the event bus, so subscribers of LocationsLoadedEvent
        // receive the locations without subscribing to the presenter.
        eventBus.post(new AppEvents.LocationsLoadedEvent(locations));
    }

    private void onLocationError(Throwable throwable) {
        // An error ends this subscription; its message is shown through the base class, and no
        // retry is scheduled here.
        showError(throwable.getMessage());
    }

    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void sendCredentialsResponse(SecretDjCredentials credentials, Profile profile, UiSettings settings) {
        // getContext() is used without a null check, so this must run while the fragment is
        // attached. The response reaches only this app's package and carries the credentials,
        // profile and UI settings as extras.
        Context context = getContext();
        context.sendBroadcast(new Intent("SECRET_DJ_CREDENTIALS_RESPONSE")
                .setPackage(context.getPackageName())
                .putExtra("EXTRA_CREDENTIALS", credentials)
                .putExtra("EXTRA_PROFILE", profile)
                .putExtra("EXTRA_UI_SETTINGS", settings));
    }

    @Subscribe
    public void onUserDataUpdated(AppEvents.UserUpdatedEvent event) {
        // The analytics user is set even when it is null; the avatar is redrawn only when a user
        // is present and the avatar view exists.
        AnalyticsTracker.INSTANCE.setUser(event.user);
        if (event.user != null && avatarView != null) {
            avatarManager.showAvatar(avatarView);
        }
    }

    @Subscribe
    public void onUserBalanceChanged(AppEvents.UserBalanceChangedEvent event) {
        if (balanceView != null) {
            // Only the text changes; whether the container is visible is still decided by
            // updateBalanceVisibility.
            balanceView.setText(CurrencyFormatter.formatCurrency(getResources(), event.getBalance()));
        }
    }

    @Subscribe
    public void locationPermissionRequest(AppEvents.LocationPermissionRequestEvent event) {
        // event.enabled decides whether location updates start once the permission is granted.
        requestLocationPermission(event.enabled);
    }

    @Subscribe
    public void refreshData(AppEvents.RefreshDataEvent event) {
        presenter.start();
    }

    @Subscribe
    public void validateCheckInStatus(AppEvents.ValidateCheckInStatusEvent event) {
        // Refreshes the check-in card from the check-in held in storage rather than from the
        // event, which carries none.
        ctaView.updateCheckin(storageHelper.getCurrentCheckin());
    }

    @Subscribe
    public void onAvatarChanged(AppEvents.AvatarChangedEvent event) {
        if (avatarView != null) {
            avatarView.setImageDrawable(avatarManager.createRoundedDrawable(event.bitmap));
        }
    }

    @Subscribe
    public void onExternalLoyaltyAccountCreated(AppEvents.ExternalLoyaltyAccountCreatedEvent event) {
        // Creating an external loyalty account leads to the awards module being opened.
        eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.AWARDS));
    }

    @Subscribe
    public void onCurrentOrderOC2Changed(AppEvents.CurrentPreOrderEvent event) {
        ctaView.updateOrderWithTimeSlot(event.order);
    }

    @Subscribe
    public void onCurrentOTTChanged(AppEvents.CurrentOttEvent event) {
        ctaView.updateTableOrder(event.ott);
    }


    @Subscribe
    public void onUserCheckInStatusChanged(AppEvents.UserCheckInStatusEvent event) {
        ctaView.updateCheckin(event.checkin);
    }

    @Subscribe
    public void onPreorderOC1Pending(AppEvents.PendingOrderEvent event) {
        ctaView.updatePreorder(event.order);
    }

    @Subscribe
    public void onPreorderOC1Error(AppEvents.OrderErrorEvent event) {
        // The error message becomes the dialog's title, and passing null then clears the preorder
        // shown on the CTA card.
        DialogHelper.showDialog(CustomDialog.
                newInstanceWithTitle(DialogType.DIALOG_PREORDER_ERROR, event.message), getChildFragmentManager());
        ctaView.updatePreorder(null);
    }

    @Subscribe
    public void onPreorderOC1UpdateTick(AppEvents.CompletedOrderEvent event) {
        ctaView.updatePreorder(event.order);
    }


    @Subscribe
    public void userCheckedIn(AppEvents.UserCheckedIn event) {
        // Unlike most handlers here, this one checks ctaView for null. The MARKETING and then
        // PRIMARY_ACTION module events are posted either way, in that order.
        if (ctaView != null) {
            ctaView.updateCheckin(event.checkin);
        }
        eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.MARKETING));
        eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.PRIMARY_ACTION));
    }

    @Subscribe
    public void userCheckedOut(AppEvents.UserCheckedOut event) {
        // Mirrors userCheckedIn: the card is cleared with null, and the same two module events
        // follow.
        if (ctaView != null) {
            ctaView.updateCheckin(null);
        }
        eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.MARKETING));
        eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.PRIMARY_ACTION));
    }

    @Subscribe
    public void userTabChanged(AppEvents.UserTabChangedEvent event) {
        // Both flags follow whether a tab exists, so a null tab switches tabs and pay-at-table off
        // together.
        ctaView.setTabsActive(event.tab != null);
        ctaView.setPayAtTableActive(event.tab != null);
    }


    @Override
    public void showNoPaymentCard() {
        navigationCallback.showAddCardDialog();
    }

    @Override
    public void showDataSharingConsent() {
        navigationCallback.showOffers();
    }

    public void registerForEvents() {
        // Does nothing besides navigationCallback.showFragment(this); onResume reaches
        // showFragment both through this method and directly.
        navigationCallback.showFragment(this);
    }

    public void setResumeCallback(AppNavigator.NavigatorCallback callback) {
        resumeCallback = callback;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return "fragMain";
    }




    @Override
    public CheckInView getView2() {
        // The fragment itself implements CheckInView, so it returns itself as the view.
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prompts for location permission without starting location updates.
        requestLocationPermission(false);
        // The receivers are registered on the application context, and onDestroy unregisters them
        // from the same context; unregistering through a different context would not find them.
        Context context = getActivity().getApplicationContext();
        // Registered with ReceiverCompat.RECEIVER_NOT_EXPORTED. Each action string here must match
        // the one its sender uses, or the broadcast never arrives.
        ReceiverCompat.registerReceiver(context, credentialsRequestReceiver, new IntentFilter("SECRET_DJ_CREDENTIALS_REQUEST"), ReceiverCompat.RECEIVER_NOT_EXPORTED);
        ReceiverCompat.registerReceiver(context, saveCredentialsReceiver, new IntentFilter("SECRET_DJ_SAVE_CREDENTIALS_REQUEST"), ReceiverCompat.RECEIVER_NOT_EXPORTED);
        ReceiverCompat.registerReceiver(context, checkInRequestReceiver, new IntentFilter("SECRET_DJ_CHECK_IN_REQUEST"), ReceiverCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getActivity().getApplicationContext();
        // Each receiver registered in onCreate is unregistered here. Unregistering one that is not
        // registered throws IllegalArgumentException, so the two lists must stay in step.
        context.unregisterReceiver(credentialsRequestReceiver);
        context.unregisterReceiver(saveCredentialsReceiver);
        context.unregisterReceiver(checkInRequestReceiver);
    }

    @Override
    public void onDestroyView() {
        // Stops the CTA add-on reloads before the base class tears down the view.
        ctaView.cancelAddOnReloads();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogHelper.hideKeyboard(getActivity());
        // The presenter's onCreate runs on every resume, before registerForEvents and before the
        // presenter's onResume.
        presenter.onCreate();
        registerForEvents();
        presenter.onResume();
        if (resumeCallback != null) {
            resumeCallback.execute();
        }
        navigationCallback.showFragment(this);
        // Posted with false here, whereas requestLocationPermission posts true after a granted
        // permission; the handlers of the event decide what the flag changes.
        eventBus.post(new AppEvents.RequestLocationUpdatesEvent(false));
        // A check-in made while the home was away (in the music) reaches its card.
        eventBus.post(new AppEvents.ValidateCheckInStatusEvent());
        // Subscribes last, after the events above; onPause disposes it, so locations are observed
        // only while the fragment is resumed.
        observeLocations();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Reverses onResume: the presenter stops, location updates are stopped by event, and the
        // locations subscription is dropped.
        presenter.onStop();
        eventBus.post(new AppEvents.StopLocationUpdatesEvent());
        disposeLocationSubscription();
    }

    public final void disposeLocationSubscription() {
        // Goes through consumeIfPresent so that the field's null value before the first
        // subscription is handled.
        CollectionUtils.consumeIfPresent(locationSubscription, Disposable::dispose);
    }

    @Override
    public void showPermissionDenied() {
        // A denied permission closes the whole activity, not just this screen.
        navigationCallback.closeActivity();
    }



    public final void loadLocations() {
        // Unlike setupRefreshLayout, this drives the retry button and the progress bar: loading
        // state on subscribe, idle state in doFinally after success, error or disposal.
        addDisposable2(
                ((BasePresenter) presenter).loadStartupState()
                        .doOnSubscribe(this::showLoadingOnUi)
                        .doFinally(this::hideLoadingOnUi)
                        .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), Throwable::printStackTrace));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs viewRenderer and ctaView to be set before the view is created, as
        // MainFragmentInjector's setters do; fragment_main_v4 is rendered together with the CTA
        // factory.
        return viewRenderer.inflate(getLayoutInflater(), container, this, R.layout.fragment_main_v4, ctaView);
    }

}
