/*
 * Main home screen that acts as the check-in view for its presenter. It wires the toolbar and
 * pull-to-refresh layout, and reacts to event bus posts by forwarding them to the presenter or
 * showing dialogs. In onPostCreate it starts the presenter, schedules the birthdate notification,
 * then processes, in order, referral link data, first-launch navigation and intent extras such as
 * a fragment tag, a check-in location or a push message. Results come back from the presenter
 * through CheckinView callbacks such as showReferralCode and showClaimError.
 */
package com.elnono.tenants.tenantname.features.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.receivers.BirthdateNotificationPublisher;
import com.elnono.tenants.tenantname.services.fcm.PepperFcmService;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.view.ModuleType;

import app.checkin.BaseCheckinPresenter;
import app.checkin.CheckinView;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseActivity;
import app.injection3.BaseFragment;
import app.payment.AnalyticsTracker;
import app.ui.binding.HomeBinding;
import app.util2.DialogHelper;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.app.ActionBar;

import events.AppEvents;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function1;

public class MainActivity extends BaseActivity<CheckinView, BaseCheckinPresenter, HomeBinding> implements CheckinView {

    /**
     * Lets the currently registered fragment take over the refresh layout when the user pulls to
     * refresh.
     */
    private void runRefresh(BaseFragment fragment) {
        fragment.setupRefreshLayout(getBinding().refreshLayout);
    }

    @Override
    public void showClaimError(String message) {
        DialogHelper.show(CustomDialog.newInstance(DialogType.DIALOG_REFERRAL_FAILURE, message), getSupportFragmentManager());
    }

