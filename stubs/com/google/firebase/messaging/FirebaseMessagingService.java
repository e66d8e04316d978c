// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessagingService): the registry does not serve it; only the members the app calls.
// No FCM connection exists here: messages and tokens reach the service only as the intents FCM would send
// (action com.google.firebase.MESSAGING_EVENT with the message as extras; com.google.firebase.messaging.NEW_TOKEN
// with extra "token").
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** onMessageReceived(message); by default it hands on to onMessageReceived, the name older services override. */
    public void d(RemoteMessage message) {
        onMessageReceived(message);
    }

    /** onNewToken(token); by default it hands on to b, the name older services override. */
    public void e(String token) {
        b(token);
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void b(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            d(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            e(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
