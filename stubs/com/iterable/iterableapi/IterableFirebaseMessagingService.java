// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableFirebaseMessagingService): the registry does not serve it; only the members the app calls.
package com.iterable.iterableapi;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService {
    /**
     * handleMessageReceived(context, message): whether the message was an Iterable push. No Iterable
     * notification is shown here, so none is handled.
     */
    public static boolean g(Context context, RemoteMessage message) {
        return false;
    }

    /** getFirebaseToken(): no Firebase token exists here. */
    public static String f() {
        return null;
    }
}
