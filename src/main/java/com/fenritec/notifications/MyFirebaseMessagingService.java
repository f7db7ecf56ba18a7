/*
 * Handles Firebase Cloud Messaging callbacks for the app. Only messages that carry a notification
 * payload are shown; data-only messages are logged and dropped. showNotification builds a
 * notification with a custom collapsed layout and a custom expanded layout, and a tap on it opens
 * the home screen. On Android 8 and later it first makes sure the channel exists. Every
 * notification is posted under the same id, so a new one replaces the one still showing.
 */
package com.fenritec.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenritec.R;
import com.fenritec.screens.home.HomeActivity;
import com.fenritec.utils.ExceptionHandler;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";


    /**
     * The collapsed layout shows only the title; a failure while filling it is logged and the view
     * is still returned.
     */
    private RemoteViews getCustomDesign(String title, String message) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification);
        try {
            remoteViews.setTextViewText(R.id.title, title);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return remoteViews;
    }

    /**
     * The expanded layout shows both the title and the message text.
     */
    private RemoteViews getCustomDesignLarge(String title, String message) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification_big);
        try {
            remoteViews.setTextViewText(R.id.title, title);
            remoteViews.setTextViewText(R.id.message, message);
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }
        return remoteViews;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getNotification is null for data-only messages, so those never reach showNotification.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            ExceptionHandler.logD(TAG, title + message);
            showNotification(title, message);
        } else {
            ExceptionHandler.logD(TAG, "RemoteMessage notification null");
        }
    }

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }


    private void sendRegistrationToServer(String token) {
    }

    public void showNotification(String title, String message) {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing home screen instance, so the tap
        // returns to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // ONE_SHOT lets the intent fire once only; Android 12 and later require a mutability flag,
        // so IMMUTABLE is set.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = "notification_channel";
        // The vibration pattern alternates wait and vibrate times in milliseconds, starting with a
        // 1000 ms wait. OnlyAlertOnce keeps later updates to this notification from buzzing again.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setOnlyAlertOnce(true)
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        // If setting the custom views fails, the notification is still posted with the builder's
        // remaining settings.
        try {
            notificationBuilder.setCustomContentView(getCustomDesign(title, message));
            notificationBuilder.setCustomBigContentView(getCustomDesignLarge(title, message));
        } catch (Exception e) {
            ExceptionHandler.logD(TAG, e);
        }


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since Android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does nothing, so running this on every
            // notification is harmless; the channel id must match the one given to the builder.
            NotificationChannel channel =
                    new NotificationChannel(channelId, "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id of 0 means each post replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
