/*
 * Drives a profile-edit screen for a user's first name, last name and birthday. The user subject
 * is filled by onInitialize (the stored user, else fetchUser), by updateUserDetails after a save,
 * and by onUserUpdated. Every user it emits resets the name subjects to that user's names and
 * clears the birthday. hasChanges and nameValid are combined from these subjects, and the set
 * methods push the view's edits into them. submitDetails either hands a new birthdate back to the
 * view or calls updateUserDetails, which sends only changed fields, re-syncs the user and pushes
 * the result into the user subject.
 */
package profile.edit;

import org.greenrobot.eventbus.EventBus;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.users.UserCredential;
import com.dorvono.peppersdk.model.view.ModuleType;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.util2.DateFormatter;

import events.AppEvents;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.AppNavigator;

import kotlin.text.StringsKt;

import app.strings.StringPlaceholderData;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.util.Optional;

/**
 * Each derived observable is built once in the constructor from the subjects, so it reacts to
 * every later value pushed into them. hasChanges emits nothing until the user subject has emitted
 * at least once, because that subject is one of its sources.
 */
public final class ProfileEditPresenter extends ProfileEditPresenterBase {
    /**
     * Latest user shown on screen. getValue is null until the first user arrives, and
     * getUpdateUserDetailsRequest fails while it is null.
     */
    public final BehaviorSubject<User> user;
    /**
     * Trimmed first-name edit. On every user emission it is overwritten with the user's first
     * name, or "" when that is null.
     */
    public final BehaviorSubject<String> firstName;
    public final BehaviorSubject<String> lastName;
    /**
     * An empty Optional means no date has been picked yet. It is reset to empty on each user
     * emission, so a refresh discards a picked date.
     */
    public final BehaviorSubject<Optional<Date>> birthday;
    public final Observable<Boolean> hasChanges;
    public final Observable<Boolean> nameValid;
    /**
     * Holds the single config value read at construction, so later config changes are not seen
     * here; startAddEmailCredentialFlow reads the config again instead.
     */
    public final Observable<Boolean> secondaryCredentialEnabled;
    /**
     * Recomputed from each emitted user's credential list.
     */
    public final Observable<Boolean> verifiedSecondaryCredential;
    public final PreferencesStore storageHelper;
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;
    public final TenantSettingsManager configDataManager;
    public final AppNavigator navigationCallback;
    public final EventBus eventBus;