    @Override
    public Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return HomeBinding::inflate;
    }

    @Override
    public void showRating(int ratingHex) {
        // ratingHex is a packed colour int applied directly as the toolbar background.
        getBinding().toolbarInclude.toolbar.setBackgroundColor(ratingHex);
    }

    @Override
    public void onClaimSuccess() {
        DialogHelper.show(CustomDialog.newInstance(DialogType.DIALOG_REFERRAL_SUCCESS), getSupportFragmentManager());
    }


    @Override
    public void initViews() {
        setUpToolbar();

        uiDecorator.styleSwipeRefresh(getBinding().refreshLayout);
        uiDecorator.decorateTextView(getBinding().toolbarInclude.title);
        uiDecorator.styleToolbar(getBinding().toolbarInclude.toolbar);

    }

    /**
     * A null fragment turns pull-to-refresh off; otherwise the listener is replaced, so only the
     * most recently set fragment receives refreshes.
     */
    public void setRefreshFragment(BaseFragment fragment) {

        if (fragment == null)
            setRefreshEnabled(false);

        else {

            setRefreshEnabled(true);

            getBinding().refreshLayout.setOnRefreshListener(() -> runRefresh(fragment));
        }
    }

    @Override
    public void showInvalidCode() {
        // Passes the palette's primary action background colour to the presenter as the rating
        // colour.
        presenter.setRating(uiDecorator.getPalette().getPrimaryActionBackgroundColour());
    }

    /**
     * A non-empty title shows the action bar and is passed to presenter.onCodeEntered; null or an
     * empty string hides the bar and passes null instead.
     */
    @Override
    public void setToolbarTitle(final String title) {

        ActionBar actionBar = getSupportActionBar();

        if (!TextUtils.isEmpty(title)) {

            if (actionBar != null) actionBar.show();

            presenter.onCodeEntered(title);

        } else {

            if (actionBar != null) actionBar.hide();

            presenter.onCodeEntered(null);
        }
    }

    @Subscribe
    public void addFavouriteLocation(AppEvents.AddFavouriteLocationEvent event) {
        presenter.isAtLocation(event.location);
    }

    /**
     * Asks the presenter to check in at the Serializable location extra; without that extra
     * nothing happens.
     */
    public final void handleLocationExtra() {

        if (getIntent().hasExtra("location")) {
            Location location = (Location) getIntent().getSerializableExtra("location");
            presenter.checkInFromNotification(location);
        }
    }

    /**
     * Consumes launch extras in a fixed order: fragment tag, then check-in, then push message.
     */
    public final void handleIntentExtras() {

        Intent intent = getIntent();

        if (intent.hasExtra("fragmentTag")) {
            String theFragmentName = intent.getStringExtra("fragmentTag");
            openFragmentByTag(theFragmentName);
            // The tag is removed after use so the same intent does not reopen the fragment when
            // onPostCreate runs again after recreation.
            intent.removeExtra("fragmentTag");
        }

        // Check-in only runs when the flag is present and true; a false flag is ignored.
        if (intent.hasExtra("checkin") && intent.getBooleanExtra("checkin", false)) {
            handleLocationExtra();
        }

        if (intent.hasExtra("notificationMessage")) {
            // A missing pepper-type extra defaults to MessageType.MESSAGE, so only an explicit
            // CREDIT type leads to the awards module.
            AppEvents.PushNotificationEvent messageEvent =
                    new AppEvents.PushNotificationEvent(intent.getStringExtra("notificationMessage"), intent.hasExtra("pepper-type") ? (PepperFcmService.MessageType) intent.getParcelableExtra("pepper-type") : PepperFcmService.MessageType.MESSAGE);
            displayPushNotificationAsDialog(messageEvent);
        }

    }

    /**
     * Called both for bus events and for messages carried in the launch intent; the message dialog
     * is always shown first.
     */
    @Subscribe
    public void displayPushNotificationAsDialog(AppEvents.PushNotificationEvent event) {

        CustomDialog theDialog = CustomDialog.newInstanceWithTitleAndText(DialogType.DIALOG_MESSAGE,
                getString(R.string.dialog_notification_recevied_text), event.message);
        DialogHelper.show(theDialog, getSupportFragmentManager());

        // Credit messages additionally post an OpenModuleEvent for the awards module.
        if (event.type == PepperFcmService.MessageType.CREDIT) {
            eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.AWARDS));
        }
    }

    /**
     * For a link whose query holds code=ABC, ABC is saved, the link data is cleared, then a
     * logged-in user claims the stored code right away.
     */
    public final void handleDeepLinkData() {

        if (getIntent().getData() != null) {

            String referralCode = getIntent().getData()
                    .getQueryParameter("code");

            if (referralCode != null) storageHelper.saveRefCodeAsync(referralCode);

            // Clearing the data stops a later call from handling the same link again.
            getIntent().setData(null);

            if (storageHelper.isLoggedIn()) {
                // The claim uses the code read back from storage rather than referralCode, so a
                // link without a code still claims any code already stored.
                String cardNumber = storageHelper.getRefCode();
                presenter.claimReferral(cardNumber);
            } else {
                // a new user signs up from the start first; the activation claims the stored code
                navigationCallback.openBoot(getIntent().getExtras());
                finish();
            }
        }
    }

    /**
     * Hides the action bar's built-in title; text is shown in the toolbar's own title view instead
     * (see showReferralCode), and the entered code is reset to null.
     */
    public final void setUpToolbar() {
        setSupportActionBar(getBinding().toolbarInclude.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        presenter.onCodeEntered(null);
    }

    public void resetNavigation() {
        navigationCallback.goUp();
    }

    public void initialNavigation() {
        navigationCallback.showCallbackSheet();
    }

    public void setRefreshEnabled(boolean enabled) {
        getBinding().refreshLayout.setEnabled(enabled);
    }

    /**
     * Only fragPreOrder and fragUserDetails are handled, each after resetNavigation; other tags do
     * nothing, and a null tag makes the String switch throw NullPointerException.
     */
    public final void openFragmentByTag(String fragmentName) {

        switch (fragmentName) {

            case "fragPreOrder":
                // Uses the same location extra as check-in; it is null when the intent has none.
                Location location = (Location) getIntent().getSerializableExtra("location");
                resetNavigation();
                navigationCallback.startPreOrderOc2Location(location);
                break;
            case "fragUserDetails":
                resetNavigation();
                navigationCallback.showNotifications();
        }
    }

    @Subscribe
    public void logout(AppEvents.LogoutEvent event) {
        presenter.logout();
    }

    @Override
    public void hideRating() {

        RelativeLayout.LayoutParams fragParams;
        fragParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fragParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    }

    @Override
    public void onBackPressed() {
        // Fragments get the first chance to consume back; only when none does, the navigation
        // manager goes back a step.
        if (!fragmentNavigationManager.dispatchBackPressed()) fragmentNavigationManager.navigateBack();
    }

    @Subscribe
    public void onChoosePhotoRequest(AppEvents.ChoosePhotoEvent event) {
        AnalyticsTracker.INSTANCE.trackProfileAddPhotoChoosePhotoPressed();
        presenter.loadAvatar();
    }

    @Subscribe
    public void onGetUserFailed(AppEvents.GetUserFailedEvent event) {
        presenter.logout();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        // The presenter is started before any intent handling, since the referral and extras paths
        // call into it.
        presenter.start();

        BirthdateNotificationPublisher.schedule(this, storageHelper);

        // For a logged-out user this may finish the activity and open boot, yet the steps below
        // still run in this call.
        handleDeepLinkData();

        // Initial navigation runs only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) initialNavigation();

        handleIntentExtras();
    }

    @Subscribe
    public void onRefreshComplete(AppEvents.RefreshCompleteEvent event) {
        // Stops the refresh spinner once a refresh reports completion.
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Subscribe
    public void onRequestLocationUpdatesEvent(AppEvents.RequestLocationUpdatesEvent event) {
        presenter.showRatingPrompt();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array (request cancelled) or a denied first permission ends here; only
        // the first result is checked.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;

        switch (requestCode) {
            // Request code 303 leads to the rating prompt once its permission is granted.
            case 303:
                presenter.showRatingPrompt();
                break;
        }
    }

    @Subscribe
    public void onStopLocationUpdatesEvent(AppEvents.StopLocationUpdatesEvent event) {
        presenter.stopLocationUpdates();
    }

    @Subscribe
    public void onTakePhotoRequest(AppEvents.TakePhotoEvent event) {
        AnalyticsTracker.INSTANCE.trackProfileAddPhotoTakePhotoPressed();
        presenter.clearAvatar();
    }

    @Subscribe
    public void refreshLastLocation(AppEvents.RefreshLastLocationEvent event) {
        presenter.startLocationTracking();
    }

    @Subscribe
    public void removeFavouriteLocation(AppEvents.RemoveFavouriteLocationEvent event) {
        presenter.updateLocation(event.location);
    }

    @Override
    public String getScreenName() {
        return "MainActivity";
    }

    @Override
    public int getContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    public void showConsentDialog() {
        navigationCallback.showOffers();
    }

    @Override
    public CheckinView getPresenterView() {
        return this;
    }

    @Override
    public void showReferralCode(String code, int ratingColor) {
        // Colours the toolbar first, then shows the code as the toolbar title.
        showRating(ratingColor);
        getBinding().toolbarInclude.title.setText(code);
    }

    @Override
    public void showRatingPrompt() {
        RelativeLayout.LayoutParams fragParams;
        fragParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fragParams.addRule(RelativeLayout.BELOW, com.elnono.secretdj.R.id.toolbar);

    }
}
