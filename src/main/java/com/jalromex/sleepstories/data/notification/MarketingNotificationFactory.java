/*
 * Turns an incoming Firebase push message into a MarketingNotification. The message's data map is
 * copied into a Bundle. A data entry named mp_message selects the Bundle-based builder, which
 * reads title and body from that Bundle; otherwise the title and body come from the message's
 * notification block. Either way the Bundle becomes the payload and its to_view entry becomes the
 * action.
 */
package com.jalromex.sleepstories.data.notification;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;

public class MarketingNotificationFactory {

    private static final String TAG = "MarketingNotifFactory";

    /**
     * Returns null when the message has no notification block, which makes
     * getMarketingNotification return null too.
     */
    private static MarketingNotification firebaseNotification(RemoteMessage remoteMessage) {
        RemoteMessage.Notification firebaseNotification = remoteMessage.getNotification();
        if (firebaseNotification == null) {
            return null;
        }
        MarketingNotification marketingNotification = new MarketingNotification();
        marketingNotification.description = firebaseNotification.getBody();
        marketingNotification.title = firebaseNotification.getTitle();

        return marketingNotification;
    }

    public static MarketingNotification getMarketingNotification(RemoteMessage remoteMessage) {
        logRemoteMessage(remoteMessage);

        Bundle bundle = new Bundle();
        // Every data entry is logged and copied, so the payload keeps all keys, including those
        // already used for title and body.
        for (Map.Entry<String, String> stringStringEntry : remoteMessage.getData().entrySet()) {
            Timber.tag(TAG).d("Message data: key: %s , value: %s",
                    stringStringEntry.getKey(), stringStringEntry.getValue());
            bundle.putString(stringStringEntry.getKey(), stringStringEntry.getValue());
        }

        MarketingNotification marketingNotification;
        if (bundle.containsKey("mp_message")) {
            Timber.tag(TAG).d("Received Mixpanel PN");
            marketingNotification = mixPanelNotification(bundle);
        } else {
            Timber.tag(TAG).d("Received Firebase PN");
            marketingNotification = firebaseNotification(remoteMessage);
        }

        if (marketingNotification == null) {
            return null;
        }

        // A missing to_view yields an empty action. For example, data {mp_message, title=Hi} gives
        // title Hi, an empty description and an empty action.
        marketingNotification.notificationAction = bundle.getString("to_view", "");
        marketingNotification.payload = bundle;

        return marketingNotification;
    }

    private static void logRemoteMessage(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Timber.tag(TAG).d("Message data payload: %s", remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Timber.tag(TAG).d("Message Notification Body: %s", remoteMessage.getNotification().getBody());
        }
    }

    private static MarketingNotification mixPanelNotification(Bundle bundle) {
        MarketingNotification marketingNotification = new MarketingNotification();
        marketingNotification.description = bundle.getString("body", "");
        marketingNotification.title = bundle.getString("title", "");
        return marketingNotification;
    }
}
