/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A push that carries a "message"
 * data value gets its type from the "pepper-type" value. It is then either shown as a notification
 * that opens BootActivity with the message and type as extras, or, while AppResetter reports a
 * reset, posted to the EventBus on the main thread as a PushNotificationEvent. Refreshed tokens go
 * straight to FcmTokenManager. Injection runs in onCreate before any callback, so the injected
 * fields are set when messages arrive.
 */
package com.elnono.tenants.tenantname.services.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.managers.NotificationHelper;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import events.AppEvents;

import java.util.Arrays;
import java.util.UUID;

import javax.inject.Inject;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import org.greenrobot.eventbus.EventBus;

import kotlin.text.StringsKt;

import app.util2.AppResetter;

import app.payment.FcmTokenManager;
import dagger.android.AndroidInjection;

public final class PepperFcmService extends FirebaseMessagingService {

    @Inject public EventBus eventBus;
    @Inject public TenantSettingsManager configDataManager;
    @Inject public FcmTokenManager fcmTokenManager;
    @Inject public NotificationHelper notificationsManager;
    @Inject public PepperRepository pepperRepository;
    @Inject public PreferencesStore storageHelper;

    @Override
    public void onCreate() {
        // Injecting before super.onCreate makes sure the @Inject fields are set before Firebase
        // delivers any message or token.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String notificationMessage = remoteMessage.getData().get("message");
        // Pushes without a "message" entry are dropped, whatever their type.
        if (notificationMessage == null) return;
        // A missing or unknown type becomes MESSAGE; see MessageTypeFactory.
        MessageType messageType =
                MessageType.factory.fromString(remoteMessage.getData().get("pepper-type"));
        // Posting through a main-looper Handler means EventBus subscribers get the event on the
        // main thread, not on the Firebase worker thread that calls this method.
        if (AppResetter.INSTANCE.isResetting())
            new Handler(Looper.getMainLooper())
                    .post(() -> postMessageEvent(this, notificationMessage, messageType));
        else
            showNotification(notificationMessage, messageType);
    }

    @Override
    public void onNewToken(String refreshedToken) {
        fcmTokenManager.uploadToken(refreshedToken);
    }

    /**
     * Reads the bus through the service's getter, so injection in onCreate must already have run.
     */
    public static final void postMessageEvent(PepperFcmService service,
            String message,
            MessageType type) {
        service.getEventBus().post(new AppEvents.PushNotificationEvent(message, type));
    }

    /**
     * value is the string matched against incoming pushes, while parcelling writes and reads
     * name().
     */
    @SuppressWarnings({ "WeakerAccess", "unused" })
    public enum MessageType implements Parcelable {
        MESSAGE("MESSAGE"),
        CREDIT("CREDIT");

        public static final MessageTypeFactory factory = new MessageTypeFactory();
        public static final Parcelable.Creator<MessageType> CREATOR = new Parcelable.Creator<>() {
            @Override
            public MessageType createFromParcel(Parcel parcel) {
                // valueOf throws IllegalArgumentException for a name that isn't in the enum, so
                // the parcel must have been written by writeToParcel.
                return MessageType.valueOf(parcel.readString());
            }

            @Override
            public MessageType[] newArray(int size) {
                return new MessageType[size];
            }
        };

        public final String value;

        MessageType(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {return 0;}

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(name());
        }

        public final static class MessageTypeFactory {
            /**
             * The match ignores case and accepts null: "credit" gives CREDIT, while null or
             * "promo" matches nothing and falls back to MESSAGE.
             */
            public MessageType fromString(String stringValue) {
                return Arrays.stream(MessageType.values())
                        .filter(type -> StringsKt.equals(type.value, stringValue, true))
                        .findFirst()
                        .orElse(MessageType.MESSAGE);
            }
        }
    }

    public final TenantSettingsManager getConfigDataManager() {
        return configDataManager;
    }

    public final EventBus getEventBus() {
        return eventBus;
    }

    public final FcmTokenManager getFcmTokenManager() {
        return fcmTokenManager;
    }

    public final NotificationHelper getNotificationsManager() {
        return notificationsManager;
    }

    public final void showNotification(String notificationMessage, MessageType messageType) {
        Intent launchIntent = new Intent(this, BootActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("notificationMessage", notificationMessage);
        // The cast picks the Parcelable overload of putExtra; enums are also Serializable, so
        // without it the call would be ambiguous.
        launchIntent.putExtra("pepper-type", (Parcelable) messageType);

        // Each notification uses its own id as the request code, so every notification keeps
        // its own PendingIntent and opens the extras of its own message.
        int notificationId = UUID.randomUUID().hashCode();
        PendingIntent notificationIntent =
                PendingIntent.getActivity(this, notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Goes to the DEFAULT channel, unlike the birthdate reminder, which uses REMINDER.
        getNotificationsManager().showNotification(
                notificationId,
                getConfigDataManager().getAppDisplayName(),
                notificationMessage,
                notificationIntent,
                true,
                NotificationHelper.NotificationChannelType.DEFAULT
        );
    }
}
