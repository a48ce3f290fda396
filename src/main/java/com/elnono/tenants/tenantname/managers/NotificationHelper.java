/*
 * Creates the app's notification channels when constructed, then posts and cancels notifications
 * through NotificationManagerCompat. The constructor resolves the system services before calling
 * createChannels, so each NotificationChannelType has a channel on Android O and later before
 * showNotification posts to it. Channel ids and names are string resources read through
 * LocalizedResources. showNotification derives a legacy priority from the same importance the
 * channel is created with, so devices older than O, which ignore channels, get an equivalent
 * ranking.
 */
package com.elnono.tenants.tenantname.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elnono.tenants.blueowlcoffee.R;

import java.util.List;

import app.payment.LocalizedResources;

/** Helper to show and cancel local notifications. */
public class NotificationHelper {
	public final @NonNull Context context;
	public final @NonNull NotificationManager notificationManager;
	public final @NonNull NotificationManagerCompat notifier;
	public final @NonNull LocalizedResources resourceManager;

	public NotificationHelper(@NonNull Context context, @NonNull LocalizedResources resourceManager) {
		this.context = context;
		this.resourceManager = resourceManager;
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.notifier = NotificationManagerCompat.from(context);
		// Runs last because it reads notificationManager and resourceManager, which must already
		// be set.
		createChannels();
	}

	public void cancelAll() {
		notifier.cancelAll();
	}

	public void cancel(int id) {
		// A null tag addresses notifications posted without a tag, which is how showNotification
		// posts them.
		cancelWithTag(id, null);
	}

	public void cancelWithTag(int id, String tag) {
		notifier.cancel(tag, id);
	}

	public final void createChannels() {
		// Channels exist only from API 26, so older versions create nothing. A channel whose id
		// already exists is skipped rather than recreated, so a changed name or importance in the
		// enum does not reach devices that already have that channel.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			List<NotificationChannel> existingChannels = notificationManager.getNotificationChannels();
			for (NotificationChannelType channelType : NotificationChannelType.values()) {
				NotificationChannel foundChannel = null;
				for (NotificationChannel channel : existingChannels) {
					if (TextUtils.equals(channel.getId(), resourceManager.getString(channelType.idRes))) {
						foundChannel = channel;
						break;
					}
				}

				// create the channel if it doesn't exist
				if (foundChannel == null) {
					NotificationChannel channel = new NotificationChannel(
							resourceManager.getString(channelType.idRes),
							resourceManager.getString(NotificationChannelType.getNameRes(channelType)),
							NotificationChannelType.getImportance(channelType)
					);
					notificationManager.createNotificationChannel(channel);
				}
			}
		}
	}

	public void showNotification(int id, String title, final String message, PendingIntent pendingIntent, boolean autoCancel, @NonNull NotificationChannelType channelType) {
		// Builds a one-line summary cut at the first newline or at 45 characters, whichever comes
		// first. For example, "Order ready\nPick up at counter" gives slipPoint 11 and shortLength
		// 11; a 60-character single-line message gives shortLength 45. A newline at index 0 is not
		// a cut point, because slipPoint must be above 0.
		int maxLengthForShortMessage = 45;
		int slipPoint = message.indexOf("\n");
		if (slipPoint > 0) {
			maxLengthForShortMessage = Math.min(maxLengthForShortMessage, message.length());
		} else {
			slipPoint = message.length();
		}

		int shortLength = Math.min(maxLengthForShortMessage, slipPoint);
		String newSubtext = message.substring(0, shortLength);
		// An ellipsis is added whenever any text was cut, so "Order ready" becomes "Order ready…".
		String subText = newSubtext + (message.length() != shortLength ? "\u2026" : "");

		// The channel id string selects the channel created in createChannels. When the
		// notification is expanded, BigTextStyle shows the full message.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, resourceManager.getString(channelType.idRes))
				.setContentTitle(title)
				.setContentText(subText)
				.setContentIntent(pendingIntent)
				.setStyle(new NotificationCompat.BigTextStyle()
						.bigText(message))
				.setSmallIcon(R.drawable.ic_notification)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
				.setAutoCancel(autoCancel)
				.setOngoing(!autoCancel)
				.setPriority(toNotificationPriority(NotificationChannelType.getImportance(channelType)));

		// A notification that does not auto-cancel is also ongoing, so it cannot be swiped away,
		// and it is posted without sound or vibration.
		if (!autoCancel) builder.setSilent(true);

		Notification notification = builder.build();
		// Posting with an id that is already shown replaces that notification instead of adding a
		// second one.
		notifier.notify(id, notification);
	}

	/**
	 * Maps each channel importance one-to-one to the matching pre-O priority. Any other value,
	 * such as IMPORTANCE_NONE, falls back to PRIORITY_DEFAULT.
	 */
	public final int toNotificationPriority(int importance) {
		switch (importance) {
			case NotificationManager.IMPORTANCE_MAX:
				return Notification.PRIORITY_MAX;
			case NotificationManager.IMPORTANCE_HIGH:
				return Notification.PRIORITY_HIGH;
			case NotificationManager.IMPORTANCE_DEFAULT:
				return Notification.PRIORITY_DEFAULT;
			case NotificationManager.IMPORTANCE_LOW:
				return Notification.PRIORITY_LOW;
			case NotificationManager.IMPORTANCE_MIN:
				return Notification.PRIORITY_MIN;
			default:
				return Notification.PRIORITY_DEFAULT;
		}
	}

	/**
	 * Each constant pairs the string resources for a channel's id and name with its importance.
	 * The resolved id string is the key used both to find or create the channel and to post to it.
	 */
	public enum NotificationChannelType {
		DEFAULT(R.string.notification_channel_default_id, R.string.notification_channel_default_name, NotificationManager.IMPORTANCE_HIGH),
		REMINDER(R.string.notification_channel_reminders_id, R.string.notification_channel_reminders_name, NotificationManager.IMPORTANCE_DEFAULT);

		public int idRes;

		public final int nameRes;
		public final int importance;

		NotificationChannelType(int idRes, int nameRes, int importance) {
			this.idRes = idRes;
			this.nameRes = nameRes;
			this.importance = importance;
		}

		@StringRes
		public static int getNameRes(NotificationChannelType channelType) {
			return channelType.nameRes;
		}

		public static int getImportance(NotificationChannelType channelType) {
			return channelType.importance;
		}
	}
}
