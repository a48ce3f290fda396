/*
 * Routes the app between screens for one host activity. Each method does one of three things: it
 * builds a fragment and hands it to the FragmentNavigator, it shows a dialog on the activity's
 * support FragmentManager, or it launches another activity through an Intent. The activity and
 * navigator are the only state, and both are fixed in the constructor. The static WithDefaults
 * helpers take a bit mask; a set bit swaps an argument for its default before the real method
 * runs. The pre-order starters check the location's opening hours and put a warning dialog in
 * front when it is closed.
 */
package app.navigation;

import about.AboutFragment;

import account.AccountFragment;

import app.actiondetails.ActionDetailsFragment;

import app.activeorder.ActiveOrderFragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.injection3.BaseActivity;
import app.injection3.BaseBindingDialogFragment;
import app.injection3.BaseFragment;

import app.basket.BasketFragment;

import app.bill.ui.ViewBillFragment;

import app.caldatec.FenroTecByItemFragment;

import app.checkin2.MainFragment;

import app.checkout.BillCheckoutFragment;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.auth.sign_up.main.SignUpActivity;
import com.elnono.tenants.tenantname.features.bill.main.BillMainActivity;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.features.main.browser.BrowserActivity;
import com.elnono.tenants.tenantname.features.preorder.PreOrderActivity;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderActivity;
import com.elnono.tenants.tenantname.features.start_order.start.main.StartOrderType;
import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;
import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader.DocumentAsset;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.events.Action;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.view.ItemType;
import com.dorvono.peppersdk.model.view.ModuleItemProperties;

import addcredential.AddSecondaryCredentialFragment;

import app.debug.DebugFragment;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import preorder.filters.FiltersFragment;

import app.forgotpassword.ForgotPasswordFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import enrollment.GdprFragment;

import app.history.HistoryFragment;

import io.reactivex.Completable;

import java.util.List;

import kotlin.Unit;

import location.LocationDetailsFragment;

import app.productdetails.util.LocationsDialogFragment;

import app.locations.ui.LocationsFragment;

import app.login.LoginFragment;

import app.markdown.MarkdownFragment;

import app.menu.Product;

import app.module.NativeModuleFragment;

import nearestlocation.NearestLocationFragment;

import onboarding.OnboardingFragment;

import auth.passwordreset.PasswordResetFragment;

import app.paymentmethod.PaymentMethodFragment;

import app.preferences.PreferencesFragment;

import preorder2.PreOrderFragment;

import app.productdetails.ProductDetailsFragment;

import productoptions.ProductOptionsFragment;

import referral.ReferralFragment;

import reward.details.RewardDetailsDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.stamps.PhysicalStampAwardDialog;

import app.tabs.starttab.OpenOrJoinTabFragment;

import androidx.transition.Fade;
import androidx.transition.Slide;

import profile.edit.UserDetailsFragment;

import app.util2.DialogHelper;

import talvefen.TalveFenFragment;

import voucher.VoucherFragment;

public final class AppNavigator {
    /**
     * The host activity is the Context for every Intent built here and the source of the support
     * FragmentManager for dialogs. setActiveFragment also checks its runtime type.
     */
    public final BaseActivity<?, ?, ?> activity;

    /**
     * Every in-activity fragment change goes through this navigator. Dialogs shown with
     * DialogHelper bypass it and use the activity's FragmentManager instead.
     */
    public final FragmentNavigator navigationManager;

    /**
     * A no-argument hook. Here it is only used by showCallbackSheet, which passes it to
     * MainFragment through setResumeCallback.
     */
    public interface NavigatorCallback {
        void execute();
    }

