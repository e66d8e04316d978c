// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableInAppManager): the registry does not serve it; only the members the app calls.
// No in-app messages arrive here, so none is ever shown.
package com.iterable.iterableapi;

public class IterableInAppManager {
    /** The stored in-app messages (storage). */
    public final IterableInAppStorage c = new IterableInAppStorage();
    private final IterableApi api;
    /** The app's in-app message handler (inAppHandler). */
    private final Object handler;

    public IterableInAppManager() {
        this(IterableApi.p, null);
    }

    public IterableInAppManager(IterableApi api, Object handler) {
        this.api = api;
        this.handler = handler;
    }

    /** Whether showing in-app messages on their own is paused (autoDisplayPaused). */
    public boolean F;

    public void setAutoDisplayPaused(boolean paused) {
        F = paused;
    }

    /** Tells the in-app listeners the messages changed (notifyOnChange); the app adds none. */
    public void e() {
    }
}
