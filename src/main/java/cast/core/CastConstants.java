/*
 * Groups Cast session types: a session result interface, a message callback, a base class of no-op
 * callbacks and a per-client options key whose builder requires a device. ClientKey equality
 * compares the device, the extras bundles entry by entry and a session id generated for each key.
 * Two keys built separately therefore compare equal only if their random ids match.
 */
package cast.core;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

import api.ApiResult;
import api.ApiSpec;
import common.Checks;
import common.ObjectUtils;
import framework.SessionListener;
import internal.CastApiConfig;

public final class CastConstants {
    public static final int DEFAULT_FLAGS;

    public interface CastSession extends ApiResult {

        String getApplicationName();

        MediaPreview getMessageListener();

        String getSessionId();

        boolean isConnected();
    }

    public interface MessageListener {
        void onMessageReceived(String sessionId);
    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it needs.
     */
    public static class SessionCallbacks {
        public void onApplicationStatusChanged(int applicationStatusMessage) {
        }

        public void onConnectionFailed(int failedReason) {
        }

        public void onConnectionSuspended(int suspendedReason) {
        }

        public void onMessageListenerAttached(MediaPreview preview) {
        }

        public void onApplicationConnected() {
        }

        public void onApplicationDisconnected() {
        }
    }

    static {
        DEFAULT_FLAGS = 0;
        new CastClientBuilder();
        ApiSpec.ApiKey apiKey = CastApiConfig.CLIENT_KEY;
    }

    public static final class ClientKey implements ApiSpec.Options {
        public final CastDevice castDevice;
        public final SessionListener listener;
        public final Bundle extras;
        public final String sessionId;

        /**
         * The builder requires a device but accepts a null listener; extras stays null unless it
         * is set directly before the builder is passed to ClientKey.
         */
        public static final class Builder {
            public final CastDevice castDevice;
            public final SessionListener listener;
            public Bundle extras;

            public Builder(CastDevice castDevice, SessionListener listener) {
                Checks.checkNotNull(castDevice, "CastDevice parameter cannot be null");
                this.castDevice = castDevice;
                this.listener = listener;
            }
        }

        public ClientKey(Builder builder) {
            this.castDevice = builder.castDevice;
            this.listener = builder.listener;
            this.extras = builder.extras;
            // A fresh random UUID for each key, so each ClientKey instance carries its own session
            // id even when built from the same Builder.
            this.sessionId = UUID.randomUUID().toString();
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClientKey)) {
                return false;
            }
            ClientKey clientKey = (ClientKey) obj;
            if (ObjectUtils.equal(this.castDevice, clientKey.castDevice)) {
                Bundle otherExtras = clientKey.extras;
                Bundle ownExtras = this.extras;
                // When both bundles exist, they must have the same size and every own key must map
                // to an equal value in the other; equal size plus containsAll means the two key
                // sets are identical.
                if (ownExtras != null && otherExtras != null) {
                    if (ownExtras.size() != otherExtras.size()) {
                        return false;
                    }
                    Set<String> keys = ownExtras.keySet();
                    if (!keys.containsAll(otherExtras.keySet())) {
                        return false;
                    }
                    for (String key : keys) {
                        if (!ObjectUtils.equal(ownExtras.get(key), otherExtras.get(key))) {
                            return false;
                        }
                    }
                } else if (ownExtras != otherExtras) {
                    return false;
                }
                if (ObjectUtils.equal(this.sessionId, clientKey.sessionId)) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            return Arrays.hashCode(new Object[]{this.castDevice, this.extras, 0, this.sessionId});
        }
    }
}
