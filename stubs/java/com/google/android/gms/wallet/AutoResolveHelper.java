// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
// Only the members that the app calls.
//
// resolveTask delivers the task's outcome to the activity's onActivityResult with the request code,
// as the payment sheet does: RESULT_OK with the PaymentData, or RESULT_ERROR (1) with the status.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, completed.getResult().toJson());
            } else {
                resultCode = RESULT_ERROR;
                Exception error = completed.getException();
                Status status = error instanceof ApiException ? new Status(((ApiException) error).getStatusCode()) : new Status(8);
                data.putExtra(EXTRA_STATUS, status.getStatusCode());
            }
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, resultCode, data));
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA_STATUS, 8));
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            // This calls the activity's onActivityResult directly, by reflection. Invoke
            // dispatches to the activity's own override. Google Pay instead returns the result
            // through Android's activity-result mechanism from a launched screen.
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
