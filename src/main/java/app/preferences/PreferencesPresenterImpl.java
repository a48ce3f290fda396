/*
 * Keeps the signed-in user in a BehaviorSubject and derives two view streams from it: the default
 * tip, only when tipping is enabled, and the marketing-consent flag. Every path that changes the
 * user ends by pushing the resulting user into that subject, whether it comes from the local
 * store, a fetch, a tip update or a marketing toggle. The derived streams therefore update with no
 * further code. Network calls show a loading dialog, report failures to the view and register
 * their disposables with the base controller.
 */
package app.preferences;

import androidx.annotation.NonNull;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.TipCalculator;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.users.Tip;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final public class PreferencesPresenterImpl extends PreferencesPresenter {
    /**
     * Source of truth for the displayed state. It starts empty, so the tip stream has no value and
     * consent stays false until onInitialize supplies a user.
     */
    @NonNull
    public final BehaviorSubject<User> user;
    @NonNull
    public final BehaviorSubject<Tip>  selectedDefaultTip;
    @NonNull
    public final BehaviorSubject<Boolean> hasAgreedToReceiveMarketing;

    @NonNull
    @Override
    public BehaviorSubject<Boolean> getHasAgreedToReceiveMarketing() {
        return this.hasAgreedToReceiveMarketing;
    }

    @NonNull
    @Override
    public BehaviorSubject<Tip> getSelectedDefaultTip() {
        return this.selectedDefaultTip;
    }

    public final void fetchUser() {
        // mask 2: the second argument takes its default value
        final Disposable disposable = this.sdkHelper.syncUser(ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager,
                R.string.progress_fetching_user_details, false, 2, null)
        ).subscribe((user) -> {
            this.user.onNext(user);
        }, (error) -> {
            // The fallback text is used when the error carries no message, because
            // showUserLoadError takes a non-null string.
            this.whenReady((view) -> {
                final String message = error.getMessage();
                view.showUserLoadError(message != null ? message : this.resourceManager.getString(R.string.error_fetching_user_info));
            });
        });
        this.addDisposable(disposable);
    }

    public final void updateDefaultTip(final Tip updatedTip) {
        // mask 2: the second argument takes its default value
        final Disposable disposable = this.sdkHelper.updateUserDefaultTip(updatedTip,
                ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager, R.string.progress_update_default_tip, false, 2, null)
        ).subscribe((user) -> {
            this.user.onNext(user);
        }, (error) -> {
            // A null message is passed on as is, and the view substitutes a generic string.
            this.runOnView((view -> {
                view.showUpdateDefaultTipError(error.getMessage());
                return Unit.INSTANCE;
            }));
        });
        this.addDisposable(disposable);
    }

    @Override
    public void onInitialize() {
        // A cached user is shown at once with no network call; the user is fetched only when the
        // store has none.
        final User user = this.storageHelper.getUser();
        if (user != null) {
            this.user.onNext(user);
        } else {
            this.fetchUser();
        }
    }

    @Override
    public void selectDefaultTip(final Tip updatedTip) {
        final User user = this.storageHelper.getUser();
        // Compares against the stored user's tip, not the subject's, and asks for confirmation
        // only when the two differ, so picking the current tip again does nothing.
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(user != null ? user.getDefaultTip() : null, updatedTip)) {
            this.runOnView(view -> {
                view.showDefaultTipConfirmation(updatedTip);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void openTipDialog() {
        this.runOnView(view -> {
            view.showTipDialog();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void confirmDefaultTip(final Tip updatedTip) {
        this.updateDefaultTip(updatedTip);
    }

    @Override
    public boolean isTippingEnabled() {
        return this.configDataManager.isTippingEnabled();
    }

    @Override
    public void toggleMarketing() {
        // Ignored until a user is known, because the new value is the negation of the current one.
        final User user = this.user.getValue();
        if (user == null) {
            return;
        }
        final boolean currentValue = user.hasAgreedToReceiveMarketing();
        final UpdateUserDetailsRequest request = new UpdateUserDetailsRequest();
        // Only the marketing field is set on the request. On success, the returned user replaces
        // the local one.
        request.setHasAgreedToReceiveMarketing(!currentValue);
        // mask 2: the second argument takes its default value
        final Disposable disposable = this.sdkHelper.updateUserDetails(request,
                ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager, R.string.progress_abstract, false, 2, null)
        ).subscribe((updatedUser) -> {
            this.user.onNext(updatedUser);
            this.runOnView(view -> {
                view.showMarketingPreferencesUpdatedSuccess();
                return Unit.INSTANCE;
            });
        }, error -> {
            this.runOnView(view -> {
                final String message = error.getMessage();
                view.showUserLoadError(message != null ? message : this.resourceManager.getString(R.string.error_abstract));
                return Unit.INSTANCE;
            });
        });
        this.addDisposable(disposable);
    }

    public PreferencesPresenterImpl(@NonNull final PreferencesStore storageHelper, @NonNull final PepperRepository
            sdkHelper, @NonNull final ProgressDialogHelper loadingManager, @NonNull final TenantSettingsManager
            configDataManager, @NonNull final LocalizedResources resourceManager, @NonNull final TipCalculator
            tipManager
    ) {
        super();
        this.storageHelper = storageHelper;
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        this.configDataManager = configDataManager;
        this.resourceManager = resourceManager;

        final BehaviorSubject<User> subject = BehaviorSubject.create();
        this.user = subject;
        final BehaviorSubject<Tip> selectedTipSubject = BehaviorSubject.create();
        this.selectedDefaultTip = selectedTipSubject;
        // Starts as false so the switch has a definite state before any user arrives.
        final BehaviorSubject<Boolean> hasAgreedToReceiveMarketing = BehaviorSubject.createDefault(false);
        this.hasAgreedToReceiveMarketing = hasAgreedToReceiveMarketing;
        // Subscribed in the constructor, before any onNext, so every user pushed later reaches
        // this handler.
        final Disposable disposable = this.user.subscribe((user) -> {
            if (this.isTippingEnabled()) {
                Tip tip = user.getDefaultTip();
                // With no saved default, a tip is built from the calculator's default scheme and
                // amount, so the label always has a value to show.
                if (tip == null) {
                    tip = new Tip(tipManager.getDefaultTipScheme(), tipManager.getDefaultTipAmount());
                }
                this.selectedDefaultTip.onNext(tip);
            }
            // Runs whether or not tipping is enabled.
            this.hasAgreedToReceiveMarketing.onNext(user.hasAgreedToReceiveMarketing());
        }, error -> {
            error.printStackTrace();
        });
        this.addDisposable(disposable);
    }

    /**
     * Read by onInitialize and selectDefaultTip to get the locally stored user.
     */
    @NonNull
    public final PreferencesStore storageHelper;
    @NonNull
    public final PepperRepository sdkHelper;
    @NonNull
    public final ProgressDialogHelper loadingManager;
    @NonNull
    public final TenantSettingsManager configDataManager;
    @NonNull
    public final LocalizedResources resourceManager;
}
