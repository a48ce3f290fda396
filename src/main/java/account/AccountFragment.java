/*
 * Shows the account screen: a header with the user's name and avatar, an action button, and a
 * RecyclerView of sections, all driven by AccountPresenter. initViews styles the views, attaches
 * the lazily built SectionsAdapter and subscribes to the presenter's section and user streams,
 * feeding them to the adapter and to showUser. Section clicks reach the presenter through
 * SectionSelectionHandler, and the presenter calls back into the AccountView methods here, which
 * open dialogs or use the navigation callback. Dialog buttons and the avatar event subscriber
 * complete the photo and logout flows.
 */
package account;

import app.dialog.CustomDialog;
import app.dialog.DialogType;
import events.AppEvents;
import app.injection3.BaseFragment;
import app.navigation.AppNavigator;
import app.payment.AnalyticsTracker;
import app.ui.binding.AccountBinding;
import app.util.AppExtensionsKt;
import app.util.Optional;
import app.util2.DialogHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.dorvono.peppersdk.model.users.User;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("unused")
public final class AccountFragment
        extends BaseFragment<AccountView, AccountPresenter, AccountBinding>
        implements AccountView {

    /**
     * Shared creator; createFragment returns a new fragment on every call.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Factory factory = new Factory();

    public final AccountFragment fragment = this;
    public final String fragmentTag = "fragAccount";
    /**
     * Resolved through getString on the first getToolbarTitle call, so the fragment must be
     * attached to a context by then.
     */
    public final Lazy<String> accountTitle = LazyKt.lazy(() -> getString(R.string.account_screen_title));
    /**
     * Built on the first getSectionsAdapter call, which initViews makes before setAdapter. Stable
     * ids are switched on here because RecyclerView rejects setHasStableIds once the adapter has
     * observers, and the ids come from SectionsAdapter.getItemId, one per section type.
     */
    public final Lazy<SectionsAdapter> sectionsAdapter = LazyKt.lazy(() -> {
        SectionsAdapter adapter = new SectionsAdapter(getUiDecorator(), new SectionSelectionHandler(this));
        adapter.setHasStableIds(true);
        return adapter;
    });

    /**
     * Set by AccountFragment_MembersInjector; initViews, the photo dialog buttons and
     * onAvatarChanged all dereference it, so injection must happen before any of them run.
     */
    public AvatarManager avatarManager;

    @Override
    public String getToolbarTitle() {
        return accountTitle.getValue();
    }

    @Override
    public AccountFragment getView2() {
        return fragment;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, AccountBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    /**
     * Both presenter subscriptions go through addDisposable, and each callback returns
     * Unit.INSTANCE because it is a Kotlin function type.
     */
    @Override
    public void initViews() {
        AccountBinding b = getBinding();

        getUiDecorator().applyContainerStyle(b.container);
        getUiDecorator().applyNameStyle(b.fullNameTv);
        getAvatarManager().showAvatar(b.avatar);
        getUiDecorator().applyClickableStyle(b.aboutTv);
        getUiDecorator().applyActionStyle(b.actionBtn);

        b.accountSectionsRv.setHasFixedSize(true);
        b.accountSectionsRv.setAdapter(getSectionsAdapter());

        // The about text starts the sign-in route through requestLogin, while the avatar asks the
        // presenter for a photo change, which the presenter grants only to logged-in users.
        b.aboutTv.setOnClickListener(this::onSignInClicked);
        b.avatar.setOnClickListener(this::onPhotoClicked);

        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().observeSections(), it -> {
            adapterFor(this).setItems(it);
            return Unit.INSTANCE;
        }));
        addDisposable(AppExtensionsKt.subscribeOnMainNext(getPresenter().observeUser(), it -> {
            showUser(it);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public String getScreenName() {
        return fragmentTag;
    }

    @Override
    public void hideProgress() {
        // the argument flagged in the mask takes its default value
        AppNavigator.showSwitchWithDefaults(getNavigationCallback(), false, 1, null);
    }

    @Override
    public void showChangePhotoDialog() {
        // Button one asks AvatarManager for camera permission and button two for gallery
        // permission; the dialog goes to the child fragment manager so it is tied to this
        // fragment.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_CHANGE_PHOTO);
        dialog.setButtonOneClickListener(this::onTakePhotoClicked);
        dialog.setButtonTwoClickListener(this::onChoosePhotoClicked);
        DialogHelper.show(dialog, getChildFragmentManager());
    }

    @Override
    public void showLogoutDialog() {
        // Only the confirm button logs out, by posting LogoutEvent; both buttons report the choice
        // to AnalyticsTracker.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_LOGOUT);
        dialog.setButtonOneClickListener(this::onConfirmLogoutClicked);
        dialog.setButtonTwoClickListener(this::onCancelLogoutClicked);
        DialogHelper.show(dialog, getChildFragmentManager());
    }

    @Override
    public void showLogoutErrorDialog() {
        // Shown instead of the logout confirmation when the presenter's OrderBill check reports a
        // user present on the current tab.
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_ERROR_LOGOUT_OPEN_TAB);
        DialogHelper.show(dialog, getChildFragmentManager());
    }

    /**
     * The open methods map presenter actions to navigation: user details shows notifications,
     * history shows rewards and preferences shows the store.
     */
    @Override
    public void openUserDetails() {
        getNavigationCallback().showNotifications();
    }

    @Override
    public void openHistory() {
        getNavigationCallback().showRewards();
    }

    @Override
    public void openPreferences() {
        getNavigationCallback().showStore();
    }

    public final SectionsAdapter getSectionsAdapter() {
        return sectionsAdapter.getValue();
    }

    public final AvatarManager getAvatarManager() {
        return avatarManager;
    }

    public static SectionsAdapter adapterFor(AccountFragment f) {
        return f.getSectionsAdapter();
    }

    /**
     * Called for each user emission. A present Optional shows the full name and turns the action
     * button into logout; an empty one clears the name and turns it into login. The listener is
     * replaced on every call so the button matches the latest emission, and a present Optional
     * holding null shows no name but still offers logout.
     */
    public final void showUser(Optional<User> optionalUser) {
        AccountBinding b = getBinding();

        if (optionalUser.isPresent()) {
            b.fullNameTv.setText(optionalUser.get() != null ? optionalUser.get().getFullName() : null);
            b.actionBtn.setText(R.string.profile_action_logout);
            b.actionBtn.setOnClickListener(this::onLogoutClicked);
        } else {
            b.fullNameTv.setText(null);
            b.actionBtn.setText(R.string.profile_action_auth);
            b.actionBtn.setOnClickListener(this::onLoginClicked);
        }
    }

    public final void requestLogin() {
        getNavigationCallback().showAccount();
    }

    public final void requestPhotoChange() {
        getPresenter().onChangePhotoClicked();
    }

    /**
     * EventBus handler; the binding and avatar are null-checked so an event with no bound view is
     * dropped, and the bitmap is rounded by AvatarManager before display.
     */
    @Subscribe
    public final void onAvatarChanged(AppEvents.AvatarChangedEvent event) {
        AccountBinding b = getBinding();
        if (b != null && b.avatar != null) {
            b.avatar.setImageDrawable(getAvatarManager().createRoundedDrawable(event.bitmap));
        }
    }

    private void onLogoutClicked(View view) {
        getPresenter().onLogoutClicked();
    }

    private void onConfirmLogoutClicked(View view) {
        getEventBus().post(new AppEvents.LogoutEvent());
        AnalyticsTracker.INSTANCE.trackUserLogoutConfirmed();
    }

    private void onCancelLogoutClicked(View view) {
        AnalyticsTracker.INSTANCE.trackUserLogoutCanceled();
    }

    /**
     * Set on the action button by showUser when there is no user; opens the welcome flow.
     */
    private void onLoginClicked(View view) {
        // the argument flagged in the mask takes its default value
        AppNavigator.openWelcomeWithDefaults(getNavigationCallback(), null, 1, null);
    }

    private void onSignInClicked(View view) {
        requestLogin();
    }

    private void onPhotoClicked(View view) {
        requestPhotoChange();
    }

    @SuppressWarnings("WeakerAccess")
    void onTakePhotoClicked(View view) {
        getAvatarManager().requestCameraPermission();
    }

    @SuppressWarnings("WeakerAccess")
    void onChoosePhotoClicked(View view) {
        getAvatarManager().requestGalleryPermission();
    }

    public static final class Factory {

        public AccountFragment createFragment() {
            return new AccountFragment();
        }

    }

}
