// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): the registry does not serve it; only the members the app calls.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage extends sh.CacheReadyConsumer {
    /** The message as delivered: the data payload plus the reserved "from", "google.*" and "gcm.*" keys. */
    public final Bundle a;

    public RemoteMessage(Bundle bundle) {
        super(bundle);
        this.a = bundle;
    }

    /** getData(): the data payload, without the reserved keys. */
    public Map<String, String> E() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Map<String, String> getData() {
        return E();
    }

    /** getFrom, getData and getNotification under the names older services call. */
    public String r() {
        return a.getString("from");
    }

    public Map<String, String> q() {
        return E();
    }

    public Notification s() {
        return getNotification();
    }

    /** The notification block ("gcm.notification.title" / "gcm.notification.body"), or null without one. */
    public Notification getNotification() {
        String title = a.getString("gcm.notification.title");
        String body = a.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        /** getBody and getTitle under the names older services call. */
        public String a() {
            return body;
        }

        public String b() {
            return title;
        }
    }
}
