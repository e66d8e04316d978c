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
}
