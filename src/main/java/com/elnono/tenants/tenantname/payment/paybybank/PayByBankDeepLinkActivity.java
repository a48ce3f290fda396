package com.elnono.tenants.tenantname.payment.paybybank;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import dagger.android.support.DaggerAppCompatActivity;

import com.elnono.tenants.blueowlcoffee.R;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AppEvents;

import app.strings.StringPlaceholderData;

import app.paybybank.PayByBankPendingOrderStore;

import kotlin.text.StringsKt;

import app.util2.DialogHelper;

/**
 * Activity to receive deeplink from 3rd party application used for pay by bank
 *
 * The deeplink intent is posted on the event bus. If a subscriber handles it, this activity just closes.
 * If no subscriber handles it, a dead event is triggered and we show an error.
 */
public final class PayByBankDeepLinkActivity extends DaggerAppCompatActivity {
    private static final long TIMEOUT_INTERVAL = 100;
    public final Handler handler = new Handler();
    public boolean awaitingResult;
    public EventBus eventBus;

    // Closes this activity unless an error was shown for a dead event in the meantime
    public final Runnable timeoutRunnable = () -> {
        if (awaitingResult) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before handleDeepLink, because otherwise the dead event for the
        // first post would never reach this activity.
        getBus().register(this);

        handleDeepLink(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBus().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        handleDeepLink(intent);
        super.onNewIntent(intent);
    }

    public final void handleDeepLink(Intent intent) {
        Uri data = null;
        if(intent != null) {
            data = intent.getData();
        }
        if(data != null) {
            String uriString = data.toString();
            PayByBankPendingOrderStore storage = PayByBankPendingOrderStore.INSTANCE;
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // Only URIs under this app's own pay by bank scheme are forwarded; any other deep link
            // leaves the activity open with nothing shown.
            if(StringsKt.startsWith(uriString, storage.buildUriScheme(resources), false)) {
                awaitingResult = true;
                // The 100 ms timeout gives a synchronous dead-event handler the chance to clear
                // awaitingResult and show the error before this activity would finish.
                handler.postDelayed(timeoutRunnable, TIMEOUT_INTERVAL);
                // If a registered subscriber handles this event, no NoSubscriberEvent fires and the
                // timeout closes the activity; otherwise onDeadEvent runs, as long as this
                // activity is still registered.
                getBus().post(new AppEvents.PayByBankResultEvent(intent));
            }
        }
    }

    public final EventBus getBus() {
        EventBus eventBus1 = this.eventBus;
        if (eventBus1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bus");
            throw null;
        }
        return eventBus1;
    }

    @Subscribe
    public final void onDeadEvent(NoSubscriberEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!(event.originalEvent instanceof AppEvents.PayByBankResultEvent)) {
            return;
        }

        String pendingOrderId = PayByBankPendingOrderStore.INSTANCE.getPendingOrderId(this);
        // With no stored pending order there is nothing to report, so the timeout is left to close
        // the activity.
        if (pendingOrderId == null) {
            return;
        }
        // Clearing the flag and removing the callback keeps the pending timeout from closing the
        // activity behind the error dialog.
        awaitingResult = false;
        handler.removeCallbacks(timeoutRunnable);

        showPayByBankError(pendingOrderId);
    }

    public final void showPayByBankError(String pendingOrderId) {
        CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_REST_ERROR, getString(R.string.error_pay_by_bank_error, StringPlaceholderData.Companion.withOrderId(pendingOrderId)));
        // Not cancelable, so the only way out is the button, which finishes the activity.
        dialog.setCancelable(false);
        dialog.setButtonOneClickListener(v -> finish());

        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        DialogHelper.show(dialog, fragmentManager);
    }
}
