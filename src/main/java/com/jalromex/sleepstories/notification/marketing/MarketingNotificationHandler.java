/*
 * Turns a MarketingNotification into a system notification and posts it. buildNotification first
 * makes sure the marketing channel exists, then builds the app's launch intent carrying the push's
 * payload and action and wraps it in a PendingIntent; showNotification posts the result only if
 * the user allows notifications. Both work through the application context, so holding the handler
 * does not keep an activity alive.
 */
package com.jalromex.sleepstories.notification.marketing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.notification.MarketingNotification;

/**
 * Shows a marketing push as a notification: its title and text, and a tap opens the app with the
 * push's payload and the view it names ("to_view") as extras.
 */
public class MarketingNotificationHandler {

    /**
     * The same id is used to create the channel and to build each notification, so on Android 8
     * and later the two must match for it to show.
     */
    private static final String CHANNEL_ID = "com.jalromex.sleepstories.marketing";
    private static final String CHANNEL_NAME = "Marketing";

    private final Context context;

    public MarketingNotificationHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public Notification buildNotification(MarketingNotification marketingNotification) {
        createNotificationChannel();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when the app has no launcher activity; a bare
        // Intent then stands in so the extras are still carried.
        if (intent == null) {
            intent = new Intent();
        }
        if (marketingNotification.payload != null) {
            intent.putExtras(marketingNotification.payload);
        }
        intent.putExtra("to_view", marketingNotification.notificationAction);
        // A time-based request code gives each push its own PendingIntent, so FLAG_UPDATE_CURRENT
        // does not overwrite an earlier push's extras; FLAG_IMMUTABLE is required from Android 12.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo_roundsquare_singlecolor_72dp_red)
                .setContentTitle(marketingNotification.title)
                .setContentText(marketingNotification.description)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
    }

    public void showNotification(Notification notification) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // When notifications are turned off the notification is dropped, not kept for later.
        if (manager.areNotificationsEnabled()) {
            // A time-based id makes each push a separate notification rather than replacing the
            // previous one.
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    private void createNotificationChannel() {
        // Channels exist only from Android 8.0, API 26; older versions ignore the channel id given
        // to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Created once; an existing channel is left as it is, along with any settings the user
            // has changed.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
