/*
 * Runs a sign-up flow in which the form is kept as a parcelable record, validated, and sent as a
 * registration together with the device id, with analytics events at start, success and failure.
 * The last request is held between calls, so a later resubmission, such as one adding a birth
 * date, can reuse every other field. The credential of a successful registration is held so that
 * activation and resending the code target the same account. Server errors whose message mentions
 * a pending account or a birth date become typed SignUpError cases, and other errors pass through
 * unchanged. signUp or a resubmission must come first, because activateUser and resendActivation
 * read the last request's credential when no registration has succeeded.
 */
package com.elnono.tenants.tenantname.managers;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Patterns;

import app.util2.CredentialManager;

import kotlin.collections.CollectionsKt;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.users.Credential;
import com.dorvono.peppersdk.model.users.UserActivateResponse;
import com.dorvono.peppersdk.model.users.UserRegistrationResponse;

import app.payment.AnalyticsTracker;
import app.payment.DeviceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.SignUpValidator;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import app.util.Optional;

/**
 * Handles the sign up operations (sign up & activation). Keeps the credential & the lastRequest (which is used during activation)
 */
public final class SignUpManager {
    /**
     * Collaborators are set once in the constructor; every network call below passes the result of
     * loadingManager.showLoading as its last argument.
     */
    public final PepperRepository sdkHelper;
    public final LocalizedResources resourceManager;
    public final CredentialManager credentialUtils;
    public final TenantSettingsManager configDataManager;
    public final DeviceIdProvider deviceIDManager;
    public final ProgressDialogHelper loadingManager;
    public final PreferencesStore storageHelper;
    public final SignUpValidator signUpValidationManager;

    /**
     * Replaced on every signUp and resubmission, even when validation then fails;
     * resubmitSignUp$default reads it, so it must be non-null before any bit of the mask is set.
     */
    public SignUpBodyData lastRequest;
    /**
     * Set only when registration succeeds, or by resendActivation; activateUser and
     * resendActivation fall back to lastRequest.credential while it is null.
     */
    public String pendingCredential;

    /**
     * Unchecked so it can be handed straight to Single.error; callers tell the cases apart by
     * subclass rather than by message.
     */
    public static abstract class SignUpError extends RuntimeException {
        /**
         * Carries no message.
         */
        public static final class FormError extends SignUpError {
            public FormError() {
                super(null);
            }
        }

        public static final class CredentialValidationError extends SignUpError {
            public CredentialValidationError(String message) {
                super(message);
            }
        }

        public static final class DOBRequired extends SignUpError {
            public DOBRequired() {
                super(null);
            }
        }

        /**
         * Carries the credential that was submitted, so the caller can go on to activation for
         * that account.
         */
        public static final class PendingAccount extends SignUpError {
            public final String credential;

            public PendingAccount(final String credential) {
                super(null);

                this.credential = credential;
            }

            public final String getCredential() {
                return this.credential;
            }
        }

        public SignUpError(String message) {
            super(message);
        }
    }

    public SignUpManager(final PepperRepository sdkHelper,
                         final LocalizedResources resourceManager,
                         final CredentialManager credentialUtils,
                         final TenantSettingsManager configDataManager,
                         final DeviceIdProvider deviceIDManager,
                         final ProgressDialogHelper loadingManager,
                         final PreferencesStore storageHelper,
                         final SignUpValidator signUpValidationManager) {
        super();

        this.sdkHelper = sdkHelper;
        this.resourceManager = resourceManager;
        this.credentialUtils = credentialUtils;
        this.configDataManager = configDataManager;
        this.deviceIDManager = deviceIDManager;
        this.loadingManager = loadingManager;
        this.storageHelper = storageHelper;
        this.signUpValidationManager = signUpValidationManager;
    }

    /**
     * Sign up a user. First and last name are trimmed and the credential is normalized before validation.
     *
     * @param refCode          Referral code, may be null
     * @param firstName        First name
     * @param lastName         Last name
     * @param credential       Email or phone number
     * @param password         Password
     * @param repeatPassword   Repeated password
     * @param useData          Whether the user ticked the useData checkbox
     * @param receiveMarketing Whether the user agreed to receive marketing
     * @return a Single that emits the registration response
     */
    public Single<UserRegistrationResponse> signUp(String refCode, String firstName, String lastName, String credential,
                                                   String password, String repeatPassword, boolean useData, boolean receiveMarketing) {
        // Only the names are trimmed here; the credential goes through normalizeInput, while
        // passwords and the referral code are kept exactly as typed. The birth date starts as
        // null, which lets toSignUpError report DOBRequired on a first attempt.
        this.lastRequest = new SignUpBodyData(StringsKt.trim((CharSequence) firstName).toString(), StringsKt.trim((CharSequence) lastName).toString(),
                credentialUtils.normalizeInput(credential), password, repeatPassword, refCode, useData, receiveMarketing, null);
        return submit(this.lastRequest);
    }