    /**
     * The subjects must be created before the combined observables and the user subscription
     * below, because those read the subjects through the getters.
     */
    public ProfileEditPresenter(PreferencesStore storageHelper, PepperRepository sdkHelper, ProgressDialogHelper loadingManager, LocalizedResources resourceManager, TenantSettingsManager configDataManager, AppNavigator navigationCallback, EventBus eventBus) {
        super();
        // Each check fails fast on a null dependency before anything is stored.
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.storageHelper = storageHelper;
        this.sdkHelper = sdkHelper;
        this.loadingManager = loadingManager;
        this.resourceManager = resourceManager;
        this.configDataManager = configDataManager;
        this.navigationCallback = navigationCallback;
        this.eventBus = eventBus;
        this.user = BehaviorSubject.create();
        this.firstName = BehaviorSubject.create();
        this.lastName = BehaviorSubject.create();
        this.birthday = BehaviorSubject.create();
        // Emits false only when both names match the user's exactly and either no birthday is picked
        // or the user's birthdate, with null replaced by "", equals the picked birthday.
        Observable<Boolean> changes = Observable.combineLatest(this.getUser(), this.getFirstName(), this.getLastName(), this.getBirthday(), (user, firstName, lastName, birthday) -> {
            Intrinsics.checkNotNullParameter(user, "user");
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(birthday, "birthday");
            boolean changed;
            if (Intrinsics.areEqual(user.getFirstName(), firstName) && Intrinsics.areEqual(user.getLastName(), lastName)) {
                Object birthdate = user.getBirthdate();
                if (birthdate == null) {
                    birthdate = "";
                }

                // Example: a user with no stored birthdate has "" here, which never equals a Date,
                // so any picked date counts as a change. With no pick, only the names decide the
                // result.
                if (birthday.get() == null || Intrinsics.areEqual(birthdate, birthday.get())) {
                    changed = false;
                    return changed;
                }
            }

            changed = true;
            return changed;
        });
        Intrinsics.checkNotNullExpressionValue(changes, "combineLatest(user, userFirstName, userLastName, userBirthday,\n                { user, firstName, lastName, birthday ->\n                    user.firstName != firstName ||\n                            user.lastName != lastName ||\n                            (user.birthdate ?: \"\") != birthday.get()\n                })");
        this.hasChanges = changes;
        // isBlank treats whitespace-only text as blank, so "Ann" with "" yields false. The set
        // methods trim first, which means "  " is stored as "" anyway.
        Observable<Boolean> nameValid = Observable.combineLatest(this.getFirstName(), this.getLastName(), (name, lastName) -> {
            return !StringsKt.isBlank(name) && !StringsKt.isBlank(lastName);
        });
        Intrinsics.checkNotNullExpressionValue(nameValid, "combineLatest(userFirstName, userLastName,\n                { name, lastName -> name.isNotBlank() && lastName.isNotBlank() })");
        this.nameValid = nameValid;
        // Runs for each user. Example: a user with a null last name gets "" here, and
        // areEqual(null, "") is false, so hasChanges reads true straight after load.
        Disposable userSubscription = this.getUser().subscribe((u) -> {
            this.getFirstName().onNext(u.getFirstName() == null ? "" : u.getFirstName());
            this.getLastName().onNext(u.getLastName() == null ? "" : u.getLastName());
            this.getBirthday().onNext(Optional.Companion.empty());
        }, (it) -> {
            it.printStackTrace();
        });
        Intrinsics.checkNotNullExpressionValue(userSubscription, "user.subscribe({\n            userFirstName.onNext(it.firstName ?: \"\")\n            userLastName.onNext(it.lastName ?: \"\")\n            userBirthday.onNext(Optional.absent())\n        }, { it.printStackTrace() })");
        // Handed to addDisposable, as is each subscription this class makes.
        this.addDisposable(userSubscription);
        // Evaluated once here, so the observable gives this same value to each subscriber.
        Observable observable = Observable.just(this.configDataManager.isSecondaryCredentialsEnabled());
        Intrinsics.checkNotNullExpressionValue(observable, "just(configDataManager.isSecondaryCredentialEnabled)");
        this.secondaryCredentialEnabled = observable;
        // true when the user has a verified credential that is not the primary one
        observable = this.getUser().map((it) -> {
            Iterable credentials = it.getCredentials();
            Intrinsics.checkNotNullExpressionValue(credentials, "it.credentials");
            Iterator iterator = credentials.iterator();
            Object found;

            // The loop stops at the first credential that is both non-primary and verified. An
            // empty list leaves found null and yields false. A null list makes the null check
            // above throw inside map, which ends this stream with an error.
            while(true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    UserCredential credential = (UserCredential)element;
                    if (credential.isPrimary() || !credential.isVerified()) {
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            return found != null;
        });
        Intrinsics.checkNotNullExpressionValue(observable, "user.map { it.credentials.find { !it.isPrimary && it.isVerified } != null }");
        this.verifiedSecondaryCredential = observable;
    }

    @Override
    public Observable<Boolean> getVerifiedSecondaryCredential() {
        return this.verifiedSecondaryCredential;
    }

    @Override
    public Observable<Boolean> getHasChanges() {
        return this.hasChanges;
    }

    @Override
    public Observable<Boolean> getSecondaryCredentialEnabled() {
        return this.secondaryCredentialEnabled;
    }

    @Override
    public BehaviorSubject<User> getUser() {
        return this.user;
    }

    /**
     * A stored user is pushed as it is, with no network sync. fetchUser runs only when
     * storageHelper has no user, because result stays null only on that branch.
     */
    @Override
    public void onInitialize() {
        User storedUser = this.storageHelper.getUser();
        Unit result;
        if (storedUser == null) {
            result = null;
        } else {
            this.getUser().onNext(storedUser);
            result = Unit.INSTANCE;
        }

        if (result == null) {
            this.fetchUser();
        }

    }

    /**
     * Syncs the user through sdkHelper, passing the loading handle from
     * showLoadingWithCancelDefault, and pushes the result into the user subject, which resets the
     * edit fields. On failure the view gets the error's message, or the error_fetching_user_info
     * string when the message is null.
     */
    public final void fetchUser() {
        Disposable disposable = this.sdkHelper.syncUser(ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager, R.string.progress_fetching_user_details, false, 2, (Object)null)).subscribe((user) -> {
            this.user.onNext(user);
        }, (error) -> {
            this.whenReady((view) -> {
                view.showUserLoadError(error.getMessage() == null ? this.resourceManager.getString(R.string.error_fetching_user_info) : error.getMessage());
            });
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "sdkHelper.getUser(loadingManager.showLoading(R.string.progress_fetching_user_details))\n                .subscribe({ user -> this.user.onNext(user) }, { error ->\n                    runOnView { view ->\n                        view.showUserLoadError(error.message\n                                ?: resourceManager.getString(R.string.error_fetching_user_info))\n                    }\n                })");
        this.addDisposable(disposable);
    }

    public BehaviorSubject<String> getFirstName() {
        return this.firstName;
    }

    public BehaviorSubject<String> getLastName() {
        return this.lastName;
    }

    public BehaviorSubject<Optional<Date>> getBirthday() {
        return this.birthday;
    }

    /**
     * Chains three steps: build the request, send it with a loading handle, then re-sync the user
     * with syncUser(null). Any failure along the chain, including the missing-user error from
     * getUpdateUserDetailsRequest, ends in showDetailsUpdateErrorDialog. That dialog shows the
     * error's message, or the error_abstract string when the message is null.
     */
    public final void updateUserDetails() {
        Disposable disposable = this.getUpdateUserDetailsRequest().flatMap((it) -> {
            return this.sdkHelper.updateUserDetails(it, ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager, R.string.progress_fetching_user_details, false, 2, (Object)null));
        }).flatMap((it) -> {
            // The update's own result is discarded; the user shown afterwards comes from this
            // fresh sync.
            return this.sdkHelper.syncUser(null);
        }).subscribe((result) -> {
            this.whenReady((view) -> {
                // The fresh user is pushed inside the view callback. The fields reset and
                // hasChanges recomputes only when whenReady runs that callback.
                this.user.onNext(result);
                view.showDetailsUpdateSuccessDialog();
            });
        }, (error) -> {
            this.whenReady((view) -> {
                view.showDetailsUpdateErrorDialog(error.getMessage() == null ? this.resourceManager.getString(R.string.error_abstract) : error.getMessage());
            });
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "getUpdateUserDetailsRequest()\n                .flatMap { sdkHelper.updateUserDetails(it, loadingManager.showLoading(R.string.progress_fetching_user_details)) }\n                .flatMap { sdkHelper.getUser(null) }\n                .subscribe({ result ->\n                    runOnView { view ->\n                        this.user.onNext(result)\n                        view.showDetailsUpdateSuccessDialog()\n                    }\n                }, { error ->\n                    runOnView { view ->\n                        view.showDetailsUpdateErrorDialog(error.message\n                                ?: resourceManager.getString(R.string.error_abstract))\n                    }\n                })");
        this.addDisposable(disposable);
    }

    public final Single<UpdateUserDetailsRequest> getUpdateUserDetailsRequest() {
        // The user is read once, when the Single is built. The field values below are read only
        // when the Single is subscribed, because fromCallable defers its body.
        User currentUserData = (User)this.getUser().getValue();
        if (currentUserData == null) {
            // Failing the Single instead of throwing lets updateUserDetails route this to its
            // error dialog.
            Single failed = Single.error((Throwable)(new InvalidArgumentException("No  user data found")));
            Intrinsics.checkNotNullExpressionValue(failed, "error(InvalidArgumentException(\"No  user data found\"))");
            return failed;
        } else {
            Single result = Single.fromCallable(() -> {
                UpdateUserDetailsRequest userDetailsRequest = new UpdateUserDetailsRequest();
                String firstName = (String)this.getFirstName().getValue();
                // A name is sent only when it is non-blank and differs from the user's. Example:
                // user Ann Lee, with edits "Anna" and "Lee": the first name is set and the last
                // name is left unset. The full name is still built from both "Anna" and "Lee"
                // through the full_name_placeholder string.
                boolean firstNameModified = !(firstName == null || StringsKt.isBlank(firstName)) && !Intrinsics.areEqual(firstName, currentUserData.getFirstName());
                if (firstNameModified) {
                    userDetailsRequest.setFirstName(firstName);
                }

                String lastName = (String)this.getLastName().getValue();
                boolean lastNameModified = !(lastName == null || StringsKt.isBlank(lastName)) && !Intrinsics.areEqual(lastName, currentUserData.getLastName());
                if (lastNameModified) {
                    userDetailsRequest.setLastName(lastName);
                }

                // The full name needs both values. If either subject has no value, the non-null
                // checks below throw inside the callable, which fails the Single.
                if (firstNameModified || lastNameModified) {
                    LocalizedResources resources = this.resourceManager;
                    int placeholderRes = R.string.full_name_placeholder;
                    Intrinsics.checkNotNull(firstName);
                    Intrinsics.checkNotNull(lastName);
                    Object[] placeholders = new Object[]{StringPlaceholderData.Companion.withFirstName(firstName), StringPlaceholderData.Companion.withLastName(lastName)};
                    userDetailsRequest.setFullName(resources.getString(placeholderRes, placeholders));
                }

                Optional birthdayValue = (Optional)this.getBirthday().getValue();
                Date birthdayDate = birthdayValue == null ? null : (Date)birthdayValue.get();
                // The birthday is sent only when a date is picked and either the user has no
                // birthdate or DateFormatter.isSameDate returns false. It is sent as the text from
                // formatIsoDate.
                if (birthdayDate != null && (!currentUserData.hasBirthdate() || !DateFormatter.INSTANCE.isSameDate(birthdayDate, currentUserData.getBirthdate()))) {
                    // A ParseException drops only the birthdate; the rest of the request is still
                    // returned.
                    try {
                        // keeps the ParseException catch valid for the compiler
                        if (false) {
                            throw (ParseException) null;
                        }
                        userDetailsRequest.setBirthdate(DateFormatter.INSTANCE.formatIsoDate(birthdayDate));
                    } catch (ParseException ignored) {
                    }
                }

                // The request may be empty when nothing changed, and updateUserDetails still sends
                // it.
                return userDetailsRequest;
            });
            Intrinsics.checkNotNullExpressionValue(result, "fromCallable {\n            val userDetailsRequest = UpdateUserDetailsRequest()\n\n            val firstName = userFirstName.value\n            val firstNameModified = !firstName.isNullOrBlank() && firstName != currentUserData.firstName\n            if (firstNameModified) {\n                userDetailsRequest.setFirstName(firstName)\n            }\n\n            val lastName = userLastName.value\n            val lastNameModified = !lastName.isNullOrBlank() && lastName != currentUserData.lastName\n            if (lastNameModified) {\n                userDetailsRequest.setLastName(lastName)\n            }\n\n            if (firstNameModified || lastNameModified) {\n                userDetailsRequest.setFullName(resourceManager.getString(R.string.full_name_placeholder,\n                        StringPlaceholderData.firstName(firstName!!),\n                        StringPlaceholderData.lastName(lastName!!)))\n            }\n\n            val birthday = userBirthday.value?.get()\n            if (birthday != null && (!currentUserData.hasBirthdate() || !DateUtils.isSameDay(birthday, currentUserData.birthdate))) {\n                try {\n                    userDetailsRequest.setBirthdate(DateUtils.getPlatformUsableDate(birthday))\n                } catch (ignored: ParseException) {\n                }\n            }\n\n            userDetailsRequest\n        }");
            return result;
        }
    }

    /**
     * Returns at once when the config disables secondary credentials. Otherwise it subscribes to
     * loadSessionCallback and, when that succeeds, posts open-module events for MARKETING then
     * AWARDS before calling openMain(null).
     */
    @Override
    public void startAddEmailCredentialFlow() {
        if (!this.configDataManager.isSecondaryCredentialsEnabled()) {
            return;
        }

        Disposable disposable = this.navigationCallback.loadSessionCallback().subscribe(() -> {
            this.eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.MARKETING));
            this.eventBus.post(new AppEvents.OpenModuleEvent(ModuleType.AWARDS));
            this.navigationCallback.openMain(null);
        }, (error) -> {
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "navigationCallback.loadAddEmailCredentialFragment()\n                    .subscribe({\n                        eventBus.post(PepperEventBus.OnRefreshModuleOfType(ModuleType.MARKETING))\n                        eventBus.post(PepperEventBus.OnRefreshModuleOfType(ModuleType.AWARDS))\n                        navigationCallback.loadHomeActivity(null)\n                    }, {})");
        this.addDisposable(disposable);    }

    @Override
    public void setBirthdate(Date birthdate) {
        this.getBirthday().onNext(Optional.Companion.of(birthdate));
    }

    @Override
    public void saveDetails() {
        this.updateUserDetails();
    }

    @Override
    public void setFirstName(String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        // Throws on null. The value is passed through StringsKt.trim before being stored.
        this.getFirstName().onNext(StringsKt.trim(firstName).toString());
    }

    @Override
    public void setLastName(String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.getLastName().onNext(StringsKt.trim(lastName).toString());
    }

    @Override
    public void submitDetails() {
        User currentUser = this.getUser().getValue();
        Date selectedBirthdate = null;
        Date currentBirthdate = currentUser == null ? null : currentUser.getBirthdate();
        Optional<Date> birthdayValue = this.getBirthday().getValue();
        if (birthdayValue != null) {
            selectedBirthdate = birthdayValue.get();
        }
        // a new birthdate is passed to the view; otherwise the details are saved
        if (selectedBirthdate != null && !Intrinsics.areEqual(currentBirthdate, selectedBirthdate)) {
            // SetBirthdateAction calls showBirthdate with the date; nothing is saved on this path.
            this.runOnView(new SetBirthdateAction(selectedBirthdate));
        } else {
            this.updateUserDetails();
        }
    }

    @Override
    public Observable<Boolean> getNameValid() {
        return this.nameValid;
    }

    @Override
    public void onUserUpdated(AppEvents.UserUpdatedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.getUser().onNext(event.user);
    }
}
