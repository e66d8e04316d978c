// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableFirebaseMessagingService): the registry does not serve it; only the members the app calls.
// As the SDK does, a push that carries Iterable's "itbl" payload (JSON: isGhostPush, defaultAction {type "openUrl", data URL})
// shows a notification with its "title" (else the app's name) and "body"; tapping it opens the URL as a VIEW intent of this app
// (the SDK does so through its action receiver when the app's URL handler leaves the link to it, as IterableUriManager does
// for the app's own scheme) or, without a URL, starts the app.
package com.iterable.iterableapi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import org.json.JSONObject;

public class IterableFirebaseMessagingService {
    static final String CHANNEL_ID = "iterable_channel_id";

    /** handleMessageReceived(context, message): whether the message was an Iterable push. */
    public static boolean g(Context context, RemoteMessage message) {
        Map<String, String> data = message.E();
        if (!data.containsKey("itbl")) {
            return false;
        }
        JSONObject itbl;
        try {
            itbl = new JSONObject(data.get("itbl"));
        } catch (org.json.JSONException e) {
            return false;
        }
        if (itbl.optBoolean("isGhostPush")) {
            return true;
        }
        JSONObject action = itbl.optJSONObject("defaultAction");
        String url = action != null && "openUrl".equals(action.optString("type")) ? action.optString("data", null) : null;
        Intent open = url != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        String title = data.containsKey("title") ? data.get("title") : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, itbl.optString("messageId", url != null ? url : "").hashCode(), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(itbl.optString("messageId", String.valueOf(System.currentTimeMillis())).hashCode(), notification);
        return true;
    }

    /** getFirebaseToken(): no Firebase token exists here. */
    public static String f() {
        return null;
    }
}
