package com.jalromex.sleepstories.ui.storygrid;

/**
 * The default actions of a StoryGridListener, for listeners that add nothing of their own.
 */
public final class StoryGridActions {
    private StoryGridActions() {
    }

    /** A listener that only forwards clicks has nothing to prepare once ready. */
    public static void onReady(StoryGridListener listener) {
    }
}