    /**
     * Sends the last request again; each argument whose mask bit is set is taken from the last
     * request (the date-of-birth step passes only the birth date).
     */
    public static Single<UserRegistrationResponse> resubmitSignUp$default(SignUpManager manager, String refCode, String firstName,
                                                                          String lastName, String credential, String password,
                                                                          String repeatPassword, Boolean useData, Boolean receiveMarketing,
                                                                          String birthDate, int mask, Object marker) {
        // Each set bit takes that field from the last request instead of the argument: 1 refCode,
        // 2 firstName, 4 lastName, 8 credential, 16 password, 32 repeatPassword, 64 useData, 128
        // receiveMarketing, 256 birthDate. With mask 255, for example, every field is copied and
        // only birthDate comes from the argument.
        SignUpBodyData last = manager.lastRequest;
        SignUpBodyData data = new SignUpBodyData(
                (mask & 2) != 0 ? last.firstName : firstName, (mask & 4) != 0 ? last.lastName : lastName,
                (mask & 8) != 0 ? last.credential : credential, (mask & 16) != 0 ? last.password : password,
                (mask & 32) != 0 ? last.repeatPassword : repeatPassword, (mask & 1) != 0 ? last.refCode : refCode,
                (mask & 64) != 0 ? last.useData : useData.booleanValue(),
                (mask & 128) != 0 ? last.receiveMarketing : receiveMarketing.booleanValue(),
                (mask & 256) != 0 ? last.birthDate : birthDate);
        // Stored before submitting, so a following resubmission builds on this attempt, birth date
        // included.
        manager.lastRequest = data;
        return manager.submit(data);
    }

    /**
     * Validates the form, keeps the referral code to be claimed once the account is active, and
     * registers the user: POST users.
     */
    public Single<UserRegistrationResponse> submit(final SignUpBodyData data) {
        // A non-null validator result ends the flow before any network call, device-id lookup or
        // analytics event.
        SignUpError error = signUpValidationManager.validateSignUp(data.firstName, data.lastName, data.credential, data.password, data.repeatPassword);
        if (error != null) {
            return Single.error(error);
        }
        // The referral code is stored trimmed, at call time and not at subscription, only when it
        // has non-whitespace content; lastRequest keeps the untrimmed value.
        if (data.refCode != null && !StringsKt.isBlank(data.refCode)) {
            storageHelper.saveRefCodeAsync(StringsKt.trim((CharSequence) data.refCode).toString());
        }
        // The credential counts as an email only when the validator accepts it as one; anything
        // else is sent as a mobile credential. The method label "email" or "phone" is used only
        // for the analytics events.
        final String provider = credentialUtils.isValidEmailInput(data.credential) ? "EMAIL" : "MOBILE";
        final String method = provider.equals("EMAIL") ? "email" : "phone";
        List<Credential> credentials = CollectionsKt.listOf(new Credential(data.credential, provider, data.password));
        // The registration request takes the device id, then the birth date.
        return deviceIDManager.getDeviceId()
                .flatMap(deviceId -> sdkHelper.register(credentials, data.firstName, data.lastName, data.useData, data.receiveMarketing,
                        deviceId.get(), data.birthDate, loadingManager.showLoading(Integer.valueOf(R.string.progress_abstract))))
                .doOnSubscribe(d -> AnalyticsTracker.INSTANCE.trackUserSignUpStarted(method, data.useData, data.receiveMarketing))
                .doOnSuccess(response -> {
                    // Recording the credential only on success keeps a failed attempt from
                    // redirecting activation.
                    this.pendingCredential = data.credential;
                    AnalyticsTracker.INSTANCE.trackUserSignUpSuccess(method, data.useData, data.receiveMarketing);
                })
                .doOnError(e -> AnalyticsTracker.INSTANCE.trackUserSignUpError(method, data.useData, data.receiveMarketing, e.getMessage()))
                .onErrorResumeNext(e -> Single.error(toSignUpError(e, data)));
    }

