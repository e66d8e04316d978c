/*
 * Turns incoming push messages into marketing notifications and records refreshed tokens.
 * onMessageReceived copies the data map into a Bundle and fills a MarketingNotification, from
 * either the data keys or the notification payload. It then passes the notification to
 * MarketingNotificationHandler to build and show. The b override saves the token through
 * AppInfoRepository and then passes it to the object from getMixpanel().i(); a failure in that
 * second step is only logged.
 */
package com.jalromex.sleepstories.fcm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import b.e.a.b.E;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.notification.marketing.MarketingNotificationHandler;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.general.AppInfoSharedPrefDataSource;
import com.jalromex.sleepstories.data.notification.MarketingNotification;

import timber.log.Timber;

import java.util.Map;

public class TwilightFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.tag("FirebaseMsgService").d("From: %s", remoteMessage.r());

        // Check if message contains a data payload.
        if (remoteMessage.q().size() > 0) {
            Timber.tag("FirebaseMsgService").i("Message data payload: %s", remoteMessage.q());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.s() != null) {
            Timber.tag("FirebaseMsgService").i("Message Notification Body: %s", remoteMessage.s().a());
        }

        // Each data entry is copied as a string extra, because this Bundle becomes the
        // notification payload and is where the title, body and to_view lookups below are read.
        Bundle messageData = new Bundle();
        Map<String, String> data = remoteMessage.q();
        for (Map.Entry<String, String> set : data.entrySet()) {
            messageData.putString(set.getKey(), set.getValue());
            Timber.tag("FirebaseMsgService").i("Message data: key: %s , value: %s", set.getKey(), set.getValue());
        }

        MarketingNotificationHandler notificationHandler = new MarketingNotificationHandler(this);
        MarketingNotification notification = new MarketingNotification();
        // An mp_message key selects the data path, where missing title or body keys give empty
        // strings; without that key, both fields come from the notification payload instead.
        if (messageData.containsKey("mp_message")) {
            Timber.tag("FirebaseMsgService").d("Received Mixpanel PN");
            notification.description = messageData.getString("body", "");
            notification.title = messageData.getString("title", "");
        } else {
            Timber.tag("FirebaseMsgService").d("Received Firebase PN");
            notification.description = remoteMessage.s().a();
            notification.title = remoteMessage.s().b();
        }
        // Missing to_view gives an empty action on either path.
        notification.notificationAction = messageData.getString("to_view", "");
        notification.payload = messageData;

        notificationHandler.showNotification(notificationHandler.buildNotification(notification));
    }

    @Override
    public void b(String refreshedToken) {
        Timber.tag("FirebaseMsgService").d("FCM token refreshed: %s", refreshedToken);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        AppInfoRepository appInfoRepository = new AppInfoRepository(new AppInfoSharedPrefDataSource(sharedPreferences));
        // Writes only when no token is stored or the stored one differs, so a repeated token
        // leaves preferences untouched.
        if (appInfoRepository.getFCMToken() == null || !appInfoRepository.getFCMToken().equals(refreshedToken)) {
            appInfoRepository.setFCMToken(refreshedToken);
        }

        // Any exception here, including a failed cast to BaseApplication, is logged and sent to
        // Crashlytics rather than escaping the callback; the token saved above is kept either way.
        try {
            E.People people = ((BaseApplication) getApplication()).getMixpanel().i();
            if (people != null && (people.a() == null || !people.a().equals(refreshedToken))) {
                people.b(refreshedToken);
            }
        } catch (Exception e) {
            Timber.tag("FirebaseMsgService").e("Failed to upload mixpanel token");
            Crashlytics.logException(e);
        }
    }
}
