/*
 * Tracks failed sign-in attempts in a private SharedPreferences file named "security" and sets a
 * timed login ban once the count reaches three. The Rx transformers wrap login and activation
 * Singles. An error classed as an auth failure raises the count and may write a ban lift time. A
 * success removes both stored keys. banCheckCompletable and loginErrorTransformer turn an active
 * ban into an error that carries a localized remaining-time message. The ban is stored as epoch
 * milliseconds, and reads treat a time that has already passed as no ban.
 */
package com.elnono.tenants.tenantname.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.error.HttpError;
import com.dorvono.peppersdk.model.error.PepperError;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.users.UserActivateResponse;
import com.dorvono.peppersdk.model.users.UserLoginResponse;


import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.Date;

import app.payment.LocalizedResources;

import kotlin.text.StringsKt;

public final class AntiFraudManager {
    public final LocalizedResources resourceManager;
    public final SharedPreferences storage;

    public AntiFraudManager(Context context, LocalizedResources resourceManager) {
        this.resourceManager = resourceManager;
        storage = context.getSharedPreferences("security", Context.MODE_PRIVATE);
    }

    /**
     * Checks whether the current date is before lift ban date
     * @throws PepperError if the date is before lift ban date
     */
    public final Completable banCheckCompletable() {
        // The action runs at subscription, so the ban is checked against the clock at that moment,
        // not when the Completable is built.
        return Completable.fromAction(() -> {
            Date banLiftTimestamp = getLoginBanLiftTimestamp();
            if (banLiftTimestamp != null && banLiftTimestamp.after(new Date())) {
                throw new PepperError(getLoginBanMessage());
            }
        });
    }

    /**
     * Updates the anti-fraud storage and ban logic on a successful login.
     */
    public final SingleTransformer<UserLoginResponse, UserLoginResponse> loginRefreshTransformer() {
        // Any successful login resets the fail count and removes any ban.
        return upstream -> upstream.doOnSuccess(response -> {
            // reset all security stored values
            clearBanState();
        });
    }

    public final void onLoginFailed() {
        // apply() updates the in-memory preferences at once, so getFailCount already sees the new
        // value here.
        incrementFailCount();

        applyBanForFailCount(getFailCount());
    }

    public final SingleTransformer<UserActivateResponse, UserActivateResponse> activateRefreshTransformer() {
        // Successful activation clears the ban state in the same way as a successful login.
        return upstream -> upstream.doOnSuccess(response -> {
            // reset all security stored values
            clearBanState();
        });
    }

    /**
     * Handles a possible failed login and stores any lock information should the limit of failed attemtps be reached.
     */
    public final SingleTransformer<UserLoginResponse, UserLoginResponse> loginErrorTransformer() {
        // doOnError runs before onErrorResumeNext, so the failure is counted and any ban is
        // written before the ban check. For example, a third 401 sets the count to 3, which writes
        // a one-minute ban, and the error is replaced with LoginRestrictedException.
        return upstream -> upstream.doOnError(e -> {
            if (isAuthFailure(e)) {
                onLoginFailed();
            }
        }).onErrorResumeNext(e -> {
            if (isAuthFailure(e) && isBanned()) {
                return Single.<UserLoginResponse>error(new LoginRestrictedException(getLoginBanMessage(), e));
            } else {
                // Errors that are not auth failures, or auth failures that do not lead to a ban,
                // pass through unchanged.
                return Single.<UserLoginResponse>error(e);
            }
        }).doOnSuccess(response -> clearBanState());
    }

    public final boolean isAuthFailure(Throwable e) {
        if (e instanceof RestError) {
            HttpError error = (RestError) e;
            // Only 401 or 422 counts, and only if the message is non-null and does not contain
            // "pending" in any letter case; a null message is not counted.
            if (error.getCode() == 401 || error.getCode() == 422) {
                String message = e.getMessage();
                return message != null && !StringsKt.contains(message, "pending", true);
            }
        }
        return false;
    }

    public final synchronized void incrementFailCount() {
        int failCount = getFailCount();
        SharedPreferences.Editor editor = storage.edit();
        editor.putInt("fail_count", failCount + 1);
        editor.apply();
    }

    /**
     * Below three failures nothing is written and any existing ban is kept. For example, a count
     * of 4 gives now + 120000 ms, and any count of 5 or more gives five minutes.
     */
    public final synchronized void applyBanForFailCount(int failCount) {
        Long banDuration;
        if (failCount == 3) {
            banDuration = DateUtils.MINUTE_IN_MILLIS;
        } else if (failCount == 4) {
            banDuration = 2 * DateUtils.MINUTE_IN_MILLIS;
        } else if (failCount >= 5) {
            banDuration = 5 * DateUtils.MINUTE_IN_MILLIS;
        } else {
            banDuration = null;
        }

        if (banDuration != null) {
            SharedPreferences.Editor editor = storage.edit();
            // Each ban runs from the current time and overwrites any earlier lift time.
            editor.putLong("ban_lift_timestamp", System.currentTimeMillis() + banDuration);
            editor.apply();
        }
    }

    public final boolean isBanned() {
        Date banLiftDate = getLoginBanLiftTimestamp();
        return banLiftDate != null && banLiftDate.after(new Date());
    }

    public final synchronized int getFailCount() {
        return storage.getInt("fail_count", 0);
    }

    public final synchronized void clearBanState() {
        SharedPreferences.Editor editor = storage.edit();
        editor.remove("fail_count");
        editor.remove("ban_lift_timestamp");
        editor.apply();
    }

    public final Date getLoginBanLiftTimestamp() {
        if (storage.contains("ban_lift_timestamp")) {
            // The default is never used, because contains() was checked first.
            long millis = storage.getLong("ban_lift_timestamp", System.currentTimeMillis() - 1L);
            Date date = new Date(millis);
            // check if the ban is still in effect
            if (date.after(new Date())) {
                // An expired lift time stays stored but reads as no ban; it is removed only by
                // clearBanState.
                return date;
            }
        }

        return null;
    }

    @SuppressLint("StringFormatInvalid")
    public final String getLoginBanMessage() {
        Date banLiftDate = getLoginBanLiftTimestamp();
        if (banLiftDate == null) {
            // Returns null when no ban is active, and callers pass this into the error message.
            return null;
        }
        long banDurationLeftMs = banLiftDate.getTime() - System.currentTimeMillis();
        // Integer division truncates: 95000 ms left gives m = 1 and s = 35, while 59999 ms gives m
        // = 0, so only "59 seconds" is shown.
        int m = (int) (banDurationLeftMs / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) (banDurationLeftMs % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        String minute = resourceManager.getQuantityString(R.plurals.time_unit_minute_plural, m);
        String second = resourceManager.getQuantityString(R.plurals.time_unit_second_plural, s);
        String duration = m > 0 ? m + " " + minute + " " + s + " " + second : s + " " + second;
        return resourceManager.getString(R.string.error_login_restricted, duration);
    }

    /**
     * Carries the ban message and the original auth error as its cause; getMessage returns the
     * stored text.
     */
    public static final class LoginRestrictedException extends PepperError {
        public final String message;

        public LoginRestrictedException(String message, Throwable throwable) {
            super(message, throwable);
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
