/*
 * Shows dialogs in a host activity in answer to event bus events. The handler is subscribed only
 * between the activity's start and stop, through a lifecycle observer that registerLifecycle
 * attaches and that removes itself on destroy. A retry event becomes a non-cancelable dialog: its
 * first button runs the retry action, and its second runs the cancel action if one was given. A
 * custom dialog event is shown as it arrives.
 */
package com.elnono.tenants.tenantname.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import events.AppEvents;
import org.greenrobot.eventbus.Subscribe;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.injection3.BaseActivity;
import org.greenrobot.eventbus.EventBus;

/**
 * Class specifically to handle global odd type events
 */
public final class GlobalEventHandler {

    public final BaseActivity<?, ?, ?> activity;
    public final EventBus eventBus;
    public final LifecycleObserver lifecycleObserver;

    @SuppressWarnings("unused")
    public GlobalEventHandler(BaseActivity<?, ?, ?> activity, EventBus eventBus) {
        this.activity = activity;
        this.eventBus = eventBus;
        // The observer is built here but has no effect until registerLifecycle adds it. Until then
        // no events reach this handler.
        this.lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onStart() {
                // Registers the outer handler, not the observer, because the @Subscribe methods
                // are declared on GlobalEventHandler.
                eventBus.register(GlobalEventHandler.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                eventBus.unregister(GlobalEventHandler.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                // The observer removes itself from the lifecycle of the activity being destroyed.
                activity.getLifecycle().removeObserver(this);
            }
        };
    }

    public final void registerLifecycle() {
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    @Subscribe
    public final void onOperationRetryAvailableEvent(AppEvents.OperationRetryEvent event) {
        CustomDialog d;

        // A null cancelAction selects the not-cancellable dialog type. The button-two listener is
        // still set below, and in that case it does nothing.
        if (event.cancelAction != null) {
            d = CustomDialog.factory.newInstance(DialogType.DIALOG_RETRY_OPERATION, event.message);
        } else {
            d = CustomDialog.factory.newInstance(DialogType.DIALOG_RETRY_OPERATION_NOT_CANCELLABLE, event.message);
        }

        d.setButtonOneClickListener(v -> event.retryAction.run());

        d.setButtonTwoClickListener(v -> {
            Runnable cancelAction = event.cancelAction;
            if (cancelAction != null) {
                cancelAction.run();
            }
        });

        // Marked non-cancelable so the dialog is closed through its buttons.
        d.setCancelable(false);
        activity.showDialog(d);
    }

    @Subscribe
    public final void showCustomDialog(AppEvents.CustomDialogEvent event) {
        activity.showDialog(event.dialog);
    }
}
