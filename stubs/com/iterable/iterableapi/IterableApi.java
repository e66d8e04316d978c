// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableApi): the registry does not serve it; only the members the app calls.
// It reaches no Iterable server. No user (e-mail or user id) is set here, so a() is false and the app sends nothing.
package com.iterable.iterableapi;

public class IterableApi {
    /** The shared instance (sharedInstance). */
    public static final IterableApi p = new IterableApi();

    /** The user's e-mail. */
    public String d;
    /** The user id. */
    public String e;
    /** The API client (apiClient). */
    public final IterableApiClient i = new IterableApiClient();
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
}
