// Stands for Firebase Remote Config's FirebaseRemoteConfig (the registry does not serve firebase-config) under the
// obfuscated name the older code imports: i() = getInstance; t(defaults) = setDefaults; d(cacheExpiration) = fetch;
// b() = activate; g/k/l(key) = getBoolean/getLong/getString. There is no server here: a fetch completes with
// nothing new, and activation makes the fetched values (none) current, so the values are the defaults set.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class g_2 {

    private static g_2 instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    public static synchronized g_2 i() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public synchronized void t(Map<String, Object> values) {
        defaults.clear();
        if (values != null) {
            defaults.putAll(values);
        }
    }

    /** Fetch: no server answers here, so nothing new is fetched; the task completes at once. */
    public Task d(long cacheExpirationSeconds) {
        return new Task(true);
    }

    /** Activate: the fetched values become the active ones. */
    public synchronized Task b() {
        active.putAll(fetched);
        return new Task(true);
    }

    private synchronized Object value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    public boolean g(String key) {
        Object value = value(key);
        if (value instanceof Boolean) return (Boolean) value;
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public long k(String key) {
        Object value = value(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? 0L : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String l(String key) {
        Object value = value(key);
        return value == null ? "" : value.toString();
    }

    /** A finished task: b(listener) = addOnCompleteListener (called at once), s() = isSuccessful. */
    public static final class Task {
        private final boolean successful;

        Task(boolean successful) {
            this.successful = successful;
        }

        public boolean s() {
            return successful;
        }

        public Task b(OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }
}