    /**
     * An account registered but not activated, and a birth date the tenant requires, come back as
     * the presenter's cases.
     */
    public Throwable toSignUpError(Throwable e, SignUpBodyData data) {
        // Matching is case-insensitive on the message text. "Account pending activation" becomes
        // PendingAccount, and a message containing "Birth" becomes DOBRequired.
        String message = e.getMessage();
        if (message != null && StringsKt.contains(message, "pending", true)) {
            return new SignUpError.PendingAccount(data.credential);
        }
        // The birth-date case applies only while no birth date was sent. A resubmission that
        // includes one therefore gets the original error back and does not loop into DOBRequired
        // again.
        if (data.birthDate == null && message != null && StringsKt.contains(message, "birth", true)) {
            return new SignUpError.DOBRequired();
        }
        return e;
    }

    /**
     * POST users/activate with the pending credential and the code.
     */
    public Single<UserActivateResponse> activateUser(String code) {
        // The code is trimmed before sending. showLoading is called here, when the method is
        // invoked, not on subscription.
        String credential = pendingCredential != null ? pendingCredential : lastRequest.credential;
        return sdkHelper.activateUser(credential, StringsKt.trim((CharSequence) code).toString(), loadingManager.showLoading(Integer.valueOf(R.string.progress_abstract)))
                .doOnSubscribe(d -> AnalyticsTracker.INSTANCE.trackUserActivationStarted())
                .doOnSuccess(response -> AnalyticsTracker.INSTANCE.trackUserActivationSuccess())
                .doOnError(e -> AnalyticsTracker.INSTANCE.trackUserActivationError(e.getMessage()));
    }

    /**
     * POST users/activate with the credential alone: the activation code is sent again.
     */
    public Completable resendActivation() {
        // The chosen credential is written back, so a later activateUser uses the same account
        // even if none had been recorded before.
        String credential = pendingCredential != null ? pendingCredential : lastRequest.credential;
        this.pendingCredential = credential;
        return sdkHelper.resendActivation(credential, loadingManager.showLoading(Integer.valueOf(R.string.progress_send_activation_code)));
    }

    public SignUpBodyData getLastRequest() {
        return this.lastRequest;
    }

    public void setLastRequest(SignUpBodyData lastRequest) {
        this.lastRequest = lastRequest;
    }

    public String getPendingCredential() {
        return this.pendingCredential;
    }

    public void setPendingCredential(String pendingCredential) {
        this.pendingCredential = pendingCredential;
    }

    /**
     * The form as submitted, kept across recreation of the sign-up screen.
     */
    public static final class SignUpBodyData implements Parcelable {
        /**
         * Fields are final; a changed form is represented by a new instance, as
         * resubmitSignUp$default builds.
         */
        public final String firstName;
        public final String lastName;
        public final String credential;
        public final String password;
        public final String repeatPassword;
        public final String refCode;
        public final boolean useData;
        public final boolean receiveMarketing;
        public final String birthDate;

        public static final Creator<SignUpBodyData> CREATOR = new Creator<SignUpBodyData>() {
            @Override
            public SignUpBodyData createFromParcel(Parcel in) {
                // The reads must follow exactly the order of writeToParcel: six strings, two ints,
                // then the birth date. Any non-zero int reads back as true.
                return new SignUpBodyData(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString());
            }

            @Override
            public SignUpBodyData[] newArray(int size) {
                return new SignUpBodyData[size];
            }
        };

        public SignUpBodyData(String firstName, String lastName, String credential, String password, String repeatPassword,
                              String refCode, boolean useData, boolean receiveMarketing, String birthDate) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.credential = credential;
            this.password = password;
            this.repeatPassword = repeatPassword;
            this.refCode = refCode;
            this.useData = useData;
            this.receiveMarketing = receiveMarketing;
            this.birthDate = birthDate;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getCredential() {
            return credential;
        }

        public String getPassword() {
            return password;
        }

        public String getRepeatPassword() {
            return repeatPassword;
        }

        public String getRefCode() {
            return refCode;
        }

        public boolean getUseData() {
            return useData;
        }

        public boolean getReceiveMarketing() {
            return receiveMarketing;
        }

        public String getBirthDate() {
            return birthDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(firstName);
            out.writeString(lastName);
            out.writeString(credential);
            out.writeString(password);
            out.writeString(repeatPassword);
            out.writeString(refCode);
            // Booleans are written as 1 or 0 ints to match the checks for a non-zero value in
            // createFromParcel.
            out.writeInt(useData ? 1 : 0);
            out.writeInt(receiveMarketing ? 1 : 0);
            out.writeString(birthDate);
        }
    }
}
