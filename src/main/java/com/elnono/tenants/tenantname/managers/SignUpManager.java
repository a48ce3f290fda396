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

import core.AnalyticsManager;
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
    public final PepperRepository sdkHelper;
    public final LocalizedResources resourceManager;
    public final CredentialManager credentialUtils;
    public final TenantSettingsManager configDataManager;
    public final DeviceIdProvider deviceIDManager;
    public final ProgressDialogHelper loadingManager;
    public final PreferencesStore storageHelper;
    public final SignUpValidator signUpValidationManager;

    /**
     * Mutable and null until assigned. Per the class comment, it is read back during activation,
     * so it must be set before that step.
     */
    public SignUpBodyData lastRequest;
    /**
     * Mutable and null until assigned. It has no link to PendingAccount.credential unless a caller
     * copies the value across.
     */
    public String pendingCredential;

    /**
     * Abstract and unchecked, so callers can only meet its four nested subclasses. Only
     * CredentialValidationError carries a message, so code that reads getMessage() must handle
     * null.
     */
    public static abstract class SignUpError extends RuntimeException {
        public static final class FormError extends SignUpError {
            public FormError() {
                // The message is null, so getMessage() returns null. Callers tell this error apart
                // by its type.
                super(null);
            }
        }

        public static final class CredentialValidationError extends SignUpError {
            /**
             * The message is passed through unchanged and may itself be null.
             */
            public CredentialValidationError(String message) {
                super(message);
            }
        }

        public static final class DOBRequired extends SignUpError {
            public DOBRequired() {
                // Like FormError, this has no message and is identified only by its type.
                super(null);
            }
        }

        public static final class PendingAccount extends SignUpError {
            public final String credential;

            /**
             * The credential is kept as given, with no null check, so handlers can reuse it for
             * the pending account. The exception message stays null.
             */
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
        // Every dependency is stored as given, with no null checks. A null argument only fails
        // later, when that field is used.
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
    public void w_placeholder_removed_marker_never_used_below() {
    }
}