    /**
     * Both arguments are required; a null fails at once with an exception naming the parameter.
     * AppNavigatorFactory is the other place these two values are supplied.
     */
    public AppNavigator(BaseActivity<?, ?, ?> activity, FragmentNavigator navigationManager) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        this.activity = activity;
        this.navigationManager = navigationManager;
    }

    /**
     * This does not finish the activity. It only clears the active fragment through
     * setActiveFragment(null), which does nothing unless the host is a MainActivity.
     */
    public final void closeActivity() {
        setActiveFragment(null);
    }

    /**
     * Unlike showSignUp, no pending credential is given here; the defaults launcher is passed null
     * in its place.
     */
    public final void startSignUp() {
        SignUpActivity.Companion.launchWithDefaults(SignUpActivity.Companion, this.activity, null, 2, null);
    }

    /**
     * Goes through startActivity, so the new MainActivity starts with the task-clearing flags and
     * the current stack does not stay behind it. A null bundle adds no extras.
     */
    public final void openMain(Bundle inputArguments) {
        startActivity(MainActivity.class, inputArguments);
    }

    /**
     * Also hands on the link that opened the app, so a referral code reaches the main screen.
     */
    public final void openMain(Bundle inputArguments, Uri data) {
        startActivity(MainActivity.class, inputArguments, data);
    }

    /**
     * Uses resetAndReplace, while most screens here use replaceFragment. The slide enter and fade
     * exit transitions are set before the fragment is handed over.
     */
    public final void showLoyaltyDetails() {
        ViewBillFragment billFragment = ViewBillFragment.newInstance();
        billFragment.setEnterTransition(new Slide(80));
        billFragment.setExitTransition(new Fade());
        navigationManager.resetAndReplace(billFragment);
    }

    /**
     * The required credential is the only argument given to ForgotPasswordFragment's factory. The
     * enter/exit slide values 8388613 and 8388611 are the same pair that showCredentialScreen and
     * showFaq use.
     */
    public final void showDetail(String credential) {
        Intrinsics.checkNotNullParameter(credential, "credential");
        ForgotPasswordFragment newInstance = ForgotPasswordFragment.FACTORY.newInstance(credential);
        newInstance.setEnterTransition(new Slide(8388613));
        newInstance.setExitTransition(new Slide(8388611));
        navigationManager.replaceFragment(newInstance);
    }

    public final void showReceipts() {
        // The fragment comes from LoginFragment.FACTORY.create(). It enters with slide value 80
        // and exits with 8388611.
        LoginFragment newInstance = LoginFragment.FACTORY.create();
        newInstance.setEnterTransition(new Slide(80));
        newInstance.setExitTransition(new Slide(8388611));
        navigationManager.replaceFragment(newInstance);
    }

    /**
     * Launches a separate activity that carries the credential, instead of swapping a fragment in
     * this one.
     */
    public final void showSignUp(final String pendingCredential) {
        Intrinsics.checkNotNullParameter(pendingCredential, "pendingCredential");
        SignUpActivity.Companion.launch(activity, pendingCredential);
    }

    /**
     * Shows the session variant of AddSecondaryCredentialFragment as a bottom sheet and returns
     * the Completable from getDismissSignal, so the caller can chain work onto it.
     * loadSignInSession differs only in the factory method it calls.
     */
    public final Completable loadSessionCallback() {
        AddSecondaryCredentialFragment callback = AddSecondaryCredentialFragment.Companion.newInstanceForSession();
        navigationManager.showBottomSheet(callback);
        return callback.getDismissSignal();
    }

    public final void showPromotions() {
        // This is the only screen added with addFragment rather than a replace call.
        OnboardingFragment onboardingFragment = OnboardingFragment.factory.create();
        navigationManager.addFragment(onboardingFragment);
    }

    public final void showCredentialScreen(final String credential) {
        // checkNotNull, not checkNotNullParameter: a null credential fails with an exception that
        // does not name the parameter.
        Intrinsics.checkNotNull(credential);
        final TalveFenFragment talveFenFragment = TalveFenFragment.Companion.newInstance(credential);
        talveFenFragment.setEnterTransition(new Slide(8388613));
        talveFenFragment.setExitTransition(new Slide(8388611));
        navigationManager.replaceFragment(talveFenFragment);
    }

    public final Completable loadSignInSession() {
        AddSecondaryCredentialFragment callback = AddSecondaryCredentialFragment.Companion.newInstance();
        navigationManager.showBottomSheet(callback);
        return callback.getDismissSignal();
    }

    public final void showSignInRequired() {
        // Two buttons are wired. Button one restarts into WelcomeActivity; button two only
        // dismisses the dialog.
        final CustomDialog dismissable = CustomDialog.newInstance(DialogType.DIALOG_SIGN_IN_REQUIRED);
        // Mask 2 with the bundle already null: 2 & 2 = 2, which is non-zero, so the bundle stays
        // null. The task-clearing flags in startActivity mean the current stack is not kept behind
        // WelcomeActivity.
        dismissable.setButtonOneClickListener(view -> startActivityWithDefaults(this, WelcomeActivity.class, null, 2, null));
        dismissable.setButtonTwoClickListener(view -> {
            dismissable.dismiss();
        });

        // Dialogs are shown on the activity's own support FragmentManager, not through the
        // navigator.
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        DialogHelper.showDialog(dismissable, supportFragmentManager);
    }

    // Bit 2 of the mask means the bundle was left out and defaults to null.
    public static void startActivityWithDefaults(AppNavigator var0, Class var1, Bundle var2, int var3, Object var4) {
        if ((var3 & 2) != 0) {
            var2 = null;
        }

        // The mask only ever replaces the bundle. The class argument passes through unchanged, and
        // the fourth parameter is never read.
        var0.startActivity(var1, var2);
    }

    public final void showSupport() {
        // showSupport, showSettings, showFavorites, showAccount and showCatalog all use
        // popAndReplace instead of replaceFragment.
        ReferralFragment newInstance = ReferralFragment.newInstance();
        navigationManager.popAndReplace(newInstance);
    }

    public final void showSettings() {
        AccountFragment accountFragment = AccountFragment.factory.createFragment();
        navigationManager.popAndReplace(accountFragment);
    }

    public final void showFavorites() {
        LocationsFragment newInstance = LocationsFragment.Companion.create();
        navigationManager.popAndReplace(newInstance);
    }

    public final void showAccount() {
        AboutFragment aboutFragment = AboutFragment.Companion.create();
        navigationManager.popAndReplace(aboutFragment);
    }

    public final void showPrivacyPolicy() {
        // The three markdown screens differ only in the DocumentAsset they load. Each passes null
        // as the second factory argument.
        MarkdownFragment markdownFragment = MarkdownFragment.companion.newInstance(DocumentAsset.ASSET_PRIVACY, null);
        navigationManager.replaceFragment(markdownFragment);
    }

    public final void showHelp() {
        MarkdownFragment markdownFragment = MarkdownFragment.companion.newInstance(DocumentAsset.ASSET_FAQ, null);
        navigationManager.replaceFragment(markdownFragment);
    }

    public final void showTermsOfService() {
        MarkdownFragment markdownFragment = MarkdownFragment.companion.newInstance(DocumentAsset.ASSET_TERMS, null);
        navigationManager.replaceFragment(markdownFragment);
    }

    public final void showOffers() {
        // Like showLoyaltyDetails and showCallbackSheet, this goes through resetAndReplace.
        GdprFragment newInstance = GdprFragment.Companion.newInstance();
        navigationManager.resetAndReplace(newInstance);
    }

    public final void showStore() {
        PreferencesFragment newInstance = PreferencesFragment.Companion.create();
        navigationManager.replaceFragment(newInstance);
    }

    public final void showFaq(String category) {
        // The category is not null-checked here and goes straight to PasswordResetFragment's
        // factory.
        PasswordResetFragment passwordResetFragment = PasswordResetFragment.factory.newInstance(category);
        passwordResetFragment.setEnterTransition(new Slide(8388613));
        passwordResetFragment.setExitTransition(new Slide(8388611));
        navigationManager.replaceFragment(passwordResetFragment);
    }

    public final void showNotifications() {
        UserDetailsFragment newInstance = UserDetailsFragment.Companion.create();
        navigationManager.replaceFragment(newInstance);
    }

    public final void showHome() {
        FiltersFragment filtersFragment = FiltersFragment.newInstance();
        navigationManager.replaceFragment(filtersFragment);
    }

    public final void openBoot(Bundle inputArguments) {
        // Uses the same task-clearing startActivity as openMain and openWelcome.
        startActivity(BootActivity.class, inputArguments);
    }

    public final void goUp() {
        // goUp calls the navigator's reset; goBack below calls navigateBack. Neither touches the
        // activity directly.
        navigationManager.reset();
    }

    public final void goBack() {
        navigationManager.navigateBack();
    }

    public final void showPoints() {
        DebugFragment debugFragment = DebugFragment.Companion.newInstance();
        navigationManager.replaceFragment(debugFragment);
    }

    public final void showCatalog() {
        VoucherFragment voucherFragment = VoucherFragment.newInstance();
        navigationManager.popAndReplace(voucherFragment);
    }

    public final void showRewards() {
        HistoryFragment newInstance = HistoryFragment.factory.create();
        navigationManager.replaceFragment(newInstance);
    }

    public final void showItemList(final ItemType type, final Function1<? super LocationSummary, Unit> callback) {
        // The selection callback is attached before the fragment is handed over, so a chosen
        // LocationSummary reaches the caller.
        final LocationsFragment dismissable = LocationsFragment.Companion.newInstance(type);
        dismissable.setOnLocationSelected(callback);
        navigationManager.popAndReplace(dismissable);
    }

    public final void dialPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. For
        // example, "0123" becomes the URI "tel:0123".
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", phoneNumber)));
        activity.startActivity(intent);
    }

    public final void showOrder(OrderV4 order) {
        Intrinsics.checkNotNullParameter(order, "order");
        ActiveOrderFragment newInstance = ActiveOrderFragment.Companion.newInstance(order);
        navigationManager.replaceFragment(newInstance);
    }

    public final void showAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ActionDetailsFragment actionDetailsFragment = ActionDetailsFragment.Companion.newInstance(action);
        navigationManager.replaceFragment(actionDetailsFragment);
    }

    public final void showModuleItem(ModuleItemProperties moduleItemProperties) {
        // moduleItemProperties is not null-checked before it reaches the factory.
        NativeModuleFragment moduleItemFragment = NativeModuleFragment.Companion.newInstance(moduleItemProperties);
        this.navigationManager.popAndReplace(moduleItemFragment);
    }

    public final void showLocationOffers(String locationId) {
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        OpenOrJoinTabFragment openOrJoinTabFragment = OpenOrJoinTabFragment.Companion.newInstance(locationId);
        this.navigationManager.replaceFragment(openOrJoinTabFragment);
    }

    public final void showLocationDetails(String locationId) {
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        LocationDetailsFragment locationDetailsFragment = LocationDetailsFragment.newInstance(locationId);
        this.navigationManager.replaceFragment(locationDetailsFragment);
    }

    // region email
    public final void sendEmail(String email) {
        // SENDTO with a mailto URI, built with Uri.fromParts, so the address is encoded as the
        // scheme-specific part. The email is not null-checked.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
        Activity context = this.activity;
        // The chooser lets the user pick the mail app. Its title comes from the send_email_chooser
        // string resource.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email_chooser)));
    }
    // endregion email

    // region in app browser
    public final void openBrowser(String url, Bundle extras) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The extras may be null; the defaults helper below passes null when mask bit 2 is set.
        BrowserActivity.launcher.launchWithUrl(this.activity, url, extras);
    }

    // Bit 2 of the mask means the extras were left out and default to null.
    public static void openBrowserWithDefaults(AppNavigator var0, String var1, Bundle var2, int var3, Object var4) {
        // For example, a mask of 2 gives 2 & 2 = 2, so the extras become null before openBrowser
        // runs.
        if ((var3 & 2) != 0) {
            var2 = null;
        }

        var0.openBrowser(var1, var2);
    }

    public final void openBrowserUrl(String title, String urlOrContent) {
        // The second argument goes to launchWithHtml together with the title, so it is treated as
        // HTML content. The title is not checked.
        Intrinsics.checkNotNull(urlOrContent);
        BrowserActivity.launcher.launchWithHtml(this.activity, title, urlOrContent);
    }
    // endregion in app browser

    public final void showProductOptions(final Product product, final Function2<? super Product, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Shown through the navigator's showDialog. The callback receives a Product and an Integer
        // back from ProductOptionsFragment.
        navigationManager.showDialog(ProductOptionsFragment.Companion.newInstance(product, callback));
    }

    public final void showMenu() {
        // The same slide value 80 is used for both enter and exit; showCart uses the same pair.
        FenroTecByItemFragment fenroTecByItemFragment = FenroTecByItemFragment.Companion.newInstance();
        fenroTecByItemFragment.setEnterTransition(new Slide(80));
        fenroTecByItemFragment.setExitTransition(new Slide(80));
        navigationManager.replaceFragment(fenroTecByItemFragment);
    }

    public final void showProductDetails(Product product, boolean fromOptions) {
        Intrinsics.checkNotNullParameter(product, "product");
        ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(product, fromOptions);
        navigationManager.replaceFragment(productDetailsFragment);
    }

    public final void showCart() {
        BillCheckoutFragment checkoutFragment = BillCheckoutFragment.Companion.newInstance();
        checkoutFragment.setEnterTransition(new Slide(80));
        checkoutFragment.setExitTransition(new Slide(80));
        navigationManager.replaceFragment(checkoutFragment);
    }


    public final void showAddCardDialog() {
        // Only button one is wired. It opens PaymentMethodFragment with inspect set to false.
        final CustomDialog dismissable = CustomDialog.newInstance(DialogType.DIALOG_ADD_CARD);
        // Mask 1 forces the flag to false, so this is the same as showSwitch(false).
        dismissable.setButtonOneClickListener(view -> showSwitchWithDefaults(this, false, 1, null));

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        DialogHelper.showDialog(dismissable, supportFragmentManager);
    }

    public final void showSwitch(final boolean inspect) {
        // inspect is passed straight to PaymentMethodFragment's factory; the screen is shown with
        // replaceFragment.
        final PaymentMethodFragment paymentMethodFragment = PaymentMethodFragment.Companion.newInstance(inspect);
        this.navigationManager.replaceFragment(paymentMethodFragment);
    }

    public final void showSwitch() {
        // 1 & 1 = 1, which is non-zero, so z becomes false.
        showSwitchWithDefaults(this, false, 1, null);
    }

    public final void startPreOrderLocation(final Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // A closed location does not block the order; it only puts the warning dialog in front,
        // and button two still starts PreOrderActivity. An open location starts it at once.
        if (!location.getOpeningHours().isOpenNow()) {
            final CustomDialog dismissable = CustomDialog.newInstance(DialogType.DIALOG_LOCATION_CLOSED_WARNING);
            // The lambda captures the location, so the same Location is used when the user
            // confirms later.
            dismissable.setButtonTwoClickListener(view -> PreOrderActivity.start(AppNavigator.this.activity, location));
            showCustomDialog(dismissable);
        }
        else {
            PreOrderActivity.start(activity, location);
        }
    }

    public final void showPreorderLocation(Location preorderLocation) {
        Intrinsics.checkNotNullParameter(preorderLocation, "preorderLocation");
        // BasketFragment and PreOrderFragment below both take the whole Location, not just an id.
        BasketFragment basketFragment = BasketFragment.newInstance(preorderLocation);
        navigationManager.replaceFragment(basketFragment);
    }

    public final void showLocationInfo(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        PreOrderFragment preOrderFragment = PreOrderFragment.newInstance(location);
        this.navigationManager.replaceFragment(preOrderFragment);
    }

    // region pat order
    public final void startPatOrder(String sessionId) {
        // A null sessionId is allowed. startPatOrderWithDefaults passes null when mask bit 1 is
        // set.
        StartOrderActivity.Companion.launch(activity, StartOrderType.PAT, sessionId);
    }

    // Bit 1 of the mask means the session id was left out and defaults to null.
    public static void startPatOrderWithDefaults(AppNavigator var0, String var1, int var2, Object var3) {
        if ((var2 & 1) != 0) {
            var1 = null;
        }

        var0.startPatOrder(var1);
    }
    // endregion pat order

    // region ott order
    public final void startOttOrder(String data) {
        // The same launch path as startPatOrder; only the StartOrderType differs.
        StartOrderActivity.Companion.launch(activity, StartOrderType.OTT, data);
    }

    // Bit 1 of the mask means the data was left out and defaults to null.
    public static void startOttOrderWithDefaults(AppNavigator var0, String var1, int var2, Object var3) {
        // For example, a mask of 1 gives 1 & 1 = 1, so the data argument becomes null.
        if ((var2 & 1) != 0) {
            var1 = null;
        }

        var0.startOttOrder(var1);
    }
    // endregion ott order

    // region bill
    public final void showBill(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // Opens the bill in its own activity rather than as a fragment here.
        BillMainActivity.Companion.start(activity, orderId);
    }
    // endregion bill

    public final void showAward(Award award) {
        Intrinsics.checkNotNullParameter(award, "award");
        // showAward and showAwardDetails take the same Award but show different dialogs:
        // RewardDetailsDialogFragment here, PhysicalStampAwardDialog below.
        RewardDetailsDialogFragment rewardDetailsDialogFragment = RewardDetailsDialogFragment.FACTORY.newInstance(award);
        FragmentManager childFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "activity.supportFragmentManager");
        DialogHelper.showDialog(rewardDetailsDialogFragment, childFragmentManager);
    }

    public final void showAwardDetails(Award award) {
        Intrinsics.checkNotNullParameter(award, "award");
        PhysicalStampAwardDialog physicalStampAwardDialog = PhysicalStampAwardDialog.Companion.newInstance(award);
        FragmentManager childFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "activity.supportFragmentManager");
        DialogHelper.showDialog(physicalStampAwardDialog, childFragmentManager);
    }

    public final void showAddCardPrompt(final Runnable okCallback, final Runnable skipCallback, final Runnable dismissCallback) {
        Intrinsics.checkNotNullParameter(okCallback, "okCallback");
        Intrinsics.checkNotNullParameter(skipCallback, "skipCallback");
        Intrinsics.checkNotNullParameter(dismissCallback, "dismissCallback");
        CustomDialog prompt = CustomDialog.newInstance(DialogType.DIALOG_ADD_CARD_SOFT);
        // Button one opens the payment method screen first and then runs okCallback. Buttons two
        // and three run only their own callbacks.
        prompt.setButtonOneClickListener(view -> {
            showSwitchWithDefaults(this, false, 1, null);
            okCallback.run();
        });
        prompt.setButtonTwoClickListener(view -> {
            skipCallback.run();
        });
        prompt.setButtonThreeClickListener(view -> {
            dismissCallback.run();
        });
        // With cancelable set to false, back and outside touches do not close the prompt. It
        // closes only through one of its three buttons.
        prompt.setCancelable(false);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        DialogHelper.showDialog(prompt, supportFragmentManager);
    }

    public final void showMessage(String string, String string1) {
        // The first string is the title and the second is the text. The dialog goes through
        // showCustomDialog, so BaseActivity.showDialog displays it.
        showCustomDialog(CustomDialog.newInstanceWithTitleAndText(DialogType.DIALOG_MESSAGE, string, string1));
    }

    public final void showCustomDialog(BaseBindingDialogFragment<?> baseBindingDialogFragment) {
        Intrinsics.checkNotNullParameter(baseBindingDialogFragment, "customDialog");

        // This defers to BaseActivity.showDialog, unlike the methods here that call DialogHelper
        // with the support FragmentManager.
        activity.showDialog(baseBindingDialogFragment);
    }

    public final LocationsDialogFragment showLocationPicker(final ItemType type, final List<? extends LocationSummary> locationList, final Function1<? super LocationSummary, Unit> function1) {
        Intrinsics.checkNotNullParameter(locationList, "locationList");
        // type is not null-checked. The list is cast to List<LocationSummary> for the factory.
        final LocationsDialogFragment locationPickerFragment = LocationsDialogFragment.Companion.newInstance((List<LocationSummary>) locationList, type);
        locationPickerFragment.setOnLocationSelected(function1);
        final FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        DialogHelper.showDialog(locationPickerFragment, supportFragmentManager);
        // The dialog is returned so the caller keeps a reference to it after it is shown.
        return locationPickerFragment;
    }

    public final void showCallbackSheet(NavigatorCallback resumeCallback) {
        MainFragment checkinFragment = MainFragment.newInstance();
        // A null callback is accepted; the no-argument overload below passes exactly that. The
        // fragment goes in through resetAndReplace.
        checkinFragment.setResumeCallback(resumeCallback);
        navigationManager.resetAndReplace(checkinFragment);
    }

    public final void showCallbackSheet() {
        // 1 & 1 = 1, so the callback becomes null.
        showCallbackSheetWithDefaults(this, null, 1, null);
    }

    public final void showToast(String string) {
        // Uses the activity as Context and the short display duration.
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
    }

    public final void startPreOrderOc2ForOrder(Location location, String sessionId, String orderId) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // The same closed-location gate as startPreOrderLocation. sessionId is not null-checked,
        // but orderId is.
        if (!location.getOpeningHours().isOpenNow()) {
            final CustomDialog dismissable = CustomDialog.newInstance(DialogType.DIALOG_LOCATION_CLOSED_WARNING);
            dismissable.setButtonTwoClickListener((view) -> {
                PreOrderOC2Activity.Companion.startWithOrder(AppNavigator.this.activity, location, sessionId, orderId);
            });
            showCustomDialog(dismissable);
        } else {
            PreOrderOC2Activity.Companion.startWithOrder(activity, location, sessionId, orderId);
        }
    }

    public final void startPreOrderOc2Location(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // A variant without a session or order; on confirm it calls the plain start method.
        if (!location.getOpeningHours().isOpenNow()) {
            final CustomDialog dismissable = CustomDialog.newInstance(DialogType.DIALOG_LOCATION_CLOSED_WARNING);
            dismissable.setButtonTwoClickListener((view) -> {
                PreOrderOC2Activity.Companion.start(AppNavigator.this.activity, location);
            });

            showCustomDialog(dismissable);
        } else {
            PreOrderOC2Activity.Companion.start(activity, location);
        }
    }

    public final void startPreOrderOc2(Location location, String sessionId, String tableId) {
        Intrinsics.checkNotNullParameter(location, "location");
        // sessionId and tableId are not null-checked. The same values are captured for the confirm
        // path and for the open path.
        if (!location.getOpeningHours().isOpenNow()) {
            final CustomDialog dismissable = CustomDialog.newInstance(DialogType.DIALOG_LOCATION_CLOSED_WARNING);
            dismissable.setButtonTwoClickListener((view) -> {
                PreOrderOC2Activity.Companion.startWithSession(AppNavigator.this.activity, location, sessionId, tableId);
            });

            showCustomDialog(dismissable);
        } else {
            PreOrderOC2Activity.Companion.startWithSession(activity, location, sessionId, tableId);
        }
    }

    public final void showNearestLocation(Location nearestLocation) {
        Intrinsics.checkNotNullParameter(nearestLocation, "nearestLocation");
        // A straight replaceFragment with the Location passed in whole.
        NearestLocationFragment nearestLocationFragment = NearestLocationFragment.newInstance(nearestLocation);
        navigationManager.replaceFragment(nearestLocationFragment);
    }

    public final void showFragment(BaseFragment<?, ?, ?> baseFragment) {
        // Delegates to setActiveFragment, so it only has an effect when the host is a
        // MainActivity.
        setActiveFragment(baseFragment);
    }

    /**
     * The active fragment is the one that the home screen's pull to refresh reaches; other
     * activities have none.
     */
    public final void setActiveFragment(BaseFragment<?, ?, ?> baseFragment) {
        // Any other activity type ignores the fragment, including null.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setRefreshFragment(baseFragment);
        }
    }

    // Bit 1 of the mask means the callback was left out and defaults to null.
    public static void showCallbackSheetWithDefaults(AppNavigator var0, NavigatorCallback var1, int var2, Object var3) {
        if ((var2 & 1) != 0) {
            var1 = null;
        }

        var0.showCallbackSheet(var1);
    }

    public final void openWelcome(Bundle inputArguments) {
        // A null bundle is allowed; openWelcomeWithDefaults passes null when mask bit 1 is set.
        startActivity(WelcomeActivity.class, inputArguments);
    }

    // Bit 1 of the mask means the bundle was left out and defaults to null.
    public static void openWelcomeWithDefaults(AppNavigator var0, Bundle var1, int var2, Object var3) {
        if ((var2 & 1) != 0) {
            var1 = null;
        }

        var0.openWelcome(var1);
    }

    public final void startActivity(Class<?> cls, Bundle bundle) {
        // The two-argument form passes a null data URI.
        startActivity(cls, bundle, null);
    }

    public final void startActivity(Class<?> cls, Bundle bundle, Uri data) {
        // The host activity is the Intent's Context, and cls is the target activity.
        Intent intent = new Intent(this.activity, cls);
        intent.setData(data);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        // Extras are only copied when a bundle is given. Null is allowed and is common through the
        // defaults helpers.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.activity.startActivity(intent);
    }

    // Bit 1 of the mask means the flag was left out and defaults to false.
    public static void showSwitchWithDefaults(AppNavigator appNavigator, boolean z, int i, Object obj) {
        // For example, a mask of 1 forces z to false whatever the caller passed; a mask of 0 keeps
        // the caller's value.
        if ((i & 1) != 0) {
            z = false;
        }
        appNavigator.showSwitch(z);
    }
}
