/*
 * Immutable pair of flags, one for sleep and one for relax, set once in the constructor.
 */
package com.jalromex.sleepstories.data.model.soundscene;

public class NewSongsMarker {
    public final boolean showSleepMarker;
    public final boolean showRelaxMarker;

    public NewSongsMarker(boolean showSleepMarker, boolean showRelaxMarker) {
        this.showSleepMarker = showSleepMarker;
        this.showRelaxMarker = showRelaxMarker;
    }

}
