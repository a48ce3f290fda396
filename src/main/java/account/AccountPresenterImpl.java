/*
 * Feeds the account screen from PreferencesStore and MenuBuilder. It builds two deferred streams
 * and routes section clicks, photo requests and logout requests to the view as singleton actions
 * passed to runWhenReady. Login state picks between the menu items and the sign-up benefits list,
 * and a logout first passes an OrderBill check that chooses the error dialog or the confirmation
 * dialog.
 */
package account;

import androidx.annotation.NonNull;

import app.activity.feed.MenuBuilder;
import app.activity.feed.PreferencesStore;
import app.payment.AnalyticsTracker;
import app.util.AppExtensionsKt;
import app.util.Optional;
import app.util2.OrderBill;

import com.elnono.tenants.tenantname.data.model.NavigationItem;
import com.dorvono.peppersdk.model.users.User;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

final public class AccountPresenterImpl extends AccountPresenter {

    public final PreferencesStore storageHelper;
    public final MenuBuilder accountSectionsProvider;
    public final Observable<List<NavigationItem>> sectionsObservable;
    public final Observable<Optional<User>> userObservable;

    public AccountPresenterImpl(PreferencesStore storageHelper,
                                MenuBuilder accountSectionsProvider) {
        this.storageHelper = storageHelper;
        this.accountSectionsProvider = accountSectionsProvider;
        // fromCallable defers the read until subscription, so each subscriber sees the login state
        // and stored user at that moment. For example, a subscriber after login gets getMenuItems
        // and one while logged out gets getSignUpBenefits; each stream emits one value.
        sectionsObservable = Single.fromCallable(() -> this.storageHelper.isLoggedIn())
                .map(it -> it ? loggedInSections() : loggedOutSections())
                .toObservable();
        userObservable = Observable.fromCallable(() -> AppExtensionsKt.optionalOf(this.storageHelper.getUser()));
    }

    @Override
    public void onSectionSelected(NavigationItem it) {
        // Unlisted types fall to default and do nothing; LOGOUT goes through onLogoutClicked so
        // the row gets the same tracking and tab check as the button.
        switch (it.getType()) {
            case USER_DETAILS:
                runWhenReady(UserDetailsAction.INSTANCE);
                break;
            case HISTORY:
                runWhenReady(HistoryAction.INSTANCE);
                break;
            case PREFERENCES:
                runWhenReady(PreferencesAction.INSTANCE);
                break;
            case PAYMENT_METHODS:
                // Opens the payment methods screen.
                runWhenReady(PaymentMethodsAction.INSTANCE);
                break;
            case LOGOUT:
                onLogoutClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void onChangePhotoClicked() {
        // A logged-out user gets no photo dialog; the request is dropped.
        if (storageHelper.isLoggedIn()) {
            runWhenReady(ChangePhotoAction.INSTANCE);
        }
    }

    @Override
    public void onLogoutClicked() {
        // The click is tracked before the check, so it is counted whichever dialog follows.
        AnalyticsTracker.INSTANCE.trackUserLogoutClick();
        if (OrderBill.isUserPresent(storageHelper.getCurrentTab(), storageHelper.getUserId())) {
            runWhenReady(LogoutErrorAction.INSTANCE);
        } else {
            runWhenReady(LogoutConfirmAction.INSTANCE);
        }
    }

    @Override
    public Observable<List<NavigationItem>> observeSections() {
        return sectionsObservable;
    }

    @Override
    public Observable<Optional<User>> observeUser() {
        return userObservable;
    }

    @NonNull
    public final List<NavigationItem> loggedInSections() {
        return accountSectionsProvider.getMenuItems();
    }

    @NonNull
    public final List<NavigationItem> loggedOutSections() {
        return accountSectionsProvider.getSignUpBenefits();
    }

}
