// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableApi): the registry does not serve it; only the members the app calls.
// It reaches no Iterable server. The app sets no user (e-mail or user id) through it, so unless one was saved before a() is false and the app sends nothing.
package com.iterable.iterableapi;

import android.content.Context;
import java.util.UUID;

public class IterableApi {
    /** The shared instance (sharedInstance). */
    public static final IterableApi p = new IterableApi();

    /** The application context (set by initialisation). */
    public Context a;
    /** The configuration (config). */
    public e_2 b;
    /** The push integration name (apiKey). */
    public String c;
    /** The auth token. */
    public String f;
    /** The embedded message manager (embeddedManager). */
    public ti.n_2 k;
    /** Told by the activity monitor when the app comes to the foreground or goes to the background. */
    public final b_2.AppStateCallback o = new b_2.AppStateCallback() {
        @Override
        public void onSwitchToForeground() {
        }

        @Override
        public void onSwitchToBackground() {
        }
    };
    private final IterableAuthManager authManager = new IterableAuthManager();
    private String deviceId;

    /** The user's e-mail. */
    public String d;
    /** The user id. */
    public String e;
    /** The API client (apiClient). */
    public final IterableApiClient i = new IterableApiClient(new IterableAuthProvider(this));
    /** The in-app message manager (inAppManager). */
    public IterableInAppManager j;

    public static IterableApi getInstance() {
        return p;
    }

    /** getInAppManager() */
    public synchronized IterableInAppManager e() {
        if (j == null) {
            j = new IterableInAppManager();
        }
        return j;
    }

    public IterableInAppManager getInAppManager() {
        return e();
    }

    /** checkSDKInitialization(): whether a user (e-mail or user id) is set. */
    public boolean a() {
        return d != null || e != null;
    }

    /** registerForPush(): no push provider is reachable here, so nothing is registered. */
    public void i() {
    }

    /** getKeychain(): the saved e-mail, user id and auth token; null before the context is set. */
    public IterableKeychain f() {
        return a == null ? null : new IterableKeychain(a.getSharedPreferences("iterable-encrypted-shared-preferences", Context.MODE_PRIVATE));
    }

    /** getDeviceId(): made once per run. */
    public synchronized String d() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    /** isInitialized(): the context and the push integration name are set. */
    public boolean h() {
        return a != null && c != null;
    }

    /** getAuthManager() */
    public IterableAuthManager c() {
        return authManager;
    }

    /** storeAuthData(): saves the e-mail, user id and auth token for the next start. */
    public void k() {
        IterableKeychain keychain = f();
        if (keychain != null) {
            keychain.a.edit()
                    .putString("iterable-email", d)
                    .putString("iterable-user-id", e)
                    .putString("iterable-auth-token", f)
                    .apply();
        }
    }

    /**
     * Finishes a login: the SDK would register the push token and fetch in-app and embedded messages
     * from the Iterable server, which is not reachable here, so there is nothing to do.
     */
    public void j(boolean force) {
    }
}
