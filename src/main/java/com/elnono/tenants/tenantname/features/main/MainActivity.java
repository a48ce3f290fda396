package com.elnono.tenants.tenantname.features.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.services.fcm.PepperFcmService;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.view.ModuleType;

import app.checkin.BaseCheckinPresenter;
import app.checkin.CheckinView;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import injection.BaseActivity;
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

    private void runRefresh(BaseFragment fragment) {
        fragment.setupRefreshLayout(getBinding().swipeRefreshLayout);
    }

    @Override
    public void showClaimError(String message) {
        DialogHelper.show(CustomDialog.newInstanceWithTitle(DialogType.DIALOG_REFERRAL_FAILURE, message), getSupportFragmentManager());
    }

    @Override
    public void onReady() {
        presenter.onReady(backStack.current());
    }


    @Override
    public Function1<LayoutInflater, ViewBinding> getBindingInflater() {
        return HomeBinding::inflate;
    }

    @Override
    public void showRating(int ratingHex) {
        getBinding().appBar.toolbar.setBackgroundColor(ratingHex);
    }

    @Override
    public void onClaimSuccess() {
        DialogHelper.show(CustomDialog.newInstance(DialogType.DIALOG_REFERRAL_SUCCESS), getSupportFragmentManager());
    }


    @Override
    public void initViews() {
        setUpToolbar();

        uiDecorator.decorateRefreshLayout(getBinding().swipeRefreshLayout);
        uiDecorator.decorateTextView(getBinding().appBar.toolbarText);
        uiDecorator.decorateToolbar(getBinding().appBar.toolbar);

    }

    @Override
    public void setRefreshFragment(BaseFragment fragment) {

        if (fragment == null)
            setRefreshEnabled(false);

        else {

            setRefreshEnabled(true);

            getBinding().swipeRefreshLayout.setOnRefreshListener(() -> runRefresh(fragment));
        }
    }

    @Override
    public void showInvalidCode() {
        presenter.onInvalidCode(uiDecorator.getPrimaryColor());
    }

    @Override
    public void setToolbarTitle(final String title) {

        ActionBar actionBar = getSupportActionBar();

        if (!TextUtils.isEmpty(title)) {

            if (actionBar != null) actionBar.show();

            presenter.setTitle(title);

        } else {

            if (actionBar != null) actionBar.hide();

            presenter.setTitle(null);
        }
    }

    @Subscribe
    public void addFavouriteLocation(AppEvents.AddFavouriteLocationEvent event) {
        presenter.addFavouriteLocation(event.location);
    }

    public final void handleLocationExtra() {

        if (getIntent().hasExtra("location")) {
            Location location = (Location) getIntent().getSerializableExtra("location");
            presenter.checkIn(location);
        }
    }

    public final void handleIntentExtras() {

        Intent intent = getIntent();

        if (intent.hasExtra("fragmentTag")) {
            String theFragmentName = intent.getStringExtra("fragmentTag");
            openFragmentByTag(theFragmentName);
            intent.removeExtra("fragmentTag");
        }

        if (intent.hasExtra("checkin") && intent.getBooleanExtra("checkin", false)) {
            handleLocationExtra();
        }

        if (intent.hasExtra("notificationMessage")) {
            AppEvents.PushNotificationEvent messageEvent =
                    new AppEvents.PushNotificationEvent(intent.getStringExtra("notificationMessage"), PepperFcmService.MessageType.MESSAGE);
            displayPushNotificationAsDialog(messageEvent);
        }

    }

    @Subscribe
    public void displayPushNotificationAsDialog(AppEvents.PushNotificationEvent event) {

        CustomDialog theDialog = CustomDialog.newInstanceWithTitleAndText(DialogType.DIALOG_MESSAGE,
                getString(R.string.dialog_notification_recevied_text), event.message);
        DialogHelper.show(theDialog, getSupportFragmentManager());

        if (event.type == PepperFcmService.MessageType.CREDIT) {
            eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.AWARDS));
        }
    }

    public final void handleDeepLinkData() {

        if (getIntent().getData() != null && !preferences.getCardNumber()
                .isEmpty()) {

            if (getIntent().getData() != null) {

                String referralCode = getIntent().getData()
                        .getQueryParameter("code");

                if (referralCode != null) preferences.setReferralCode(referralCode);

                getIntent().setData(null);
            }

            String cardNumber = preferences.getCardNumber();
            presenter.handleCardNumber(cardNumber);
        }
    }

    public final void setUpToolbar() {
        setSupportActionBar(getBinding().appBar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        presenter.setTitle(null);
    }

    public void resetNavigation() {
        navigator.reset();
    }

    public void initialNavigation() {
        navigator.showInitial();
    }

    public void setRefreshEnabled(boolean enabled) {
        getBinding().swipeRefreshLayout.setEnabled(enabled);
    }

    public final void openFragmentByTag(String fragmentName) {

        switch (fragmentName) {

            case "fragPreOrder":
                Location location = (Location) getIntent().getSerializableExtra("location");
                navigator.setPreOrderLocation(location);
                // falls through to open the requested screen
            case "fragUserDetails":
                resetNavigation();
                navigator.openPendingScreen();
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
        if (!backStack.handleBack()) backStack.exit();
    }

    @Subscribe
    public void onChoosePhotoRequest(AppEvents.ChoosePhotoEvent event) {
        AnalyticsTracker.getInstance2().trackProfileAddPhotoChoosePhotoPressed();
        presenter.choosePhoto();
    }

    @Subscribe
    public void onGetUserFailed(AppEvents.GetUserFailedEvent event) {
        presenter.logout();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        presenter.start();

        handleDeepLinkData();

        if (savedInstanceState == null) initialNavigation();

        handleIntentExtras();
    }

    @Subscribe
    public void onRefreshComplete(AppEvents.RefreshCompleteEvent event) {
        getBinding().swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe
    public void onRequestLocationUpdatesEvent(AppEvents.RequestLocationUpdatesEvent event) {
        presenter.requestLocationUpdates(event.request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;

        switch (requestCode) {
            case 303:
                presenter.onLocationPermissionGranted();
                break;
        }
    }

    @Subscribe
    public void onStopLocationUpdatesEvent(AppEvents.StopLocationUpdatesEvent event) {
        presenter.stopLocationUpdates();
    }

    @Subscribe
    public void onTakePhotoRequest(AppEvents.TakePhotoEvent event) {
        AnalyticsTracker.getInstance2().trackProfileAddPhotoTakePhotoPressed();
        presenter.takePhoto();
    }

    @Subscribe
    public void refreshLastLocation(AppEvents.RefreshLastLocationEvent event) {
        presenter.refreshLastLocation();
    }

    @Subscribe
    public void removeFavouriteLocation(AppEvents.RemoveFavouriteLocationEvent event) {
        presenter.removeFavouriteLocation(event.location);
    }

    @Override
    public String getTag() {
        return "MainActivity";
    }

    @Override
    public int getContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    public void showConsentDialog() {
        navigator.showConsentDialog();
    }

    @Override
    public CheckinView getView() {
        return this;
    }

    @Override
    public void showReferralCode(String code, int ratingColor) {
        showRating(ratingColor);
        getBinding().appBar.toolbarText.setText(code);
    }

    @Override
    public void showRatingPrompt() {
        RelativeLayout.LayoutParams fragParams;
        fragParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fragParams.addRule(RelativeLayout.BELOW, com.elnono.secretdj.R.id.toolbar);

    }
}
