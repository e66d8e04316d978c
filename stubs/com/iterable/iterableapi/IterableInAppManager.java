// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableInAppManager): the registry does not serve it; only the members the app calls.
// No in-app messages arrive here, so none is ever shown.
package com.iterable.iterableapi;

public class IterableInAppManager {
    /** Whether showing in-app messages on their own is paused (autoDisplayPaused). */
    public boolean F;

    public void setAutoDisplayPaused(boolean paused) {
        F = paused;
    }
}
